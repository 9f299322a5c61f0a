/*
 * DecoratedBarcodeView under this name, with the three usual View constructors, so it can be built
 * in code or inflated from XML.
 */
package app.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanView extends DecoratedBarcodeView {

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
