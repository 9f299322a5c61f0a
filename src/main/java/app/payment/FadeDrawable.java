package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * A {@link Drawable} implementation that cross-fades two Drawables.
 */
final class FadeDrawable extends BitmapDrawable {
    /**
     * One Paint shared by every instance, so its color is set right before each path is drawn.
     */
    private static final Paint outlinePaint = new Paint();
    boolean animating; // true while we are animating
    private final boolean drawBorder;
    private final float density;
    /**
     * If non-null, this is the base image that is fading out as the new image
     * is fading in. If null, the fade-in has completed and we're just drawing the
     * final image.
     */
    Drawable placeholder;
    /**
     * The time at which the fade-in started.
     */
    long startTimeMillis;

    /**
     * The duration of the cross-fade operation.
     */
    static final int FADE_DURATION = 200; // ms

    /**
     * The time at which to start the cross-fade operation.
     */
    static final int FADE_START_TIME = 0; // ms

    /**
     * Fade duration expressed as a float for easier math.
     */
    static final float FADE_DURATION_FLOAT = FADE_DURATION;

    /**
     * The cached alpha value for this drawable. Normal BitmapDrawables store
     * this in their mState.
     */
    int alpha = 0xFF; // opaque

    /**
     * Current source where this image came from.
     */
    private final Picasso.LoadedFrom loadedFrom;

    static void setImageWithFade(ImageView view, Context context, Bitmap resource, Picasso.LoadedFrom loadedFrom, boolean noFade, boolean drawBorder) {
        final Drawable currentDrawable = view.getDrawable();
        // A running animation is stopped before it becomes the fade's base image.
        if (currentDrawable instanceof AnimationDrawable)
            ((AnimationDrawable) currentDrawable).stop();
        FadeDrawable fromImg = new FadeDrawable(context, resource, currentDrawable, loadedFrom, noFade,
                drawBorder);
        view.setImageDrawable(fromImg);
    }

    static void setAnimatedDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        // Checks what the view actually holds before starting it.
        if (view.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) view.getDrawable()).start();
    }

    private FadeDrawable(Context context, Bitmap bitmap, Drawable placeholder, Picasso.LoadedFrom loadedFrom, boolean noFade,
                         boolean drawBorder) {
        super(context.getResources(), bitmap);
        this.drawBorder = drawBorder;
        this.density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;
        // Only fade from the placeholder if not loaded from memory cache
        animating = (loadedFrom != Picasso.LoadedFrom.MEMORY) && !noFade;
        if (animating) {
            this.placeholder = placeholder;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean done = true;
        if (!animating)
            super.draw(canvas);
        else {
            // Fraction of the fade elapsed. For example, 100 ms after start gives 100 / 200 = 0.5
            // and an alpha of 255 * 0.5 = 127.
            float normalized = (float) (SystemClock.uptimeMillis() - startTimeMillis - FADE_START_TIME)
                    / FADE_DURATION_FLOAT;
            // Once the fade completes the placeholder is dropped for good, so later draws skip the
            // fade branch.
            done = normalized >= 1.0f;
            if (done) {
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null)
                    placeholder.draw(canvas);
                int partialAlpha = (int) (alpha * normalized);
                // super.setAlpha is used so the cached alpha and the placeholder's alpha stay
                // untouched during the partial draw.
                super.setAlpha(partialAlpha);
                super.draw(canvas);
                // Restore the full alpha so later draws and getters see the value set by setAlpha.
                super.setAlpha(alpha);
                // Only on API level 10 or lower does draw request its own next frame here.
                if (Build.VERSION.SDK_INT <= 10)
                    invalidateSelf();
            }
        }
        if (drawBorder) {
            outlinePaint.setColor(Color.WHITE);
            // A white triangle 16dp on a side, then a 15dp one in the source color over it, leaves
            // a 1dp white edge. At density 2 that is 32 px and 30 px.
            canvas.drawPath(createTriangle(new Point(0, 0), (int) (16 * density)), outlinePaint);
            outlinePaint.setColor(loadedFrom == Picasso.LoadedFrom.MEMORY ? Color.GREEN : loadedFrom == Picasso.LoadedFrom.DISK ? Color.BLUE : Color.RED);
            canvas.drawPath(createTriangle(new Point(0, 0), (int) (15 * density)), outlinePaint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        // Placeholder alpha, filter and bounds track this drawable's while it is still being faded
        // out.
        if (placeholder != null)
            placeholder.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        if (placeholder != null)
            placeholder.setColorFilter(cf);
        super.setColorFilter(cf);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        if (placeholder != null)
            placeholder.setBounds(bounds);
        super.onBoundsChange(bounds);
    }

    private static Path createTriangle(Point origin, int altitude) {
        // Create a Path in the shape of a right triangle
        Point p1 = new Point(origin.x + altitude, origin.y);
        Point p2 = new Point(origin.x, origin.y + altitude);
        Path path = new Path();
        path.moveTo(origin.x, origin.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);

        return path;
    }
}
