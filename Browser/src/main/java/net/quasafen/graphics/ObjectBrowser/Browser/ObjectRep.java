/*
 * Holds one object's ModelContexts as a chain, where each added context becomes the new head.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class ObjectRep {
  private ModelContext m_context_list;
  
  public void add(ModelContext context) {
    context.chain(null, m_context_list);
    m_context_list = context;
  }
}
