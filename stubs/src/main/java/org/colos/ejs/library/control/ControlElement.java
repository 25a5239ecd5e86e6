/* Small replacement of the EJS library's base of view elements, written from this project's callers (see README). */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a view. A property value is a quoted string, a %target.method()% call, the name
 * of a variable of the view's table (bound: read again at every update), or a constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected ControlElement parent;
  private final Map<String, String> properties = new LinkedHashMap<>();

  /** The visual that this element shows. */
  public abstract Object getObject();

  /** Applies a property's value to the visual. */
  protected abstract void apply(String property, Object value);

  /** Properties whose value is a name or a formula by meaning, never a table variable. */
  protected boolean isLiteral(String property) { return false; }

  /** Runs after every update of the view. */
  protected void updated() { }

  /** Runs at every reset of the view. */
  protected void reset() { }

  /** The container that the children of this element go into. */
  protected Container getContainer() { return (Container) getObject(); }

  protected void addChild(ControlElement child) {
    String position = child.properties.get("position");
    Object constraint = position == null ? null
        : position.substring(0, 1).toUpperCase() + position.substring(1); // "center" is BorderLayout.CENTER
    getContainer().add((Component) child.getObject(), constraint);
  }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("parent")) {
      parent = control.getElement(value);
      parent.addChild(this);
    }
    else apply(property, resolve(property, value));
    return this;
  }

  private boolean isCall(String value) {
    return value.length() > 1 && value.startsWith("%") && value.endsWith("%");
  }

  private Object resolve(String property, String value) {
    if (isLiteral(property)) return value;
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    if (isCall(value)) return control.invoke(value.substring(1, value.length() - 1));
    Object bound = control.getValue(value);
    return bound != null ? bound : value;
  }

  /** Re-reads the bound and %...% properties. */
  void refresh() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String property = entry.getKey(), value = entry.getValue();
      if (!isLiteral(property) && (isCall(value) || control.getValue(value) != null)) apply(property, resolve(property, value));
    }
    updated();
  }

  protected void runAction(String property) {
    String action = properties.get(property);
    if (action != null) control.invoke(action);
  }

  /** A click: runs the action, then the second action. */
  protected void clicked(String actionProperty) {
    runAction(actionProperty);
    runAction("_ejs_SecondAction_");
  }

  /** The user changed the bound variable: table, its listeners, the own action, then the second action. */
  protected void variableChanged(Object value, String actionProperty) {
    control.userChange(properties.get("variable"), value);
    clicked(actionProperty);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "4,80" as {4, 80}. */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A colour name (RED, LIGHTGRAY, green), "r,g,b" or "r,g,b,a", or null for none. */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.equals("null")) return null;
    if (text.contains(",")) {
      int[] rgba = toInts(text);
      return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
      }
    } catch (IllegalAccessException exception) {
      throw new IllegalStateException(exception);
    }
    throw new IllegalArgumentException("Not a colour: " + text);
  }
}
