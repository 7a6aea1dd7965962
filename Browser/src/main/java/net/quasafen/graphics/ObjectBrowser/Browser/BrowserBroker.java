/*
 * Fans every SelectionEvent out to all registered Browsers in registration order; a browser
 * registered twice receives each event twice.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.util.Vector;

public class BrowserBroker {
  private Vector m_browsers = new Vector();    
  
  public void addSelectionListener(Browser b) {
    m_browsers.addElement(b);
  }

  public void sendSelectionEvent(SelectionEvent e) {
    for(int i=0; i< m_browsers.size(); i++) {
      ((Browser)m_browsers.elementAt(i)).selectionChanged(e);
    }
  }
}
