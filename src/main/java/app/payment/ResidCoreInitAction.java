/*
 * Shared stateless Action whose run method calls ResidCore.onStop; the single INSTANCE can be
 * reused wherever it is needed.
 */
package app.payment;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.functions.Action;

public final class ResidCoreInitAction implements Action {

    public static final ResidCoreInitAction INSTANCE = new ResidCoreInitAction();

    @Override
    public final void run() {
        ResidCore.onStop();
    }

}
