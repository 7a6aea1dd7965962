/*
 * Keeps a named list of properties in insertion order, duplicates included; getProperty reads by
 * that index, so an index outside 0..getSize()-1 throws.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.util.Vector;

public class PropertyGroup {
  private String m_name;
  private Vector m_properties = new Vector();

  public PropertyGroup(String name) {
    m_name = name;
  }

  public void addProperty(Property property) {
    m_properties.addElement(property);
  }

  public boolean contains(Property property) {
    return m_properties.contains(property);
  }

  public int getSize() {
    return m_properties.size();
  }

  public Property getProperty(int i) {
    return (Property) m_properties.elementAt(i);
  }
}
