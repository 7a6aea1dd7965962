/*
 * Defines, as a Jython module, a Python class h1d that extends jhplot's H1D and adds bin-wise +, -
 * and *. Running the module imports H1D and builds the class from the body function h1d$1, which
 * installs three functions as __add__, __sub__ and __mul__. Add and multiply each make a new h1d
 * with the left operand's title, bin count and limits, then fill it bin by bin. Subtract is
 * written as self + h * -1, so it goes through both of the other two. The interpreter runs every
 * body through call_function, using the index each code object receives in the constructor.
 */
package seldavik;

import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

/**
 * A jhplot H1D histogram that adds, subtracts and scales bin-wise
 */
@APIVersion(33)
@MTime(1312335454000L)
public class h1d$py extends PyFunctionTable implements PyRunnable {
    /**
     * The single instance, set in the constructor and shared by every code object as the table
     * whose call_function runs its body.
     */
    static h1d$py self;
    static PyString DOC;
    static PyString ADD_DOC;
    static PyString SUB_DOC;
    static PyString MUL_DOC;
    /**
     * The -1 that __sub__ multiplies its right operand by.
     */
    static PyInteger MINUS_ONE;
    static PyCode moduleCode;
    static PyCode h1d$1;
    static PyCode __add__$2;
    static PyCode __sub__$3;
    static PyCode __mul__$4;

    public PyObject moduleCode(PyFrame frame, ThreadState threadState) {
        frame.setline(1);
        frame.setline(3);
        // Does the same as from jhplot import H1D, binding H1D in the module namespace.
        frame.setlocal("H1D", imp.importFrom("jhplot", new String[]{"H1D"}, frame, -1)[0]);
        frame.setline(5);
        PyObject[] bases = new PyObject[]{frame.getname("H1D")};
        // Py.makeClass runs the class body h1d$1 and makes a class named h1d whose only base is
        // H1D.
        frame.setlocal("h1d", Py.makeClass("h1d", bases, h1d$1));
        Arrays.fill(bases, null);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject h1d$1(PyFrame frame, ThreadState threadState) {
        // Sets __module__ to the defining module's name, as Python does in every class body.
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(6);
        // Each method is a plain function over the module globals with no default arguments;
        // Py.EmptyObjects supplies that empty default list.
        frame.setlocal("__add__", new PyFunction(frame.f_globals, Py.EmptyObjects, __add__$2, ADD_DOC));
        frame.setline(13);
        frame.setlocal("__sub__", new PyFunction(frame.f_globals, Py.EmptyObjects, __sub__$3, SUB_DOC));
        frame.setline(17);
        frame.setlocal("__mul__", new PyFunction(frame.f_globals, Py.EmptyObjects, __mul__$4, MUL_DOC));
        // The class body's locals dictionary becomes the attribute set of the new class.
        return frame.getf_locals();
    }

    public PyObject __add__$2(PyFrame frame, ThreadState threadState) {
        frame.setline(7);
        frame.setline(8);
        // Local slots follow the names given to __add__$2: 0 is self, 1 is h, 2 is result, 3 is i.
        // result is a new, empty h1d copying self's title, bin count, min and max. Because it is
        // looked up as the global h1d, a subclass of h1d still gets a plain h1d back.
        frame.setlocal(2, frame.getglobal("h1d").__call__(threadState,
                frame.getlocal(0).__getattr__("getTitle").__call__(threadState), frame.getlocal(0).__getattr__("getBins").__call__(threadState),
                frame.getlocal(0).__getattr__("getMin").__call__(threadState), frame.getlocal(0).__getattr__("getMax").__call__(threadState)));
        frame.setline(9);
        // i runs over range(self.getBins()), that is 0 to bins-1. Bins are matched by index only:
        // h's limits are never compared, and h needs at least as many bins as self.
        PyObject iterator = frame.getglobal("range").__call__(threadState, frame.getlocal(0).__getattr__("getBins").__call__(threadState)).__iter__();
        while (true) {
            frame.setline(9);
            PyObject item = iterator.__iternext__();
            // Jython's __iternext__ signals the end of iteration with null, not an exception.
            if (item == null) {
                break;
            }
            frame.setlocal(3, item);
            frame.setline(10);
            // Result bin i becomes self's bin i plus h's bin i; for example, self (1, 2, 0, 1)
            // plus h (0, 1, 1, 0) gives (1, 3, 1, 1).
            frame.getlocal(2).__getattr__("setBinContent").__call__(threadState, frame.getlocal(3),
                    frame.getlocal(0).__getattr__("getBinContent").__call__(threadState, frame.getlocal(3))
                            ._add(frame.getlocal(1).__getattr__("getBinContent").__call__(threadState, frame.getlocal(3))));
        }
        frame.setline(11);
        PyObject result = frame.getlocal(2);
        frame.f_lasti = -1;
        return result;
    }

    public PyObject __sub__$3(PyFrame frame, ThreadState threadState) {
        frame.setline(14);
        frame.setline(15);
        // h * -1 runs h's __mul__ and builds a negated copy, then self's __add__ sums it with
        // self. A self bin of 2 and an h bin of 3 give -1. The copy's title and limits come from
        // h, but the sum takes self's.
        PyObject result = frame.getlocal(0)._add(frame.getlocal(1)._mul(MINUS_ONE));
        frame.f_lasti = -1;
        return result;
    }

    public PyObject __mul__$4(PyFrame frame, ThreadState threadState) {
        frame.setline(18);
        frame.setline(19);
        // Slot 1 here is x, the scale factor; result again copies self's title, bin count and
        // limits.
        frame.setlocal(2, frame.getglobal("h1d").__call__(threadState,
                frame.getlocal(0).__getattr__("getTitle").__call__(threadState), frame.getlocal(0).__getattr__("getBins").__call__(threadState),
                frame.getlocal(0).__getattr__("getMin").__call__(threadState), frame.getlocal(0).__getattr__("getMax").__call__(threadState)));
        frame.setline(20);
        PyObject iterator = frame.getglobal("range").__call__(threadState, frame.getlocal(0).__getattr__("getBins").__call__(threadState)).__iter__();
        while (true) {
            frame.setline(20);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                break;
            }
            frame.setlocal(3, item);
            frame.setline(21);
            // Bin i becomes self's bin i times x, using Python's *; a bin of 2 with x = 2.5
            // becomes 5.0.
            frame.getlocal(2).__getattr__("setBinContent").__call__(threadState, frame.getlocal(3),
                    frame.getlocal(0).__getattr__("getBinContent").__call__(threadState, frame.getlocal(3))._mul(frame.getlocal(1)));
        }
        frame.setline(22);
        PyObject result = frame.getlocal(2);
        frame.f_lasti = -1;
        return result;
    }

