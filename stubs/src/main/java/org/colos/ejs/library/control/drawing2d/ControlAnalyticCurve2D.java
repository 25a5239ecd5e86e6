/* Small replacement of the EJS library's ControlAnalyticCurve2D, written from this project's callers (see README). */
package org.colos.ejs.library.control.drawing2d;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import org.opensourcephysics.drawing2d.ElementPolygon;

/** The curve (functionx, functiony) of variable from min to max, sampled again over the table at each update. */
public class ControlAnalyticCurve2D extends ControlElement2D {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_]\\w*");
  private final ElementPolygon curve = new ElementPolygon();
  private int points;
  private double min, max;
  private String variable, functionX, functionY;

  @Override
  public Object getObject() { return curve; }

  @Override
  protected boolean isLiteral(String property) {
    return property.equals("variable") || property.equals("functionx") || property.equals("functiony");
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "points": points = (int) toDouble(value); break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "variable": variable = value.toString(); break;
      case "functionx": functionX = value.toString(); break;
      case "functiony": functionY = value.toString(); break;
      default: // javaSyntax: the formulas are Java expressions
        super.apply(property, value);
    }
  }

  @Override
  protected void updated() {
    Expression x = expression(functionX), y = expression(functionY);
    double[][] samples = new double[points][];
    for (int i = 0; i < points; i++) {
      double value = points > 1 ? min + (max - min) * i / (points - 1) : min;
      samples[i] = new double[] { x.setVariable(variable, value).evaluate(), y.setVariable(variable, value).evaluate() };
    }
    curve.points = samples;
  }

  /** The formula without "Math.", with the table's values for its other names. */
  private Expression expression(String formula) {
    String plain = formula.replace("Math.", "");
    Set<String> names = new HashSet<>();
    names.add(variable);
    Matcher matcher = NAME.matcher(plain);
    while (matcher.find()) {
      if (control.getValue(matcher.group()) instanceof Number) names.add(matcher.group());
    }
    Expression expression = new ExpressionBuilder(plain).variables(names).build();
    for (String name : names) {
      if (!name.equals(variable)) expression.setVariable(name, control.getDouble(name));
    }
    return expression;
  }
}
