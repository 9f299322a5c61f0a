/*
 * Stand-in for the Asan Pardakht payment SDK's intent keys (com.persianswitch.sdk, which no registry serves):
 * the extra holding the host's request bundle.
 */
package app.payment;

public final class IntentExtras {
    public static final String BUNDLE_KEY = "bundle";
}
