package click;

import android.view.View;

import com.torlania.java.models.course.ModelSubtopic;

import app.course.index.SubtopicAdapter;
import subtopic.SubtopicClickListener;

/**
 * The Start / Continue button of the subtopic being learned (kind 4): opens that subtopic, as a
 * tap on its row does.
 */
public final class SubtopicActionListener implements View.OnClickListener {
    public final SubtopicAdapter.OngoingViewHolder holder;
    public final ModelSubtopic subtopic;
    public final int kind;

    public SubtopicActionListener(SubtopicAdapter.OngoingViewHolder holder, ModelSubtopic subtopic, int kind) {
        this.holder = holder;
        this.subtopic = subtopic;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SubtopicClickListener.openSubtopic(holder, subtopic);
    }
}
