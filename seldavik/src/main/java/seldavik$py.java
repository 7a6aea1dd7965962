/*
 * Runs a Python package's module body on Jython, binding hplot from seldavik.hplot and h1d from
 * seldavik.h1d into the module namespace. The constructor stores the instance in static fields and
 * builds the one module code object. The runtime calls back through call_function with index 0 to
 * reach module(). main starts it through a bootstrap that builds the class reflectively from a
 * filename.
 */
import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(33)
@MTime(1312335454000L)
public class seldavik$py extends PyFunctionTable implements PyRunnable {
    static seldavik$py self;

    static PyString SOURCE_PATH;

    static PyCode moduleCode;

    public PyObject module(PyFrame frame, ThreadState threadState) {
        frame.setline(1);
        // importFrom returns one value per requested name, so index 0 is the hplot object.
        frame.setlocal("hplot", imp.importFrom("seldavik.hplot", new String[]{"hplot"}, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("h1d", imp.importFrom("seldavik.h1d", new String[]{"h1d"}, frame, -1)[0]);
        frame.f_lasti = -1;
        return Py.None;
    }

    public seldavik$py(String filename) {
        // self must be set first because Py.newCode below takes it as the function table.
        self = this;
        SOURCE_PATH = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/seldavik/__init__.py");
        // The final index 0 ties this zero-argument code object to case 0 in call_function.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(getCodeBootstrap(), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(seldavik$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState threadState) {
        switch (index) {
            case 0:
                return module(frame, threadState);
            default:
                // Only index 0 is ever registered, so any other index yields null.
                return null;
        }
    }
}
