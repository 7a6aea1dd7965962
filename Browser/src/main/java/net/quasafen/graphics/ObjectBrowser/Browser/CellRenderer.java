/*
 * Signature shared by the package's typed table cell renderers, matching Swing's TableCellRenderer
 * method.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.awt.Component;

import javax.swing.JTable;

interface CellRenderer {
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column);
}
