package lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A horizontal bar over the screens of a lesson. It keeps the index of the furthest screen reached
 * ({@link #getCurrentIndex()}, -1 before the first) and fills up to it: with 4 screens, index 1
 * shows half the bar.
 */
public class LessonProgressView extends ProgressBar {

    public int currentIndex = -1;

    public LessonProgressView(@NonNull Context context) {
        this(context, null);
    }

    public LessonProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(1);
        setProgress(0);
    }

    /** Sets how many screens the bar stands for (at least one). */
    public void setPageCount(int count) {
        setMax(Math.max(1, count));
        setProgress(currentIndex + 1);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Marks the screen at index as reached. */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        setProgress(index + 1);
    }
}
