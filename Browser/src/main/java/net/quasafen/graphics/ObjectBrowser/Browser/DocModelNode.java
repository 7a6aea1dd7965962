/*
 * Model node carrying a display name as documentation text. Its context stays null until a
 * ModelContext wraps it and calls associate.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class DocModelNode implements ModelNode {
  private ModelContext m_context;
  private String m_name;
  
  public DocModelNode(String name) {
    m_name = name;
  }
  
  public void associate(ModelContext cont) {
    m_context = cont;
  }
  
  public ModelContext context() {
    return m_context;
  }
  
  public String getString() {
    return m_name;
  }
}
