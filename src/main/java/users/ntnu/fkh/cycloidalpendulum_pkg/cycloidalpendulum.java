package users.ntnu.fkh.cycloidalpendulum_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * cycloidalpendulum is a 2D simulation.
 *
 */
public class cycloidalpendulum extends AbstractModel {

  //**************************************************************************
  // Instance Variables. 
  //**************************************************************************

  // Instance variables of the simulation
  public cycloidalpendulumSimulation _simulation = null; 
  public cycloidalpendulumView _view = null;
  public cycloidalpendulum _model = this; 

  /**
   * One model step per display refresh, so each frame advances the ODE by exactly one dt.
   */
  public int _getStepsPerDisplay () { return 1; }


  //**************************************************************************
  // Methods. 
  //**************************************************************************

  public static String _getEjsModel () { return "users/ntnu/fkh/cycloidalpendulum.xml"; }
  public static String _getModelDirectory () { return "users/ntnu/fkh/"; }
  public static Set<String> _getEjsResources () { return new HashSet<String>(); }

  /**
  * Main method. Compiled code will open a SimulationWindow
  * @param _arguments String[]
  */
  public static void main(String[] _arguments) {
    // First check for the existence of no-decorations and look and feel flags
    String __lookAndFeel = null;
    boolean __decorateWindows = true; // by default, windows are decorated
    if(_arguments!=null) {
      for(int i=0; i<_arguments.length; i++) {
        // The argument after this flag is taken as the look-and-feel name, and the loop skips it.
        if(_arguments[i].equals("-_lookAndFeel"))
          __lookAndFeel = _arguments[++i];
        else if(_arguments[i].equals("-_decorateWindows"))
          __decorateWindows = true;
        else if(_arguments[i].equals("-_doNotDecorateWindows"))
          __decorateWindows = false;
      }
    }
    // The decoration flags only take effect here, so without a look-and-feel argument they are
    // ignored.
    if(__lookAndFeel!=null) // Change the look and feel if requested
      OSPRuntime.setLookAndFeel(__decorateWindows,__lookAndFeel);
    ResourceLoader.addSearchPath(_getModelDirectory());
    // Set the library path when running under EJS
    boolean __underEJS = false;
    try {
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        __underEJS=true;
      }
    } catch(Exception _exc) { __underEJS=false; }
    // Set default screen
    try {
      // If "screen" is missing or not an integer, the parse throws and the default screen is left
      // unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception _exc) { }
    if(!__underEJS) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    new cycloidalpendulum(_arguments); 
  }        

  /**
  * Constructor of the model, that assigns the associated _simulation, and view.
  */
  public cycloidalpendulum() {
    this(null,null,null,null,null,false);
  }


  public cycloidalpendulum(String[] _arguments) {
    this(null,null,null,null,_arguments,true);
  }

