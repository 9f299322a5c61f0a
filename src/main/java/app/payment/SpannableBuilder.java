/*
 * A SpannableStringBuilder with chainable appends that can attach spans covering only the text
 * just appended.
 */
package app.payment;

import android.text.SpannableStringBuilder;

public final class SpannableBuilder extends SpannableStringBuilder {
    /**
     * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge of a span is
     * not covered by it.
     */
    private int spanFlags = 33;

    @Override
    public final SpannableStringBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public SpannableBuilder() {
        super("");
    }

    /**
     * Applies exactly the first two spans to the appended text, so spans must hold at least two
     * entries; any more are ignored.
     */
    public final SpannableBuilder appendWithSpans(CharSequence text, Object... spans) {
        super.append(text);
        int i = 0;
        do {
            // The range starts at length() - text.length(), which is where the appended text
            // begins.
            setSpan(spans[i], length() - text.length(), length(), this.spanFlags);
            i++;
        } while (i < 2);
        return this;
    }

    public final SpannableBuilder appendWithSpan(CharSequence text, Object span) {
        super.append(text);
        setSpan(span, length() - text.length(), length(), this.spanFlags);
        return this;
    }

    public final SpannableBuilder appendText(CharSequence text) {
        super.append(text);
        return this;
    }
}
