/*
 * Tree node whose user object is its name, so a Swing tree displays that name. It also joins a
 * ModelContext chain through associate, and select only logs to standard output.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import javax.swing.tree.DefaultMutableTreeNode;

public class HierarchyModelNode extends DefaultMutableTreeNode implements ModelNode {
  private ModelContext m_context;
  private String m_name;

  public HierarchyModelNode(String name) {
    super(name);
    m_name = name;
  }
	
  public void select() {
    System.out.println(m_name + " selected");
  }
  
  public void associate(ModelContext cont) {
    m_context = cont;
  }
  
  public ModelContext context() {
    return m_context;
  }
}