  /**
  * Constructor of the model, that assigns the associated _simulation, and view,
  * and passes the arguments to the simulation.
  * @param _viewName String
  * @param _frame Frame
  * @param _codeBase URL
  * @param _applet LauncherApplet
  * @param _arguments String[]
  * @param _autoplay boolean : selects the order of the initial reset in the simulation
  */
  public cycloidalpendulum(String _viewName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _autoplay) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _numberFormat = NumberFormat.getInstance();
    if(_numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols _symbols = ((DecimalFormat) _numberFormat).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat) _numberFormat).setDecimalFormatSymbols(_symbols);
    }

	_simulation = new cycloidalpendulumSimulation(this,_viewName,_frame,_codeBase,_autoplay); // Warning: model variables are created when the simulation is created.
	// The simulation constructor has already created and stored the view; this keeps a typed
	// reference to it.
	_view = (cycloidalpendulumView) _simulation.getView();
	// Arguments are applied after the simulation's initial reset(), so they override the defaults.
	_simulation.processArguments(_arguments);
  }

  /**
  * Gets the view.
  * @return View
  */
  public View getView() {
    return _view;
  }

  /**
  * Gets the _simulation.
  * @return Simulation
  */
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
  * Resets all the solvers in the model
  */
  public void _resetSolvers() {
// Copies the current x, vx, y, vy and t into the solver. It must follow _initialization1, or the
// solver keeps the old state.
_ODEi_evolution2.resetSolver ();
    _external.resetIC();
  }

  /**
  * Initializes external applications.
  */
  public String _externalInitCommand (String _direction) { return null; }

  // Methods for each one of the Java Application objects
  synchronized public void _externalSetValues (boolean _connectionOk, ExternalApp _program) { }
  synchronized public void _externalGetValues (boolean _connectionOk, ExternalApp _program)  { }

  /**
  * Private _ODEi_evolution2 class to solve the differential equation coupled with events
  */
  private class _ODE_evolution2 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    _ODE_evolution2 () {
      initArrays ();
      resetSolver ();
    }
    private void initArrays () {
__state = new double[4+1];
    }
    void resetSolver () {
      int _index = 0;
__state[_index++] = x;
__state[_index++] = vx;
__state[_index++] = y;
__state[_index++] = vy;
__state[_index++] = t;
// A new solver is built on every reset, and both time-bound events are registered again.
__solver = new ODEBisectionEventSolver(this,RK4.class);
__solver.addEvent(new _ODE_evolution2_Event1());
__solver.addEvent(new _ODE_evolution2_Event2());
__solver.initialize(dt);
    }
    void step() {
      // The events flip dt between +0.05 and -0.05, so the solver's step size is resynced before
      // each step.
      if(dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int _index = 0;
// Model variables are copied in first because event actions or controls may have changed them
// since the last step.
__state[_index++] = x;
__state[_index++] = vx;
__state[_index++] = y;
__state[_index++] = vy;
__state[_index++] = t;
__solver.step();
      // Copy back so constraints and the view see the integrated values.
      _index = 0;
x = __state[_index++];
vx = __state[_index++];
y = __state[_index++];
vy = __state[_index++];
t = __state[_index++];
    }
    public double[] getState() { return __state; }
    public void getRate(double[] _state, double[] _rate) {
      int _index = 0;
      double x = _state[_index++];
      double vx = _state[_index++];
      double y = _state[_index++];
      double vy = _state[_index++];
      double t = _state[_index++];
      _index = 0;
_rate[_index++] = vx;
// These are second derivatives of x=r(ωt+sinωt), y=y2+r(1-cosωt). At t=-T2, ωt=-π gives zero
// velocity, matching the initial vx=vy=0.
_rate[_index++] = -r*omega*omega*Math.sin(omega*t);
_rate[_index++] = vy;
_rate[_index++] = r*omega*omega*Math.cos(omega*t);
// dt/dt=1, so t runs backward whenever the step size is negative.
_rate[_index++] = 1;
    }
    /**
     * Fires when t reaches T2 (2.5 with T=5) and reverses the integration direction.
     */
    private class _ODE_evolution2_Event1 implements StateEvent {
      public String toString() { return "Event"; }
      public double getTolerance() { return 1.0e-3; }
      public double evaluate(double[] _state) {
        int _index = 0;
        double x = _state[_index++];
        double vx = _state[_index++];
        double y = _state[_index++];
        double vy = _state[_index++];
        double t = _state[_index++];
        return T2 - t;
      }
      public boolean action() {
        int _index = 0;
        // Event actions edit the model variables, so the solver state is copied out, changed, then
        // written back.
        x = __state[_index++];
        vx = __state[_index++];
        y = __state[_index++];
        vy = __state[_index++];
        t = __state[_index++];
        boolean _changed = userDefinedAction();
        _index = 0;
__state[_index++] = x;
__state[_index++] = vx;
__state[_index++] = y;
__state[_index++] = vy;
__state[_index++] = t;
        return _changed;
      }
      private boolean userDefinedAction () {
 // The step becomes a fixed -0.05 whatever dt was before.
 dt=-0.05;

// At the crossing t≈T2, so T-t≈T2 (5-2.5=2.5): t stays at the upper bound while the direction
// flips.
t=T-t;

        return true;
      }
    }
    /**
     * Fires when t falls to -T2 and switches back to forward integration; t therefore oscillates
     * within [-T2, T2].
     */
    private class _ODE_evolution2_Event2 implements StateEvent {
      public String toString() { return "Event 2"; }
      public double getTolerance() { return 1.0e-3; }
      public double evaluate(double[] _state) {
        int _index = 0;
        double x = _state[_index++];
        double vx = _state[_index++];
        double y = _state[_index++];
        double vy = _state[_index++];
        double t = _state[_index++];
        return t+T2;
      }
      public boolean action() {
        int _index = 0;
        x = __state[_index++];
        vx = __state[_index++];
        y = __state[_index++];
        vy = __state[_index++];
        t = __state[_index++];
        boolean _changed = userDefinedAction();
        _index = 0;
__state[_index++] = x;
__state[_index++] = vx;
__state[_index++] = y;
__state[_index++] = vy;
__state[_index++] = t;
        return _changed;
      }
      private boolean userDefinedAction () {
 dt=0.05;

// At t≈-T2, -T-t≈-T2 (-5+2.5=-2.5).
t=-T-t;

        return true;
      }
    }
  }

  /**
   * Fields are initialized in declaration order, and reset() repeats the same order. Defaults give
   * x in [-20,20] and y in [-10,10].
   */
  public double range=20, scale=1.0, xmin=-range, xmax=range, ymin=-range/2, ymax=range/2; // plot region
  public double dt=0.05, size=range/25, size2=size/2, size3=size/3; // time step and marker sizes
  public double stroke=2.0; // line stroke width
  public double pi=Math.PI;
  public int npt=200; // number of points in functions plots
  /**
   * With T=5: T2=2.5 and omega=2π/5≈1.257 rad/s.
   */
  public double T=5.0, T2=T/2, omega=2. * pi/T; // period
  /**
   * r=20/4.5≈4.44. The upper pivot y1=10 and the lower cycloid base y2=10-4r≈-7.78.
   */
  public double r=xmax/4.5; // radius of the rolling circle
  public double y1=ymax, y2=y1 - 4. * r; //height of first-pivot y1, and second one, y2.
  public double x; // position of particle (point), on first pendulum
  public double y;
  public double vx; // velocity (vector), on first pendulum
  public double vy;
  public double x0;
  public double y0;
  /**
   * Starts at the lower event bound -T2, where ωt=-π.
   */
  public double t=-T2; // time for first pendulum
  public boolean view=false;
  /**
   * π²/2.5²·4.44≈7.02 with the default values.
   */
  public double g=(pi * pi/T2/T2) * r; // gravitational constant (calculated from period T in a cycloidal)
  public double ratio=0.6; // ratio between the phases of the second and first pendulum
  public double cta=omega * t; // theta, angle at center of first pendulum circArc
  public double cta2=cta * ratio; // theta2, angle for the second pendulum
  public double t2=-T2 * 0.8; // time for second pendulum
  public double dt2=ratio * dt; // time step for the second pendulum
  public double xd=r * (omega * t2 +- Math.cos(omega * (t2 + T2/2))); // position of second pendulum
  public double yd=y2 + r * (1 - Math.sin(omega * (t2 + T2/2)));
  public double xd0; // upper end of the second pendulum's string
  public double yd0;
  public double xx;
  public double yy;
  public double vxd=0; // velocity of second pendulum
  public double vyd=0;
  public int PN=0;
  public boolean show2=true;
  public double sign=1;
  public double ys=0;
  private _ODE_evolution2 _ODEi_evolution2;


  static {ToolForData.setTool(new ToolForDataFull());}  // Full data capabilities
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
/**
  * Sets the initial state.
  */
  public void _initialization1 () {

// t=-T2 puts the bob at x=-πr≈-13.96, y=y2+2r≈1.11. The second pendulum starts at t2=ratio·t=-1.5.
t=-T2;
t2=ratio * t;
dt2=ratio * dt;
x=r * (omega * t + Math.sin(omega * t));
y=y2 + r * (1 - Math.cos(omega * t));
xd=r * (omega * t2 + Math.sin(omega * t2));
yd=y2 + r * (1 - Math.cos(omega * t2));
// ys keeps the second pendulum's starting height as the reference for its speed in _constraints1.
ys=yd;
vy=0;
vx=0;
vyd=0;
vxd=0;
// Positions jump on reinitialization, so old trace points are cleared.
_view.trace.clear();
  }


