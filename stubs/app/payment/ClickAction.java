package app.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stands for ButterKnife's butterknife.internal.DebouncingOnClickListener (butterknife 8.8.1) as the
 * generated view bindings implement it: their doClick takes no view.
 */
public abstract class ClickAction extends DebouncingOnClickListener {

    public abstract void doClick();

    @Override
    public final void doClick(View v) {
        doClick();
    }
}
