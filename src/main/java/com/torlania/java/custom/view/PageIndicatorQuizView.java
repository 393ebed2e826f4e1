package com.torlania.java.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Progress of a quiz: one step per question from 0 to {@link #lastIndex}, steps up to
 * {@link #highestPosition} filled, the step at {@link #currentPosition} marked, and a
 * {@link #progressText} ("3/10") beside them. The owner moves the positions and then calls
 * {@link #updateIndicator()}. While the view is clickable a tap asks its listener for the next page.
 */
public class PageIndicatorQuizView extends LinearLayout {

    /** Told when the indicator is tapped. */
    public interface IndicatorEventListener {
        void onIndicatorEvent();
    }

    public int currentPosition = -1;
    public int highestPosition = -1;
    public int lastIndex = 0;
    public final TextView progressText;
    public final StepsView stepsView;
    public IndicatorEventListener indicatorEventListener;

    public PageIndicatorQuizView(@NonNull Context context) {
        this(context, null);
    }

    public PageIndicatorQuizView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        stepsView = new StepsView(context);
        addView(stepsView, new LayoutParams(0, dp(12), 1f));

        progressText = new TextView(context);
        progressText.setPadding(dp(8), 0, 0, 0);
        addView(progressText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(view -> {
            if (isClickable() && indicatorEventListener != null) {
                indicatorEventListener.onIndicatorEvent();
            }
        });
    }

    public void setOnIndicatorEventListener(IndicatorEventListener listener) {
        this.indicatorEventListener = listener;
    }

    /** Sets the index of the last step; the progress text counts to it. */
    public void setLastIndex(int lastIndex) {
        this.lastIndex = Math.max(0, lastIndex);
        updateIndicator();
    }

    /** Redraws the steps from the current fields. */
    public void updateIndicator() {
        stepsView.invalidate();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The row of steps. */
    public class StepsView extends View {
        private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public StepsView(Context context) {
            super(context);
            donePaint.setColor(Color.parseColor("#4CAF50"));
            todoPaint.setColor(Color.parseColor("#33888888"));
            currentPaint.setColor(Color.parseColor("#2196F3"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int steps = lastIndex + 1;
            float width = getWidth();
            float height = getHeight();
            if (steps <= 0 || width <= 0) {
                return;
            }
            float gap = height / 3f;
            float stepWidth = (width - gap * (steps - 1)) / steps;
            for (int i = 0; i < steps; i++) {
                float left = i * (stepWidth + gap);
                Paint paint = i == currentPosition ? currentPaint : (i <= highestPosition ? donePaint : todoPaint);
                canvas.drawRoundRect(left, 0, left + stepWidth, height, height / 2f, height / 2f, paint);
            }
        }
    }
}
