/* Small replacement of the EJS library's ControlSlider, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to a double variable; dragaction runs at each change. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean applying;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!applying) variableChanged(slider.getDoubleValue(), "dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    applying = true; // a change made here is no user's
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "enabled": slider.setEnabled(toBoolean(value)); break;
      default:
    }
    applying = false;
  }
}
