/*
 * Named property holding a value and the group it was created for. toString returns the name, so
 * any text-based display shows it. The constructor does not add the property to its group.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class Property {
  private PropertyValue m_value;
  private PropertyGroup m_group;
  private String m_name;
	
  public Property(PropertyGroup gr, String name, PropertyValue value) {
    m_group = gr;
    m_name = name;
    m_value = value;
  }
	
  public String toString() {
    return m_name;
  }
  
  public String getName() {
    return m_name;
  }
  
  public PropertyValue getValue() {
    return m_value;
  }
  
  public void setValue(PropertyValue value) {
  }
  
  public PropertyGroup group() {
    return m_group;
  }
}
