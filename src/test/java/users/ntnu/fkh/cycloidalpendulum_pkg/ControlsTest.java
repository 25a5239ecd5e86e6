/*
 * Uses the window and model that ModelWindow opens to check the view's check boxes and slider
 * against the model's variables. "more info." sets model.view and shows or hides eight elements,
 * and the wheel they draw follows the model's time. The second-pendulum box sets show2, hides four
 * elements and disables the ratio slider, and it can be used only while paused. Moving the slider
 * writes ratio and initializes the model again, so time returns to its start.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opensourcephysics.drawing2d.Element;

public class ControlsTest extends ModelWindow {
  @Test
  public void moreInfoShowsAndHidesTheWheelsFormulasCycloidCircleAndComponents() throws Exception {
    Element[] moreInfo = { view.shapecircle, view.shapecircle2, view.text, view.text2, view.analyticCurve2,
        view.shapecbigircle, view.arrowt, view.arrowt2 };
    Ui.onEdt(() -> view.checkBox.doClick(0));
    assertTrue(model.view);
    for (Element element : moreInfo) assertTrue(element.visible);
    // The big circle sits at height y1, and its width is 8r.
    assertEquals(model.y1, view.shapecbigircle.y, 0);
    assertEquals(8 * model.r, view.shapecbigircle.sizeX, 1e-12);

    for (int i = 0; i < 5; i++) Ui.onEdt(() -> view.buttonstep.doClick(0));
    // The wheel rolls without slipping: after five steps its angle is ωt and its centre has moved
    // by rωt, the arc length.
    assertEquals("the wheel turns by ωt", model.omega * model.t, view.shapecircle.transformation, 1e-12);
    assertEquals(model.r * model.omega * model.t, view.shapecircle.x, 1e-12);

    Ui.onEdt(() -> view.checkBox.doClick(0));
    assertFalse(model.view);
    for (Element element : moreInfo) assertFalse(element.visible);
  }

  @Test
  public void theSecondPendulumCheckBoxHidesItAndWorksOnlyWhilePaused() throws Exception {
    Element[] second = { view.shapeNew, view.segment2, view.arrow2, view.shapetop2 };
    Ui.onEdt(() -> view.checkBox2.doClick(0));
    assertFalse(model.show2);
    for (Element element : second) assertFalse(element.visible);
    assertFalse("the ratio needs the second pendulum", view.slider.isEnabled());

    Ui.onEdt(() -> view.checkBox2.doClick(0));
    assertTrue(model.show2);
    for (Element element : second) assertTrue(element.visible);

    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    assertFalse(view.checkBox2.isEnabled());
    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    assertTrue(view.checkBox2.isEnabled());
  }

  @Test
  public void draggingTheRatioSliderReinitializesTheSecondPendulum() throws Exception {
    for (int i = 0; i < 5; i++) Ui.onEdt(() -> view.buttonstep.doClick(0));
    // Changing the slider's value reaches the model through the view, which initializes it again,
    // so the five steps above are undone and t goes back to -2.5.
    Ui.onEdt(() -> view.slider.setValue(view.slider.getMinimum())); // the end of 1.0
    assertEquals(1.0, model.ratio, 1e-12);
    assertEquals("initialized again", -2.5, model.t, 0);
    assertEquals(-2.5, model.t2, 0);
    // With ratio 1.0 the second pendulum runs in step with the first, so their x positions agree.
    assertEquals(model.x, model.xd, 1e-9);

    Ui.onEdt(() -> view.slider.setValue(view.slider.getMaximum())); // the end of 0.1
    assertEquals(0.1, model.ratio, 1e-12);
    // At ratio 0.1 the second clock runs at a tenth of the first, and its bob sits on the cycloid
    // at angle 0.1·cta: x = r(0.1·cta + sin(0.1·cta)).
    assertEquals(model.ratio * model.t, model.t2, 1e-12);
    assertEquals(model.r * (model.cta * 0.1 + Math.sin(model.cta * 0.1)), view.shapeNew.x, 1e-9);
  }
}
