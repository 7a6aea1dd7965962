/*
 * Drives the BrowserProto window as a user would: it picks nodes in the tree, clicks the
 * alphabetic check box, and reads the label and the table cells back as their renderers draw them.
 * The fields locate the tree, table and label by walking the component hierarchy. The last test
 * sorts a hand-built model directly, without the window.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class BrowserProtoTest {
  private BrowserProto m_proto = new BrowserProto();
  /**
   * JUnit makes a new instance for each test method, so each test gets a fresh window and fresh
   * lookups.
   */
  private JTree m_tree = (JTree) find(m_proto, JTree.class);
  private JTable m_table = (JTable) find(m_proto, JTable.class);
  private JLabel m_label = (JLabel) find(m_proto, JLabel.class);

  private static Component find(Container c, Class type) {
    for (Component child : c.getComponents()) {
      // Tables and trees keep their renderers in a CellRendererPane, and those renderers are
      // JLabels, so without this skip they could match before the real label.
      if (child instanceof CellRendererPane) continue;
      if (type.isInstance(child)) return child;
      // The search is depth-first: a child's whole subtree is searched before its later siblings,
      // and the first match in that order wins.
      Component found = (child instanceof Container) ? find((Container) child, type) : null;
      if (found != null) return found;
    }
    return null;
  }

  /** Chooses the node at the given child indexes below the root, as a click in the tree does. */
  private void choose(int... path) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) m_tree.getModel().getRoot();
    // Each index picks a child of the node reached so far; (0, 0, 0) is the first child at each of
    // three levels.
    for (int i : path) node = (DefaultMutableTreeNode) node.getChildAt(i);
    m_tree.setSelectionPath(new TreePath(node.getPath()));
  }

  /** What the table shows in a column, as its renderers draw it. */
  private List<String> shown(int column) {
    List<String> texts = new ArrayList<String>();
    for (int row = 0; row < m_table.getRowCount(); row++) {
      // prepareRenderer configures the cell's renderer with that row's value, so the label text is
      // what would be painted. This assumes every renderer here is a JLabel.
      texts.add(((JLabel) m_table.prepareRenderer(m_table.getCellRenderer(row, column), row, column)).getText());
    }
    return texts;
  }

  @Test
  public void choosingANodeShowsItsPropertiesAndDocName() {
    choose(0, 0, 0);
    assertEquals("Track #1", m_label.getText());
    assertEquals(Arrays.asList("Appearance", "Type", "ID", "(a0,z0)", "pt", "P(fit)",
        "Behaviour ", "pt", "Partitions", "Planar Hits", "Drift Hits"), shown(0));
    assertEquals(Arrays.asList("", "Reconstructed", "16", "(0.001, 3.074)", "-9.97", "0.6293",
        "", "-9.97", "7/7", "11", "20"), shown(1));

    choose(0, 0, 1);
    assertEquals("Track #2", m_label.getText());
    // An empty table after a full one shows that show clears the old rows instead of appending to
    // them.
    assertEquals(0, m_table.getRowCount());

    choose(0);
    assertEquals("", m_label.getText());
    assertEquals(0, m_table.getRowCount());
  }

  @Test
  public void theControlListsPropertiesAlphabetically() {
    choose(0, 0, 0);
    ((JCheckBox) find(m_proto, JCheckBox.class)).doClick();
    // The expected order ignores case: "pt" follows "Planar Hits" because l sorts before t, and
    // "P(fit)" comes before "Partitions" because "(" sorts before letters.
    assertEquals(Arrays.asList("(a0,z0)", "Appearance", "Behaviour ", "Drift Hits", "ID", "P(fit)",
        "Partitions", "Planar Hits", "pt", "pt", "Type"), shown(0));
    // Row 4 after sorting is "ID", so its value 16 must have moved with it; rows are sorted whole,
    // not column by column.
    assertEquals("16", shown(1).get(4));
  }

  @Test
  public void theAlphabeticOrderKeepsEachPropertyOnceAndSkipsEmptyGroups() {
    PropertyGroup empty = new PropertyGroup("empty"), group = new PropertyGroup("group");
    Property pt1 = new Property(group, "pt", new DoublePropertyValue(1.0));
    Property pt2 = new Property(group, "pt", new DoublePropertyValue(2.0));
    Property id = new Property(group, "ID", new IntPropertyValue(16));
    group.addProperty(pt1);
    group.addProperty(id);
    group.addProperty(pt2);
    PropertyModelNode model = new PropertyModelNode();
    model.addGroup(empty);
    model.addGroup(group);

    // Group 0 of the result is read even though the empty group came first, so a group with no
    // properties must not appear first in the sorted node.
    PropertyGroup sorted = new PropertyAlphaSort().sort(model).propertyGroup(0);
    assertEquals(3, sorted.getSize());
    assertSame(id, sorted.getProperty(0));
    // Both "pt" entries survive and keep their insertion order, pt1 before pt2, so equal names are
    // neither merged nor swapped.
    assertSame(pt1, sorted.getProperty(1));
    assertSame(pt2, sorted.getProperty(2));
  }
}
