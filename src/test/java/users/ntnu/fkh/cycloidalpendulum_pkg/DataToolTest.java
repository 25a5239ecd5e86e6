/*
 * Checks that the drawing panel's popup menu has a "trace" entry and that clicking it opens a data
 * tool. The tool's table lists the trace points as x and y columns, and it is empty after reset.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.Test;

public class DataToolTest extends ModelWindow {
  /**
   * Takes the newest frame as the tool that the click opened, then disposes it; the returned table
   * can still be read after that.
   */
  private static JTable showTraceData(JMenuItem entry) throws Exception {
    Ui.onEdt(() -> entry.doClick(0));
    Frame[] frames = Frame.getFrames();
    JFrame tool = (JFrame) frames[frames.length - 1];
    assertEquals("trace", tool.getTitle());
    JTable table = Ui.find(tool.getContentPane(), JTable.class, t -> true);
    Ui.onEdt(tool::dispose);
    return table;
  }

  @Test
  public void theDrawingsMenuShowsTheTracePointsInATable() throws Exception {
    JMenuItem entry = (JMenuItem) view.drawingPanel.getComponentPopupMenu().getComponent(0);
    assertEquals("trace", entry.getText());

    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    // Waits up to 100 × 50 ms = 5 s for at least five trace points before pausing.
    for (int i = 0; i < 100 && view.trace.getPoints().length < 5; i++) Thread.sleep(50);
    Ui.onEdt(() -> view.playPauseButton.doClick(0));
    double[][] points = view.trace.getPoints();
    JTable table = showTraceData(entry);
    assertEquals(points.length, table.getRowCount());
    assertEquals("x", table.getColumnName(0));
    assertEquals("y", table.getColumnName(1));
    // The tolerance is 0, so the table must hold exactly the same doubles as the trace.
    assertEquals(points[3][0], (Double) table.getValueAt(3, 0), 0);
    assertEquals(points[3][1], (Double) table.getValueAt(3, 1), 0);

    Ui.onEdt(() -> view.resetButton.doClick(0));
    assertEquals(0, showTraceData(entry).getRowCount());
  }
}
