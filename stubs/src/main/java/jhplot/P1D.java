// Stand-in for jhplot's P1D, the maker's data container: the seldavik scripts import it and
// call nothing on it. Not the maker's code.
package jhplot;

/**
 * Empty, unlike jhplot's P1D, which stores data points.
 */
public class P1D {
}
