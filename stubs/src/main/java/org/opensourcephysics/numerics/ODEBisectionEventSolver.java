/* Small replacement of the Open Source Physics library's ODEBisectionEventSolver, written from this project's callers (see README). */
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps an ODE and looks for its events. When a step reaches an event, the step is narrowed by
 * bisection until the event's value lies within its tolerance; that shorter step is taken and the
 * event's action runs.
 */
public class ODEBisectionEventSolver {
  private static final int MAX_BISECTIONS = 60;
  private final ODE ode;
  private final RK4 solver;
  private final List<StateEvent> events = new ArrayList<>();
  private double stepSize;

  public ODEBisectionEventSolver(ODE ode, Class<? extends RK4> solverClass) {
    this.ode = ode;
    try {
      solver = solverClass.getConstructor(ODE.class).newInstance(ode);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("Cannot create " + solverClass.getName(), exception);
    }
  }

  public void addEvent(StateEvent event) { events.add(event); }

  public void initialize(double stepSize) { this.stepSize = stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getStepSize() { return stepSize; }

  public void step() {
    double[] state = ode.getState(), start = state.clone();
    double[] before = new double[events.size()];
    for (int i = 0; i < before.length; i++) before[i] = events.get(i).evaluate(state);
    advance(start, stepSize);
    for (int i = 0; i < before.length; i++) {
      StateEvent event = events.get(i);
      if (before[i] <= 0 || event.evaluate(state) > 0) continue;
      double reached = 0, past = stepSize; // the event's value is positive after 'reached', not after 'past'
      for (int n = 0; n < MAX_BISECTIONS && Math.abs(event.evaluate(state)) > event.getTolerance(); n++) {
        double middle = (reached + past) / 2;
        advance(start, middle);
        if (event.evaluate(state) > 0) reached = middle;
        else past = middle;
      }
      event.action();
      return;
    }
  }

  private void advance(double[] start, double step) {
    System.arraycopy(start, 0, ode.getState(), 0, start.length);
    solver.setStepSize(step);
    solver.step();
  }
}
