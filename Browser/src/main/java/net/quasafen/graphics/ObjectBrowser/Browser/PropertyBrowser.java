/*
 * Shows the properties of the selected model node as a read-only two-column Swing table of
 * property and value, with a check box for alphabetic order. The browser registers with the
 * broker, and each selection event looks up a PropertyModelNode in the event's context and
 * rebuilds every row from it. Toggling the box rebuilds from the last node shown. Cells whose
 * value class has a registered renderer draw with it, and all other cells use JTable's default
 * renderer.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class PropertyBrowser implements Browser {
  private PropertyModelNode m_model;
  private PropertySorter m_sorter = new PropertyAlphaSort();
  private Hashtable m_renderers = new Hashtable();
  private DefaultTableModel m_table_model = new DefaultTableModel(new Object[] {"Property", "Value"}, 0);
  private JTable m_table;
  private JCheckBox m_alpha = new JCheckBox("Alphabetic order");
  private JPanel m_panel = new JPanel(new BorderLayout());

  public PropertyBrowser(BrowserBroker broker, PropertyModelNode model) {
    broker.addSelectionListener(this);
    m_renderers.put(IntPropertyValue.class, new IntCellRenderer());
    m_renderers.put(DoublePropertyValue.class, new DoubleCellRenderer());
    m_renderers.put(DoublePairPropertyValue.class, new DoublePairCellRenderer());
    m_table = new JTable(m_table_model) {
      public TableCellRenderer getCellRenderer(int row, int column) {
        // The lookup keys on the exact runtime class of the cell's value. Column 0 holds Property
        // objects, which have no entry, so they always get the default renderer. A subclass of a
        // registered value class also falls back to the default.
        CellRenderer r = (CellRenderer) m_renderers.get(getValueAt(row, column).getClass());
        return (r != null) ? (TableCellRenderer) r : super.getCellRenderer(row, column);
      }
    };
    m_table.setDefaultEditor(Object.class, null);
    m_alpha.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // m_model keeps the unsorted node, because the sorted copy lives only in show's local
        // variable, so unchecking the box brings back group order.
        show(m_model);
      }
    });
    m_panel.add("North", m_alpha);
    m_panel.add("Center", new JScrollPane(m_table));
    show(model);
  }

  public void selectionChanged(SelectionEvent event) {
    show((PropertyModelNode) event.context().find(PropertyModelNode.class));
  }

  private void show(PropertyModelNode model) {
    m_model = model;
    m_table_model.setRowCount(0);
    if(model == null) return;
    if(m_alpha.isSelected()) model = m_sorter.sort(model);
    for(int g = 0; g < model.sizeGroup(); g++) {
      for(int i = 0; i < model.propertyGroup(g).getSize(); i++) {
        Property p = model.propertyGroup(g).getProperty(i);
        m_table_model.addRow(new Object[] {p, p.getValue()});
      }
    }
  }

  public JPanel component() {
    return m_panel;
  }
}
