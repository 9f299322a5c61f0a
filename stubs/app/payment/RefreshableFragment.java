/*
 * Stand-in for the Asan Pardakht payment SDK's mark of a screen that reloads after a restore
 * (com.persianswitch.sdk, which no registry serves).
 */
package app.payment;

public interface RefreshableFragment {
    void refresh();
}
