package app.payment;

import com.squareup.picasso.Callback;

/**
 * Stands for Picasso's Callback (picasso 2.71828) as the callers implement it: a failed load is
 * answered by onError without the exception that 2.71828 passes.
 */
public interface ImageCallback extends Callback {

    void onError();

    @Override
    default void onError(Exception e) {
        onError();
    }
}
