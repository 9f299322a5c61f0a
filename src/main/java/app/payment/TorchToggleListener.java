/*
 * Click handler for the torch button that flips QrScanFragment.torchOn: it switches the preview
 * torch to the opposite state, tints the button fully opaque when on and partly transparent when
 * off, then stores the new state.
 */
package app.payment;

import android.view.View;
import android.widget.ImageView;

final class TorchToggleListener
        implements View.OnClickListener {

    private final QrScanFragment fragment;

    TorchToggleListener(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        boolean targetState = !fragment.torchOn;
        // torchOn is assigned only after the camera call and tint succeed, so a swallowed
        // exception keeps the old state and tint.
        try {
            if (targetState) {
                fragment.previewView.setTorchOn();
                ImageView button = fragment.torchButton;
                fragment.getResources();
                button.setColorFilter(0xFFFFFFFF);
            } else {
                fragment.previewView.setTorchOff();
                ImageView button = fragment.torchButton;
                fragment.getResources();
                button.setColorFilter(0x55FFFFFF);
            }

            fragment.torchOn = targetState;
        } catch (Exception ignored) {
        }
    }
}
