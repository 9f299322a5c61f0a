/*
 * Dagger component that injects ResidCore and ResidCoreUseCaseProvider. Its nested builder accepts
 * an Android Context and then builds the component.
 */
package app.payment;

import android.content.Context;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ResidCoreUseCaseProvider;
import dagger.Component;

@Component
public interface ResidCoreInjector {

    void inject(ResidCore residCore);

    void injectUseCases(ResidCoreUseCaseProvider residCoreUseCaseProvider);

    interface ComponentBuilder {

        ComponentBuilder context(Context context);

        ResidCoreInjector build();

    }

}
