/*
 * Hosts a live barcode preview and turns the first decoded code into navigation. onCreateView
 * inflates the preview and torch button, builds a capture intent from a ScanIntentBuilder, hands
 * it to a QrScanHandler and starts a single decode. The handler then gets resume, pause,
 * permission and state-saving calls from this fragment. When it reports a result, barcodeResult
 * picks an intent: codes not passing App.isAllowedPrefix go to the amount screen, others become a
 * view intent, with analytics logged for success or failure. Afterwards the host activity is
 * finished or told that scanning is complete.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.ui.home.HomeActivity;
import ir.braralin.ui.home.pages.chooseamount.ChooseAmountActivity;
import ir.braralin.ui.qr.QrActivity;

import java.util.List;

public final class QrScanFragment
        extends Fragment implements BarcodeCallback {

    /**
     * Set in onCreateView and tinted by TorchToggleListener.
     */
    ImageView torchButton;

    ScanView previewView;

    private QrScanHandler scanHandler;

    public interface ScanListener {
        void onScanComplete();
    }

    private ScanListener scanListener;

    /**
     * Torch state read and flipped by TorchToggleListener, which updates it only after the camera
     * call succeeds; it starts off and is not saved across recreation.
     */
    boolean torchOn = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement ScanListener are never notified. The reference is cleared in
        // onDetach().
        if (context instanceof ScanListener)
            scanListener = (ScanListener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_qr_scan, group, false);
        torchButton = (ImageView) view.findViewById(R.id.torch_button);
        previewView = (ScanView) view.findViewById(R.id.barcode_scanner);

        // The builder's extras are copied into the capture intent later by attachExtras.
        ScanIntentBuilder builder = new ScanIntentBuilder(getActivity());
        builder.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
        builder.extras.put("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
        builder.extras.put("PROMPT_MESSAGE", "");
        builder.extras.put("ShowScanner", Boolean.FALSE);
        torchButton.setOnClickListener(new TorchToggleListener(this));
        scanHandler = new QrScanHandler(getActivity(), previewView, this);

        // Build the capture intent from the builder's settings
        Activity activity = builder.activity;
        // CaptureActivity is the default capture activity when the builder names none.
        if (builder.captureActivity == null) {
            builder.captureActivity = CaptureActivity.class;
        }
        Class captureActivity = builder.captureActivity;
        Intent capture = new Intent(activity, captureActivity);
        capture.setAction("com.google.zxing.client.android.SCAN");
        // Formats are joined with commas, so QR_CODE and EAN_13 give "QR_CODE,EAN_13"; with no
        // list the extra is left out.
        if (builder.desiredFormats != null) {
            StringBuilder formats = new StringBuilder();
            for (String format : builder.desiredFormats) {
                if (formats.length() > 0) {
                    formats.append(',');
                }
                formats.append(format);
            }
            capture.putExtra("SCAN_FORMATS", formats.toString());
        }
        capture.addFlags(67108864);
        capture.addFlags(524288);
        builder.attachExtras(capture);
        // initializeFromIntent reads the extras set above, so they must be in place first; the
        // saved bundle lets the handler restore its state after recreation.
        scanHandler.initializeFromIntent(capture, bundle);

        // Decode a single barcode and pass it to the handler's callback
        // Decoding starts once per view creation. Results reach this fragment through the handler,
        // because the handler was built with this fragment as its callback.
        scanHandler.decode();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the pause in onPause().
        scanHandler.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results are forwarded, and super is not called.
        scanHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the timer and pauses the preview. onResume() resumes through
        // scanHandler.onResume().
        scanHandler.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The handler writes its own state into the same bundle that onCreateView later passes
        // back to it.
        scanHandler.onSaveInstanceState(bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {

        Intent paymentIntent = null;
        final String qrCode = result.getText().toString();

        // The labelled block lets the first branch skip the view-intent and analytics code and go
        // straight to starting the intent.
        when:
        if (!TextUtils.isEmpty(qrCode)) {


            // Codes the prefix check rejects are passed to the amount screen; accepted ones are
            // opened as a URI.
            if (!App.isAllowedPrefix(qrCode)) {

                paymentIntent = ChooseAmountActivity.newIntent(getActivity(), qrCode, (byte) 1);
                break when;
            }

            // Any exception in this block records failure with the exception as reason and shows
            // an invalid-code toast; if it is thrown after paymentIntent is assigned, that intent
            // is still started below.
            try {
                ResidCore.getInstance();
                AnalyticsEvent result1 = ResidCore.getUseCaseProvider()
                                                 .getAnalyticsUtil()
                                                 .createBundle("scan_qr_complete");

                result1.bundle.putBoolean("success", true);

                result1.sink.launch(result1);

                paymentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(qrCode));
                // The view intent is limited to the "ir.braralin" package.
                paymentIntent.setPackage("ir.braralin");

                ErrorLogger2.TransactionEvent event = ErrorLogger2.newTransaction("Merchant/QR");

                event.customEvent.putCustomAttribute("successful", "success");

                Answers.getInstance().logCustom(event.customEvent);

            } catch (Exception e) {
                ResidCore.getInstance();
                AnalyticsEvent result1 = ResidCore.getUseCaseProvider()
                                                 .getAnalyticsUtil()
                                                 .createBundle("scan_qr_complete");
                result1.bundle.putBoolean("success", false);

                result1.bundle.putSerializable("reason", e);

                result1.sink.launch(result1);

                ErrorLogger2.TransactionEvent event = ErrorLogger2.newTransaction("Merchant/QR");

                event.customEvent.putCustomAttribute("successful", "failure: " + e.getMessage());

                Answers.getInstance().logCustom(event.customEvent);

                ToastUtils.showToastResource(getActivity(), R.string.invalid_qr_code,
                        Toast.LENGTH_LONG);
            }
        }

        // An empty code leaves paymentIntent null, so nothing starts, but the host is still
        // finished or notified.
        if (paymentIntent != null) {
            startActivity(paymentIntent);
        }

        // A QrActivity host is finished. A HomeActivity host is told through the listener first,
        // or, without one, directly.
        if (getActivity() instanceof QrActivity) {

            getActivity().finish();
        } else if (getActivity() instanceof HomeActivity) {

            if (scanListener != null)
                scanListener.onScanComplete();

            else ((HomeActivity) getActivity()).onScanComplete();

        }
    }

    /**
     * Intermediate result points are ignored.
     */
    @Override
    public final void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        scanListener = null;
    }
}
