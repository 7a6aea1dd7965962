/*
 * Immutable double property value. getValue feeds DoubleCellRenderer, and print writes the value
 * to standard output.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class DoublePropertyValue implements PropertyValue {
  private double m_value;
  public DoublePropertyValue(double value) {
    m_value = value;
  }
  public void print() {
    System.out.println("double: " + m_value);
  }
  public double getValue() {
    return m_value;
  }
}
