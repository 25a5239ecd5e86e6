/* Small replacement of the Open Source Physics library's ToolForDataFull, written from this project's callers (see README). */
package org.opensourcephysics.tools;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;

/** Shows named data in a table window. */
public class ToolForDataFull extends ToolForData {
  @Override
  public void showData(String name, double[][] points) {
    Object[][] rows = new Object[points.length][];
    for (int i = 0; i < points.length; i++) rows[i] = new Object[] { points[i][0], points[i][1] };
    JFrame frame = new JFrame(name);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.add(new JScrollPane(new JTable(rows, new Object[] { "x", "y" })));
    frame.setSize(300, 400);
    frame.setVisible(true);
  }
}
