package app.payment;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/**
 * Provides different boundaries (see {@link Rect}) for given a size and
 * according to a reference size
 */
public abstract class RectProvider {
    static final String TAG = RectProvider.class.getSimpleName();

    public abstract Rect getBounds(final Size size, final Size reference);

    /**
     * Returns an affinity factor for the size relative to the reference.
     *
     * @param size      Size
     * @param reference Size
     * @return float weight
     */
    protected float getWeight(final Size size, final Size reference) {
        // Every size gets the same weight here, so sorting by it changes nothing until a subclass
        // overrides it.
        return 0.5f;
    }
}
