/*
 * Builds one data-bound row_courses card per entry of the language list and fills it in one of two
 * ways, chosen by the placeholder flag. Taps go to openLanguage, which asks the local language
 * store whether the device already has the language. A known language is handed to
 * LanguageSelector together with the source. Any other language has its gradient put on the
 * application instance before its landing page starts.
 */
package app.course.ui;

import ab.java.programming.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.getstarted.GetStartedActivity;

import java.util.List;

import databinding.RowCoursesBinding;
import repository.LanguageLocalStore;
import utils.GradientUtils;

/**
 * The row of courses related to the one on a landing page. As a placeholder (while they load)
 * each card is a blank shimmering card that does nothing. Otherwise a card shows the language's
 * icon and name on its gradient, and a tap opens it: a language this device knows goes the usual
 * way (LanguageSelector: its course, its landing page or its download), any other one to its
 * landing page. The source names the screen the row is on.
 */
public class RelatedCourseAdapter extends RecyclerView.Adapter<RelatedCourseAdapter.RelatedViewHolder> {

    public final Context context;
    public final List<ModelLanguage> languages;
    public final boolean isPlaceholder;
    /**
     * In the code shown, only the LanguageSelector path receives this value; the landing-page
     * intent does not carry it.
     */
    public final String source;

    public RelatedCourseAdapter(Context context, List<ModelLanguage> languages, boolean isPlaceholder, String source) {
        this.context = context;
        this.languages = languages;
        this.isPlaceholder = isPlaceholder;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards. In placeholder mode the list's length still sets how many
        // shimmer cards appear.
        return languages == null ? 0 : languages.size();
    }

    @NonNull
    @Override
    public RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowCoursesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_courses, parent, false);
        return new RelatedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {
        RowCoursesBinding binding = holder.binding;
        // Holders are recycled, so the name, icon and tap action of a card that showed a language
        // are cleared here. Clickable is reset separately, because removing the listener alone
        // does not turn it off.
        if (isPlaceholder) {
            binding.textLanguageName.setText("");
            binding.imageLanguageIcon.setImageDrawable(null);
            binding.layoutCourse.setOnClickListener(null);
            binding.layoutCourse.setClickable(false);
            binding.shimmerCourse.startShimmer();
            return;
        }
        // A recycled holder may have been a shimmering placeholder, so its shimmer is stopped and
        // hidden first.
        binding.shimmerCourse.stopShimmer();
        binding.shimmerCourse.hideShimmer();

        final ModelLanguage language = languages.get(position);
        binding.textLanguageName.setText(language.getName());
        // The language's background gradient wins when present; otherwise its own top and bottom
        // colours are used.
        String top = language.getBackgroundGradient() != null ? language.getBackgroundGradient().getTopcolor() : language.getTopcolor();
        String bottom = language.getBackgroundGradient() != null ? language.getBackgroundGradient().getBottomcolor() : language.getBottomcolor();
        // If either colour is missing, the card keeps whatever background it had.
        if (!TextUtils.isEmpty(top) && !TextUtils.isEmpty(bottom)) {
            GradientDrawable gradient = GradientUtils.createGradient(top, bottom);
            // The radius is 12 dp turned into pixels; at density 2.0 that is 24 px.
            gradient.setCornerRadius(context.getResources().getDisplayMetrics().density * 12);
            binding.layoutCourse.setBackground(gradient);
        }
        Glide.with(context)
                .load(language.getIcon())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(binding.imageLanguageIcon);
        binding.layoutCourse.setOnClickListener(view -> openLanguage(language));
    }

    public final void openLanguage(ModelLanguage language) {
        // A language stored on the device takes the usual route and returns early.
        if (new LanguageLocalStore().getLanguage(language.getLanguageId()) != null) {
            new LanguageSelector(context, source).openLanguage(language.getLanguageId());
            return;
        }
        // The landing page gets its gradient through the application instance, so it must be set
        // before the activity starts.
        PhApplication.instance.backgroundGradient = language.getBackgroundGradient();
        Intent intent = new Intent(context, GetStartedActivity.class);
        intent.putExtra("languageId", language.getLanguageId());
        intent.putExtra("language", language.getName());
        intent.putExtra("imgUrl", language.getIcon());
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final RowCoursesBinding binding;

        public RelatedViewHolder(RowCoursesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
