/*
 * Carries the model context of a selection through the broker to each browser that registered with
 * it.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

public class SelectionEvent {
  private ModelContext m_context;

  public SelectionEvent(ModelContext context) {
    m_context = context;
  }

  public ModelContext context() {
    return m_context;
  }
}
