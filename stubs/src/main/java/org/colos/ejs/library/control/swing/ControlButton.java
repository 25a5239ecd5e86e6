/* Small replacement of the EJS library's ControlButton, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();
  private String text;

  public ControlButton() {
    button.addActionListener(event -> clicked(actionProperty()));
  }

  /** The property that holds the action a click runs now. */
  protected String actionProperty() { return "action"; }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text":
        text = value.toString();
        button.setText(text);
        break;
      case "image": showImage(value.toString()); break;
      case "enabled": button.setEnabled(toBoolean(value)); break;
      default:
    }
  }

  /** Shows the image; where it does not exist and no text is set, its base name is the text. */
  protected void showImage(String path) {
    ImageIcon icon = ResourceLoader.getIcon(path);
    button.setIcon(icon);
    if (icon == null && text == null) {
      String name = path.substring(path.lastIndexOf('/') + 1);
      button.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
    }
  }
}
