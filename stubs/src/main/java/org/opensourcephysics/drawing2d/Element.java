/* Small replacement of the Open Source Physics library's base of 2D elements, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/** Something a DrawingPanel2D draws, in world coordinates. */
public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean visible = true;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public float lineWidth = 1;

  public abstract void draw(DrawingPanel2D panel, Graphics2D graphics);
}
