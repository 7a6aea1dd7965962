/*
 * Runs the seldavik Python modules through Jython and checks both their values and what their
 * canvases paint. Helpers read module globals back as H1D objects, sum their bins, render an open
 * window into an image and search half of that image for an exact colour. Each test runs a
 * module's main or Python code, then inspects the results. Every frame is disposed after each
 * test, so the next test's title lookups find only its own windows.
 */
package seldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jhplot.H1D;

import org.junit.After;
import org.junit.Test;
import org.python.core.Py;
import org.python.core.PyObject;
import org.python.core.PyType;
import org.python.util.PythonInterpreter;

/** Runs the seldavik modules through Jython, as their mains and scripts do. */
public class SeldavikTest {
  private static PyObject mainModule() {
    // A module's main runs it as __main__, so its globals are read from that entry of sys.modules.
    return Py.getSystemState().modules.__finditem__("__main__");
  }

  private static H1D histogram(PyObject module, String name) {
    // Converts the Jython object back to a Java H1D; a Python h1d converts because its class
    // extends H1D.
    return (H1D) module.__getattr__(name).__tojava__(H1D.class);
  }

  private static double total(H1D h) {
    double sum = 0;
    for (int i = 0; i < h.getBins(); i++) sum += h.getBinContent(i);
    return sum;
  }

  /** The open canvas window with this title, painted; null when there is none. */
  static BufferedImage paint(String title) throws Exception {
    for (Frame f : Frame.getFrames()) {
      if (f.isDisplayable() && title.equals(f.getTitle())) {
        // The cast assumes the window with the matching title is a JFrame.
        final JFrame frame = (JFrame) f;
        final BufferedImage image = new BufferedImage(frame.getContentPane().getWidth(),
            frame.getContentPane().getHeight(), BufferedImage.TYPE_INT_RGB);
        // invokeAndWait returns only after the paint has run on the event thread, so the image is
        // complete when it is returned.
        SwingUtilities.invokeAndWait(() -> frame.getContentPane().paint(image.getGraphics()));
        return image;
      }
    }
    return null;
  }

  /** Whether the top (pad 1) or bottom (pad 2) half of the image has pixels of this colour. */
  static boolean shows(BufferedImage image, Color color, boolean top) {
    // For an odd height the middle row belongs to the bottom half; with a height of 5, the top
    // half is rows 0 and 1 and the bottom half is rows 2 to 4.
    int half = image.getHeight() / 2;
    for (int y = top ? 0 : half; y < (top ? half : image.getHeight()); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        // The match is exact, so blended pixels of a near colour don't count.
        if (image.getRGB(x, y) == color.getRGB()) return true;
      }
    }
    return false;
  }

  @After
  public void closeCanvases() {
    // Disposing every frame keeps a later paint(title) from finding a window left over from this
    // test.
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  @Test
  public void packageImportsHplotAndH1d() throws Exception {
    // the package's __init__ is in the default package, which Java code here cannot name
    Class.forName("seldavik$py").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    // Both names must be Python types, so the package import brought in the classes themselves and
    // not modules of the same names.
    assertTrue(mainModule().__getattr__("hplot") instanceof PyType);
    assertTrue(mainModule().__getattr__("h1d") instanceof PyType);
  }

  @Test
  public void hplotTestProgramDrawsTwiceTheSum() throws Exception {
    hplot$py.main(new String[0]);
    // h1 is 2 * (histogram1 + ham2), 500 Gaussian entries each
    assertEquals(2 * (500 + total(histogram(mainModule(), "h2"))), total(histogram(mainModule(), "h1")), 10);
    BufferedImage image = paint("scripting");
    assertTrue(shows(image, Color.black, true) && shows(image, Color.black, false));
  }

  @Test
  public void scriptingCanvas() throws Exception {
    PythonInterpreter py = new PythonInterpreter();
    // The checks that follow read pad 1 as the image's top half and pad 2 as its bottom half, as
    // shows defines them.
    py.exec("from seldavik import *\nfrom java.awt import Color\n"
        + "c = hplot('canvas', 1, 2)\nc.show()\n"
        + "h = h1d('h', 10, 0, 10)\nh.fill(5)\nh.setColor(Color.red)\nh.setFill(1)\n"
        + "c + h\nc.range(0, 10, 0, 2)\nc.cd(1, 2)\nc.draw(h)\nc.auto()\n");
    assertEquals("canvas", py.eval("str(c)").toString());
    BufferedImage image = paint("canvas");
    assertTrue(shows(image, Color.red, true) && shows(image, Color.red, false));

    py.exec("c.clear()");
    image = paint("canvas");
    assertTrue(shows(image, Color.red, true));
    // Red stays only in the top half, so clear acts only on the pad chosen last, the one at row 2.
    assertFalse(shows(image, Color.red, false));

    py.exec("c.__del__()");
    // __del__ must dispose the window, because paint finds only displayable frames.
    assertEquals(null, paint("canvas"));
  }

  @Test
  public void h1dArithmeticIsBinWise() {
    PythonInterpreter py = new PythonInterpreter();
    py.exec("from seldavik import *\n"
        + "h = h1d('h', 4, 0, 4)\ng = h1d('g', 4, 0, 4)\n"
        + "for x in [0.5, 1.5, 1.5, 3.9, 4.0, -0.1]: h.fill(x)\n"
        + "g.fill(1.5)\ng.fill(2.5)\n"
        + "s = (h + g) + h\nd = h - g\nm = h * 2.5\n"
        + "ok = isinstance(s, h1d) and isinstance(d, h1d) and isinstance(m, h1d)\n");
    // Every result must be an h1d and not a bare H1D, so the operators can be chained.
    assertTrue(py.get("ok").__nonzero__());
    double[][] expected = {{2, 5, 1, 2}, {1, 1, -1, 1}, {2.5, 5, 0, 2.5}};
    String[] names = {"s", "d", "m"};
    for (int k = 0; k < names.length; k++) {
      H1D h = (H1D) py.get(names[k], H1D.class);
      // A delta of 0 demands exact equality; the message names the result and the bin, such as s0
      // or m3.
      for (int i = 0; i < 4; i++) assertEquals(names[k] + i, expected[k][i], h.getBinContent(i), 0);
    }
  }
}
