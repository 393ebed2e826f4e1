package com.torlania.java.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A view pager for banner carousels that also tells when the user swipes past its first page
 * (towards the start) or past its last page (towards the end), where a plain pager just stops.
 */
public class BannerViewPager extends ViewPager {

    /** Told when a swipe goes past either end of the pages. */
    public interface OnSwipeOutListener {
        /** A swipe towards the start while the first page shows. */
        void onSwipeOutAtStart();

        /** A swipe towards the end while the last page shows. */
        void onSwipeOutAtEnd();
    }

    private final int touchSlop;
    private float downX;
    private boolean tracking;
    private OnSwipeOutListener swipeOutListener;

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        this.swipeOutListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return super.onTouchEvent(event);
    }

    private void track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                tracking = true;
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    checkSwipeOut(event.getX() - downX);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
    }

    private void checkSwipeOut(float deltaX) {
        if (swipeOutListener == null || getAdapter() == null || Math.abs(deltaX) < touchSlop) {
            return;
        }
        int last = getAdapter().getCount() - 1;
        if (deltaX > 0 && getCurrentItem() == 0) {
            swipeOutListener.onSwipeOutAtStart();
        } else if (deltaX < 0 && getCurrentItem() == last) {
            swipeOutListener.onSwipeOutAtEnd();
        }
    }
}
