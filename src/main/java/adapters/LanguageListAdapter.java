package adapters;

import android.content.Context;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

import app.course.ui.RelatedCourseAdapter;

/**
 * The language grid of the course search: the same language cards as the related-courses row
 * ({@link RelatedCourseAdapter}): blank shimmering cards as a placeholder, else each language's
 * icon and name on its gradient, opening the language when tapped. The source names the screen
 * the list is on.
 */
public class LanguageListAdapter extends RelatedCourseAdapter {

    public LanguageListAdapter(Context context, List<ModelLanguage> languages, boolean isPlaceholder, String source) {
        super(context, languages, isPlaceholder, source);
    }
}
