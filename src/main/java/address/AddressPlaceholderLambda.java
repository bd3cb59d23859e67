package address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared zero-argument callback that does nothing and returns Unit.
 */
public final class AddressPlaceholderLambda extends Lambda implements Function0 {
    public static final AddressPlaceholderLambda INSTANCE = new AddressPlaceholderLambda();

    /**
     * INSTANCE under the name the done click of the address list passes to its message dialog.
     */
    public static final AddressPlaceholderLambda requestCode = INSTANCE;

    public AddressPlaceholderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
