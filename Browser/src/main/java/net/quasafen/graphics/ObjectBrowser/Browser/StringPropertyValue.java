/*
 * Wraps a string: print writes it to standard output after a label, while toString gives it bare.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class StringPropertyValue implements PropertyValue {
  private String m_value;
  public StringPropertyValue(String value) {
    m_value = value;
  }
  public void print() {
    System.out.println("string: " + m_value);
  }
  public String toString() {
    return m_value;
  }
}
