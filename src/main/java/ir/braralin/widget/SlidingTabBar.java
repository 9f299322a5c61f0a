/*
 * Builds a horizontal row of equally wide TextView tabs from a TabAdapter and keeps one of them
 * marked selected. setAdapter replaces every child and reapplies the stored currentTab. Taps and
 * pager page changes both go through setCurrentTab, which clamps the index between lowerBound and
 * upperBound before flagging the matching child. Only a tap notifies the OnTabChangeListener; a
 * page change from the pager just moves the highlight.
 */
package ir.braralin.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles kept in step with a ViewPager. A tapped tab is selected and reported to the
 * OnTabChangeListener; a swiped pager selects its tab.
 */
public class SlidingTabBar extends LinearLayout {

    public interface Tab {
        String getTitle();
    }

    public interface TabAdapter {
        Tab[] getTabs();
    }

    public interface OnTabChangeListener {
        void onTabChanged(int position);
    }

    /**
     * Both bounds default to 0, so until a caller sets them every position clamps to 0. If
     * lowerBound is larger than upperBound, lowerBound wins, because it is applied last.
     */
    public int lowerBound;
    public int upperBound;
    private OnTabChangeListener onTabChangeListener;
    private int currentTab;

    public SlidingTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(TabAdapter adapter) {
        removeAllViews();
        Tab[] tabs = adapter.getTabs();
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the loop index, so each click listener keeps its own tab's position.
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs[i].getTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCurrentTab(position);
                    if (onTabChangeListener != null) {
                        onTabChangeListener.onTabChanged(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the old selection so the new children show it.
        setCurrentTab(currentTab);
    }

    public void setListPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public void setCurrentTab(int position) {
        // For example, with lowerBound 0, upperBound 2 and position 5, min(2, 5) gives 2 and
        // max(0, 2) keeps 2. Any child whose index differs is deselected.
        currentTab = Math.max(lowerBound, Math.min(upperBound, position));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentTab);
        }
    }
}
