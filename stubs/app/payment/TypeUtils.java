package app.payment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stands for Retrofit's package-private retrofit2.Utils.getRawType under the name
 * RxCallAdapterFactory uses; the raw class is taken from Gson's TypeToken.
 */
final class TypeUtils {
    static Class<?> getRawType(Type type) {
        return TypeToken.get(type).getRawType();
    }
}
