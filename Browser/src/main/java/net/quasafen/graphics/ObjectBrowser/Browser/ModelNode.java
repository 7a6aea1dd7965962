package net.quasafen.graphics.ObjectBrowser.Browser;

abstract interface ModelNode {
  abstract public void associate(ModelContext cont);
  abstract public ModelContext context();
}
