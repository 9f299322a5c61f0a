/*
 * Callback interface with one method that receives a boolean flag value.
 */
package app.payment;

public interface FlagListener {
    void onToggle(boolean flag);
}
