/*
 * Declares the injector subcomponent for DirectPaymentActivity with its abstract builder, plus an
 * abstract method that takes that builder and offers it as a factory for Activity injectors.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.payment.directpayment.DirectPaymentActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_DirectPaymentActivity {

    @SuppressWarnings("unused")
    public interface DirectPaymentActivitySubcomponent extends AndroidInjector<DirectPaymentActivity> {

        abstract class Builder extends AndroidInjector.Builder<DirectPaymentActivity> {
        }
    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(DirectPaymentActivitySubcomponent.Builder builder);

}
