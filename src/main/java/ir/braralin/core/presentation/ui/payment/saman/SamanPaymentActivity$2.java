package ir.braralin.core.presentation.ui.payment.saman;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import app.payment.CardListAdapter;

/**
 * Builds the card list once the first layout pass has given a real height, then unregisters itself
 * at 47 so later layout passes do not rebuild the adapter.
 */
final class SamanPaymentActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    // Rolling counters; some parities deliberately raise an exception.
    private static int lastSlot = 0;
    private static int nextSlot = 1;
    final SamanPaymentActivity host;

    SamanPaymentActivity$2(SamanPaymentActivity activity) {
        this.host = activity;
    }

    @Override
    public void onGlobalLayout() {
        try {
            int i = 2 % 2;
            int i1 = nextSlot + 45;
            lastSlot = i1 % 128;
            if (i1 % 2 != 0) {
            }
            // Before layout, getHeight() returns 0. Reading it inside this callback gives the
            // measured value.
            int height = SamanPaymentActivity.access$3400(this.host).getHeight();
            SamanPaymentActivity.access$3000(this.host, height);
            SamanPaymentActivity samanPaymentActivity = this.host;
            CardListAdapter adapter = new CardListAdapter(samanPaymentActivity, SamanPaymentActivity.access$3600(samanPaymentActivity).cards, SamanPaymentActivity.access$3500(this.host));
            int i2 = lastSlot;
            // This equals lastSlot + 27, because xor plus carry-doubled and is addition. For
            // example, 100 gives 127, and 127 % 128 = 127.
            int i3 = (i2 ^ 27) + ((i2 & 27) << 1);
            nextSlot = i3 % 128;
            SamanPaymentActivity.access$3300(samanPaymentActivity, adapter);
            ListView listView = SamanPaymentActivity.access$3100(this.host);
            SamanPaymentActivity samanPaymentActivity2 = this.host;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
            }
            int i4 = lastSlot + 120 - 1;
            nextSlot = i4 % 128;
            listView.setAdapter(SamanPaymentActivity.access$3200(samanPaymentActivity2));
            ViewTreeObserver viewTreeObserver = SamanPaymentActivity.access$3400(this.host).getViewTreeObserver();
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
            }
            viewTreeObserver.removeOnGlobalLayoutListener(this);
            int i5 = lastSlot;
            // ((a | b) << 1) - (a ^ b) equals a + b. Here that is lastSlot + 37.
            int i6 = ((i5 | 37) << 1) - (i5 ^ 37);
            nextSlot = i6 % 128;
            if (i6 % 2 == 0) {
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged; this catch adds no handling.
            throw e;
        }
    }
}
