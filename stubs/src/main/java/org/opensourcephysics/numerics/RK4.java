/* Small replacement of the Open Source Physics library's RK4, written from this project's callers (see README). */
package org.opensourcephysics.numerics;

/** The classic fourth-order Runge-Kutta method on the ODE's own state array. */
public class RK4 {
  private final ODE ode;
  private final double[] rate1, rate2, rate3, rate4, estimate;
  private double stepSize = 0.1;

  public RK4(ODE ode) {
    this.ode = ode;
    int n = ode.getState().length;
    rate1 = new double[n];
    rate2 = new double[n];
    rate3 = new double[n];
    rate4 = new double[n];
    estimate = new double[n];
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void step() {
    double[] state = ode.getState();
    double h = stepSize;
    ode.getRate(state, rate1);
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + h / 2 * rate1[i];
    ode.getRate(estimate, rate2);
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + h / 2 * rate2[i];
    ode.getRate(estimate, rate3);
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + h * rate3[i];
    ode.getRate(estimate, rate4);
    for (int i = 0; i < state.length; i++) state[i] += h / 6 * (rate1[i] + 2 * rate2[i] + 2 * rate3[i] + rate4[i]);
  }
}
