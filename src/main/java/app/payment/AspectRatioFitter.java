/*
 * Scores how well a candidate image size matches a view size, and reports bounds that cover the
 * whole media. getWeight multiplies a size factor by a cubed aspect-ratio factor. Each factor is
 * folded so it is at most 1, so a higher weight means a closer match. getBounds ignores the view
 * size.
 */
package app.payment;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public class AspectRatioFitter extends RectProvider {

  private static final String TAG = AspectRatioFitter.class.getSimpleName();

  // favours sizes close to the view in scale and in aspect ratio
  @Override
  protected final float getWeight(Size viewSize, Size imageSize) {
    // A view with a zero or negative side gets weight 0.
    if (viewSize.width > 0 && viewSize.height > 0) {
      float scaleX = (float) viewSize.width / imageSize.width;
      if (scaleX < 1.0f) {
        scaleX = 1.0f / scaleX;
      }
      float scaleY = (float) viewSize.height / imageSize.height;
      if (scaleY < 1.0f) {
        scaleY = 1.0f / scaleY;
      }
      // Example: view 1080x1920 and image 540x960 give scaleX 2 and scaleY 2, so sizeWeight is
      // 0.25. An equal size gives 1.
      float sizeWeight = 1.0f / scaleX / scaleY;
      float viewRatio = viewSize.width * 1.0f / viewSize.height;
      float imageRatio = imageSize.width * 1.0f / imageSize.height;
      float distortion = viewRatio / imageRatio;
      if (distortion < 1.0f) {
        distortion = 1.0f / distortion;
      }
      // Cubing makes shape mismatch cost more than size mismatch. A 4:3 image in a 16:9 view has
      // distortion 1.333 and weight about 0.42.
      float distortionWeight = 1.0f / distortion / distortion / distortion;
      return sizeWeight * distortionWeight;
    }
    return 0.0f;
  }

  @Override
  public final Rect getBounds(Size viewSize, Size mediaSize) {
    return new Rect(0, 0, mediaSize.width, mediaSize.height);
  }
}
