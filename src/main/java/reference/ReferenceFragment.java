/*
 * Shows the section headings of a language's reference as a tappable list under an optional title.
 * initData stores the "language" argument and shows a non-empty "title" argument. loadData then
 * reads the sections for that language, so initData must run before it or the language is null. A
 * tapped row opens ReferenceActivity in list mode for that section.
 */
package reference;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.modules.course.reference.ReferenceActivity;

import java.util.ArrayList;
import java.util.List;

import base.ActivityHolder;

/**
 * The reference tab of the course home (arguments "model_language", "language", "title",
 * "level"): the title and the sections of the language's downloaded reference. A tapped section
 * opens its pages in ReferenceActivity. Without a downloaded reference it says so.
 */
public class ReferenceFragment extends ActivityHolder {

    public String language;
    public TextView tvTitle;
    public TextView tvEmpty;
    public ListView listReference;
    /**
     * Kept as a field so the click listener maps a row position back to the list it was built
     * from; positions line up because the titles are added in the same order.
     */
    public List<ReferenceIndex.Section> sections = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_list, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        listReference = view.findViewById(R.id.listReference);
        return view;
    }

    @Override
    public void initData() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        language = args.getString("language");
        String title = args.getString("title");
        // Without a title, the view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        sections = ReferenceIndex.sections(language);
        List<String> titles = new ArrayList<>();
        for (ReferenceIndex.Section section : sections) {
            titles.add(section.title);
        }
        tvEmpty.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        listReference.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        listReference.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(activity, ReferenceActivity.class);
            intent.putExtra("title", sections.get(position).title);
            // isDetail false plus the "section" key selects the list screen. The section title
            // serves as the key, and ReferenceListFragment matches it by equality.
            intent.putExtra("isDetail", false);
            intent.putExtra("language", language);
            intent.putExtra("section", sections.get(position).title);
            startActivity(intent);
        });
    }
}
