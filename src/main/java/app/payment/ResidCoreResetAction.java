/*
 * Shared Consumer that ignores the received item and calls ResidCore.onStart each time it is
 * invoked.
 */
package app.payment;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.functions.Consumer;

public final class ResidCoreResetAction implements Consumer {

    public static final ResidCoreResetAction INSTANCE = new ResidCoreResetAction();

    @Override
    public final void accept(Object obj) {
        ResidCore.onStart();
    }

}
