/*
 * Callback interface through which BrowserBroker delivers each selection event to a browser.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

interface Browser {
  void selectionChanged(SelectionEvent event);
}
