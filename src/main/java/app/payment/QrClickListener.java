/*
 * Passes taps on to AmountFragment's qrListener along with the tapped view; when no listener is
 * set, the tap is silently ignored.
 */
package app.payment;

import android.view.View;

final class QrClickListener implements View.OnClickListener {
    private final AmountFragment state;

    @Override
    public final void onClick(View view) {
        AmountFragment fragment;
        if ((fragment = this.state).qrListener != null) {
            fragment.qrListener.onQrClicked(view);
        }
    }

    QrClickListener(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
