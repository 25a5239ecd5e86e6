/* Small replacement of the EJS library's Simulation, written from this project's callers (see README). */
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Joins a model and its view, and runs the model in a loop thread. */
public class Simulation {
  private static String pathToLibrary;
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private boolean underEjs;
  private URL codebase;
  private AbstractModel model;
  private View view;
  private int delay = 100;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final Object loopLock = new Object();
  private boolean loopDisabled;
  private volatile Thread loopThread;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    EjsControl.onEventThread(this::setViewLocale);
  }

  public View getView() { return view; }

  public void setFPS(int fps) { delay = 1000 / fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  protected void setViewLocale() { }

  public void reset() {
    pause();
    model.reset();
    model.initialize(); // reset() leaves the solver with the old state: initialize() reloads it
    model.update();
    EjsControl.onEventThread(view::reset);
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    model.update();
    view.update();
  }

  public void play() {
    synchronized (loopLock) {
      if (loopThread != null) return;
      loopThread = new Thread(this::loop, "Simulation loop");
      loopThread.start();
    }
  }

  public void pause() {
    synchronized (loopLock) {
      loopThread = null;
    }
  }

  public boolean isPlaying() { return loopThread != null; }

  public boolean isPaused() { return loopThread == null; }

  public void step() {
    stepModel();
    view.update();
  }

  private void stepModel() {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
  }

  /** Steps FPS times a second; the view is updated outside the lock, which may wait on the event thread. */
  private void loop() {
    Thread thread = Thread.currentThread();
    while (true) {
      long start = System.currentTimeMillis();
      boolean stepped;
      synchronized (loopLock) {
        if (loopThread != thread) return;
        stepped = !loopDisabled;
        if (stepped) stepModel();
      }
      if (stepped) view.update();
      try {
        Thread.sleep(Math.max(1, delay - (System.currentTimeMillis() - start)));
      } catch (InterruptedException exception) {
        return;
      }
    }
  }

  /** No loop step runs until enableLoop(); waits for a step in progress. */
  public void disableLoop() {
    synchronized (loopLock) {
      loopDisabled = true;
    }
  }

  public void enableLoop() {
    synchronized (loopLock) {
      loopDisabled = false;
    }
  }

  /**
   * Each name=value argument sets that model variable through the view; other arguments are skipped.
   * The model is then initialized again, so the arguments act as start values.
   */
  public void processArguments(String[] arguments) {
    if (arguments == null || arguments.length == 0) return;
    for (String argument : arguments) {
      int equals = argument.indexOf('=');
      if (equals <= 0) continue;
      String name = argument.substring(0, equals), value = argument.substring(equals + 1).trim();
      if (value.equals("true") || value.equals("false")) view.setValue(name, Boolean.parseBoolean(value));
      else {
        try {
          view.setValue(name, Double.parseDouble(value));
        } catch (NumberFormatException exception) {
          continue;
        }
      }
      view.read(name);
    }
    initialize();
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  /** Plain stand-in: embedding the simulation into a host page's other tools is not supported here. */
  public void initEmersion() { }
}
