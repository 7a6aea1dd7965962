/*
 * Gives the node the property browser shows when alphabetic order is on.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

interface PropertySorter {
  public PropertyModelNode sort(PropertyModelNode model);
}
