package users.ntnu.fkh.cycloidalpendulum_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class cycloidalpendulumSimulation extends Simulation {
  public cycloidalpendulumSimulation(cycloidalpendulum _model, String _viewName, Frame _frame, URL _codeBase, boolean _autoplayFirst ) {
  translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // Simulation is under EJS if this property is set
    try {
      // Counts as under EJS only when the property is exactly "true". A security exception counts
      // as not under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs(false);
    }  
    setCodebase(_codeBase);
    setModel(_model);
    _model._simulation = this;
  // Starting creation of elements relevant to the Simulation view
    setView(_model._view = new cycloidalpendulumView(this,_viewName,_frame));
  // Capture window
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame"); //$NON-NLS-1$
// At 20 frames/s with one step of 0.05 per frame, simulated time nominally runs at wall-clock
// speed. One sweep from -T2 to T2 then takes about 5 s.
setFPS(20);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // _autoplayFirst only chooses whether autoplay is switched off before or after reset(); both
    // paths leave it off.
    if(_autoplayFirst) {
      this.setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
  } // end of constructor	

  /**
  * Returns the list of windows in this simulation
  * @return java.util.List
  */
  public List<String> getWindowsList () { 
     // The only window is "drawingFrame". It must match getMainWindow() and the name used in
     // captureWindow.
     List<String> _windowList = new ArrayList<String> ();
     _windowList.add("drawingFrame"); 
     return _windowList;
  }

  public String getMainWindow() { return "drawingFrame"; }
  /**
  * Changes the value of translatable strings
  */
  protected void setViewLocale () {
	// Each translateString falls back to the quoted default when no translation exists for the
	// key.
	getView().getElement("drawingFrame") //$NON-NLS-1$
	    .setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    .setProperty("size",translateString("View.drawingFrame.size","\"758,481\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("drawingPanel"); //$NON-NLS-1$
	getView().getElement("shape2D"); //$NON-NLS-1$
	getView().getElement("analyticCurve"); //$NON-NLS-1$
	getView().getElement("segment"); //$NON-NLS-1$
	getView().getElement("shapecircle"); //$NON-NLS-1$
	getView().getElement("shapetop"); //$NON-NLS-1$
	getView().getElement("shapeNew"); //$NON-NLS-1$
	getView().getElement("segment2"); //$NON-NLS-1$
	getView().getElement("shapecircle2"); //$NON-NLS-1$
	getView().getElement("trace"); //$NON-NLS-1$
	getView().getElement("arrowt"); //$NON-NLS-1$
	getView().getElement("arrow"); //$NON-NLS-1$
	getView().getElement("arrow2"); //$NON-NLS-1$
	getView().getElement("arrowt2"); //$NON-NLS-1$
	getView().getElement("shapetop2"); //$NON-NLS-1$
	getView().getElement("text") //$NON-NLS-1$
	    .setProperty("text",translateString("View.text.text","\"x(t)=r*(\u03C9t-sin\u03C9t),   y(t)=r(1-cos\u03C9t)\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("text2") //$NON-NLS-1$
	    .setProperty("text",translateString("View.text2.text","\"x(t)=r*(\u03C9t+sin\u03C9t),   y(t)=y_{0}+r(1-cos\u03C9t)\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("analyticCurve2"); //$NON-NLS-1$
	getView().getElement("shapecbigircle"); //$NON-NLS-1$
	getView().getElement("buttonsPanel"); //$NON-NLS-1$
	getView().getElement("panel"); //$NON-NLS-1$
	getView().getElement("resetButton") //$NON-NLS-1$
	    .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("buttonstep") //$NON-NLS-1$
	    .setProperty("text",translateString("View.buttonstep.text","\"step\"")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    .setProperty("image",translateString("View.buttonstep.image","\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	getView().getElement("playPauseButton") //$NON-NLS-1$
	    .setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    .setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("checkBox") //$NON-NLS-1$
	    .setProperty("text",translateString("View.checkBox.text","\"more info.\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("checkBox2") //$NON-NLS-1$
	    .setProperty("text",translateString("View.checkBox2.text","\"two cycloidal pendulums\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getView().getElement("slider"); //$NON-NLS-1$
	// The superclass runs last, after all translated properties are set.
	super.setViewLocale();
  } // End of setViewLocale method	
} // End of Simulation Class.
