package app.imageedit.save;

/**
 * Shared instance whose a() changes no state and returns yb.k_2.a.
 */
public final class NoOpAction extends ic.k_2 implements hc.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object a() {
        return yb.k_2.a;
    }
}
