/*
 * Shows a list of code fragments in a RecyclerView, one syntax-highlighting editor per row, all
 * using the one language given to the constructor. onCreateViewHolder captures the parent's
 * context, and onBindViewHolder later uses it to resolve background colours. Each row's visibility
 * and background come from the flags on its CodeItem.
 */
package app.code;

import common.LayoutInflaterUtil;

import ab.java.programming.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import java.util.List;

public class CodeIncrementAdapter extends RecyclerView.Adapter {

    public final List<CodeItem> items;
    public final String language;
    /**
     * Set in onCreateViewHolder and null until the first row is created; binding needs it, which
     * works because RecyclerView creates a holder before binding it.
     */
    public Context context;

    public CodeIncrementAdapter(List<CodeItem> items, String language) {
        this.items = items;
        this.language = language;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CodeViewHolder codeViewHolder = (CodeViewHolder) holder;
        CodeItem model = items.get(position);
        // Every property is set again on each bind because holders are recycled; leaving one out
        // would keep a previous item's text, visibility or colour on the row.
        codeViewHolder.codeEditor.setLanguage(language);
        codeViewHolder.codeEditor.setText(model.text);
        // GONE rather than INVISIBLE, so a hidden fragment takes no space in the list.
        if(model.visible)
            codeViewHolder.codeEditor.setVisibility(View.VISIBLE);
        else
            codeViewHolder.codeEditor.setVisibility(View.GONE);
        if(model.highlighted)
            codeViewHolder.codeEditor.setBackgroundColor(context.getResources().getColor(R.color.colorBlueLightestBg));
        else
            codeViewHolder.codeEditor.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDarkPageBg));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new CodeViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.comp_row_code_increment, parent, false));
    }

    public static class CodeViewHolder extends RecyclerView.ViewHolder {
        public final CodeHighlighterEditText codeEditor;

        public CodeViewHolder(View view) {
            super(view);
            codeEditor = view.findViewById(R.id.txt_code_part);
        }
    }
}
