/*
 * Runs a histogram demo script on the Jython runtime. moduleCode is the script body: it imports
 * the seldavik package, opens a two-pad canvas, and inspects one histogram's Java and Python type
 * details. It then fills three histograms with Gaussian random numbers and draws sums, a
 * difference and a scaled copy on the two pads. The constructor must run before moduleCode,
 * because it stores every constant in static fields and registers moduleCode under function index
 * 0. call_function maps that index back to the method when the runtime executes the code object.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

/**
 * Demo for plotting 1D histograms
 */
@APIVersion(33)
@MTime(1312335454000L)
public class h1d_test$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the latest instance by each constructor call and handed to Py.newCode as the table
     * whose call_function runs the body.
     */
    static h1d_test$py self;
    static PyString SCRIPTING;
    static PyString SOURCE_PATH;
    /**
     * The fill loop runs LOOP_COUNT times, and h3 is only filled while the loop index is below
     * SPLIT.
     */
    static PyInteger LOOP_COUNT;
    static PyInteger SPLIT;
    static PyString NAME_H3;
    static PyString NAME_H2;
    /**
     * All three histograms use these values, so six units of x are split into 100 bins.
     */
    static PyInteger BINS;
    static PyString NAME_H1;
    static PyInteger XMAX;
    static PyInteger XMIN;
    static PyFloat SCALE;
    static PyInteger TWO;
    static PyFloat OFFSET_H3;
    static PyInteger ONE;
    static PyInteger ZERO;
    static PyFloat SCALE_H3;
    static PyFloat SCALE_H2;
    /**
     * Code object for the script body, built in the constructor with function index 0.
     */
    static PyCode moduleCode;

    /**
     * Each setline call records the script line being run, so errors and tracebacks point at the
     * script rather than at this Java method.
     */
    public PyObject moduleCode(PyFrame frame, ThreadState threadState) {
        frame.setline(2);
        frame.setlocal("seldavik", imp.importOne("seldavik", frame, -1));
        frame.setline(3);
        frame.setlocal("Color", imp.importFrom("java.awt", new String[]{"Color"}, frame, -1)[0]);
        frame.setline(4);
        frame.setlocal("Random", imp.importFrom("java.util", new String[]{"Random"}, frame, -1)[0]);
        frame.setline(5);
        // The star import is what makes hplot and h1d visible to the later getname lookups, since
        // nothing in this body binds them directly.
        imp.importAll("seldavik", frame, -1);
        frame.setline(7);
        Py.println(frame.getname("seldavik").__getattr__("__doc__"));
        frame.setline(10);
        // The two trailing arguments lay the canvas out as one row of two pads, and the later
        // cd(ONE, TWO) moves drawing to the second pad.
        frame.setlocal("c1", frame.getname("hplot").__call__(threadState, SCRIPTING, ONE, TWO));
        frame.setline(11);
        frame.getname("c1").__getattr__("visible").__call__(threadState);
        frame.setline(12);
        frame.getname("c1").__getattr__("auto").__call__(threadState);
        frame.setline(15);
        // The three histograms have the same bin count and x range, so they differ only in name
        // and in the values later filled into them.
        frame.setlocal("h1", frame.getname("h1d").__call__(threadState, NAME_H1, BINS, XMIN, XMAX));
        frame.setline(16);
        frame.setlocal("h2", frame.getname("h1d").__call__(threadState, NAME_H2, BINS, XMIN, XMAX));
        frame.setline(17);
        frame.setlocal("h3", frame.getname("h1d").__call__(threadState, NAME_H3, BINS, XMIN, XMAX));
        frame.setline(19);
        Py.println(frame.getname("type").__call__(threadState, frame.getname("h3")));
        frame.setline(20);
        frame.setlocal("javaObject", frame.getname("h3"));
        frame.setline(21);
        // The next lines read h3's type in two ways: the Java view (class, superclass, interfaces,
        // getMethods) and the Python view (__class__, __name__, __bases__, __dict__). Only the
        // superclass name, the superclass and the class are printed.
        frame.setlocal("objectClass", frame.getname("javaObject").__getattr__("class"));
        frame.setline(22);
        frame.setlocal("objectClassName", frame.getname("javaObject").__getattr__("__class__").__getattr__("__name__"));
        frame.setline(23);
        frame.setlocal("objectSuperClass", frame.getname("javaObject").__getattr__("class").__getattr__("superclass"));
        frame.setline(25);
        Py.println(frame.getname("objectSuperClass").__getattr__("__name__"));
        frame.setline(26);
        Py.println(frame.getname("javaObject").__getattr__("class").__getattr__("superclass"));
        frame.setline(27);
        Py.println(frame.getname("javaObject").__getattr__("class"));
        frame.setline(29);
        frame.setlocal("interfaces", frame.getname("javaObject").__getattr__("class").__getattr__("interfaces"));
        frame.setline(30);
        frame.setlocal("superClasses", frame.getname("javaObject").__getattr__("__class__").__getattr__("__bases__"));
        frame.setline(31);
        frame.setlocal("attributes", frame.getname("javaObject").__getattr__("class").__getattr__("__dict__").__getattr__("items").__call__(threadState));
        frame.setline(32);
        frame.setlocal("methods", frame.getname("javaObject").__getattr__("class").__getattr__("getMethods").__call__(threadState));
        frame.setline(36);
        frame.setlocal("rand", frame.getname("Random").__call__(threadState));
        frame.setline(38);
        // Iterates range(1000), with each index bound to the script variable i.
        PyObject iterator = frame.getname("range").__call__(threadState, LOOP_COUNT).__iter__();

        while (true) {
            frame.setline(38);
            PyObject item = iterator.__iternext__();
            // A null from __iternext__ means the range is exhausted, so the plotting steps run
            // here once and the method returns.
            if (item == null) {
                // filling done: combine, colour and draw the histograms
                frame.setline(45);
                // h12 is formed before h1 is given its colour, and the later setFill and setColor
                // calls act on h12 itself.
                frame.setlocal("h12", frame.getname("h1")._add(frame.getname("h2")));
                frame.setline(48);
                frame.getname("h1").__getattr__("setColor").__call__(threadState, frame.getname("Color").__getattr__("red"));
                frame.setline(50);
                frame.getname("h12").__getattr__("setFill").__call__(threadState, ZERO);
                frame.setline(51);
                frame.getname("h12").__getattr__("setColor").__call__(threadState, frame.getname("Color").__getattr__("blue"));
                frame.setline(53);
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("h1"));
                frame.setline(54);
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("h2"));
                frame.setline(55);
                // The three-way sum is computed inline for this draw and never stored.
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("h12")._add(frame.getname("h3")));
                frame.setline(58);
                // Multiplies h1 by 2.5 into a new name and draws it in gray on the first pad, over
                // the three earlier plots.
                frame.setlocal("scaled", frame.getname("h1")._mul(SCALE));
                frame.setline(59);
                frame.getname("scaled").__getattr__("setColor").__call__(threadState, frame.getname("Color").__getattr__("gray"));
                frame.setline(60);
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("scaled"));
                frame.setline(63);
                // Switches to the second pad and turns on auto-ranging before anything is drawn
                // there.
                frame.getname("c1").__getattr__("cd").__call__(threadState, ONE, TWO);
                frame.setline(64);
                frame.getname("c1").__getattr__("auto").__call__(threadState);
                frame.setline(65);
                frame.setlocal("h13", frame.getname("h1")._add(frame.getname("h3")));
                frame.setline(66);
                frame.getname("h13").__getattr__("setColor").__call__(threadState, frame.getname("Color").__getattr__("blue"));
                frame.setline(67);
                // h113 is h1 minus h3. It is drawn first, then h1, then h13, which is h1 plus h3.
                frame.setlocal("h113", frame.getname("h1")._sub(frame.getname("h3")));
                frame.setline(68);
                frame.getname("h113").__getattr__("setColor").__call__(threadState, frame.getname("Color").__getattr__("yellow"));
                frame.setline(69);
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("h113"));
                frame.setline(70);
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("h1"));
                frame.setline(71);
                frame.getname("c1").__getattr__("draw").__call__(threadState, frame.getname("h13"));
                // Marks the frame as finished before returning None to the caller.
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal("i", item);
            frame.setline(39);
            // h1 gets one standard-normal sample per iteration, so it collects 1000 entries
            // centred on 0.
            frame.getname("h1").__getattr__("fill").__call__(threadState, frame.getname("rand").__getattr__("nextGaussian").__call__(threadState));
            frame.setline(40);
            // h2 gets 0.6·g + 2, so a sample g = 1.0 fills at 2.6 and the peak sits near 2.
            frame.getname("h2").__getattr__("fill").__call__(threadState,
                    SCALE_H2._mul(frame.getname("rand").__getattr__("nextGaussian").__call__(threadState))._add(TWO));
            frame.setline(41);
            // The index runs from 0 to 999, and this test is true only for 0 to 399, so h3
            // receives 400 of the 1000 iterations.
            PyObject belowSplit = frame.getname("i")._lt(SPLIT);
            if (belowSplit.__nonzero__()) {
                frame.setline(42);
                // h3 gets 0.5·g + 1, so a sample g = -1 fills at 0.5.
                frame.getname("h3").__getattr__("fill").__call__(threadState,
                        SCALE_H3._mul(frame.getname("rand").__getattr__("nextGaussian").__call__(threadState))._add(OFFSET_H3));
            }
        }
    }

    /**
     * Fills every static constant and then builds the code object. The constructor therefore has
     * to run before getMain or call_function is used, and a new instance replaces the statics.
     */
    public h1d_test$py(String filename) {
        self = this;
        SCRIPTING = PyString.fromInterned("scripting");
        SOURCE_PATH = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/seldavik/h1d_test.py");
        LOOP_COUNT = Py.newInteger(1000);
        SPLIT = Py.newInteger(400);
        NAME_H3 = PyString.fromInterned("h3");
        NAME_H2 = PyString.fromInterned("h2");
        BINS = Py.newInteger(100);
        NAME_H1 = PyString.fromInterned("h1");
        XMAX = Py.newInteger(3);
        XMIN = Py.newInteger(-3);
        SCALE = Py.newFloat(2.5);
        TWO = Py.newInteger(2);
        OFFSET_H3 = Py.newFloat(1.0);
        ONE = Py.newInteger(1);
        ZERO = Py.newInteger(0);
        SCALE_H3 = Py.newFloat(0.5);
        SCALE_H2 = Py.newFloat(0.6);
        // Zero arguments and function index 0, so the runtime calls call_function(0, …) to run
        // moduleCode.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    /**
     * The runtime takes this code object as the script's entry point.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the script as a standalone program through the bootstrap below.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(getCodeBootstrap(), args);
    }

    /**
     * The bootstrap creates an instance by reflection through the String filename constructor,
     * which is what sets up the statics.
     */
    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(h1d_test$py.class);
    }

    /**
     * Dispatches by the index given to Py.newCode. Only 0 is registered, and any other index
     * yields null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState threadState) {
        switch (index) {
            case 0:
                return this.moduleCode(frame, threadState);
            default:
                return null;
        }
    }
}
