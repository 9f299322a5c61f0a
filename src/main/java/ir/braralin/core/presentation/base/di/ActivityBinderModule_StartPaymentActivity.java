/*
 * Declares the injector subcomponent for StartPaymentActivity with an abstract builder, and an
 * abstract method that takes that builder and returns it as an Activity injector factory.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_StartPaymentActivity {

    public interface StartPaymentActivitySubcomponent extends AndroidInjector<StartPaymentActivity> {

        abstract class Builder extends AndroidInjector.Builder<StartPaymentActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(StartPaymentActivitySubcomponent.Builder builder);

}
