package subtopic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.ModelSubtopic;

import app.course.index.SubtopicAdapter;

/**
 * Tap on the row of the subtopic being learned (kind 3): opens that subtopic through the listener
 * of the subtopic list, with the same arguments a tap on a plain row gives. Nothing happens while
 * the list has no listener.
 */
public final class SubtopicClickListener implements View.OnClickListener {
    public final SubtopicAdapter.OngoingViewHolder holder;
    public final ModelSubtopic subtopic;
    public final int kind;

    public SubtopicClickListener(SubtopicAdapter.OngoingViewHolder holder, ModelSubtopic subtopic, int kind) {
        this.holder = holder;
        this.subtopic = subtopic;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        openSubtopic(holder, subtopic);
    }

    /** Hands the subtopic of this row to the listener of the list the row sits in. */
    public static void openSubtopic(RecyclerView.ViewHolder holder, ModelSubtopic subtopic) {
        if (!(holder.itemView.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView) holder.itemView.getParent()).getAdapter();
        if (!(adapter instanceof SubtopicAdapter)) {
            return;
        }
        SubtopicAdapter subtopicAdapter = (SubtopicAdapter) adapter;
        SubtopicAdapter.OnTopicClickListener listener = subtopicAdapter.listener;
        if (listener != null) {
            listener.onTopicClick(subtopicAdapter.course.getUriKey(),
                    subtopic.getUriKey(),
                    subtopic.getYouTubeLink(),
                    subtopic.getVideoLink(),
                    holder.getAdapterPosition());
        }
    }
}
