/*
 * Shows language courses on the profile as rows with a name, an icon loaded from a URL, and a
 * gradient background, and dims courses whose progress is complete. onCreateViewHolder inflates a
 * bound row, onBindViewHolder fills it from the list item at that position, and setIcon hands the
 * image download to Glide. Rows are recycled, so each bind sets the alpha in both branches rather
 * than relying on the view's earlier state.
 */
package com.torlania.java.modules.settings.profile;

import ab.java.programming.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.custom.view.CircleImageView;
import com.torlania.java.models.language.ModelLanguage;

import databinding.RowCoursesProfileBinding;

import java.util.List;

import listener.IconLoadListener;

import com.bumptech.glide.Glide;

import utils.GradientUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CoursesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelLanguage> languages;
    public final CourseListener listener;


    public interface CourseListener {
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public final RowCoursesProfileBinding binding;

        public CourseViewHolder(RowCoursesProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CoursesAdapter(Context context, List<ModelLanguage> languages, CourseListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CourseViewHolder instances.
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;

        ModelLanguage item = languages.get(position);

        courseViewHolder.binding.textLanguageName.setText(item.getName());
        setIcon(item.getIcon(), courseViewHolder.binding.imageLanguageIcon, courseViewHolder.binding.shimmerLanguageIcon);

        // Only a progress of exactly 100 dims the row to 0.4; 99 or any other value keeps full
        // opacity.
        if (item.getProgress() == 100) {
            courseViewHolder.binding.layoutCourse.setAlpha(0.4f);
        } else {
            courseViewHolder.binding.layoutCourse.setAlpha(1.0f);
        }

        // A gradient object takes precedence over the flat top and bottom colour strings; the
        // strings are used only when the object is null and the top colour is non-empty.
        if (item.getBackgroundGradient() != null) {
            courseViewHolder.binding.layoutBackground.setBackground(GradientUtils.createGradient(item.getBackgroundGradient().getTopcolor(), item.getBackgroundGradient().getBottomcolor()));
        } else if (!TextUtils.isEmpty(item.getTopcolor())) {
            courseViewHolder.binding.layoutBackground.setBackground(GradientUtils.createGradient(item.getTopcolor(), item.getBottomcolor()));
        }

        courseViewHolder.binding.layoutCourse.setOnClickListener(v -> {

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowCoursesProfileBinding rowCoursesProfileBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_courses_profile, parent, false);
        return new CourseViewHolder(rowCoursesProfileBinding);
    }


    /**
     * Loads only when the URI is non-empty (TextUtils.isEmpty also treats null as empty) and a
     * context exists; otherwise the image view is left untouched. The image is decoded as a
     * bitmap, falls back to the launcher icon on error, and uses Glide's automatic disk caching.
     * IconLoadListener is given this adapter, the image view and the shimmer layout.
     */
    private void setIcon(String uri, CircleImageView imageView, ShimmerFrameLayout shimmerLanguageIcon) {
        if (!TextUtils.isEmpty(uri) && context != null) {
            Glide.with(this.context)
                .asBitmap()
                .load(uri)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new IconLoadListener(this, imageView, shimmerLanguageIcon))
                .into(imageView);
        }
    }
}
