package app.course.index;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;

import java.util.ArrayList;

/**
 * Follows the course index while it scrolls. The gradient strips show only on the sides where more
 * rows are hidden, and the name of the subtopic being learned shows while the course being learned
 * is scrolled out of view (a tap on the index then brings it back).
 */
public final class CourseScrollListener extends RecyclerView.OnScrollListener {
    public final CourseIndexFragment fragment;
    /** The row types the adapter was built with, so positions match the rows. */
    public final ArrayList<Integer> types;

    public CourseScrollListener(CourseIndexFragment fragment, ArrayList<Integer> types) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.viewTopGradient.setVisibility(
                recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        fragment.binding.viewBottomGradient.setVisibility(
                recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);

        int current = fragment.currentPosition;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || current < 0 || current >= types.size() || types.get(current) != CourseIndexAdapter.TYPE_COURSE) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        boolean currentVisible = first != RecyclerView.NO_POSITION && current >= first && current <= last;
        if (!currentVisible && PhApplication.instance.currentSubtopic != null) {
            fragment.binding.textSubtopicName.setText(PhApplication.instance.currentSubtopic.getSubtopicName());
            fragment.binding.textSubtopicName.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.textSubtopicName.setVisibility(View.GONE);
        }
    }
}
