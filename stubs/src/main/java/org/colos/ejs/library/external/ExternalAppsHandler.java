/* Plain stand-in for the EJS library's ExternalAppsHandler (see README): no external application is connected to this model. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) { }

  /** Would send the initial conditions to the connected applications; there are none. */
  public void resetIC() { }
}
