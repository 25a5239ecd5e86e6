/* Small replacement of the EJS library's ControlFrame, written from this project's callers (see README). */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window. With waitForReset it shows only from the first reset; with exit, closing it ends the program. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.screenConfiguration());
  private boolean visible, waitForReset, resetDone, captured, exit;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container getContainer() { return frame.getContentPane(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout":
        if (value.equals("border")) frame.getContentPane().setLayout(new BorderLayout());
        break;
      case "location":
        int[] location = toInts(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "size":
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
        break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "visible":
        visible = toBoolean(value);
        show();
        break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      // Any property not listed here is ignored in this stub, while the EJS ControlFrame handles
      // further window properties, such as resizable.
      default:
    }
  }

  @Override
  protected void reset() {
    resetDone = true;
    show();
  }

  private void show() {
    if (!waitForReset || resetDone) frame.setVisible(visible && !captured);
  }

  /** Hands the window's content over to a host; the window itself never shows. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }
}
