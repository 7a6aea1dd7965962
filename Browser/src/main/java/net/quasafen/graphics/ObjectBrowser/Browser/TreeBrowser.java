/*
 * Keeps a JTree of hierarchy nodes in step with the broker's selection in both directions. A
 * selection made in the tree sends that node's context through the broker. An incoming event first
 * stores its context and then selects the matching node. The tree event this raises is dropped
 * because its context equals the stored one, which stops the selection from echoing back and
 * forth.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class TreeBrowser implements Browser {
  private BrowserBroker m_broker;
  private JTree m_tree;
  private ModelContext m_last_context;

  public TreeBrowser(BrowserBroker broker, HierarchyModelNode model) {
    m_broker = broker;
    broker.addSelectionListener(this);
    m_tree = new JTree(model);
    m_tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        HierarchyModelNode node = (HierarchyModelNode) e.getPath().getLastPathComponent();
        if(e.isAddedPath() && node.context() != m_last_context) {
          node.select();
          m_broker.sendSelectionEvent(new SelectionEvent(node.context()));
        }
      }
    });
  }

  public void selectionChanged(SelectionEvent event) {
    m_last_context = event.context();
    HierarchyModelNode node = (HierarchyModelNode) event.context().find(HierarchyModelNode.class);
    if(node != null) {
      m_tree.setSelectionPath(new TreePath(node.getPath()));
    }
  }

  public JTree component() {
    return m_tree;
  }
}
