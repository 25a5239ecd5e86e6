/* Small replacement of the Open Source Physics library's StateEvent, written from this project's callers (see README). */
package org.opensourcephysics.numerics;

/** An event, reached when evaluate goes from positive to zero or below. */
public interface StateEvent {
  double getTolerance();

  double evaluate(double[] state);

  /** Runs when the event is reached; true when it changed the state. */
  boolean action();
}
