/*
 * Orders Size values by the weight the RectProvider gives each against a fixed reference, highest
 * weight first; items that are not Size throw ClassCastException.
 */
package app.payment;

import com.journeyapps.barcodescanner.Size;

import java.util.Comparator;

final class WeightComparator implements Comparator {
    final RectProvider provider;
    final Size reference;

    @Override
    public final int compare(Object lhs, Object rhs) {
        final Size left = (Size) lhs;
        final Size right = (Size) rhs;

        // With the base getWeight every size scores 0.5, so all compare equal unless the provider
        // overrides it.
        final float leftWeight = provider.getWeight(left, reference);
        final float rightWeight = provider.getWeight(right, reference);

        // The weights are compared in reverse order to sort descending by weight.
        return Float.compare(rightWeight, leftWeight);
    }

    WeightComparator(RectProvider provider, Size reference) {
        this.provider = provider;
        this.reference = reference;
    }
}
