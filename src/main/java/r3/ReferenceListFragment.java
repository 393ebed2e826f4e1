/*
 * Lists the page titles of one reference section and opens a tapped page as a detail screen.
 * loadData scans the language's index for sections whose title equals the "section" argument and
 * gathers their entries into the entries field. It fills the list with the titles in that same
 * order, so a row's position indexes entries directly. loadData uses the views found by
 * onCreateView, so that must run first.
 */
package r3;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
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
import reference.ReferenceIndex;

/**
 * The pages of one section of a language's reference (arguments "language", "section"), shown
 * by ReferenceActivity. A tapped page opens in ReferenceActivity as a detail.
 */
public class ReferenceListFragment extends ActivityHolder {

    public String language;
    public TextView tvEmpty;
    public ListView listReference;
    public final List<ReferenceIndex.Entry> entries = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_list, container, false);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        listReference = view.findViewById(R.id.listReference);
        return view;
    }

    @Override
    public void loadData() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        language = args.getString("language");
        String sectionTitle = args.getString("section");
        // Cleared first so that a repeated loadData does not list the pages twice.
        entries.clear();
        for (ReferenceIndex.Section section : ReferenceIndex.sections(language)) {
            // Every section with a matching title contributes, so two headings with the same text
            // merge into one list; a null section argument matches none and leaves the list empty.
            if (section.title.equals(sectionTitle)) {
                entries.addAll(section.entries);
            }
        }
        List<String> titles = new ArrayList<>();
        for (ReferenceIndex.Entry entry : entries) {
            titles.add(entry.title);
        }
        tvEmpty.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        listReference.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        listReference.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(activity, ReferenceActivity.class);
            intent.putExtra("title", entries.get(position).title);
            intent.putExtra("isDetail", true);
            intent.putExtra("language", language);
            // The detail screen gets the same "language" and "path" keys that
            // ReferenceDetailFragment reads.
            intent.putExtra("path", entries.get(position).path);
            startActivity(intent);
        });
    }
}
