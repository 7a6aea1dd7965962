/*
 * Builds a fixed sample object model and shows it in three browsers that share one BrowserBroker,
 * then opens it in a window from main. Each sample object is an ObjectRep whose chain of
 * ModelContexts links the model nodes describing it: a HierarchyModelNode for its place in the
 * tree, a DocModelNode for each track, and a PropertyModelNode for track 1 only. The tree browser
 * is handed the root hierarchy node. The property and doc browsers start with no model and get
 * their content from selection events sent through the broker. The constructor ends by
 * broadcasting the collection's context so the browsers start from the root.
 */
package net.quasafen.graphics.ObjectBrowser.Browser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

class BrowserProto extends JPanel {
  /**
   * The outer split puts the tree browser in its left component and splitPane2 in its right,
   * because an empty split pane fills left first and then right as components are added.
   */
  private JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  /**
   * The vertical split holds the property browser on top and the doc browser below, following the
   * same add order.
   */
  private JSplitPane splitPane2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
  /**
   * A single broker is passed to all three browsers, and the closing broadcast of the constructor
   * goes through it.
   */
  private BrowserBroker broker;
  /**
   * The frame is static so that the anonymous WindowAdapter in main can reach it.
   */
  private static JFrame frame;
	  
  public BrowserProto() {
    // There is one ObjectRep per sample object: the collection, three events, three jets and ten
    // tracks. Each ObjectRep keeps its own chain of contexts, which is filled below.
    ObjectRep ecrep = new ObjectRep();
    ObjectRep e1rep = new ObjectRep();
    ObjectRep e2rep = new ObjectRep();
    ObjectRep e3rep = new ObjectRep();
    ObjectRep j1rep = new ObjectRep();
    ObjectRep j2rep = new ObjectRep();
    ObjectRep j3rep = new ObjectRep();
    ObjectRep t1rep = new ObjectRep();
    ObjectRep t2rep = new ObjectRep();
    ObjectRep t3rep = new ObjectRep();
    ObjectRep t4rep = new ObjectRep();
    ObjectRep t5rep = new ObjectRep();
    ObjectRep t6rep = new ObjectRep();
    ObjectRep t7rep = new ObjectRep();
    ObjectRep t8rep = new ObjectRep();
    ObjectRep t9rep = new ObjectRep();
    ObjectRep t10rep = new ObjectRep();
    
    //Event Collection-Level
    HierarchyModelNode echmodel = new HierarchyModelNode("B-Jet Events");
    //Event-Level
    HierarchyModelNode e1hmodel = new HierarchyModelNode("Event #1");
    // Each event node becomes a child of the collection root, so the tree shows three events under
    // B-Jet Events.
    HierarchyModelNode e2hmodel = new HierarchyModelNode("Event #2");
    HierarchyModelNode e3hmodel = new HierarchyModelNode("Event #3");
    echmodel.add(e1hmodel);
    echmodel.add(e2hmodel);
    echmodel.add(e3hmodel);
    //Jet-Level
    HierarchyModelNode j1hmodel = new HierarchyModelNode("Jet");
    // Each event gets exactly one jet. The three jets share the label Jet and are told apart only
    // by their parent event.
    HierarchyModelNode j2hmodel = new HierarchyModelNode("Jet");
    HierarchyModelNode j3hmodel = new HierarchyModelNode("Jet");
    e1hmodel.add(j1hmodel);
    e2hmodel.add(j2hmodel);
    e3hmodel.add(j3hmodel);
    //Track-Level
    HierarchyModelNode t1hmodel = new HierarchyModelNode("Track #1");
    HierarchyModelNode t2hmodel = new HierarchyModelNode("Track #2");
    HierarchyModelNode t3hmodel = new HierarchyModelNode("Track #3");
    HierarchyModelNode t4hmodel = new HierarchyModelNode("Track #4");
    HierarchyModelNode t5hmodel = new HierarchyModelNode("Track #5");
    HierarchyModelNode t6hmodel = new HierarchyModelNode("Track #6");
    HierarchyModelNode t7hmodel = new HierarchyModelNode("Track #7");
    HierarchyModelNode t8hmodel = new HierarchyModelNode("Track #8");
    HierarchyModelNode t9hmodel = new HierarchyModelNode("Track #9");
    HierarchyModelNode t10hmodel = new HierarchyModelNode("Track #10");
    // All ten tracks go under the first jet, so jets 2 and 3 stay leaves in the tree.
    j1hmodel.add(t1hmodel);
    j1hmodel.add(t2hmodel);
    j1hmodel.add(t3hmodel);
    j1hmodel.add(t4hmodel);
    j1hmodel.add(t5hmodel);
    j1hmodel.add(t6hmodel);
    j1hmodel.add(t7hmodel);
    j1hmodel.add(t8hmodel);
    j1hmodel.add(t9hmodel);
    j1hmodel.add(t10hmodel);
    
    //ModelContexts for EventCollection-Level
    ecrep.add(new ModelContext(echmodel));
    //ModelContexts for Event-Level
    e1rep.add(new ModelContext(e1hmodel));
    // Wrapping a node in a ModelContext calls associate on it. From this point on, that node's
    // context() returns its rep's context instead of null.
    e2rep.add(new ModelContext(e2hmodel));
    e3rep.add(new ModelContext(e3hmodel));
    //ModelContexts for Jet-Level
    j1rep.add(new ModelContext(j1hmodel));
    j2rep.add(new ModelContext(j2hmodel));
    j3rep.add(new ModelContext(j3hmodel));
    //ModelContexts for Track-Level
    t1rep.add(new ModelContext(t1hmodel));
    t2rep.add(new ModelContext(t2hmodel));
    t3rep.add(new ModelContext(t3hmodel));
    t4rep.add(new ModelContext(t4hmodel));
    t5rep.add(new ModelContext(t5hmodel));
    t6rep.add(new ModelContext(t6hmodel));
    t7rep.add(new ModelContext(t7hmodel));
    t8rep.add(new ModelContext(t8hmodel));
    t9rep.add(new ModelContext(t9hmodel));
    t10rep.add(new ModelContext(t10hmodel));
    
    //DocumentModelNodes for all Tracks
    DocModelNode t1dmodel = new DocModelNode("Track #1");
    // The doc nodes reuse the track labels, and the doc browser shows this name as its label text.
    DocModelNode t2dmodel = new DocModelNode("Track #2");
    DocModelNode t3dmodel = new DocModelNode("Track #3");
    DocModelNode t4dmodel = new DocModelNode("Track #4");
    DocModelNode t5dmodel = new DocModelNode("Track #5");
    DocModelNode t6dmodel = new DocModelNode("Track #6");
    DocModelNode t7dmodel = new DocModelNode("Track #7");
    DocModelNode t8dmodel = new DocModelNode("Track #8");
    DocModelNode t9dmodel = new DocModelNode("Track #9");
    DocModelNode t10dmodel = new DocModelNode("Track #10");
    
    //add ModelContexts for all Tracks (each has Hierarchy- and Doc-ModelNode)
    t1rep.add(new ModelContext(t1dmodel));
    // ObjectRep.add puts each new context at the head of the chain, so a track's chain now reads
    // doc context, then hierarchy context. find starts from the head, so order matters only when
    // two nodes share a type.
    t2rep.add(new ModelContext(t2dmodel));
    t3rep.add(new ModelContext(t3dmodel));
    t4rep.add(new ModelContext(t4dmodel));
    t5rep.add(new ModelContext(t5dmodel));
    t6rep.add(new ModelContext(t6dmodel));
    t7rep.add(new ModelContext(t7dmodel));
    t8rep.add(new ModelContext(t8dmodel));
    t9rep.add(new ModelContext(t9dmodel));
    t10rep.add(new ModelContext(t10dmodel));
    // Only track 1 gets a property model. The chains of the other tracks contain no
    // PropertyModelNode.
    PropertyModelNode t1pmodel = new PropertyModelNode();
    
    PropertyGroup prop_group1 = new PropertyGroup("Appearence");
    PropertyGroup prop_group2 = new PropertyGroup("Behavior");
    
    // The Property constructor only records its group and does not add itself to it, which is why
    // the addProperty calls below are still needed.
    Property prop2 =  new Property(prop_group1, "Appearance", new StringPropertyValue("") );
    Property prop3 =  new Property(prop_group1, "Type", new StringPropertyValue("Reconstructed") );
    Property prop4 =  new Property(prop_group1, "ID", new IntPropertyValue( 16 ) );
    Property prop5 =  new Property(prop_group1, "(a0,z0)", new DoublePairPropertyValue( 0.001, +3.074 ) );
    Property prop6 =  new Property(prop_group1, "pt", new DoublePropertyValue( -9.97 ) );
    Property prop7 =  new Property(prop_group1, "P(fit)", new DoublePropertyValue( 0.6293 ) );
    
    Property prop8 =  new Property(prop_group2, "Behaviour ", new StringPropertyValue("") );
    Property prop9 =  new Property(prop_group2, "pt", new DoublePropertyValue( -9.97 ) );
    Property prop10 =  new Property(prop_group2, "Partitions", new StringPropertyValue( "7/7" ) );
    Property prop11 =  new Property(prop_group2, "Planar Hits", new IntPropertyValue( 11 ) );
    Property prop12 =  new Property(prop_group2, "Drift Hits", new IntPropertyValue( 20 ) );
    
    prop_group1.addProperty(prop2);
    prop_group1.addProperty(prop3);
    prop_group1.addProperty(prop4);
    prop_group1.addProperty(prop5);
    prop_group1.addProperty(prop6);
    prop_group1.addProperty(prop7);
    
    prop_group2.addProperty(prop8);
    prop_group2.addProperty(prop9);
    prop_group2.addProperty(prop10);
    prop_group2.addProperty(prop11);
    prop_group2.addProperty(prop12);
    
    t1pmodel.addGroup(prop_group1);
    t1pmodel.addGroup(prop_group2);
    
    // This context is added last, so from head to tail track 1's chain is property, doc,
    // hierarchy.
    t1rep.add(new ModelContext(t1pmodel));
    
    // The broker must exist before any browser is built, since each one is given it in its
    // constructor, and DocBrowser registers itself there.
    broker = new BrowserBroker();
    // Only the tree browser receives a model up front: the collection root together with its whole
    // subtree.
    TreeBrowser tbrowser = new TreeBrowser(broker, echmodel);
    tbrowser.component().setMinimumSize(new Dimension(100,50));
    tbrowser.component().setPreferredSize(new Dimension(100, 100));
    tbrowser.component().setFont(new Font("SansSerif", Font.PLAIN, 10));
    
    // A null model means the property browser starts with nothing to show until a selection event
    // arrives.
    PropertyBrowser pbrowser = new PropertyBrowser(broker, null);
    pbrowser.component().setPreferredSize(new Dimension(300, 300));
    pbrowser.component().setFont(new Font("SansSerif", Font.PLAIN, 10));
    
    // With a null model, DocBrowser's stored last context is null, so any event carrying a
    // non-null context updates its label.
    DocBrowser dbrowser = new DocBrowser(broker, null);
    dbrowser.component().setFont(new Font("SansSerif", Font.PLAIN, 10));
    dbrowser.component().setPreferredSize(new Dimension(300, 20));
    
    // An empty split pane fills its top and then its bottom component, so the property browser
    // goes on top and the doc browser below.
    splitPane2.add(pbrowser.component());
    splitPane2.add(dbrowser.component());
    
    // The tree browser becomes the left component and the property/doc split the right.
    splitPane.add(tbrowser.component());
    splitPane.add(splitPane2);
    
    // BorderLayout lets the outer split fill the whole panel. The collection chain that follows
    // carries no DocModelNode, so a broadcast of that context leaves the doc label empty.
    setLayout(new BorderLayout());
    add("Center", splitPane);
    
    //for testing : send event with eventcollection-level to all browsers
    broker.sendSelectionEvent(new SelectionEvent(echmodel.context()));
  }
  
  /**
   * Builds the frame on the calling thread, places one BrowserProto in its center, and lets pack
   * size the window to the preferred sizes set above.
   */
  public static void main(String[] args) {
    frame = new JFrame("BrowserProto");
    frame.setFont(new Font("SansSerif", Font.PLAIN, 8));
    // Closing the window only hides the frame.
    WindowListener l = new WindowAdapter(){
      public void windowClosing(WindowEvent e) {
        frame.setVisible(false);
      }
    };
    frame.addWindowListener(l);
    frame.getContentPane().add("Center", new BrowserProto());
    frame.pack();
    frame.setVisible(true);
  }
}
