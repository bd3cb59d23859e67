package bottombar;

/**
 * Four float edges. Implementing Cloneable lets clone() copy instances.
 */
public final class Bounds extends v7.e_2 implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
