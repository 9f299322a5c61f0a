/*
 * Declares the injector subcomponent for DemandMoneyActivity with an abstract builder, and an
 * abstract method that accepts that builder and returns it typed as a factory for Activity
 * injectors.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.payment.request.DemandMoneyActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_DemandMoneyActivity {

    @SuppressWarnings("unused")
    public static interface DemandMoneyActivitySubcomponent extends AndroidInjector<DemandMoneyActivity> {

        abstract class Builder extends AndroidInjector.Builder<DemandMoneyActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(DemandMoneyActivitySubcomponent.Builder builder);
}
