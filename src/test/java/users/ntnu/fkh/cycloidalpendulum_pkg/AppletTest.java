/*
 * Runs the applet inside a host Frame, with a stub whose code base and document base are the
 * "target" directory, and checks that init puts a drawing panel into the applet's own content pane
 * while no window titled "Frame" shows. It then clicks the controls on the event thread. It checks
 * that play starts the "Simulation loop" thread and disables step, that _reset clears the "more
 * info." box, and that stop ends the loop. The host frame is disposed in finally, so a failed
 * assertion still closes it.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class AppletTest {
  /**
   * Looks for the loop by the thread name that Simulation.play gives it, so any live thread of
   * that name counts, including one left by an earlier test in the same JVM.
   */
  private static boolean loopRunning() {
    return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().equals("Simulation loop"));
  }

  /**
   * Finds a button by its current text; the play/pause button reads "play" only while paused, so
   * this lookup returns null while the loop runs.
   */
  private static AbstractButton button(cycloidalpendulumApplet applet, String text) {
    return Ui.find(applet.getContentPane(), AbstractButton.class, button -> button.getText().equals(text));
  }

  @Test
  public void theAppletShowsTheViewInItsOwnAreaAndStopEndsTheLoop() throws Exception {
    Frame host = new Frame("host");
    cycloidalpendulumApplet applet = new cycloidalpendulumApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() {
        try {
          return new File("target").toURI().toURL();
        } catch (MalformedURLException exception) {
          throw new IllegalStateException(exception);
        }
      }
      // Every applet parameter is null, so the applet starts with its default values.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Ui.onEdt(() -> {
      host.add(applet);
      host.setSize(758, 481);
      host.setVisible(true);
    });
    try {
      applet.init();
      assertNotNull(Ui.find(applet.getContentPane(), DrawingPanel2D.class, panel -> true));
      // The model's own window is titled "Frame"; captured into the applet, it must not also show
      // as a separate window.
      for (Frame frame : Frame.getFrames()) assertFalse(frame.getTitle().equals("Frame") && frame.isShowing());

      Ui.onEdt(() -> button(applet, "step").doClick(0));
      JCheckBox moreInfo = Ui.find(applet.getContentPane(), JCheckBox.class, box -> box.getText().equals("more info."));
      Ui.onEdt(() -> moreInfo.doClick(0));
      assertTrue(moreInfo.isSelected());
      Ui.onEdt(() -> button(applet, "play").doClick(0));
      assertTrue(loopRunning());
      assertFalse(button(applet, "step").isEnabled());

      applet._reset();
      // Finding the button again under the text "play" means reset switched it back to paused.
      assertNotNull("reset pauses", button(applet, "play"));
      assertFalse("reset restores the start", moreInfo.isSelected());
      Ui.onEdt(() -> button(applet, "play").doClick(0));
      applet.stop();
      // Leaves the loop thread time to notice that loopThread no longer points to it and return;
      // it checks this once per step, at most one frame delay apart.
      Thread.sleep(300);
      assertFalse(loopRunning());
    } finally {
      Ui.onEdt(host::dispose);
    }
  }
}