    public h1d$py(String filename) {
        self = this;
        DOC = PyString.fromInterned("\nA jhplot H1D histogram that adds, subtracts and scales bin-wise\n");
        ADD_DOC = PyString.fromInterned("a new h1d with the bin-wise sum of self and h");
        SUB_DOC = PyString.fromInterned("a new h1d with the bin-wise difference of self and h");
        MUL_DOC = PyString.fromInterned("a new h1d with the bins of self scaled by the number x");
        MINUS_ONE = Py.newInteger(-1);
        // Each code object records its argument count, its local names in slot order, its function
        // name and the index that call_function dispatches on: 0 for the module, 1 for the class
        // body, 2 for add, 3 for sub and 4 for mul.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        h1d$1 = Py.newCode(0, new String[0], filename, "h1d", 5, false, false, self, 1, null, null, 0, 4096);
        // The first two names are the arguments; result and i are extra locals at slots 2 and 3.
        __add__$2 = Py.newCode(2, new String[]{"self", "h", "result", "i"}, filename, "__add__", 6, false, false, self, 2, null, null, 0, 4097);
        __sub__$3 = Py.newCode(2, new String[]{"self", "h"}, filename, "__sub__", 13, false, false, self, 3, null, null, 0, 4097);
        __mul__$4 = Py.newCode(2, new String[]{"self", "x", "result", "i"}, filename, "__mul__", 17, false, false, self, 4, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(getCodeBootstrap(), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // The bootstrap builds an instance through the String filename constructor, which creates
        // every code object before the module runs.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(h1d$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState threadState) {
        switch (index) {
            case 0:
                return this.moduleCode(frame, threadState);
            case 1:
                return this.h1d$1(frame, threadState);
            case 2:
                return this.__add__$2(frame, threadState);
            case 3:
                return this.__sub__$3(frame, threadState);
            case 4:
                return this.__mul__$4(frame, threadState);
            default:
                return null;
        }
    }
}
