/*
 * Watches RecyclerView scrolling and asks the subclass to load more when the last visible position
 * comes within a threshold of the adapter's item count. onScrolled reads the count from the
 * adapter and finds the last visible position through whichever layout manager type is set. It
 * then runs a small state machine over previousTotal and loading: a shrink resets paging, growth
 * ends the pending load, and nearing the end calls onLoadMore once until the count grows again.
 * Subclasses implement only onLoadMore.
 */
package app.payment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener
        extends RecyclerView.OnScrollListener {

    /**
     * How many positions before the end a load is triggered; with 5 and 40 items, a last visible
     * position of 36 gives 41 > 40 and triggers.
     */
    private int visibleThreshold = 5;

    /**
     * Counts triggered loads and is reset to startingPageIndex when the list shrinks; it is not
     * passed to onLoadMore.
     */
    private int currentPage = 0;

    /**
     * Item count seen when the last load finished, compared with the current count to tell growth
     * from shrink.
     */
    private int previousTotal = 0;

    /**
     * Starts true so that the first non-empty count is taken as finished data rather than
     * triggering a load at once.
     */
    private boolean loading = true;

    private int startingPageIndex = 0;

    /**
     * Set only by the constructor, which accepts a LinearLayoutManager; GridLayoutManager extends
     * it, so the grid branch below can still match.
     */
    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(final RecyclerView rv, int dx, int dy) {

        RecyclerView.LayoutManager manager = layoutManager;
        RecyclerView.Adapter adapter;
        if (rv != null) {
            adapter = rv.getAdapter();
        } else {
            adapter = null;
        }
        // A null RecyclerView or a null adapter counts as zero items.
        int totalItemCount = adapter != null ? adapter.getItemCount() : 0;
        int firstVisibleItem = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            // Collects the last visible position of each span; the largest of them is used as the
            // end of the visible range.
            int[] lastVisibleItemPositions = new int[staggeredManager.getSpanCount()];
            for (int i = 0; i < staggeredManager.getSpanCount(); i++) {
                int[] span = staggeredManager.findLastVisibleItemPositions(null);
                int position;
                if (staggeredManager.getReverseLayout()) {
                    position = span[i];
                } else {
                    position = span[i];
                }
                lastVisibleItemPositions[i] = position;
            }
            // get maximum element within the list
            firstVisibleItem = getLastVisibleItem(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
        }

        // When the adapter shrinks, paging restarts; an empty adapter also re-arms loading, so the
        // next fill counts as the awaited data.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPageIndex;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Growth while loading means the requested items arrived, so a new load may be triggered
        // again.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: 20 items, threshold 5, last visible 16 gives 21 > 20, so onLoadMore(20) runs
        // and loading stays true until the count exceeds 20.
        if (!loading && (firstVisibleItem + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(totalItemCount);
            loading = true;
        }
    }

    /**
     * Receives the item count at trigger time; the implementation must make the adapter grow, or
     * no further load is triggered.
     */
    public abstract void onLoadMore(int totalItemCount);

    /**
     * Returns the largest value, or 0 for an empty array; for example {7, 12, 9} gives 12.
     */
    int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }
}
