/*
 * Shared Function that casts each item to String and emits ResidCore.isNotEmpty for it; a
 * non-String item throws ClassCastException.
 */
package app.payment;

import ir.braralin.core.presentation.ResidCore;

import io.reactivex.functions.Function;

public final class ResidCoreParser implements Function {

    public static final ResidCoreParser INSTANCE = new ResidCoreParser();

    @Override
    public final Object apply(Object apply) {
        return ResidCore.isNotEmpty((String) apply);
    }

}
