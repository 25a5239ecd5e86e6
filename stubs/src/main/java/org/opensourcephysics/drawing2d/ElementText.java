/* Small replacement of the Open Source Physics library's ElementText, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A text whose top-left (NORTH_WEST) or bottom-left (SOUTH_WEST) corner is at (x,y). */
public class ElementText extends Element {
  public String text = "";
  public Font font;
  public String position = "NORTH_WEST";

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    if (font != null) graphics.setFont(font);
    FontMetrics metrics = graphics.getFontMetrics();
    double px = panel.xToPix(x), py = panel.yToPix(y);
    double baseline = position.startsWith("NORTH") ? py + metrics.getAscent() : py - metrics.getDescent();
    graphics.setColor(lineColor);
    graphics.drawString(text, (float) px, (float) baseline);
  }
}
