/*
 * Contract for nodes that a ModelContext wraps and links back to itself.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

interface ModelNode {
  public void associate(ModelContext cont);
  public ModelContext context();
}
