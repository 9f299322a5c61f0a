/*
 * Declares the injector subcomponent for RegisterWalletActivity with an abstract builder, and an
 * abstract method that takes that builder and returns it as an Activity injector factory.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.registerwallet.RegisterWalletActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_RegisterWalletActivity {

    public interface RegisterWalletActivitySubcomponent extends AndroidInjector<RegisterWalletActivity> {

        abstract class Builder extends AndroidInjector.Builder<RegisterWalletActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(RegisterWalletActivitySubcomponent.Builder builder);

}
