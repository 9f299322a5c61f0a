/*
 * Declares the injector subcomponent for LoginActivity with an abstract builder, and an abstract
 * method that returns that builder typed as an Activity injector factory.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.login.LoginActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_LoginActivity {

    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(LoginActivitySubcomponent.Builder builder);

}
