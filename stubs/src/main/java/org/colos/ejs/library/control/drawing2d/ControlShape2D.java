/* Small replacement of the EJS library's ControlShape2D, written from this project's callers (see README). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/** An ellipse, or a wheel, turned by its transformation. */
public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape = new ElementShape();

  @Override
  public Object getObject() { return shape; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("transformation")) shape.transformation = toDouble(value);
    else if (property.equals("style")) shape.wheel = value.equals("WHEEL");
    else super.apply(property, value);
  }
}
