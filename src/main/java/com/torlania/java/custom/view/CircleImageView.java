/*
 * Clips an image view's drawing to a circle. Size and padding changes rebuild one shared path, and
 * onDraw clips the canvas to it around the normal image drawing, falling back to unclipped drawing
 * while the path is empty.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture clipped to the largest circle that fits in its padded
 * bounds, as used for language icons and avatars.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Rebuilt in place on each size or padding change rather than reallocated.
     */
    private final Path clipPath = new Path();

    public CircleImageView(@NonNull Context context) {
        this(context, null);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Before the first layout the width and height are 0, so the path stays empty until
        // onSizeChanged runs.
        updateClipPath(getWidth(), getHeight());
    }

    private void updateClipPath(int width, int height) {
        clipPath.reset();
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // For a 100 by 60 view with 10 padding on every side the content is 80 by 40, giving
        // radius 20 centred at (50, 30), the middle of the content rather than of the view.
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Restoring to the saved count removes the clip, so drawing done after this view's image
        // is not cut to the circle.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
