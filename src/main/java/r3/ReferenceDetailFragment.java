/*
 * Shows one reference page as formatted text. loadData reads the "language" and "path" arguments,
 * asks ReferenceIndex.page for the page's HTML body and renders it into the view found by
 * onCreateView, so onCreateView must have run first.
 */
package r3;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import base.ActivityHolder;
import reference.ReferenceIndex;

/**
 * One page of a language's reference (arguments "language", "path": the page inside the
 * language's reference folder), shown by ReferenceActivity as formatted text.
 */
public class ReferenceDetailFragment extends ActivityHolder {

    public TextView tvContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_detail, container, false);
        tvContent = view.findViewById(R.id.tvContent);
        return view;
    }

    @Override
    public void loadData() {
        // Missing arguments act as an empty bundle, so both keys read null; page returns null for
        // a null path, and the fallback message is shown.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String html = ReferenceIndex.page(args.getString("language"), args.getString("path"));
        if (html == null) {
            tvContent.setText("This page is not on this device.");
        } else {
            tvContent.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
    }
}
