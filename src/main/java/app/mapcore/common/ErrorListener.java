/*
 * Declares a public interface with no methods to implement.
 */
package app.mapcore.common;

public interface ErrorListener {
}
