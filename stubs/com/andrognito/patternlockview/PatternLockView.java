/*
 * Stand-in for PatternLockView (com.andrognito.patternlockview), which no registry serves: a 3x3 grid of dots
 * that records the dots the finger passes over and tells its listeners. The app's code reaches the drawn
 * pattern, the view mode, the listeners and the clearing of the drawn dots' marks directly.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatternLockView extends View {
    private static final int SIZE = 3;

    public final List<Dot> pattern = new ArrayList<>();
    public int viewMode = PatternViewMode.CORRECT;
    public final List listeners = new ArrayList();

    private final boolean[][] drawn = new boolean[SIZE][SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        clearPatternDrawLookup();
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        // Unlike the library, whose clearPattern only resets the pattern, mode and marks, this one
        // also tells every listener onCleared.
        for (Object listener : new ArrayList<Object>(listeners)) {
            ((PatternLockViewListener) listener).onCleared();
        }
    }

    public void clearPatternDrawLookup() {
        for (boolean[] row : drawn) {
            Arrays.fill(row, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                clearPatternDrawLookup();
                viewMode = PatternViewMode.CORRECT;
                // onStarted goes out on every touch-down, even one that hits no dot; the library
                // calls it only when the touch lands on a dot.
                for (Object listener : new ArrayList<Object>(listeners)) {
                    ((PatternLockViewListener) listener).onStarted();
                }
                addDotAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    List<Dot> completed = getPattern();
                    for (Object listener : new ArrayList<Object>(listeners)) {
                        ((PatternLockViewListener) listener).onComplete(completed);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void addDotAt(float x, float y) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        // Only dots the finger itself comes near are added. Unlike the library, a dot skipped
        // between two hit dots is not filled in, such as dot 1 when a fast move reports points
        // only near dots 0 and 2.
        if (column < 0 || column >= SIZE || row < 0 || row >= SIZE || drawn[row][column]) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float hit = Math.min(cellWidth, cellHeight) * 0.35f;
        if (dx * dx + dy * dy > hit * hit) {
            return;
        }
        drawn[row][column] = true;
        pattern.add(Dot.of(row, column));
        List<Dot> progress = getPattern();
        for (Object listener : new ArrayList<Object>(listeners)) {
            ((PatternLockViewListener) listener).onProgress(progress);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        float radius = Math.min(cellWidth, cellHeight) * 0.08f;
        int color = viewMode == PatternViewMode.WRONG ? Color.RED : Color.DKGRAY;
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(radius);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, pathPaint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                dotPaint.setColor(drawn[row][column] ? color : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight,
                        drawn[row][column] ? radius * 1.5f : radius, dotPaint);
            }
        }
    }

    public static class Dot {
        private static final Dot[][] DOTS = new Dot[SIZE][SIZE];

        static {
            for (int row = 0; row < SIZE; row++) {
                for (int column = 0; column < SIZE; column++) {
                    DOTS[row][column] = new Dot(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * No range check: for a bad row or column this array lookup throws
         * ArrayIndexOutOfBoundsException, where the library throws IllegalArgumentException.
         */
        static Dot of(int row, int column) {
            return DOTS[row][column];
        }

        public int getId() {
            return row * SIZE + column;
        }
    }

    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int WRONG = 2;
    }
}
