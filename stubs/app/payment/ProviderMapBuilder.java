package app.payment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands for Dagger's dagger.internal.MapBuilder as AppComponent2 inlines it: the map is filled
 * through its entries field, in the order of the puts.
 */
final class ProviderMapBuilder<K, V> {
    final Map<K, V> entries = new LinkedHashMap<>();
}
