// Stand-in for jhplot's HPlot, the maker's plotting canvas: a plain Swing window of pads, each
// painting the histograms drawn on it as bins in their colour. No axes, menus or export.
// Written for this project from its callers; not the maker's code.
package jhplot;

import java.awt.Graphics;
import java.awt.GridLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class HPlot {
  private JFrame m_frame;
  private Pad[] m_pads;
  private int m_columns;
  private Pad m_current;

  public HPlot() {
    this("HPlot", 600, 400, 1, 1);
  }

  /** n1 x n2 pads, columns by rows. */
  public HPlot(String title, int width, int height, int n1, int n2) {
    m_frame = new JFrame(title);
    m_frame.getContentPane().setLayout(new GridLayout(n2, n1));
    m_columns = n1;
    m_pads = new Pad[n1 * n2];
    for (int i = 0; i < m_pads.length; i++) {
      m_pads[i] = new Pad();
      m_frame.getContentPane().add(m_pads[i]);
    }
    m_current = m_pads[0];
    m_frame.setSize(width, height);
  }

  public void visible() {
    m_frame.setVisible(true);
  }

  /** Chooses the pad in column i1, row i2 (from 1). */
  public void cd(int i1, int i2) {
    m_current = m_pads[(i2 - 1) * m_columns + i1 - 1];
  }

  public void draw(H1D h) {
    m_current.m_drawn.add(h);
    m_current.repaint();
  }

  public void setAutoRange() {
    setAutoRange(true);
  }

  public void setAutoRange(boolean auto) {
    m_current.m_auto = auto;
    m_current.repaint();
  }

  public void setRange(double xmin, double xmax, double ymin, double ymax) {
    m_current.m_range = new double[] {xmin, xmax, ymin, ymax};
    m_current.m_auto = false;
    m_current.repaint();
  }

  public void clear() {
    m_current.m_drawn.clear();
    m_current.repaint();
  }

  public void close() {
    m_frame.dispose();
  }

  public String getTitle() {
    return m_frame.getTitle();
  }

  private static class Pad extends JPanel {
    private List<H1D> m_drawn = new CopyOnWriteArrayList<H1D>();
    private boolean m_auto = true;
    private double[] m_range;

    Pad() {
      setBackground(java.awt.Color.white);
    }

    /** The fixed range, or one that fits all that is drawn: {xmin, xmax, ymin, ymax}. */
    private double[] range() {
      if (!m_auto && m_range != null) return m_range;
      double[] r = {Double.MAX_VALUE, -Double.MAX_VALUE, 0, 0};
      for (H1D h : m_drawn) {
        r[0] = Math.min(r[0], h.getMin());
        r[1] = Math.max(r[1], h.getMax());
        for (int i = 0; i < h.getBins(); i++) {
          r[2] = Math.min(r[2], h.getBinContent(i) * 1.1);
          r[3] = Math.max(r[3], h.getBinContent(i) * 1.1);
        }
      }
      if (r[3] == r[2]) r[3] = r[2] + 1;
      return r;
    }

    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (m_drawn.isEmpty()) return;
      double[] r = range();
      int left = 10;
      int bottom = getHeight() - 10;
      double sx = (getWidth() - 20) / (r[1] - r[0]);
      double sy = (getHeight() - 20) / (r[3] - r[2]);
      g.clipRect(10, 10, getWidth() - 20, getHeight() - 20);
      int zero = bottom - (int) Math.round((Math.max(r[2], Math.min(r[3], 0)) - r[2]) * sy);
      for (H1D h : m_drawn) {
        g.setColor(h.getColor());
        double width = (h.getMax() - h.getMin()) / h.getBins();
        int lastY = zero;
        for (int i = 0; i < h.getBins(); i++) {
          int x1 = left + (int) Math.round((h.getMin() + i * width - r[0]) * sx);
          int x2 = left + (int) Math.round((h.getMin() + (i + 1) * width - r[0]) * sx);
          int y = bottom - (int) Math.round((Math.max(r[2], Math.min(r[3], h.getBinContent(i))) - r[2]) * sy);
          if (h.isFill()) {
            g.fillRect(x1, Math.min(y, zero), Math.max(1, x2 - x1), Math.abs(zero - y));
          }
          g.drawLine(x1, lastY, x1, y);
          g.drawLine(x1, y, x2, y);
          lastY = y;
          if (i == h.getBins() - 1) g.drawLine(x2, y, x2, zero);
        }
      }
    }
  }
}
