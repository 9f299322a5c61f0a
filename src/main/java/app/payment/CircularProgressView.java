/*
 * Draws a centred bitmap with a white rectangle covering its right part and an arc around the
 * edge, both driven by progress from 0 to 1. start sets progress and a per-tick step, then
 * scheduleTick posts a ProgressTickRunnable 5 ms later through the handler. Each tick calls
 * advance, which redraws, adds the step and reschedules. Once progress reaches 1, the view redraws
 * once more and posts completeAction if one is set.
 */
package app.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    public Handler handler;
    /**
     * Fraction from 0 to 1. It can pass 1 on the last tick, because advance adds a whole step
     * before the check.
     */
    float progress = 0;
    float progressStep = 0;
    public Runnable completeAction;
    public Bitmap image;
    private Paint paint;
    private RectF arcBounds;
    private int strokeInset;
    public ColorFilter colorFilter;

    public CircularProgressView(Context context) {
        super(context);
        handler = new Handler();

        initPaint();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);

        // Half of the 6 dp stroke width, so the arc drawn inside arcBounds keeps its full stroke
        // within the view.
        strokeInset = (int) (3 * Resources.getSystem().getDisplayMetrics().density);
        paint.setStrokeWidth((int) (6 * Resources.getSystem().getDisplayMetrics().density));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds are computed once, on the first draw, from the canvas size and then kept, so a
        // later size change does not move the arc.
        if (arcBounds == null) {
            arcBounds = new RectF(strokeInset, strokeInset, canvas.getWidth() - strokeInset, canvas.getHeight() - strokeInset);
        }

        // With no image, nothing is drawn, although the arc bounds are still set up.
        if (image == null) return;

        int imageLeft = (canvas.getWidth() - image.getWidth()) / 2;
        int imageTop = (canvas.getHeight() - image.getHeight()) / 2;

        if (colorFilter != null) {
            paint.setColorFilter(colorFilter);
        }

        canvas.drawBitmap(image, imageLeft, imageTop, paint);

        paint.setColor(Color.WHITE);

        if (colorFilter != null) {
            paint.setColorFilter(null);
        }

        // The rectangle runs from the image's left edge plus progress times its width to the
        // image's right edge, covering the part not yet filled. For example, a canvas of 200, an
        // image of 100 and progress 0.25 give left 50+25=75 and right 150.
        int filleft = (canvas.getWidth() - image.getWidth()) / 2;
        filleft += (int) ((float) (progress) * (float) image.getWidth());
        final int filright = canvas.getWidth() - (canvas.getWidth() - image.getWidth()) / 2;
        final int filltop = 0;
        final int fillbottom = canvas.getHeight();

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(filleft, filltop, filright, fillbottom, paint);

        if (colorFilter != null) {
            paint.setColorFilter(colorFilter);
        }

        paint.setStyle(Paint.Style.STROKE);

        // The arc starts at the top (-90 degrees) and sweeps 360 times progress clockwise, for
        // example 90 degrees at progress 0.25.
        canvas.drawArc(arcBounds, -90, (float) 360 * (float) progress, false, paint);
    }

    /**
     * Progress of 1 or more ends the loop with a final redraw. Otherwise the next tick is queued 5
     * ms later.
     */
    final void scheduleTick() {
        if ((float) progress >= 1) {
            invalidate();
            if (completeAction != null) {
                handler.post(completeAction);
            }
        } else {
            handler.postDelayed(new ProgressTickRunnable(CircularProgressView.this), 5);
        }
    }

    /**
     * Multiplies the argument by the system display density and truncates, for example 6 at
     * density 2 gives 12.
     */
    public static int dp(final int pixels) {
        return (int) (pixels * Resources.getSystem().getDisplayMetrics().density);
    }

    void start(boolean rewind) {
        // Rewind true starts from empty. False sets progress to 1, so scheduleTick completes at
        // once.
        progress = rewind ? 0 : 1;

        // The step is 8 divided by the view width in dp, so each tick adds 8 dp of fill. A view
        // 200 dp wide finishes in 25 ticks.
        progressStep = 8f / (int) (getWidth() / Resources.getSystem().getDisplayMetrics().density);

        scheduleTick();
    }

    void advance() {
        invalidate();
        progress += progressStep;
        scheduleTick();
    }
}
