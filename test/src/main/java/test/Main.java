/*
 * Creates a jhplot HPlot canvas with no data and makes it visible.
 */
package test;

import jhplot.HPlot;

public class Main {

    public static void main(String[] args) {
        HPlot plot = new HPlot();
        plot.visible();
    }
}
