package com.torlania.java.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of dots, one per page, with the dot of the selected page filled; the onboarding screen
 * shows it under its pages. {@link #setSelected(int)} moves the selection.
 */
public class PageIndicatorView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;

    /** Number of dots. */
    public int dotCount = 4;

    /** Index of the filled dot. */
    public int selectedIndex = 0;

    public PageIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public PageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.WHITE);
        otherPaint.setColor(Color.parseColor("#66FFFFFF"));
        dotRadius = dp(4);
        dotGap = dp(8);
    }

    /** Sets how many dots are shown; the selection is kept inside them. */
    public void setDotCount(int count) {
        dotCount = Math.max(0, count);
        selectedIndex = Math.min(selectedIndex, Math.max(0, dotCount - 1));
        requestLayout();
        invalidate();
    }

    /** Fills the dot at index (0 is the first); an index outside the dots is clamped to them. */
    public void setSelected(int index) {
        selectedIndex = Math.max(0, Math.min(index, dotCount - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (dotCount * dotRadius * 2 + Math.max(0, dotCount - 1) * dotGap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = dotCount * dotRadius * 2 + Math.max(0, dotCount - 1) * dotGap;
        float x = (getWidth() - rowWidth) / 2f + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            canvas.drawCircle(x, y, dotRadius, i == selectedIndex ? selectedPaint : otherPaint);
            x += dotRadius * 2 + dotGap;
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
