/* Small replacement of the EJS library's JSliderDouble, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider over doubles: the value runs from the minimum at one end to the maximum at the other. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; }

  public void setDoubleMaximum(double maximum) { this.maximum = maximum; }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  public void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS)); }
}
