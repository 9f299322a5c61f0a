/*
 * Declares the injector subcomponent for TransactionActivity with an abstract builder, and an
 * abstract method that accepts that builder and returns it typed as a factory for Activity
 * injectors.
 */
package ir.braralin.core.presentation.base.di;

import android.app.Activity;

import app.payment.AndroidInjector;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

@SuppressWarnings("unused")
public abstract class ActivityBinderModule_TransactionActivity {

    @SuppressWarnings("unused")
    public static interface TransactionActivitySubcomponent extends AndroidInjector<TransactionActivity> {

        abstract class Builder extends AndroidInjector.Builder<TransactionActivity> {
        }

    }


    abstract AndroidInjector.Factory<? extends Activity> bindFactory(TransactionActivitySubcomponent.Builder builder);
}
