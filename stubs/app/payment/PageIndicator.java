/*
 * Stand-in for material-intro's InkPageIndicator (com.heinrichreimersoftware.materialintro), which no registry
 * serves, under the name the app uses: a row of dots, one per page, the current one in the current-page colour.
 */
package app.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Until setCurrentPageIndicatorColor is called this is 0, fully transparent, so no dots show;
     * other pages reuse it at alpha 80 instead of InkPageIndicator's own page colour.
     */
    private int currentPageIndicatorColor;
    private ViewPager pager;

    public PageIndicator(Context context) {
        super(context);
    }

    public void setCurrentPageIndicatorColor(int color) {
        currentPageIndicatorColor = color;
        invalidate();
    }

    void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(currentPageIndicatorColor);
            paint.setAlpha(i == pager.getCurrentItem() ? 255 : 80);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
