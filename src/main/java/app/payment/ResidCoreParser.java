package app.payment;

import ir.braralin.core.presentation.ResidCore;

public final class ResidCoreParser implements Mapper2 {

    public static final ResidCoreParser INSTANCE = new ResidCoreParser();

    /**
     * Casts the input to String, so any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object apply) {
        return ResidCore.isNotEmpty((String) apply);
    }

}
