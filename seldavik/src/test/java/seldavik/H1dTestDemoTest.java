package seldavik;

import static org.junit.Assert.assertTrue;
import static seldavik.SeldavikTest.paint;
import static seldavik.SeldavikTest.shows;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The demo's main in a JVM of its own (see the pom): it is the first to start Jython there. */
public class H1dTestDemoTest {
  @Test
  public void histogramDemoDrawsBothPads() throws Exception {
    h1d_test$py.main(new String[0]);
    BufferedImage image = paint("scripting");
    // shows(..., true) checks the top half (pad 1) and false checks the bottom half (pad 2).
    assertTrue(shows(image, Color.red, true) && shows(image, Color.gray, true) && shows(image, Color.black, true));
    assertTrue(shows(image, Color.yellow, false) && shows(image, Color.blue, false) && shows(image, Color.red, false));
  }
}
