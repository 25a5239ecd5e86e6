/* Small replacement of the Open Source Physics library's ElementArrow, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A segment with a head at (x+sizeX,y+sizeY). */
public class ElementArrow extends ElementSegment {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    super.draw(panel, graphics);
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length == 0 || fillColor == null) return;
    double head = Math.min(10, length / 2), ux = (x1 - x0) / length * head, uy = (y1 - y0) / length * head;
    Path2D.Double triangle = new Path2D.Double();
    triangle.moveTo(x1, y1);
    triangle.lineTo(x1 - ux + uy / 2, y1 - uy - ux / 2);
    triangle.lineTo(x1 - ux - uy / 2, y1 - uy + ux / 2);
    triangle.closePath();
    graphics.setColor(fillColor);
    graphics.fill(triangle);
  }
}
