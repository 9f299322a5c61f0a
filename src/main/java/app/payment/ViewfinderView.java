/*
 * Draws the scanner overlay over a camera preview: a mask outside the framing rectangle, a pulsing
 * laser line and recent candidate points scaled from preview into view coordinates. Rectangles
 * come from the CameraPreview given to setCameraPreview and are refreshed on each draw. Points
 * added through addPossibleResultPoint are drawn bright once, then small and faint once. Until a
 * result bitmap is set, each draw reposts itself after 80 ms.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial transparency outside it, as well as the
 * laser scanner animation and result points.
 */
public class ViewfinderView extends View {
	@SuppressWarnings("unused")
	protected static final String TAG = ViewfinderView.class.getSimpleName();

	/**
	 * One alpha step is used per draw, so with the 80 ms repost the eight steps make a pulse of
	 * about 640 ms.
	 */
	protected static final int[] PULSE_ALPHAS = {
			0x00, 0x40, 0x80, 0xC0, 0xFF, 0xC0, 0x80, 0x40
	};
	protected final Paint paint;
	protected final int maskColor;
	protected final int resultColor;
	protected final int laserColor;
	protected final int pointColor;
	protected int pulseIndex = 0;
	protected List<ResultPoint> possibleResultPoints;
	/**
	 * The batch drawn on the previous frame, shown once more faded, or null when that frame had
	 * none.
	 */
	protected List<ResultPoint> lastPossibleResultPoints;
	protected CameraPreview cameraManager;
	protected Bitmap resultBitmap;
	protected Rect previewFramingRect;
	protected Rect framingRect;

	// This constructor is used when the class is built from an XML resource.

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		final var resources = getResources();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Each color comes from the styled attributes if present, else from the color resource;
		// recycle frees the TypedArray after the four reads.
		final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.zxing_finder);
		maskColor = attributes.getColor(R.styleable.zxing_finder_zxing_viewfinder_mask, resources.getColor(R.color.zxing_viewfinder_mask));
		resultColor = attributes.getColor(R.styleable.zxing_finder_zxing_result_view, resources.getColor(R.color.zxing_result_view));
		laserColor = attributes.getColor(R.styleable.zxing_finder_zxing_viewfinder_laser, resources.getColor(R.color.zxing_viewfinder_laser));
		pointColor = attributes.getColor(R.styleable.zxing_finder_zxing_possible_result_points,
				resources.getColor(R.color.zxing_possible_result_points));
		attributes.recycle();

		possibleResultPoints = new ArrayList<ResultPoint>(5);
		lastPossibleResultPoints = null;
	}

	public void setCameraPreview(CameraPreview cameraManager) {
		this.cameraManager = cameraManager;

		// Add a listener so we can wait until the camera is ready before drawing on the canvas
		final var listener = new CameraPreview.StateListener() {
			@Override
			public final void previewSized() {
				// Until the preview is sized the rectangles may be null and onDraw draws nothing,
				// so they are refreshed and a redraw is forced here.
				refreshFramingRects();
				invalidate();
			}

			@Override
			public final void previewStarted() {
			}

			@Override
			public final void cameraClosed() {
			}

			@Override
			public final void previewStopped() {
			}

			@Override
			public final void cameraError(Exception e) {
			}
		};
		cameraManager.addStateListener(listener);
	}

	/**
	 * (Re-)get the viewfinder and preview framing rectangles to use for calculations in onDraw()
	 */
	protected final void refreshFramingRects() {
		if (cameraManager == null) {
			return;
		}
		final var viewfinderRect = cameraManager.getFramingRect();
		final var previewRect = cameraManager.getPreviewFramingRect();
		// A pair is replaced only when both are available, so a null from the camera keeps the
		// last known rectangles.
		if (viewfinderRect != null && previewRect != null) {
			framingRect = viewfinderRect;
			previewFramingRect = previewRect;
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		refreshFramingRects();

		if (framingRect == null || previewFramingRect == null) {
			return;
		}

		final var frame = framingRect;
		final var previewFrame = previewFramingRect;
		final var width = canvas.getWidth();
		final var height = canvas.getHeight();

		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// The four bands cover everything outside the frame: full width above and below, and side
		// strips of the frame's height; the +1 makes the bottom and right edges inclusive.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (resultBitmap != null) {
			// Draw the result bitmap over the scanning rectangle
			paint.setAlpha(0xA0);
			canvas.drawBitmap(resultBitmap, null, frame, paint);
		}
		else {

			// Draw the "laser scanner" line through the middle of the frame
			paint.setColor(laserColor);
			paint.setAlpha(PULSE_ALPHAS[pulseIndex]);
			pulseIndex = (pulseIndex + 1) % PULSE_ALPHAS.length;
			// Example: top 100 and height 300 give middle 250, so the line spans y 249 to 252,
			// three pixels tall.
			final var middle = frame.height() / 2 + frame.top;
			canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

			// Preview coordinates map into the frame: a 600-pixel frame over a 300-pixel preview
			// gives scaleX 2, so a point at x 50 lands 100 pixels right of frame.left.
			final var scaleX = frame.width() / (float)previewFrame.width();
			final var scaleY = frame.height() / (float)previewFrame.height();

			final var currentPossible = possibleResultPoints;
			final var currentLast = lastPossibleResultPoints;
			final var frameLeft = frame.left;
			final var frameTop = frame.top;
			// Having no new points clears the last batch, but currentLast still holds it, so it is
			// drawn once more this frame.
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			}
			else {
				possibleResultPoints = new ArrayList<ResultPoint>(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(0xA0);
				paint.setColor(pointColor);
				for (final var point : currentPossible) {
					canvas.drawCircle((int)(point.getX() * scaleX) + frameLeft, (int)(point.getY() * scaleY) + frameTop, 6.0f, paint);
				}
			}
			if (currentLast != null) {
				paint.setAlpha(0x50);
				paint.setColor(pointColor);
				for (final var point : currentLast) {
					canvas.drawCircle((int)(point.getX() * scaleX) + frameLeft, (int)(point.getY() * scaleY) + frameTop, 3.0f, paint);
				}
			}

			// Request another update of the frame area at the animation interval
			postInvalidateDelayed(80, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
		}
	}

	public final void addPossibleResultPoint(ResultPoint point) {
		final var points = possibleResultPoints;
		points.add(point);
		final var size = points.size();
		// Once more than 20 points pile up, the oldest are dropped down to the newest 10; for
		// example, 21 points lose 11.
		if (size > 20) {
			// trim it
			points.subList(0, size - 10).clear();
		}
	}
}
