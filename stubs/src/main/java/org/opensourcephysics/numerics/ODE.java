/* Small replacement of the Open Source Physics library's ODE, written from this project's callers (see README). */
package org.opensourcephysics.numerics;

/** A system of first-order differential equations. */
public interface ODE {
  /** The state, which solvers advance in place. */
  double[] getState();

  /** Writes the rate of change at the given state into rate. */
  void getRate(double[] state, double[] rate);
}
