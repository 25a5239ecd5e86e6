/* Small replacement of the EJS library's EjsControl, written from this project's callers (see README). */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.tools.ToolForData;

/**
 * A view: a table of named values, the elements that show them, and the actions that the elements
 * run on the targets.
 */
public abstract class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new ConcurrentHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String viewName, Frame frame) {
    this.simulation = simulation;
  }

  /** Copies the model's variables into the table. */
  public abstract void propagateValues();

  /** Copies one variable of the table back into the model. */
  public abstract void read(String variable);

  /** Windows open on this screen; a screen that does not exist leaves the default. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The configuration of the screen that windows open on. */
  public static GraphicsConfiguration screenConfiguration() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen]
        : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration();
  }

  /** Runs Swing work on the event thread and waits for it. */
  public static void onEventThread(Runnable work) {
    if (SwingUtilities.isEventDispatchThread()) work.run();
    else {
      try {
        SwingUtilities.invokeAndWait(work);
      } catch (InterruptedException exception) {
        Thread.currentThread().interrupt();
      } catch (InvocationTargetException exception) {
        throw new RuntimeException(exception.getCause());
      }
    }
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Elements that gather points start empty again. */
  public void initialize() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
    }
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
  }

  public void setValue(String variable, double value) { values.put(variable, value); }

  public void setValue(String variable, int value) { values.put(variable, value); }

  public void setValue(String variable, boolean value) { values.put(variable, value); }

  /** The table's value of a variable, or null when the table has no such variable. */
  public Object getValue(String variable) { return variable == null ? null : values.get(variable); }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  /** Reads the variable into the model, while the controls may update the simulation. */
  public void apply(String variable) {
    if (updateSimulation) read(variable);
  }

  /** An input element changed a variable: writes it into the table and runs its listeners. */
  void userChange(String variable, Object value) {
    values.put(variable, value);
    for (String action : listeners.getOrDefault(variable, new ArrayList<>())) invoke(action);
  }

  /** Calls "target.method()" or "method(\"argument\")" (on the simulation, else on this control). */
  Object invoke(String action) {
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    boolean withArgument = matcher.group(3) != null;
    Class<?>[] types = withArgument ? new Class<?>[] { String.class } : new Class<?>[0];
    Object[] arguments = withArgument ? new Object[] { matcher.group(3) } : new Object[0];
    String method = matcher.group(2);
    try {
      if (matcher.group(1) != null) {
        Object target = targets.get(matcher.group(1));
        return target.getClass().getMethod(method, types).invoke(target, arguments);
      }
      try {
        return Simulation.class.getMethod(method, types).invoke(simulation, arguments);
      } catch (NoSuchMethodException notOfTheSimulation) {
        return EjsControl.class.getMethod(method, types).invoke(this, arguments);
      }
    } catch (InvocationTargetException exception) {
      throw new RuntimeException(exception.getCause());
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("Cannot run " + action, exception);
    }
  }

  /** Copies the model into the table, then every element re-reads its bound properties. */
  public void update() {
    propagateValues();
    onEventThread(() -> {
      for (ControlElement element : elements.values()) element.refresh();
    });
  }

  /** Shows the windows that wait for the first reset. */
  public void reset() {
    onEventThread(() -> {
      for (ControlElement element : elements.values()) element.reset();
    });
  }

  /** The drawing panel of each element that holds data gets a menu entry that shows that data. */
  public void addElementsMenuEntries() {
    onEventThread(() -> {
      for (Map.Entry<String, ControlElement> entry : elements.entrySet()) {
        if (!(entry.getValue().getObject() instanceof InteractiveTrace)) continue;
        InteractiveTrace trace = (InteractiveTrace) entry.getValue().getObject();
        JComponent panel = (JComponent) entry.getValue().parent.getObject();
        if (panel.getComponentPopupMenu() == null) panel.setComponentPopupMenu(new JPopupMenu());
        JMenuItem item = new JMenuItem(entry.getKey());
        item.addActionListener(event -> ToolForData.getTool().showData(entry.getKey(), trace.getPoints()));
        panel.getComponentPopupMenu().add(item);
      }
    });
  }
}
