/*
 * Edge treatment carrying four float coordinates, all zero until assigned.
 */
package bottombar;

public final class Bounds extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
