/*
 * Feeds a RecyclerView from a list of ModelIndex entries. Each row is inflated from
 * row_courses_index through data binding, and the view holder keeps that binding so that binding a
 * row only sets its texts and visibility.
 */
package t3;

import ab.java.programming.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.getstarted.ModelIndex;
import com.torlania.java.modules.getstarted.GetStartedActivity;

import java.util.List;

import databinding.RowCoursesIndexBinding;

/**
 * The course index on a language's landing page, before enrolling: one row per course with its
 * number, its name and the names of its subtopics.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> {

    public final GetStartedActivity activity;
    public final int languageId;
    /**
     * Stored as passed, so the adapter sees later changes to it, but rows change on screen only
     * after the adapter is notified. A null list counts as zero rows.
     */
    public final List<ModelIndex> indexData;

    public IndexAdapter(GetStartedActivity activity, int languageId, List<ModelIndex> indexData) {
        this.activity = activity;
        this.languageId = languageId;
        this.indexData = indexData;
    }

    @Override
    public int getItemCount() {
        return indexData == null ? 0 : indexData.size();
    }

    @NonNull
    @Override
    public IndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowCoursesIndexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.row_courses_index, parent, false);
        return new IndexViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexViewHolder holder, int position) {
        ModelIndex index = indexData.get(position);
        // The server's sequence numbers the course; without one the row's place does.
        int number = index.getSequence() > 0 ? index.getSequence() : position + 1;
        // For example, a sequence of 0 at position 2 shows "3", and a sequence of 7 shows "7"
        // wherever it sits.
        holder.binding.textSequence.setText(String.valueOf(number));
        holder.binding.textCourseName.setText(index.getCourseName());
        // Subtopics are joined one per line, so ["Loops", "Arrays"] shows as two lines. Rows are
        // recycled, so the else branch has to clear and hide the text, or a course without
        // subtopics would show the previous row's.
        if (index.getSubtopics() != null && !index.getSubtopics().isEmpty()) {
            holder.binding.textSubtopics.setText(TextUtils.join("\n", index.getSubtopics()));
            holder.binding.textSubtopics.setVisibility(View.VISIBLE);
        } else {
            holder.binding.textSubtopics.setText("");
            holder.binding.textSubtopics.setVisibility(View.GONE);
        }
    }

    public static class IndexViewHolder extends RecyclerView.ViewHolder {
        public final RowCoursesIndexBinding binding;

        public IndexViewHolder(RowCoursesIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
