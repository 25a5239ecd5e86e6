/* Small replacement of the Open Source Physics library's ElementPolygon, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** The line through its points. */
public class ElementPolygon extends Element {
  public double[][] points = new double[0][];

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    if (points.length == 0) return;
    Path2D.Double line = new Path2D.Double();
    line.moveTo(panel.xToPix(points[0][0]), panel.yToPix(points[0][1]));
    for (double[] point : points) line.lineTo(panel.xToPix(point[0]), panel.yToPix(point[1]));
    graphics.setColor(lineColor);
    graphics.draw(line);
  }
}
