/*
 * Runs the cycloidal pendulum model as an applet: init adds the model directory to the resource
 * search paths, then builds the model, which creates its own simulation and view, and keeps
 * references to both. Reset, initialize and stop calls are passed on to the model.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class cycloidalpendulumApplet extends LauncherApplet {
  
  static {
  OSPRuntime.loadExportTool = false;
  }



  /**
  * Initializes the applet.
  */
  public void init() {
  	  super.init();

  	  ResourceLoader.addSearchPath(getCodeBase()+cycloidalpendulum._getModelDirectory());
  	  ResourceLoader.addSearchPath(cycloidalpendulum._getModelDirectory());
  	  // With a parent frame, the view is built into the window named drawingFrame; otherwise no
  	  // view name or frame is passed.
  	  if((getParentFrame()!=null)&&(getParentFrame() instanceof Frame))  	  
  	    _model = new cycloidalpendulum("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);	
  	  else 
  	  	_model = new cycloidalpendulum(null,null,getCodeBase(),this,null,true);	
      _simulation = _model.getSimulation();
      _view = _model.getView();
     _simulation.initEmersion();
  }

  /**
  * Resets the model.
  */
  public void _reset() {
 	_model._reset();
  }

  /**
  * Initializes the model.
  */
  public void _initialize() {
 	_model._initialize();
  }

  /**
  * Stops the applet.
  */
  public void stop() {
 	_model._onExit();
  }
  
}
