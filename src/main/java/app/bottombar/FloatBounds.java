/*
 * Holds four public mutable float fields, bottom, left, right and top, on BaseGeometry.
 */
package app.bottombar;

import app.geometry.BaseGeometry;

public final class FloatBounds extends BaseGeometry implements Cloneable {
    public float bottom;
    public float left;
    public float right;
    public float top;
}
