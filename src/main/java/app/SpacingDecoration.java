/*
 * Adds equal space above and below every RecyclerView row and none at the sides.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a small gap (4dp) above and below each list row.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingDecoration(Context context) {
        // Converts 4dp to pixels once and truncates the result: density 2.0 gives 8px, 1.5 gives
        // 6px and 0.75 gives 3px.
        this.spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, spacing, 0, spacing);
    }
}
