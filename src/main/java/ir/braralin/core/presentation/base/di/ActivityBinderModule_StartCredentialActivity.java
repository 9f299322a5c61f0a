/*
 * Declares the injector subcomponent for CredentialActivity with an abstract builder, and an
 * abstract method that accepts that builder and returns it typed as a factory for Activity
 * injectors.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.credential.CredentialActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_StartCredentialActivity {

    /**
     * Subcomponent
     */
    public interface StartCredentialActivitySubcomponent extends AndroidInjector<CredentialActivity> {

        abstract class Builder extends AndroidInjector.Builder<CredentialActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(StartCredentialActivitySubcomponent.Builder builder);

}
