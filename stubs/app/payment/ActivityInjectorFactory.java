package app.payment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * Stands for dagger-android's DispatchingAndroidInjector_Factory under the name AppComponent2 uses:
 * an injector that dispatches on the activity classes of the map, with no string-keyed entries.
 */
final class ActivityInjectorFactory {
    static <T> DispatchingAndroidInjector<T> create(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
        return DispatchingAndroidInjector_Factory.newInstance(map, Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
}
