/*
 * Table cell renderer for DoublePropertyValue cells: Swing's default renderer applies the
 * selection colors and focus border, then the text is replaced with the double's string form.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class DoubleCellRenderer extends DefaultTableCellRenderer implements CellRenderer {
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // Any other value type throws ClassCastException here. The super call must come before
    // setValue, because it sets the text from value.toString(), which would otherwise overwrite
    // the number.
    DoublePropertyValue property = ((DoublePropertyValue)value);
    
    //set the basics
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
    //set specific attributes (value)
    setValue(String.valueOf(property.getValue()));
    // The same renderer instance serves every cell it is used for.
    return this;
  }
}
