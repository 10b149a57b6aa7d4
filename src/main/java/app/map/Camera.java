/*
 * Empty class with no fields or methods; only the implicit constructor exists.
 */
package app.map;

public class Camera {
}
