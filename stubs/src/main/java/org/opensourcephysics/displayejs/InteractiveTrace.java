/* Small replacement of the Open Source Physics library's InteractiveTrace, written from this project's callers (see README). */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayDeque;
import java.util.Deque;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** The last maxPoints points added; connected joins a new point to the one before. */
public class InteractiveTrace extends Element {
  public int maxPoints;
  public boolean noRepeat, connected;
  private final Deque<double[]> points = new ArrayDeque<>(); // x, y, 1 when joined to the one before

  public synchronized void addPoint(double x, double y) {
    double[] last = points.peekLast();
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y, connected && last != null ? 1 : 0 });
    while (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public synchronized void clear() { points.clear(); }

  /** The points, each {x, y}. */
  public synchronized double[][] getPoints() {
    return points.stream().map(point -> new double[] { point[0], point[1] }).toArray(double[][]::new);
  }

  @Override
  public synchronized void draw(DrawingPanel2D panel, Graphics2D graphics) {
    graphics.setColor(lineColor);
    double[] before = null;
    for (double[] point : points) {
      double[] from = point[2] == 1 && before != null ? before : point;
      graphics.draw(new Line2D.Double(panel.xToPix(from[0]), panel.yToPix(from[1]), panel.xToPix(point[0]), panel.yToPix(point[1])));
      before = point;
    }
  }
}
