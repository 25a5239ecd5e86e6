/* Small replacement of the Open Source Physics library's ElementShape, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/** An ellipse centred at (x,y), turned by transformation radians; a wheel also shows two diameters. */
public class ElementShape extends Element {
  public double transformation;
  public boolean wheel;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    double cx = panel.xToPix(x), cy = panel.yToPix(y);
    double w = Math.abs(sizeX * panel.getScaleX()), h = Math.abs(sizeY * panel.getScaleY());
    Graphics2D g = (Graphics2D) graphics.create();
    g.rotate(-transformation, cx, cy); // y grows upwards in the world, downwards on the panel
    Ellipse2D ellipse = new Ellipse2D.Double(cx - w / 2, cy - h / 2, w, h);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(ellipse);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.draw(ellipse);
      if (wheel) {
        g.draw(new Line2D.Double(cx - w / 2, cy, cx + w / 2, cy));
        g.draw(new Line2D.Double(cx, cy - h / 2, cx, cy + h / 2));
      }
    }
    g.dispose();
  }
}
