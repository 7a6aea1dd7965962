/*
 * Renders a DoublePairPropertyValue cell as "(first, second)" on top of Swing's default cell
 * styling.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class DoublePairCellRenderer extends DefaultTableCellRenderer implements CellRenderer {
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // Any other value type makes this cast throw. For example, the pair (0.001, +3.074) is
    // displayed as (0.001, 3.074).
    DoublePairPropertyValue property = ((DoublePairPropertyValue)value);
    
    //set the basics
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
    //set specific attributes (value)
    setValue("(" + property.getFirstValue() +
             ", " + property.getSecondValue() + ")");
    return this;
  }
}
