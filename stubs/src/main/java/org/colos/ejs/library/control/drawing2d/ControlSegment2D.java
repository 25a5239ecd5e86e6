/* Small replacement of the EJS library's ControlSegment2D, written from this project's callers (see README). */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

/** A segment from (x,y) to (x+sizeX,y+sizeY). */
public class ControlSegment2D extends ControlElement2D {
  private final ElementSegment segment = new ElementSegment();

  @Override
  public Object getObject() { return segment; }
}
