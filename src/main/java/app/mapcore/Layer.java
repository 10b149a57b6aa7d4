/*
 * Declares a public class that holds no state and no behaviour.
 */
package app.mapcore;

public class Layer {
}
