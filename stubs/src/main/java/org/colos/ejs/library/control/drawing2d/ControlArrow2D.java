/* Small replacement of the EJS library's ControlArrow2D, written from this project's callers (see README). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/** An arrow from (x,y) to (x+sizeX,y+sizeY). */
public class ControlArrow2D extends ControlElement2D {
  private final ElementArrow arrow = new ElementArrow();

  @Override
  public Object getObject() { return arrow; }
}
