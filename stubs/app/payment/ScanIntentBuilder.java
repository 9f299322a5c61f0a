package app.payment;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands for zxing-android-embedded's IntentIntegrator (3.6.0) as QrScanFragment builds the capture
 * intent itself: activity, captureActivity, desiredFormats and extras hold what IntentIntegrator
 * keeps private, and attachExtras hands the extras on to it.
 */
public class ScanIntentBuilder extends IntentIntegrator {
    public final Activity activity;
    public Class<?> captureActivity;
    public Collection<String> desiredFormats;
    public final Map<String, Object> extras = new HashMap<>();

    public ScanIntentBuilder(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void attachExtras(Intent intent) {
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            addExtra(extra.getKey(), extra.getValue());
        }
        intent.putExtras(createScanIntent());
    }
}
