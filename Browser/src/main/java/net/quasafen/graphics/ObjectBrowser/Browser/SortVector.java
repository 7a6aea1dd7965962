/*
 * Sorts a copy of the given vector, so the caller's vector keeps its order; call sortvector before
 * reading solution, and every element must be a String.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.util.Collections;
import java.util.Vector;

/** Sorts a vector of strings alphabetically, case aside. */
class SortVector {
  private Vector m_strings;

  public SortVector(Vector strings) {
    m_strings = new Vector(strings);
  }

  public void sortvector() {
    Collections.sort(m_strings, String.CASE_INSENSITIVE_ORDER);
  }

  public Vector solution() {
    return m_strings;
  }
}
