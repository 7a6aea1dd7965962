/*
 * Immutable int property value, read by IntCellRenderer. print writes the value to standard
 * output.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class IntPropertyValue implements PropertyValue {
  private int m_value;
  public IntPropertyValue(int value) {
    m_value = value;
  }
  public void print() {
    System.out.println("int: " + m_value);
  }
  public int getValue() {
    return m_value;
  }
}
