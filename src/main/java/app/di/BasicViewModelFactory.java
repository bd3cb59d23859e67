package app.di;

import dagger.internal.Factory;

/**
 * BasicViewModel takes nothing, so one stateless factory serves every component; each get()
 * still builds a new BasicViewModel.
 */
public final class BasicViewModelFactory implements Factory {

    @Override
    public final Object get() {
        return new BasicViewModel();
    }

    /** Holds the single factory instance. */
    public static final class InstanceHolder {
        public static final BasicViewModelFactory INSTANCE = new BasicViewModelFactory();
    }
}
