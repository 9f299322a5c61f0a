/*
 * Stand-in for the Asan Pardakht payment SDK's card payment screen (com.persianswitch.sdk, which no registry
 * serves). The code holds nothing of it, so it shows nothing.
 */
package app.payment;

import android.support.v4.app.Fragment;

public final class MainFragment extends Fragment {
}
