/*
 * Stand-in for material-intro's SimpleSlide (com.heinrichreimersoftware.materialintro), which no registry
 * serves, under the name the app uses: one intro page, the given layout with its image, title and description
 * on a coloured background, and an optional call-to-action button label and listener.
 */
package app.payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class Slide {
    final Builder builder;

    private Slide(Builder builder) {
        this.builder = builder;
    }

    View createView(Context context) {
        View page = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        ((ImageView) page.findViewById(R.id.mi_image)).setImageResource(builder.imageRes);
        text(page.findViewById(R.id.mi_title), builder.title, builder.titleRes);
        text(page.findViewById(R.id.mi_description), builder.description, builder.descriptionRes);
        if (builder.backgroundRes != 0) {
            page.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundRes));
        }
        return page;
    }

    private static void text(TextView view, CharSequence text, int textRes) {
        if (text != null) {
            view.setText(text);
        } else if (textRes != 0) {
            view.setText(textRes);
        }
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
