/*
 * Builds the course index list, where each entry of types is both a row's view type and its
 * position, and course rows read the course at that same position, so course entries must lead the
 * list in course order. The constructor opens the course being learned; bindCourse and openCourse
 * then keep selectedPosition and currentHolder in step, so one subtopic list is visible even as
 * RecyclerView reuses holders. The test and Pro rows look up the quiz and the language for
 * languageId in the Realm that holds the courses. Each tap goes through an ItemClickListener made
 * at bind time, holding the position and a kind number.
 */
package app.course.index;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import databinding.LayoutCertificateIndexBinding;
import databinding.LayoutQuizIndexBinding;
import databinding.LayoutWhyProBinding;
import databinding.RowCoursesLearnIndexBinding;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Rows of the course index, one per entry of {@code types}: 0 a course (its subtopics open below it),
 * 1 the final test, 2 the certificate, 3 the invitation to go Pro. One course is open at a time;
 * it starts as the course being learned.
 */
public class CourseIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_COURSE = 0;
    public static final int TYPE_QUIZ = 1;
    public static final int TYPE_CERTIFICATE = 2;
    public static final int TYPE_PREMIUM = 3;

    public final Activity activity;
    public final int languageId;
    /**
     * Indexed by row position in bindCourse, so entry i of types, when 0, must match
     * courses.get(i).
     */
    public final RealmResults<ModelCourse> courses;
    /**
     * One entry per row; getItemCount and getItemViewType read it, so its order is the order on
     * screen.
     */
    public final ArrayList<Integer> types;
    public final LayoutInflater inflater;

    /** Gets the taps on the subtopics of every course. */
    public SubtopicAdapter.OnTopicClickListener itemClickListener;
    public OnQuizClickListener quizClickListener;
    public OnCertificateClickListener certificateClickListener;
    public OnPremiumClickListener premiumClickListener;

    /** Holder of the course row that is open, null until it is bound. */
    public CourseViewHolder currentHolder;
    /** Holder of the row tapped last. */
    public Object viewHolder;
    /** Position of the course row that is open. */
    public int selectedPosition;

    /**
     * Opening the current course here, before any row is bound, lets bindCourse show that course
     * expanded on its first bind.
     */
    public CourseIndexAdapter(Activity activity, int languageId, RealmResults<ModelCourse> courses, ArrayList<Integer> types) {
        this.activity = activity;
        this.languageId = languageId;
        this.courses = courses;
        this.types = types;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int current = getCurrentPosition();
        // When every course is visited, getCurrentPosition gives -1 and the first course opens
        // instead.
        this.selectedPosition = current == -1 ? 0 : current;
    }

    /**
     * The course being learned: the first course that is learning but not visited, else the first
     * one not visited yet. -1 when every course has been visited.
     */
    public int getCurrentPosition() {
        // Example: courses visited, unvisited, unvisited and learning give firstUnvisited 1, then
        // a return of 2 at the learning course; if that third course were not learning, 1 would be
        // returned.
        int firstUnvisited = -1;
        for (int i = 0; i < courses.size(); i++) {
            ModelCourse course = courses.get(i);
            if (!course.isVisited()) {
                if (course.isLearning()) {
                    return i;
                }
                if (firstUnvisited == -1) {
                    firstUnvisited = i;
                }
            }
        }
        return firstUnvisited;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Shows or hides the subtopics of the open course. */
    public void setItemVisibility(int visibility) {
        // Nothing happens while no course row is bound as open.
        if (currentHolder != null) {
            currentHolder.binding.recyclerSubtopics.setVisibility(visibility);
        }
    }

    /**
     * Opens the course row at this position and closes the one that was open. The header of the
     * open row is disabled, since tapping it again would change nothing.
     */
    public void openCourse(CourseViewHolder holder) {
        // A holder removed from the list or not yet laid out has no adapter position, and the tap
        // is dropped so selectedPosition never becomes -1.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The previously open row is collapsed through setItemVisibility before currentHolder
        // moves on, and its header is enabled so it can be tapped open again.
        if (currentHolder != null && currentHolder != holder) {
            setItemVisibility(View.GONE);
            currentHolder.binding.itemLayout.setEnabled(true);
        }
        selectedPosition = position;
        currentHolder = holder;
        setItemVisibility(View.VISIBLE);
        holder.binding.itemLayout.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch serves TYPE_COURSE and any other value in types, so an unknown type
        // gets a course row.
        switch (viewType) {
            case TYPE_QUIZ: {
                LayoutQuizIndexBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_quiz_index, parent, false);
                return new QuizViewHolder(binding);
            }
            case TYPE_CERTIFICATE: {
                LayoutCertificateIndexBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_certificate_index, parent, false);
                return new CertificateViewHolder(binding);
            }
            case TYPE_PREMIUM: {
                LayoutWhyProBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_why_pro, parent, false);
                return new PremiumViewHolder(binding);
            }
            default: {
                RowCoursesLearnIndexBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_courses_learn_index, parent, false);
                return new CourseViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            bindCourse((CourseViewHolder) holder, position);
        } else if (holder instanceof QuizViewHolder) {
            QuizViewHolder quizHolder = (QuizViewHolder) holder;
            ModelQuiz quiz = findQuiz();
            // A null status counts as a test not taken yet, and the status text is cleared.
            Integer status = quiz != null ? quiz.getQuizStatus() : null;
            if (status != null) {
                // The score is shown out of at most 12 questions: a quiz with 20 questions shows
                // out of 12, one with 8 shows out of 8, and one with no question list shows out of
                // 12.
                quizHolder.binding.textStatus.setText(String.format(activity.getString(R.string.you_have_scored),
                        quiz.getScore(), quiz.getPsQuizContentData() != null ? Math.min(12, quiz.getPsQuizContentData().size()) : 12));
            } else {
                quizHolder.binding.textStatus.setText("");
            }
            // The test, certificate and Pro rows pass the adapter with kinds 2, 3 and 4, while a
            // course row passes its holder with kind 0.
            quizHolder.binding.layoutQuiz.setOnClickListener(new ItemClickListener(this, position, 2));
        } else if (holder instanceof CertificateViewHolder) {
            CertificateViewHolder certificateHolder = (CertificateViewHolder) holder;
            certificateHolder.binding.layoutCertificate.setOnClickListener(new ItemClickListener(this, position, 3));
        } else if (holder instanceof PremiumViewHolder) {
            PremiumViewHolder premiumHolder = (PremiumViewHolder) holder;
            ModelLanguage language = findLanguage();
            // With no language stored, the title is formatted with an empty name.
            premiumHolder.binding.textTitle.setText(String.format(activity.getString(R.string.unlock_all_courses_including),
                    language != null ? language.getName() : ""));
            premiumHolder.binding.layoutPro.setOnClickListener(new ItemClickListener(this, position, 4));
        }
    }

    public final void bindCourse(CourseViewHolder holder, int position) {
        ModelCourse course = courses.get(position);
        holder.binding.textSequence.setText(String.valueOf(position + 1));
        holder.binding.textCourseName.setText(course.getCourseName());
        // A course with no subtopic list counts as 0 subtopics.
        int subtopicCount = course.getModelSubtopics() != null ? course.getModelSubtopics().size() : 0;
        if (course.isVisited()) {
            // A visited course has a check mark before its subtopic count.
            holder.binding.textStatus.setText("\u2713 " + subtopicCount);
        } else {
            holder.binding.textStatus.setText(String.valueOf(subtopicCount));
        }

        // Each course gets its own subtopic list; its taps go to the index's item listener.
        SubtopicAdapter subtopicAdapter = new SubtopicAdapter(activity, course);
        subtopicAdapter.listener = itemClickListener;
        holder.binding.recyclerSubtopics.setAdapter(subtopicAdapter);

        holder.binding.itemLayout.setOnClickListener(new ItemClickListener(holder, position, 0));
        // Binding the selected position makes this holder current again, since the holder that
        // showed it may have been reused for another row.
        if (position == selectedPosition) {
            currentHolder = holder;
            holder.binding.recyclerSubtopics.setVisibility(View.VISIBLE);
            holder.binding.itemLayout.setEnabled(false);
        } else {
            // A reused holder that was current now shows another course, so it stops being current
            // and setItemVisibility cannot expand the wrong row.
            if (currentHolder == holder) {
                currentHolder = null;
            }
            holder.binding.recyclerSubtopics.setVisibility(View.GONE);
            holder.binding.itemLayout.setEnabled(true);
        }
    }

    public final ModelQuiz findQuiz() {
        // Quiz and language are read from the Realm of the course results; without one, both
        // lookups return null and the rows show empty text.
        Realm realm = courses.getRealm();
        if (realm == null) {
            return null;
        }
        // findFirst takes one quiz for the language; if more than one is stored, the others are
        // not shown.
        return realm.where(ModelQuiz.class).equalTo("languageId", languageId).findFirst();
    }

    public final ModelLanguage findLanguage() {
        Realm realm = courses.getRealm();
        if (realm == null) {
            return null;
        }
        return realm.where(ModelLanguage.class).equalTo("languageId", languageId).findFirst();
    }

    /** Tap on the final-test row. */
    public interface OnQuizClickListener {
        void onQuizClick();
    }

    /** Tap on the certificate row. */
    public interface OnCertificateClickListener {
        void onCertificateClick();
    }

    /** Tap on the invitation to go Pro. */
    public interface OnPremiumClickListener {
        void onPremiumClick();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the course holder, such as the listener made in bindCourse, a
         * way to reach this adapter.
         */
        public final CourseIndexAdapter adapter = CourseIndexAdapter.this;
        public final RowCoursesLearnIndexBinding binding;

        public CourseViewHolder(RowCoursesLearnIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Pending binding changes are applied now, so the row's views are ready before
            // onBindViewHolder sets their text.
            binding.executePendingBindings();
        }
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder {
        public final LayoutQuizIndexBinding binding;

        public QuizViewHolder(LayoutQuizIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final LayoutCertificateIndexBinding binding;

        public CertificateViewHolder(LayoutCertificateIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    public class PremiumViewHolder extends RecyclerView.ViewHolder {
        public final LayoutWhyProBinding binding;

        public PremiumViewHolder(LayoutWhyProBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
