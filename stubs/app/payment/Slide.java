/*
 * Stand-in for material-intro's SimpleSlide (com.heinrichreimersoftware.materialintro), which no registry
 * serves, under the name the app uses: one intro page with an image, a title and a description on a coloured
 * background, and an optional call-to-action button label and listener.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class Slide {
    final Builder builder;

    private Slide(Builder builder) {
        this.builder = builder;
    }

    View createView(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        if (builder.imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(builder.imageRes);
            page.addView(image);
        }
        page.addView(text(context, builder.title, builder.titleRes, 24));
        page.addView(text(context, builder.description, builder.descriptionRes, 16));
        View view = page;
        if (builder.scrollable) {
            ScrollView scroll = new ScrollView(context);
            scroll.setFillViewport(true);
            scroll.addView(page);
            view = scroll;
        }
        if (builder.backgroundRes != 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundRes));
        }
        return view;
    }

    private static TextView text(Context context, CharSequence text, int textRes, int sizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (text != null) {
            view.setText(text);
        } else if (textRes != 0) {
            view.setText(textRes);
        }
        return view;
    }

    public static final class Builder {
        public CharSequence title;
        public int titleRes;
        public CharSequence description;
        public int descriptionRes;
        public int imageRes;
        public int backgroundRes;
        public int backgroundDarkRes;
        public int layoutRes;
        public boolean scrollable;
        public CharSequence ctaLabel;
        public int ctaLabelRes;
        public View.OnClickListener ctaClickListener;

        public Slide build() {
            return new Slide(this);
        }
    }
}
