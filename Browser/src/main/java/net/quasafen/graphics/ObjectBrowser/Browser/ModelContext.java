package net.quasafen.graphics.ObjectBrowser.Browser;

/**
 * Doubly linked list entry wrapping one model node. Contexts of one object's views are chained so
 * each can find the others.
 */
public class ModelContext {
  private ModelNode m_node;
  private ModelContext m_next;
  private ModelContext m_previous;
  
  public ModelContext(ModelNode node) {
    m_node = node;
    m_next = null;
    m_previous = null;
    // Back-link, so node.context() leads into this chain.
    node.associate(this);
  }
  
  public ModelContext next() {
    return m_next;
  }
  
  public ModelContext previous() {
    return m_previous;
  }
  
  /**
   * Moves this context between prev and nex. Either may be null at a list end; its old neighbours
   * are joined to each other first.
   */
  public void chain(ModelContext prev, ModelContext nex) {
    /* chain prev and nex */
    
    //consistency check of prev and nex, currently without effect
    if((prev != null && prev.m_next != nex) || nex == null || nex.m_previous != prev) {
    }
    //unchain the current context
    if(m_previous != null) m_previous.m_next = m_next;
    if(m_next != null) m_next.m_previous = m_previous;
    
    // Both directions are relinked so prev.next and nex.previous point here.
    m_next = nex;
    m_previous = prev;
    
    if(m_next != null) {
      m_next.m_previous = this;
    }
    if(m_previous != null) {
      m_previous.m_next = this;
    }
  }
  
  public ModelNode model() {
    return m_node;
  }

  /** The first model node of the given type in this context's chain, or null. */
  public ModelNode find(Class type) {
    // Starting at the head makes the result the same whichever context of the chain is asked.
    // Subclasses match via isInstance.
    ModelContext c = this;
    while(c.previous() != null) c = c.previous();
    while(c != null && !type.isInstance(c.model())) c = c.next();
    return (c != null) ? c.model() : null;
  }
}
