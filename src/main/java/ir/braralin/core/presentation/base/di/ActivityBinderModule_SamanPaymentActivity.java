/*
 * Declares the injector subcomponent for SamanPaymentActivity with an abstract builder, and an
 * abstract method that takes that builder and returns it as an Activity injector factory.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.payment.saman.SamanPaymentActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_SamanPaymentActivity {

    public interface SamanPaymentActivitySubcomponent extends AndroidInjector<SamanPaymentActivity> {

        abstract class Builder extends AndroidInjector.Builder<SamanPaymentActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(SamanPaymentActivitySubcomponent.Builder builder);

}
