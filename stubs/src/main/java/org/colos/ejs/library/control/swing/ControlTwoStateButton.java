/* Small replacement of the EJS library's ControlTwoStateButton, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

/** A button that shows imageOn and runs actionOn while its variable is true, else imageOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
  private boolean on;
  private String imageOn, imageOff, shown;

  @Override
  protected String actionProperty() { return on ? "actionOn" : "actionOff"; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = value.toString(); break;
      case "imageOff": imageOff = value.toString(); break;
      default:
        super.apply(property, value);
        return;
    }
    String image = on ? imageOn : imageOff;
    if (image != null && !image.equals(shown)) {
      shown = image;
      showImage(image);
    }
  }
}
