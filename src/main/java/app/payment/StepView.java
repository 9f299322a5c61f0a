/*
 * Builds its three labels in code and stacks them vertically; each setter reaches exactly one
 * label, and setActive marks whether this step is the current one.
 */
package app.payment;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One step of a PromotionsView: an anchor (the step's label), a title and a subtitle.
 */
public final class StepView extends LinearLayout {
    private final TextView anchor;
    private final TextView title;
    private final TextView subtitle;

    /**
     * Only a Context constructor exists, so the view is created in code rather than inflated from
     * XML.
     */
    public StepView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        anchor = new TextView(context);
        title = new TextView(context);
        subtitle = new TextView(context);
        // The order of adding is the display order: anchor on top, then title, then subtitle.
        addView(anchor);
        addView(title);
        addView(subtitle);
    }

    public final void setActive(boolean active) {
        setActivated(active);
        // The activated state lets state-list drawables and colours react, and the alpha dims an
        // inactive step to 60 percent opacity.
        setAlpha(active ? 1.0f : 0.6f);
    }

    public final void setAnchor(String text) {
        anchor.setText(text);
    }

    public final void setAnchorTextAppearance(int style) {
        // TextViewCompat applies the style on API levels before 23, where TextView lacks
        // setTextAppearance(int).
        TextViewCompat.setTextAppearance(anchor, style);
    }

    public final void setTitle(String text) {
        title.setText(text);
    }

    public final void setTitleTextAppearance(int style) {
        TextViewCompat.setTextAppearance(title, style);
    }

    public final void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public final void setSubtitleTextAppearance(int style) {
        TextViewCompat.setTextAppearance(subtitle, style);
    }
}
