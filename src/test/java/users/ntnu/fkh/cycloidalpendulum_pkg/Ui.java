/*
 * Gives the tests two helpers: running a task on the Swing event thread and waiting for it, and a
 * depth-first search for the first component of a type that matches a test.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/** Test helpers: work on the event thread, and finding components as a user sees them. */
final class Ui {
  private Ui() { }

  /**
   * SwingUtilities.invokeAndWait fails when called from the event thread itself, so tests must
   * call this from their own thread; an exception thrown by the work reaches the caller wrapped in
   * InvocationTargetException.
   */
  static void onEdt(Runnable work) throws Exception {
    SwingUtilities.invokeAndWait(work);
  }

  static <T extends Component> T find(Container container, Class<T> type, Predicate<T> which) {
    for (Component component : container.getComponents()) {
      // The type is checked before the cast, so the predicate only sees components of type T; a
      // container that does not match is still searched below.
      if (type.isInstance(component) && which.test(type.cast(component))) return type.cast(component);
      if (component instanceof Container) {
        T found = find((Container) component, type, which);
        if (found != null) return found;
      }
    }
    // Null means no component in this subtree matched.
    return null;
  }
}
