/*
 * Defines the Python class hplot, a subclass of HPlot that fixes the canvas size at 600 by 400. It
 * adds show, range, auto, close-on-delete, string conversion by title and a + operator that draws.
 * moduleCode imports HPlot, H1D and P1D, sets the module metadata and __all__, and builds the
 * class from hplot$1, whose body binds the seven methods. When the module runs as __main__, it
 * also fills two histograms and draws them through that + operator. The constructor must run
 * first: it fills the static constants and registers each code object under an index that
 * call_function maps back to its method.
 */
package seldavik;

import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

/**
 * Builds the main HPlot canvas
 */
@APIVersion(33)
@MTime(1312335454000L)
public class hplot$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the latest instance by each constructor call and passed to every Py.newCode as the
     * function table.
     */
    static hplot$py self;
    static PyString SHOW_DOC;
    static PyString TEST_TITLE;
    static PyString NAME_HAM2;
    /**
     * With CANVAS_HEIGHT, this is the fixed pixel size __init__ passes to HPlot; callers choose
     * only the title and the pad grid.
     */
    static PyInteger CANVAS_WIDTH;
    static PyString ADD_DOC;
    static PyString ALL_AUTO;
    static PyInteger LOOP_COUNT;
    static PyString HISTOGRAM1;
    static PyString SCRIPTING;
    static PyString ALL_DRAW;
    static PyString DOC;
    static PyInteger CANVAS_HEIGHT;
    static PyString SOURCE_PATH;
    static PyString ALL_RANGE;
    static PyString ALL_CD;
    static PyString INIT_DOC;
    static PyString ALL_CLEAR;
    static PyInteger RANGE_MIN;
    static PyString AUTO_DOC;
    /**
     * The demo histograms use 200 bins over -5 to 5, so each bin spans 0.05 of x.
     */
    static PyInteger BINS;
    static PyString AUTHOR_NAME;
    static PyString MAIN_NAME;
    static PyInteger RANGE_MAX;
    static PyString RANGE_DOC;
    static PyInteger TWO;
    static PyInteger ONE;
    static PyFloat VERSION;
    static PyString DEL_DOC;
    static PyFloat SCALE;
    static PyInteger ZERO;
    /**
     * Code objects for the module body, the class body and the seven methods, indexed 0 to 8 in
     * the order call_function dispatches them.
     */
    static PyCode moduleCode;
    static PyCode hplot$1;
    static PyCode __init__$2;
    static PyCode show$3;
    static PyCode __del__$4;
    static PyCode __str__$5;
    static PyCode __add__$6;
    static PyCode range$7;
    static PyCode auto$8;

    /**
     * Module body: it binds the imports and metadata, creates the class, and runs the demo only
     * when the module is executed as __main__.
     */
    public PyObject moduleCode(PyFrame frame, ThreadState threadState) {
        frame.setline(1);
        PyObject[] imported = imp.importFrom("jhplot", new String[]{"HPlot", "H1D", "P1D"}, frame, -1);
        frame.setlocal("HPlot", imported[0]);
        frame.setlocal("H1D", imported[1]);
        frame.setlocal("P1D", imported[2]);
        frame.setline(9);
        frame.setline(11);
        frame.setlocal("__author__", AUTHOR_NAME);
        frame.setline(12);
        frame.setlocal("__version__", VERSION);
        frame.setline(14);
        // Builds __all__ from the five exported names, then nulls out the temporary array once the
        // list holds it.
        PyObject[] allNames = new PyObject[]{ALL_CD, ALL_DRAW, ALL_RANGE, ALL_AUTO, ALL_CLEAR};
        PyList all = new PyList(allNames);
        Arrays.fill(allNames, null);
        frame.setlocal("__all__", all);
        frame.setline(16);
        // Py.makeClass runs hplot$1 to build the namespace and makes HPlot the only base class.
        PyObject[] bases = new PyObject[]{frame.getname("HPlot")};
        frame.setlocal("hplot", Py.makeClass("hplot", bases, hplot$1));
        Arrays.fill(bases, null);
        frame.setline(52);
        // Compares __name__ with "__main__", so importing this module defines the class without
        // running the demo.
        PyObject isMain = frame.getname("__name__")._eq(MAIN_NAME);
        if (isMain.__nonzero__()) {
            frame.setline(53);
            frame.setline(54);
            frame.setlocal("h1d", imp.importFrom("seldavik", new String[]{"h1d"}, frame, -1)[0]);
            frame.setline(55);
            frame.setlocal("Color", imp.importFrom("java.awt", new String[]{"Color"}, frame, -1)[0]);
            frame.setline(55);
            frame.setlocal("Random", imp.importFrom("java.util", new String[]{"Random"}, frame, -1)[0]);
            frame.setline(56);
            // Creates a canvas with one row of two pads. The constructor becomes
            // HPlot.__init__(self, "scripting", 600, 400, 1, 2).
            frame.setlocal("c1", frame.getname("hplot").__call__(threadState, SCRIPTING, ONE, TWO));
            frame.setline(57);
            frame.getname("c1").__getattr__("visible").__call__(threadState);
            frame.setline(58);
            frame.setlocal("h1", frame.getname("h1d").__call__(threadState, HISTOGRAM1, BINS, RANGE_MIN, RANGE_MAX));
            frame.setline(59);
            frame.setlocal("h2", frame.getname("h1d").__call__(threadState, NAME_HAM2, BINS, RANGE_MIN, RANGE_MAX));
            frame.setline(60);
            // Fill and colour are set on the first h1 object. The name h1 is rebound twice after
            // the loop, so later draws use new objects.
            frame.getname("h1").__getattr__("setFill").__call__(threadState, ONE);
            frame.setline(61);
            frame.getname("h1").__getattr__("setColor").__call__(threadState, frame.getname("Color").__getattr__("red"));
            frame.setline(62);
            frame.setlocal("rand", frame.getname("Random").__call__(threadState));
            frame.setline(64);
            // Runs 500 times, with each pass adding one sample to each histogram.
            PyObject iterator = frame.getname("range").__call__(threadState, LOOP_COUNT).__iter__();
            while (true) {
                frame.setline(64);
                PyObject item = iterator.__iternext__();
                // A null from __iternext__ ends the loop, and the post-loop steps run once before
                // the break.
                if (item == null) {
                    frame.setline(69);
                    // Rebinds h1 to the sum h1 + h2, leaving h2 unchanged.
                    frame.setlocal("h1", frame.getname("h1")._add(frame.getname("h2")));
                    frame.setline(71);
                    // __add__ draws its argument and returns the canvas, so the chain draws h1 and
                    // then h2: (c1 + h1) yields c1, and c1 + h2 draws h2. The final result is
                    // discarded.
                    frame.getname("c1")._add(frame.getname("h1"))._add(frame.getname("h2"));
                    frame.setline(74);
                    // Doubles the summed histogram, then switches to the second pad, where c1 + h1
                    // draws it.
                    frame.setlocal("h1", frame.getname("h1")._mul(TWO));
                    frame.setline(75);
                    frame.getname("c1").__getattr__("cd").__call__(threadState, ONE, TWO);
                    frame.setline(77);
                    frame.getname("c1")._add(frame.getname("h1"));
                    break;
                }

                frame.setlocal("i", item);
                frame.setline(65);
                frame.getname("h1").__getattr__("fill").__call__(threadState, frame.getname("rand").__getattr__("nextGaussian").__call__(threadState));
                frame.setline(66);
                // h2 gets 0.2·g, so a sample g = 2 fills at 0.4, a peak much narrower than h1's.
                frame.getname("h2").__getattr__("fill").__call__(threadState,
                        SCALE._mul(frame.getname("rand").__getattr__("nextGaussian").__call__(threadState)));
            }
        }

        // Marks the frame as finished and returns None, whether or not the demo ran.
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: it runs in a fresh frame and binds each method as a PyFunction with its doc
     * string (__str__ has none). It returns the frame's locals, which Py.makeClass uses as the
     * class dictionary.
     */
    public PyObject hplot$1(PyFrame frame, ThreadState threadState) {
        // Sets __module__ to the defining module's __name__.
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(18);
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, INIT_DOC));
        frame.setline(23);
        frame.setlocal("show", new PyFunction(frame.f_globals, Py.EmptyObjects, show$3, SHOW_DOC));
        frame.setline(28);
        frame.setlocal("__del__", new PyFunction(frame.f_globals, Py.EmptyObjects, __del__$4, DEL_DOC));
        frame.setline(33);
        frame.setlocal("__str__", new PyFunction(frame.f_globals, Py.EmptyObjects, __str__$5, (PyObject) null));
        frame.setline(36);
        frame.setlocal("__add__", new PyFunction(frame.f_globals, Py.EmptyObjects, __add__$6, ADD_DOC));
        frame.setline(41);
        frame.setlocal("range", new PyFunction(frame.f_globals, Py.EmptyObjects, range$7, RANGE_DOC));
        frame.setline(47);
        frame.setlocal("auto", new PyFunction(frame.f_globals, Py.EmptyObjects, auto$8, AUTO_DOC));
        return frame.getf_locals();
    }

    /**
     * Local slots 0 to 3 are self, title, n1 and n2, as named in the code object. The width and
     * height are placed between title and n1, so HPlot receives (self, title, 600, 400, n1, n2).
     */
    public PyObject __init__$2(PyFrame frame, ThreadState threadState) {
        frame.setline(19);
        frame.setline(21);
        frame.getglobal("HPlot").__getattr__("__init__").__call__(threadState, new PyObject[]{frame.getlocal(0), frame.getlocal(1), CANVAS_WIDTH, CANVAS_HEIGHT, frame.getlocal(2), frame.getlocal(3)});
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Makes the canvas visible, then calls setAutoRange with no argument.
     */
    public PyObject show$3(PyFrame frame, ThreadState threadState) {
        frame.setline(24);
        frame.setline(25);
        frame.getlocal(0).__getattr__("visible").__call__(threadState);
        frame.setline(26);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(threadState);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Calls the canvas's close method when the runtime invokes __del__ on the object.
     */
    public PyObject __del__$4(PyFrame frame, ThreadState threadState) {
        frame.setline(29);
        frame.setline(30);
        frame.getlocal(0).__getattr__("close").__call__(threadState);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns whatever getTitle gives, so str(canvas) is the canvas title.
     */
    public PyObject __str__$5(PyFrame frame, ThreadState threadState) {
        frame.setline(34);
        PyObject title = frame.getlocal(0).__getattr__("getTitle").__call__(threadState);
        frame.f_lasti = -1;
        return title;
    }

    /**
     * Draws x on the current pad and returns self rather than a new object, which is what lets c1
     * + a + b draw both a and b on the same canvas.
     */
    public PyObject __add__$6(PyFrame frame, ThreadState threadState) {
        frame.setline(37);
        frame.setline(38);
        frame.getlocal(0).__getattr__("draw").__call__(threadState, frame.getlocal(1));
        frame.setline(39);
        PyObject canvas = frame.getlocal(0);
        frame.f_lasti = -1;
        return canvas;
    }

    /**
     * Slots 1 to 4 are xmin, xmax, ymin and ymax. Auto-ranging is turned off with 0 first so that
     * setRange's fixed limits are applied. Returning self allows calls to be chained.
     */
    public PyObject range$7(PyFrame frame, ThreadState threadState) {
        frame.setline(42);
        frame.setline(43);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(threadState, ZERO);
        frame.setline(44);
        frame.getlocal(0).__getattr__("setRange").__call__(threadState, frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4));
        frame.setline(45);
        PyObject canvas = frame.getlocal(0);
        frame.f_lasti = -1;
        return canvas;
    }

    /**
     * Turns auto-ranging back on by calling setAutoRange with 1, the opposite of the 0 used by
     * range.
     */
    public PyObject auto$8(PyFrame frame, ThreadState threadState) {
        frame.setline(48);
        frame.setline(49);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(threadState, ONE);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills every static constant and builds all nine code objects. A later instance replaces the
     * statics, and getMain and call_function depend on this having run.
     */
    public hplot$py(String filename) {
        self = this;
        SHOW_DOC = PyString.fromInterned("Show a canvas");
        TEST_TITLE = PyString.fromInterned(" TEST PROGRAM ");
        NAME_HAM2 = PyString.fromInterned("ham2");
        CANVAS_WIDTH = Py.newInteger(600);
        ADD_DOC = PyString.fromInterned("add a data object to the canvas and show it");
        ALL_AUTO = PyString.fromInterned("auto");
        LOOP_COUNT = Py.newInteger(500);
        HISTOGRAM1 = PyString.fromInterned("histogram1");
        SCRIPTING = PyString.fromInterned("scripting");
        ALL_DRAW = PyString.fromInterned("draw");
        DOC = PyString.fromInterned("\n\nBuild  the main HPlot canvas\nA.Author (Example Lab)\n\n");
        CANVAS_HEIGHT = Py.newInteger(400);
        SOURCE_PATH = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/seldavik/hplot.py");
        ALL_RANGE = PyString.fromInterned("range");
        ALL_CD = PyString.fromInterned("cd");
        INIT_DOC = PyString.fromInterned(" build a canvas ");
        ALL_CLEAR = PyString.fromInterned("clear");
        RANGE_MIN = Py.newInteger(-5);
        AUTO_DOC = PyString.fromInterned("Set autorange");
        BINS = Py.newInteger(200);
        AUTHOR_NAME = PyString.fromInterned("A.Author\"");
        MAIN_NAME = PyString.fromInterned("__main__");
        RANGE_MAX = Py.newInteger(5);
        RANGE_DOC = PyString.fromInterned("Set range in Xmin,Xmax,Ymin,Ymax");
        TWO = Py.newInteger(2);
        ONE = Py.newInteger(1);
        VERSION = Py.newFloat(1.0);
        DEL_DOC = PyString.fromInterned("remove");
        SCALE = Py.newFloat(0.2);
        ZERO = Py.newInteger(0);
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        // Each code object has its argument count, argument names, the first script line of its
        // definition and its call_function index. For example, range$7 takes 5 arguments (self,
        // xmin, xmax, ymin, ymax) and runs as index 7.
        hplot$1 = Py.newCode(0, new String[0], filename, "hplot", 16, false, false, self, 1, null, null, 0, 4096);
        __init__$2 = Py.newCode(4, new String[]{"self", "title", "n1", "n2"}, filename, "__init__", 18, false, false, self, 2, null, null, 0, 4097);
        show$3 = Py.newCode(1, new String[]{"self"}, filename, "show", 23, false, false, self, 3, null, null, 0, 4097);
        __del__$4 = Py.newCode(1, new String[]{"self"}, filename, "__del__", 28, false, false, self, 4, null, null, 0, 4097);
        __str__$5 = Py.newCode(1, new String[]{"self"}, filename, "__str__", 33, false, false, self, 5, null, null, 0, 4097);
        __add__$6 = Py.newCode(2, new String[]{"self", "x"}, filename, "__add__", 36, false, false, self, 6, null, null, 0, 4097);
        range$7 = Py.newCode(5, new String[]{"self", "xmin", "xmax", "ymin", "ymax"}, filename, "range", 41, false, false, self, 7, null, null, 0, 4097);
        auto$8 = Py.newCode(1, new String[]{"self"}, filename, "auto", 47, false, false, self, 8, null, null, 0, 4097);
    }

    /**
     * The runtime starts execution from the module code object.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module as a program. __name__ is then "__main__", so the demo block executes.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(getCodeBootstrap(), args);
    }

    /**
     * Creates an instance by reflection through the String filename constructor, which sets up the
     * statics.
     */
    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(hplot$py.class);
    }

    /**
     * Dispatches the indices 0 to 8 given to Py.newCode to their methods. Any other index yields
     * null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState threadState) {
        switch (index) {
            case 0:
                return this.moduleCode(frame, threadState);
            case 1:
                return this.hplot$1(frame, threadState);
            case 2:
                return this.__init__$2(frame, threadState);
            case 3:
                return this.show$3(frame, threadState);
            case 4:
                return this.__del__$4(frame, threadState);
            case 5:
                return this.__str__$5(frame, threadState);
            case 6:
                return this.__add__$6(frame, threadState);
            case 7:
                return this.range$7(frame, threadState);
            case 8:
                return this.auto$8(frame, threadState);
            default:
                return null;
        }
    }
}
