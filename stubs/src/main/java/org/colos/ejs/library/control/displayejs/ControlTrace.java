/* Small replacement of the EJS library's ControlTrace, written from this project's callers (see README). */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** Adds the point (x,y) to its trace at each update of the view while active. */
public class ControlTrace extends ControlElement2D {
  private final InteractiveTrace trace = new InteractiveTrace();
  private boolean active;

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
      case "active": active = toBoolean(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.lineColor = toColor(value); break;
      default:
        super.apply(property, value);
    }
  }

  @Override
  protected void updated() {
    if (active) trace.addPoint(trace.x, trace.y);
  }
}
