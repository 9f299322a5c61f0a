/*
 * Stand-in for the Asan Pardakht payment SDK's base screen (com.persianswitch.sdk, which no registry serves):
 * a support Fragment that shows the layout its subclass names and holds the payment it was opened for.
 */
package app.payment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.persianswitch.sdk.payment.model.PaymentProfile;

public abstract class BaseFragment<P> extends Fragment {
    PaymentProfile requestData;

    protected abstract int getHostId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getHostId(), container, false);
    }

    protected final boolean isAttached() {
        return isAdded();
    }

    protected final PaymentProfile getRequestData() {
        return requestData;
    }
}
