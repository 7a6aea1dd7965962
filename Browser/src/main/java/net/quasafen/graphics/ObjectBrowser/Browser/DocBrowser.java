/*
 * Shows the name of the selected object's DocModelNode in a JLabel and clears the label when the
 * object has none. It learns of selections by registering with the broker in its constructor.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import javax.swing.JLabel;

public class DocBrowser implements Browser {
  private BrowserBroker m_broker;
  private JLabel m_label;
  private ModelContext m_last_context;
  
  public DocBrowser(BrowserBroker broker, DocModelNode model) {
    m_broker = broker;
    broker.addSelectionListener(this);
    m_last_context = (model != null) ? model.context() : null;
    m_label = new JLabel();
  }
  
  public void selectionChanged(SelectionEvent event) {
    // m_last_context is fixed at construction, so only events carrying that same context are
    // skipped. find searches the whole chain of the event's context, from its head.
    if(event.context() != m_last_context) {
      //look for DocModelNode
      DocModelNode node = (DocModelNode) event.context().find(DocModelNode.class);
      if(node != null) {
        m_label.setText(node.getString());
      } else {
        m_label.setText("");
      }
    }
  }
  
  public JLabel component() {
    return m_label;
  }
}
