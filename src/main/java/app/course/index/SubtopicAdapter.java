/*
 * Lists one course's subtopics, sorted by sequence, as two kinds of rows. A subtopic that is being
 * learned and not yet visited gets the larger ongoing row (view type 2); every other subtopic gets
 * a plain row (type 1). getItemViewType decides the type and records ongoingPosition,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it with icons chosen
 * by getIconResource. Binding an ongoing row also stores its subtopic in
 * PhApplication.currentSubtopic, which CourseIndexFragment reads for its header.
 */
package app.course.index;

import ab.java.programming.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import click.SubtopicActionListener;
import databinding.RowCourseLearnSubtopicOngoingItemBinding;
import databinding.RowCourseLearnSubtopicItemBinding;
import subtopic.SubtopicClickListener;
import app.course.ui.MultiActionClickListener;
import utils.GradientUtils;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.RealmQuery;
import io.realm.RealmList;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubtopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context context;
    public final ModelCourse course;
    public final List<ModelSubtopic> subtopics;
    public final LayoutInflater inflater;
    /**
     * Last position that getItemViewType found ongoing. It is -1 until one is found and is not
     * reset when rows change.
     */
    public int ongoingPosition = -1;

    /**
     * These stay null when the app has no background gradient, and the ongoing row then keeps its
     * layout backgrounds.
     */
    public GradientDrawable topGradient = null;
    public GradientDrawable bottomGradient = null;
    public SubtopicAdapter.OnTopicClickListener listener;

    /**
     * Parallel to bigIcons: getIconResource picks one index and reads it from either array, so
     * both must keep the same length and order.
     */
    public final int[] smallIcons = new int[]{
            R.drawable.ic_subtopic_programming,
            R.drawable.ic_subtopic_programming_used,
            R.drawable.ic_subtopic_what_is_programming,
            R.drawable.ic_subtopic_programming_java,
            R.drawable.ic_subtopic_learn_programming
    };

    public final int[] bigIcons = new int[]{
            R.drawable.ic_subtopic_programming_big,
            R.drawable.ic_subtopic_programming_used_big,
            R.drawable.ic_subtopic_what_is_programming_big,
            R.drawable.ic_subtopic_programming_java_big,
            R.drawable.ic_subtopic_learn_programming_big
    };

    public SubtopicAdapter(Context context, ModelCourse course)
    {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.course = course;

        BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        if (backgroundGradient != null)
        {
            topGradient = GradientUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor());
            bottomGradient = GradientUtils.createBottomGradient(backgroundGradient.getBottomcolor());
        }
        RealmList<ModelSubtopic> modelSubtopics = course.getModelSubtopics();
        // where() on a RealmList needs a managed list, so an unmanaged course fails here with an
        // exception before subtopics is set.
        if (!modelSubtopics.isManaged())
        {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        RealmQuery<ModelSubtopic> query = modelSubtopics.where();
        query.sort("sequence", io.realm.Sort.ASCENDING);
        // subtopics holds Realm results sorted ascending by sequence, so adapter positions follow
        // that order.
        subtopics = query.findAll();
    }

    // First and last positions get fixed icons, the others cycle through the middle ones
    public static int getIconResource(SubtopicAdapter subtopicAdapter, boolean bigSize, int position, boolean isVideoTopic)
    {
        // Callers pass true when the subtopic has a YouTube link; such rows get the video icon
        // whatever their position.
        if(isVideoTopic)
        {
            return bigSize ? R.drawable.ic_subtopic_video_big : R.drawable.ic_subtopic_video_small;
        }

        // Example with 5 icons and 6 rows: 0 gives index 0, 1 gives (1 % 3) + 1 = 2, 2 gives 3, 3
        // gives 1, 4 gives 2, and the last row, 5, gives 4. A single row is position 0 and gets
        // index 0, because that check comes first. -1, which getAdapterPosition returns for a
        // holder with no position, is treated as the first row.
        if(position == 0) { position = 0; }
        else if(position == -1) { position = 0; }
        else if(position == subtopicAdapter.getItemCount()-1)
        {
            position = subtopicAdapter.smallIcons.length-1;
        }
        else
        {
            position = (position % (subtopicAdapter.smallIcons.length - 2)) + 1;
            // Only a negative position can leave 0 here; bumping it keeps the middle range at 1 to
            // 3.
            if(position == 0) position++;
        }
        return bigSize ? subtopicAdapter.bigIcons[position] : subtopicAdapter.smallIcons[position];
    }

    @Override
    public int getItemCount()
    {
        if(subtopics == null) return 0;
        return subtopics.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        ModelSubtopic subtopic = subtopics.get(position);
        // Besides choosing the type, this updates ongoingPosition as a side effect of RecyclerView
        // asking for view types.
        if (subtopic.isLearning() && !subtopic.isVisited())
        {
            ongoingPosition = position;
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ModelSubtopic subtopic = subtopics.get(position);
        if (holder instanceof OngoingViewHolder)
        {
            OngoingViewHolder ongoingViewHolder = (OngoingViewHolder) holder;
            if (topGradient != null)
            {
                ongoingViewHolder.binding.layoutTop.setBackground(topGradient);
                ongoingViewHolder.binding.layoutBottom.setBackground(bottomGradient);
            }
            ongoingViewHolder.binding.textName.setText(subtopic.getSubtopicName());
            // A new one-shot listener is added on each bind; it removes itself after the first
            // layout pass.
            ongoingViewHolder.binding.layoutTop.getViewTreeObserver().addOnGlobalLayoutListener(new SubtopicLayoutListener(ongoingViewHolder));
            // Time is stored in seconds and truncated to whole minutes, so 150 seconds shows as 2.
            ongoingViewHolder.binding.textDuration.setText(String.format(context.getString(R.string.text_min_duration), TimeUnit.SECONDS.toMinutes(subtopic.getTime())));
            ongoingViewHolder.binding.imageIcon.setImageResource(getIconResource(this, true, ongoingViewHolder.getAdapterPosition(), !TextUtils.isEmpty(subtopic.getYouTubeLink())));


            ongoingViewHolder.itemView.setOnClickListener(new SubtopicClickListener(ongoingViewHolder, subtopic, 3));
            ongoingViewHolder.binding.layoutAction.setOnClickListener(new SubtopicActionListener(ongoingViewHolder, subtopic, 4));

            // Only the row at adapter position 0 says start; an ongoing row further down says
            // continue.
            ongoingViewHolder.binding.textAction.setText(ongoingViewHolder.getAdapterPosition() == 0 ? context.getString(R.string.action_start) : context.getString(R.string.action_continue));
            // Global state shared with CourseIndexFragment, which reads it when it is shown again.
            PhApplication.instance.currentSubtopic = subtopic;

        } else
        {
            SubtopicViewHolder viewHolder = (SubtopicViewHolder) holder;
            viewHolder.binding.textName.setText(subtopic.getSubtopicName());
            viewHolder.binding.imageIcon.setImageResource(getIconResource(this, false, viewHolder.getAdapterPosition(), !TextUtils.isEmpty(subtopic.getYouTubeLink())));

            viewHolder.itemView.setOnClickListener(new MultiActionClickListener(viewHolder, subtopic, 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Only type 2 gets the ongoing layout; any other type falls back to the plain row.
        if (viewType == 2)
        {
            RowCourseLearnSubtopicOngoingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_course_learn_subtopic_ongoing_item, parent, false);
            return new OngoingViewHolder(binding);
        }
        else
        {
            RowCourseLearnSubtopicItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_course_learn_subtopic_item, parent, false);
            return new SubtopicViewHolder(binding);
        }
    }

    public interface OnTopicClickListener
    {
        /**
         * Takes the same four strings as CourseIndexFragment.launchCourseActivity, plus the row
         * position.
         */
        void onTopicClick(String courseUriKey, String subtopicKey, String youtubeUriLink, String videoUriLink, int position);
    }

    public class SubtopicViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Gives code that holds only this holder a way back to the enclosing adapter.
         */
        public final SubtopicAdapter adapter = SubtopicAdapter.this;
        public final RowCourseLearnSubtopicItemBinding binding;

        public SubtopicViewHolder(RowCourseLearnSubtopicItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
            // Applies pending data binding at once, so the views are ready before the first bind.
            binding.executePendingBindings();
        }
    }

    public class OngoingViewHolder extends RecyclerView.ViewHolder
    {
        public final RowCourseLearnSubtopicOngoingItemBinding binding;

        public OngoingViewHolder(RowCourseLearnSubtopicOngoingItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
