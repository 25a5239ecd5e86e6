/* Small replacement of the EJS library's ControlPanel, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other elements. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("layout") && value.equals("HBOX")) panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    else if (property.equals("borderType") && value.equals("LOWERED_ETCHED")) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }
  }
}
