/*
 * Checks the options that main takes from the command line and the "screen" system property.
 * Screen 7 does not exist here, so the window opens on the default screen. The flags set the look
 * and feel and turn off window decoration, and ratio=0.3 and view=true set model variables through
 * the view. Processing skips "unknown" because it has no '=', and "npt=abc" because its value is
 * not a number. Both the look and feel and the property are global, so finally restores Metal and
 * clears "screen".
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.Test;

public class OptionsTest {
  @Test
  public void mainSetsTheLookAndFeelScreenAndModelVariables() throws Exception {
    System.setProperty("screen", "7"); // no such screen: the default one
    cycloidalpendulum.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows", "ratio=0.3", "view=true",
        "unknown", "npt=abc" });
    JFrame frame = null;
    // The model's window is the showing frame titled "Frame"; if several match, the last one wins.
    for (Frame each : Frame.getFrames()) {
      if (each.getTitle().equals("Frame") && each.isShowing()) frame = (JFrame) each;
    }
    assertNotNull(frame);
    try {
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(),
          frame.getGraphicsConfiguration().getDevice());
      JSliderDouble slider = Ui.find(frame.getContentPane(), JSliderDouble.class, s -> true);
      // A tolerance of 1e-3 allows for the slider's rounding of its value.
      assertEquals(0.3, slider.getDoubleValue(), 1e-3);
      assertTrue(Ui.find(frame.getContentPane(), JCheckBox.class, box -> box.getText().equals("more info.")).isSelected());
    } finally {
      Ui.onEdt(frame::dispose);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      System.clearProperty("screen");
    }
  }

  @Test
  public void aRatioArgumentStartsTheSecondPendulumAtThatRatiosPlace() throws Exception {
    // Arguments given to the constructor act as start values, because processArguments initializes
    // the model again after setting them.
    cycloidalpendulum model = new cycloidalpendulum(new String[] { "ratio=0.3" });
    try {
      // The start time is -2.5 and ω = 2π/5, so ωt = -π; the second pendulum runs at 0.3 of that
      // angle, -0.3π.
      double angle = -0.3 * Math.PI;
      assertEquals(model.r * (angle + Math.sin(angle)), model.xd, 1e-9);
      assertEquals(model.y2 + model.r * (1 - Math.cos(angle)), model.yd, 1e-9);
      assertEquals(model.yd, model.ys, 1e-9);
    } finally {
      Ui.onEdt(((JFrame) model._view.drawingFrame)::dispose);
    }
  }
}
