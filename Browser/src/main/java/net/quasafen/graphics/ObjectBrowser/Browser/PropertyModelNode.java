/*
 * Holds property groups in insertion order, read back by index, plus the model context that
 * associate sets; context() gives null until associate is called.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.util.Vector;

public class PropertyModelNode implements ModelNode {
  private ModelContext m_context;
  private Vector m_groups = new Vector();

  public void addGroup(PropertyGroup group) {
    m_groups.addElement(group);
  }

  public int sizeGroup() {
    return m_groups.size();
  }

  public PropertyGroup propertyGroup(int i) {
    return (PropertyGroup) m_groups.elementAt(i);
  }

  public void associate(ModelContext cont) {
    m_context = cont;
  }

  public ModelContext context() {
    return m_context;
  }
}
