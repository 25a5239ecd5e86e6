/* Small replacement of the Open Source Physics library's ElementSegment, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** A segment from (x,y) to (x+sizeX,y+sizeY). */
public class ElementSegment extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    graphics.setColor(lineColor);
    graphics.draw(new Line2D.Double(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX), panel.yToPix(y + sizeY)));
  }
}
