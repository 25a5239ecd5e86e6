/* Small replacement of the Open Source Physics library's DrawingPanel2D, written from this project's callers (see README). */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Draws its elements, in the order they were added, with world coordinates (y up) mapped onto its pixels. */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One scale on both axes, the range centred. */
  public boolean square;
  private final List<Element> elements = new ArrayList<>();

  public void addElement(Element element) { elements.add(element); }

  /** Pixels per unit along x. */
  public double getScaleX() {
    double scale = getWidth() / (maximumX - minimumX);
    return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
  }

  /** Pixels per unit along y. */
  public double getScaleY() {
    double scale = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
  }

  public double xToPix(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * getScaleX(); }

  public double yToPix(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * getScaleY(); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (!element.visible) continue;
      g.setStroke(new BasicStroke(element.lineWidth));
      element.draw(this, g);
    }
    g.dispose();
  }
}
