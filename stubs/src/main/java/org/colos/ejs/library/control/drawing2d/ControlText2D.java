/* Small replacement of the EJS library's ControlText2D, written from this project's callers (see README). */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.opensourcephysics.drawing2d.ElementText;

/** A text at (x,y). */
public class ControlText2D extends ControlElement2D {
  private final ElementText text = new ElementText();

  @Override
  public Object getObject() { return text; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text": text.text = value.toString(); break;
      case "elementposition": text.position = value.toString(); break;
      case "font": // "Monospaced,BOLD,18"
        String[] font = value.toString().split(",");
        int style = (font[1].contains("BOLD") ? Font.BOLD : 0) | (font[1].contains("ITALIC") ? Font.ITALIC : 0);
        text.font = new Font(font[0].trim(), style, Integer.parseInt(font[2].trim()));
        break;
      default: // pixelSize: the font's size is in pixels
        super.apply(property, value);
    }
  }
}
