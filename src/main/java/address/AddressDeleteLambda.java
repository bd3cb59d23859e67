/*
 * A shared no-argument callback that does nothing and returns Unit, passed where a dialog needs an
 * action, as with the delivery address alert.
 */
package address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressDeleteLambda extends Lambda implements Function0 {
    public static final AddressDeleteLambda INSTANCE = new AddressDeleteLambda();

    public AddressDeleteLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
