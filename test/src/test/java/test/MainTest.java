/*
 * Runs the test program's main and checks that it leaves exactly one visible window holding one
 * component, then disposes that window.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.Test;

public class MainTest {
  @Test
  public void opensOneEmptyCanvas() {
    Main.main(new String[0]);
    // Frame.getFrames counts every frame in the JVM, so any other open window would fail this
    // test.
    assertEquals(1, Frame.getFrames().length);
    JFrame frame = (JFrame) Frame.getFrames()[0];
    assertTrue(frame.isVisible());
    assertEquals(1, frame.getContentPane().getComponentCount());
    frame.dispose();
  }
}
