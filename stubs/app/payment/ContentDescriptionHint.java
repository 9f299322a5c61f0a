/*
 * Stand-in for material-intro's long-press hint of its buttons (com.heinrichreimersoftware.materialintro),
 * which no registry serves, under the name the app uses: a long press shows the button's description.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

final class ContentDescriptionHint implements View.OnLongClickListener {
    private final int descriptionRes;

    ContentDescriptionHint(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), descriptionRes, Toast.LENGTH_SHORT).show();
        return true;
    }
}