//**************************************************************************
// Evolutions  
//**************************************************************************

  /**
  * Performs the action _evolution1
  */
  public void _evolution1 () {

t2+=dt2;
  }

//**************************************************************************
// Constraints  
//**************************************************************************

  /**
  * Performs the assignations corresponding to _constraints1
  */
  public void _constraints1 () {

// The second pendulum's angle is a fixed fraction of the first's. With ratio=0.6 and cta in
// [-π,π], cta2 stays in [-0.6π,0.6π].
cta=omega * t;
cta2=cta * ratio;
// The string's upper end lies on the inverted cycloid. At t=0 it is (0,y1) while the bob is at
// (0,y2), so the string length is 4r≈17.8.
x0=r * (omega * t - Math.sin(cta));
y0=y1 - r * (1 - Math.cos(cta));
// sign is +1 for forward time and -1 after a reversal, including dt==0. The arrows use it to point
// along the motion.
if(dt>0)sign=1;else sign=-1;
xd0=r * (cta * ratio - Math.sin(cta2));
yd0=y1 - r * (1 - Math.cos(cta2));
xd=r * (cta * ratio + Math.sin(cta2));
yd=y2 + r * (1 - Math.cos(cta2));
vxd=g * (ys-yd)/(r * omega) * sign;
// 1+cos(cta2) is zero at cta2=±π. It stays positive only while |ratio|<1.
vyd=vxd * Math.sin(cta2)/(1 + Math.cos(cta2));
  }
