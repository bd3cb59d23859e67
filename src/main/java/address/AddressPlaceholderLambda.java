package address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared zero-argument callback that does nothing and returns Unit.
 */
public final class AddressPlaceholderLambda extends Lambda implements Function0 {
    public static final AddressPlaceholderLambda INSTANCE = new AddressPlaceholderLambda();

    public AddressPlaceholderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
