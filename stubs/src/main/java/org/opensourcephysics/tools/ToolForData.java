/* Small replacement of the Open Source Physics library's ToolForData, written from this project's callers (see README). */
package org.opensourcephysics.tools;

/** The tool that shows the data of a view's elements. */
public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }

  public static ToolForData getTool() { return tool; }

  /** Shows the named points, each {x, y}. */
  public abstract void showData(String name, double[][] points);
}
