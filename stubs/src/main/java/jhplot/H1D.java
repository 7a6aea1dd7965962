// Stand-in for jhplot's H1D, the maker's 1D histogram: only what the seldavik scripts and the
// HPlot stand-in call. Written for this project from its callers; not the maker's code.
package jhplot;

import java.awt.Color;

public class H1D {
  private String m_title;
  private double m_min;
  private double m_max;
  private double[] m_bins;
  private Color m_color = Color.black;
  private boolean m_fill;

  public H1D(String title, int bins, double min, double max) {
    m_title = title;
    m_bins = new double[bins];
    m_min = min;
    m_max = max;
  }

  /** Counts one entry in the bin of x; values outside [min, max) are left out. */
  public void fill(double x) {
    if (x >= m_min && x < m_max) {
      m_bins[Math.min(m_bins.length - 1, (int) ((x - m_min) / (m_max - m_min) * m_bins.length))]++;
    }
  }

  public void setColor(Color color) {
    m_color = color;
  }

  public void setFill(boolean fill) {
    m_fill = fill;
  }

  public Color getColor() {
    return m_color;
  }

  public boolean isFill() {
    return m_fill;
  }

  public String getTitle() {
    return m_title;
  }

  public int getBins() {
    return m_bins.length;
  }

  public double getMin() {
    return m_min;
  }

  public double getMax() {
    return m_max;
  }

  public double getBinContent(int i) {
    return m_bins[i];
  }

  public void setBinContent(int i, double content) {
    m_bins[i] = content;
  }
}
