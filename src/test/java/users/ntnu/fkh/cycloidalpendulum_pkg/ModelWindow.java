package users.ntnu.fkh.cycloidalpendulum_pkg;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;

/** Opens the model's window as main does, and closes it after each test. */
abstract class ModelWindow {
  protected cycloidalpendulum model;
  protected cycloidalpendulumView view;

  @Before
  public void open() {
    model = new cycloidalpendulum(new String[0]);
    view = model._view;
  }

  /** Stops the loop and closes the window without ending the test run. */
  @After
  public void close() throws Exception {
    model._pause();
    Ui.onEdt(((JFrame) view.drawingFrame)::dispose);
  }
}
