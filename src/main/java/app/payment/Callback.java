/*
 * Single-method callback that receives a result of type I.
 */
package app.payment;

public interface Callback<I> {
    void onResult(I result);
}
