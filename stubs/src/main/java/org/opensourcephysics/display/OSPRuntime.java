/* Small replacement of the Open Source Physics library's OSPRuntime, written from this project's callers (see README). */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Whether the export tool is loaded; no export tool is part of this replacement. */
  public static boolean loadExportTool = true;

  /** Sets the installed look and feel whose name or class name matches, and whether it decorates windows. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    for (UIManager.LookAndFeelInfo lookAndFeel : UIManager.getInstalledLookAndFeels()) {
      if (!lookAndFeel.getName().equalsIgnoreCase(name) && !lookAndFeel.getClassName().equals(name)) continue;
      try {
        UIManager.setLookAndFeel(lookAndFeel.getClassName());
      } catch (Exception exception) {
        exception.printStackTrace();
        return;
      }
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
      return;
    }
  }
}
