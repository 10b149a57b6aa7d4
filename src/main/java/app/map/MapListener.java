/*
 * Empty interface with no methods; implementers add nothing by implementing it.
 */
package app.map;

public interface MapListener {
}
