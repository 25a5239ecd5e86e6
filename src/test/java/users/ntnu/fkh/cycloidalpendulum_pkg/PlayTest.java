/*
 * Checks stepping and the play loop against the closed-form lower cycloid x = R(ωt + sin ωt), y =
 * y2 + R(1 − cos ωt). Time runs from -2.5 to 2.5 and then turns back, because dt changes sign at
 * each bound, and a step that would overshoot a bound is bisected onto it. Reset returns the model
 * to t = -2.5 and dt = 0.05, clears the trace and leaves it paused. The npt argument limits the
 * trace to its newest points.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends ModelWindow {
  /**
   * With ω = 2π/5, the time range -2.5 to 2.5 spans ωt from -π to π, one arch of the cycloid.
   */
  private static final double R = 20 / 4.5, OMEGA = 2 * Math.PI / 5;
  private void assertOnTheLowerCycloid(double tolerance) {
    assertEquals(R * (OMEGA * model.t + Math.sin(OMEGA * model.t)), model.x, tolerance);
    assertEquals(model.y2 + R * (1 - Math.cos(OMEGA * model.t)), model.y, tolerance);
    // The bob's shape is drawn exactly at the model's x.
    assertEquals(model.x, view.shape2D.x, 0);
  }

  /** Steps with the step button until time turns (dt changes sign); returns the number of steps. */
  private int stepUntilTimeTurns() throws Exception {
    double direction = Math.signum(model.dt);
    int steps = 0;
    // The 1000-step cap ends the loop even if time never turns, instead of hanging the test.
    while (Math.signum(model.dt) == direction && steps < 1000) {
      Ui.onEdt(() -> view.buttonstep.doClick(0));
      steps++;
    }
    return steps;
  }

  @Test
  public void stepFollowsTheCycloidTurnsTimeAtT2AndResetRestoresTheStart() throws Exception {
    for (int i = 0; i < 10; i++) Ui.onEdt(() -> view.buttonstep.doClick(0));
    // Ten steps of 0.05 from -2.5 reach t = -2.0.
    assertEquals(-2.5 + 10 * 0.05, model.t, 1e-9);
    assertOnTheLowerCycloid(1e-6);

    int steps = 10 + stepUntilTimeTurns();
    // Going from -2.5 to 2.5 in steps of 0.05 takes 100 steps; 101 is accepted in case the summed
    // time lands just short of 2.5.
    assertTrue("time turned after " + steps + " steps", steps == 100 || steps == 101);
    assertEquals(-0.05, model.dt, 0);
    assertEquals(2.5, model.t, 1e-3);

    Ui.onEdt(() -> view.resetButton.doClick(0));
    assertEquals(-2.5, model.t, 0);
    assertEquals(0.05, model.dt, 0);
    // At the start, ωt = -π, so x = R(-π + sin(-π)) = -πR.
    assertEquals(-Math.PI * R, model.x, 1e-9);
    assertEquals(0, view.trace.getPoints().length);
    assertTrue(model._isPaused());
  }

  @Test
  public void playRunsTheLoopAndDrawsTheTraceUntilPaused() throws Exception {
    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    assertTrue(model._isPlaying());
    assertEquals("pause", view.playPauseButton.getText());
    assertFalse(view.buttonstep.isEnabled());
    assertFalse(view.slider.isEnabled());
    // At 20 steps a second, one second gives about 20 steps: t should land between -2.0 and -1.0.
    Thread.sleep(1000); // 20 steps of 0.05 a second
    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    assertTrue(model._isPaused());
    assertEquals("play", view.playPauseButton.getText());
    assertTrue(view.buttonstep.isEnabled());
    assertEquals(-2.5, model.t, 1.5);
    assertTrue("t = " + model.t, model.t > -2.5 + 10 * 0.05);
    assertOnTheLowerCycloid(1e-6);
    double[][] trace = view.trace.getPoints();
    assertTrue(trace.length > 10);
    assertEquals("the bob's last drawn place", model.x, trace[trace.length - 1][0], 0.6);
    // The velocity arrow's horizontal size is vx times the model's sign.
    assertEquals(model.vx * model.sign, view.arrow.sizeX, 1e-12); // the velocity arrow
    assertTrue(view.arrow.visible);

    double t = model.t;
    Thread.sleep(200);
    assertEquals("no step runs while paused", t, model.t, 0);
  }

  @Test
  public void anOvershootingStepIsBisectedOntoEachTimeBound() throws Exception {
    // From -2.5, sixteen steps of 0.3 reach 2.3 and a seventeenth would reach 2.6, past 2.5; that
    // step is bisected to land on 2.5. After the turn, dt is -0.05 rather than -0.3.
    model._simulation.processArguments(new String[] { "dt=0.3" }); // 17 steps of 0.3 overshoot T2 = 2.5
    stepUntilTimeTurns();
    assertEquals(2.5, model.t, 1e-3); // the event's tolerance
    assertOnTheLowerCycloid(1e-3);
    assertEquals(-0.05, model.dt, 0);

    int steps = stepUntilTimeTurns();
    assertEquals(-2.5, model.t, 1e-3);
    assertEquals(0.05, model.dt, 0);
    // The way back uses steps of 0.05, so it takes 100 steps, give or take one.
    assertTrue(Math.abs(steps - 100) <= 1);
  }

  @Test
  public void theTraceKeepsOnlyTheLastMaxPoints() throws Exception {
    model._simulation.processArguments(new String[] { "npt=5" });
    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    // Waits up to 200 × 20 ms = 4 s until at least eight steps have run, more than the five points
    // the trace keeps.
    for (int i = 0; i < 200 && model.t < -2.5 + 8 * 0.05; i++) Thread.sleep(20);
    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    double[][] trace = view.trace.getPoints();
    assertEquals(5, trace.length);
    // x = R(ωt + sin ωt) never decreases over this range, so newer points lie further right.
    assertTrue("the newest points stay", trace[4][0] > trace[0][0]);
    // The first kept point lies right of the start x, -πR, so the oldest points were dropped.
    assertTrue(trace[0][0] > -Math.PI * R);
  }
}
