/*
 * Subclasses the library's CaptureManager, which drives the preview and decoding for the given
 * activity and view, and replaces its returnResult step. The fragment builds it with itself as the
 * listener.
 */
package app.payment;

import android.app.Activity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Forwards scan results to the given callback.
 */
public final class QrScanHandler
        extends CaptureManager {

    private BarcodeCallback listener;

    public QrScanHandler(final Activity activity, final ScanView previewView, BarcodeCallback listener) {
        super(activity, previewView);
        this.listener = listener;
    }

    @Override
    protected final void returnResult(BarcodeResult result) {
        // With a null listener the result is dropped.
        if (listener != null)
            listener.barcodeResult(result);
    }
}
