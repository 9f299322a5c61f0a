/*
 * Declares the injector subcomponent for LockActivity with an abstract builder, and an abstract
 * method returning that builder typed as an Activity injector factory.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.lock.LockActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_LockActivity {

    public interface LockActivitySubcomponent extends AndroidInjector<LockActivity> {

        abstract class Builder extends AndroidInjector.Builder<LockActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(LockActivitySubcomponent.Builder builder);

}