//**************************************************************************
// Model/View interface  
//**************************************************************************

  public double _method_for_drawingPanel_minimumX () {
    return xmin*scale;
  }
  public double _method_for_drawingPanel_maximumX () {
    return xmax*scale;
  }
  public double _method_for_analyticCurve_min () {
    return -T2; 
  }
  /**
   * The segment is drawn from (x0,y0) to the bob, so its size is the difference.
   */
  public double _method_for_segment_sizeX () {
    return x - x0;
  }
  public double _method_for_segment_sizeY () {
    return y - y0;
  }
  /**
   * The rolling circle's center moves at rω. Its rotation ωt matches x0=rωt-r·sinωt.
   */
  public double _method_for_shapecircle_x () {
    return r * omega * t;
  }
  public double _method_for_shapecircle_y () {
    return y1 - r;
  }
  public double _method_for_shapecircle_sizeX () {
    return 2 * r;
  }
  public double _method_for_shapecircle_sizeY () {
    return 2 * r;
  }
  public double _method_for_shapecircle_transformation () {
    return omega * t;
  }
  public boolean _method_for_shapetop_visible () {
    return view|| show2;
  }
  public double _method_for_segment2_sizeX () {
    return xd - xd0;
  }
  public double _method_for_segment2_sizeY () {
    return yd - yd0;
  }
  public double _method_for_shapecircle2_x () {
    return r * omega * t;
  }
  public double _method_for_shapecircle2_y () {
    return y2 + r;
  }
  public double _method_for_shapecircle2_sizeX () {
    return 2 * r;
  }
  public double _method_for_shapecircle2_sizeY () {
    return 2 * r;
  }
  public double _method_for_shapecircle2_transformation () {
    return omega * t;
  }
  public boolean _method_for_trace_active () {
    return _isPlaying(); 
  }
  public boolean _method_for_trace_connected () {
    return _isPlaying(); 
  }
  /**
   * This is the velocity relative to the rolling center. arrowt2 adds the center's rω back, and
   * the two arrows together equal the full velocity arrow.
   */
  public double _method_for_arrowt_sizeX () {
    return (vx-r * omega) * sign;
  }
  public double _method_for_arrowt_sizeY () {
    return vy * sign;
  }
  public double _method_for_arrow_sizeX () {
    return vx * sign;
  }
  public double _method_for_arrow_sizeY () {
    return vy * sign;
  }
  public boolean _method_for_arrow_visible () {
    // Hidden when vx is 0, such as at the start, where the arrow would have zero length.
    return vx!=0;
  }
  public double _method_for_arrowt2_x () {
    return x + (vx-r * omega) * sign;
  }
  public double _method_for_arrowt2_y () {
    return y + vy * sign;
  }
  public double _method_for_arrowt2_sizeX () {
    return (r * omega) * sign;
  }
  public double _method_for_text_x () {
    return xmax/10; 
  }
  public double _method_for_text_y () {
    return ymax-size; 
  }
  public double _method_for_text2_x () {
    return xmax/10; 
  }
  public double _method_for_text2_y () {
    return ymin+size; 
  }
  public double _method_for_analyticCurve2_min () {
    return -T2; 
  }
  /**
   * The diameter is 8r, so the radius equals the string length of 4r.
   */
  public double _method_for_shapecbigircle_sizeX () {
    return 8 * r;
  }
  public double _method_for_shapecbigircle_sizeY () {
    return 8 * r;
  }
  public void _method_for_resetButton_action () {
 	    // The loop is suspended so an action cannot interleave with a running step.
 	    _simulation.disableLoop();
 	    _reset();
 	    _simulation.enableLoop();

  }
  /**
   * Manual stepping is allowed only while paused.
   */
  public boolean _method_for_buttonstep_enabled () {
    return  _isPaused(); 
  }
  public void _method_for_buttonstep_action () {
 	    _simulation.disableLoop();
 	    _step(); 	
 	    _simulation.enableLoop();

  }
  public void _method_for_playPauseButton_actionOn () {
 	    _simulation.disableLoop();
 	    _play(); 	
 	    _simulation.enableLoop();

  }
  public void _method_for_playPauseButton_actionOff () {
 	    _simulation.disableLoop();
 	    _pause();
 	    _simulation.enableLoop();

  }
  public boolean _method_for_checkBox2_enabled () {
    return  _isPaused(); 
  }
  /**
   * The ratio slider works only while paused and with the second pendulum shown. Dragging it
   * reinitializes the model.
   */
  public boolean _method_for_slider_enabled () {
    return  _isPaused()&&show2; 
  }
  public void _method_for_slider_dragaction () {
 	    _simulation.disableLoop();
 	    _initialize();
 	    _simulation.enableLoop();

  }

  /**
  * Resets the model variables and recreates the solver.
  */
  public synchronized void reset() {

// These must mirror the field initializers, or a reset would give different defaults from a fresh
// start.
range=20;
scale=1.0;
xmin=-range;
xmax=range;
ymin=-range/2;
ymax=range/2;
dt=0.05;
size=range/25;
size2=size/2;
size3=size/3;
stroke=2.0;
pi=Math.PI;
npt=200;
T=5.0;
T2=T/2;
omega=2. * pi/T;
r=xmax/4.5;
y1=ymax;
y2=y1 - 4. * r;
t=-T2;
view=false;
g=(pi * pi/T2/T2) * r;
ratio=0.6;
cta=omega * t;
cta2=cta * ratio;
t2=-T2 * 0.8;
dt2=ratio * dt;
xd=r * (omega * t2 +- Math.cos(omega * (t2 + T2/2)));
yd=y2 + r * (1 - Math.sin(omega * (t2 + T2/2)));
vx=0;
vy=0;
vxd=0;
vyd=0;
PN=0;
show2=true;
sign=1;
ys=0;
// The solver copies x, vx, y, vy and t as they stand. x and y are not reassigned above, so
// initialize() must reload it.
_ODEi_evolution2 = new _ODE_evolution2 ();

  }

  /**
  * Initializes the model.
  */
  public synchronized void initialize() {
    // Initialization must run before the solver reload so the solver starts from the new
    // positions.
    _initialization1();
    _resetSolvers();
  }

  /**
  * Steps the model (calculates the time evolution).
  */
  public synchronized  void step() {
    // t2 advances before the ODE step.
    _evolution1();
    _ODEi_evolution2.step();
  }

  /**
  * Evaluates the constraints.
  */
  public synchronized void update() {
    _constraints1();
  }

  /**
  * Releases the solver.
  */
  public void _freeMemory() {
    // After this, step() and _resetSolvers() need reset() to recreate the solver.
    _ODEi_evolution2 = null;
    System.gc();
  }

}
