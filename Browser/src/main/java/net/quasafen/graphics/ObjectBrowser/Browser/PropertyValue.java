/*
 * A property's value; each kind supplies its own print.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public interface PropertyValue {
  public void print();
}
