package app.payment;

import android.app.Activity;

/**
 * Forwards scan results to the given callback.
 */
public final class QrScanHandler
        extends ScanManager {

    private ScanCallback listener;

    public QrScanHandler(final Activity activity, final ScanView previewView, ScanCallback listener) {
        super(activity, previewView);
        this.listener = listener;
    }

    /**
     * Results are dropped when no listener was given.
     */
    @Override
    protected final void onScanResult(ScanResult result) {
        if (listener != null)
            listener.onScanResult(result);
    }
}
