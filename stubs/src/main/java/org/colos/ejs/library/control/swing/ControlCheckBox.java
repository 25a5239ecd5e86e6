/* Small replacement of the EJS library's ControlCheckBox, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> variableChanged(checkBox.isSelected(), "action"));
  }

  @Override
  public Object getObject() { return checkBox; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": checkBox.setSelected(toBoolean(value)); break;
      case "text": checkBox.setText(value.toString()); break;
      case "enabled": checkBox.setEnabled(toBoolean(value)); break;
      default:
    }
  }
}
