/*
 * Immutable pair of doubles used as a property value, such as a track's (a0,z0). print writes both
 * values to standard output.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class DoublePairPropertyValue implements PropertyValue {
  private double m_first;
  private double m_second;
  
  public DoublePairPropertyValue(double first, double second) {
    m_first = first;
    m_second = second;
  }
  public void print() {
    System.out.println("first: " + m_first + " second: " + m_second);
  }
  public double getFirstValue() {
    return m_first;
  }
  public double getSecondValue() {
    return m_second;
  }
}
