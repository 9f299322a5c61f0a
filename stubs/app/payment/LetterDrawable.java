/*
 * Stand-in for TextDrawable (com.amulyakhare.textdrawable), which no registry serves, under the name the app
 * uses: a letter drawn in white in the middle of a rectangle of the given colour.
 */
package app.payment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class LetterDrawable extends ShapeDrawable {
    private final String text;
    private final int width;
    private final int height;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LetterDrawable(Builder builder, String text, int color) {
        super(new RectShape());
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static final class Builder {
        /**
         * Width and height left unset stay 0 here, where TextDrawable's builder starts them at -1,
         * meaning no intrinsic size.
         */
        private int width;
        private int height;

        public Builder(byte unused) {
        }

        public Builder configure() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public LetterDrawable build(String text, int color) {
            return new LetterDrawable(this, text, color);
        }
    }
}
