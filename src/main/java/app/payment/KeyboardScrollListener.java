package app.payment;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final AtomicBoolean keyboardShown = new AtomicBoolean(false);

    private final ScrollView scrollView;

    public KeyboardScrollListener(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();

        scrollView.getWindowVisibleDisplayFrame(r);
        int screenHeight = scrollView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // The keyboard counts as open when the hidden part exceeds 15% of the root height. For
        // example, with a root of 2000 and r.bottom of 1200, 800 exceeds 300.
        if (keypadHeight > screenHeight * 0.15) {
            // getAndSet scrolls once per opening rather than on every layout pass.
            if (!keyboardShown.getAndSet(true)) {
                // keyboard opened just now
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
            return;
        }

        // keyboard closed
        keyboardShown.set(false);
    }
}
