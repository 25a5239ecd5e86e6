/*
 * Checks the state of the window that ModelWindow opens before any input. It must be visible,
 * titled "Frame", 758 × 481 at (4, 80), and paused. The drawing panel spans ±20 by ±10 with equal
 * scales, the bob is at its start point, and the upper cycloid is drawn as 200 points. The second
 * pendulum shows and the wheel is hidden, and the buttons, check boxes and slider are found by
 * their text.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.Test;

public class StartTest extends ModelWindow {
  @Test
  public void theWindowOpensPausedWithThePendulumAtItsStartState() throws Exception {
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(758, frame.getWidth());
    assertEquals(481, frame.getHeight());
    assertEquals(new Point(4, 80), frame.getLocation());
    assertTrue(model._isPaused());

    assertEquals(Color.LIGHT_GRAY, view.drawingPanel.getBackground());
    assertEquals(-20, view.drawingPanel.minimumX, 0);
    assertEquals(20, view.drawingPanel.maximumX, 0);
    assertEquals(-10, view.drawingPanel.minimumY, 0);
    assertEquals(10, view.drawingPanel.maximumY, 0);
    // Equal scales keep circles round; with symmetric bounds, the origin falls at the centre of
    // the panel.
    assertEquals(view.drawingPanel.getScaleX(), view.drawingPanel.getScaleY(), 1e-12);
    assertEquals(view.drawingPanel.getWidth() / 2.0, view.drawingPanel.xToPix(0), 1e-9);
    assertEquals(view.drawingPanel.getHeight() / 2.0, view.drawingPanel.yToPix(0), 1e-9);

    double r = 20 / 4.5;
    assertEquals(-Math.PI * r, view.shape2D.x, 1e-9);
    // With r = 20/4.5 ≈ 4.444, the bob starts at y = 10 − 8.889 ≈ 1.111.
    assertEquals(10 - 2 * r, view.shape2D.y, 1e-9);
    assertEquals(view.shape2D.x, view.shapetop.x, 1e-9); // the string's pivot on the upper cycloid meets the bob
    assertEquals(view.shape2D.y, view.shapetop.y, 1e-9);
    assertEquals(200, view.analyticCurve.points.length);
    // The middle one of the 200 samples lies within 0.2 of the cusp.
    assertEquals(0, view.analyticCurve.points[100][0], 0.2); // the upper cycloid's cusp at (0, y1)
    assertEquals(10, view.analyticCurve.points[100][1], 0.05);
    assertTrue(view.shapeNew.visible && view.segment2.visible && view.shapetop2.visible);
    assertFalse(view.shapecircle.visible);

    for (String text : new String[] { "reset", "step", "play" }) {
      assertNotNull(text, Ui.find(view.buttonsPanel, AbstractButton.class, b -> b.getText().equals(text)));
    }
    assertEquals("more info.", view.checkBox.getText());
    assertEquals("two cycloidal pendulums", view.checkBox2.getText());
    // The slider is matched by identity, so this checks that it was placed inside buttonsPanel.
    assertNotNull(Ui.find(view.buttonsPanel, view.slider.getClass(), s -> s == view.slider));
  }
}
