/*
 * Toggles ShebaActivity between a locked result view and an editable input, using the activity's
 * isSelected flag as the current mode.
 */
package app.payment;

import android.view.View;

final class MaskToggleClickListener implements View.OnClickListener {
    private final ShebaActivity view;

    @Override
    public final void onClick(View v) {
        ShebaActivity view =this.view;
        if (view.isSelected == true) {
            view.isSelected = false;
            view.showResultState(true);
            view.toggleButton.setImageResource(R.drawable.ic_lock);
        } else {
            view.isSelected = true;
            // Entering input mode copies the shown value minus its first two characters, so
            // "ab1234" becomes "1234". A text of two characters or fewer is copied unchanged.
            String s = view.shebaView.getText().toString();
            if (s.length() > 2)
                s = s.substring(2);
            view.shebaInput.setText(s);
            view.showInputState(true);
            view.toggleButton.setImageResource(R.drawable.ic_unlock);
        }
    }

    MaskToggleClickListener(ShebaActivity view) {
        this.view =view;
    }
}
