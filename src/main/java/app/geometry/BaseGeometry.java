/*
 * Empty base class with no members or behaviour of its own.
 */
package app.geometry;

public class BaseGeometry {
}
