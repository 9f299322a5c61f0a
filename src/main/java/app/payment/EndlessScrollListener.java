package app.payment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the scroll position nears the end. It then waits for the item count to
 * grow before firing again.
 */
public abstract class EndlessScrollListener
        extends RecyclerView.OnScrollListener {

    private int visibleThreshold = 5;

    private int currentPage = 0;

    private int previousTotal = 0;

    private boolean loading = true;

    private int startingPageIndex = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void ॱ(final RecyclerView rv) {

        RecyclerView.LayoutManager manager = layoutManager;
        RecyclerView.Adapter adapter;
        if (manager.ॱᐝ != null) {
            adapter = manager.ॱᐝ.ˏॱ;
        } else {
            adapter = null;
        }
        // A missing adapter counts as zero items.
        int totalItemCount = adapter != null ? adapter.ˋ() : 0;
        int firstVisibleItem = 0;

        // For staggered grids, the largest position across all spans is used.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastVisibleItemPositions = new int[staggeredManager.ˋ];
            for (int i = 0; i < staggeredManager.ˋ; i++) {
                StaggeredGridLayoutManager.iF span = staggeredManager.ˏ[i];
                int position;
                if (staggeredManager.ॱ) {
                    position = span.ॱ(0, span.ॱ.size(), true, false);
                } else {
                    position = span.ॱ(span.ॱ.size() - 1, -1, true, false);
                }
                lastVisibleItemPositions[i] = position;
            }
            // get maximum element within the list
            firstVisibleItem = getLastVisibleItem(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) layoutManager)
                    .ˋॱ();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager)
                    .ˋॱ();
        }

        // A list that shrinks resets paging. An empty list waits for items before it loads again.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPageIndex;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Growth means the last load arrived, so the new count is recorded.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // With threshold 5 and 20 items, loading starts once the position passes 15.
        if (!loading && (firstVisibleItem + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int totalItemCount);

    /**
     * Returns the largest value. An empty array gives 0.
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
