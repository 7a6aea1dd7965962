package net.quasafen.graphics.ObjectBrowser.Browser;

abstract interface Browser {
  void selectionChanged(SelectionEvent event);
}
