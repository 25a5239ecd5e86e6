/* Small replacement of the EJS library's View, written from this project's callers (see README). */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What a Simulation calls on its view. */
public interface View {
  void reset();

  void update();

  void read(String variable);

  void setValue(String variable, double value);

  void setValue(String variable, boolean value);

  ControlElement getElement(String name);
}
