/*
 * Empty interface with no methods, so implementing it requires no code.
 */
package app.map;

public interface LocationSource {
}
