package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_program_detail (the programs of one category): the title bar (back
 * button and title, hidden while the search is open), the search, the program list with its empty
 * text, and the open program (title, code, output).
 */
public class ActivityProgramDetailBinding extends ViewDataBinding {

    public final LinearLayout titleLayout;
    public final ImageView ivBack;
    public final TextView textTitle;
    public final SearchView searchView;
    public final TextView textEmpty;
    public final RecyclerView recyclerView;
    public final ScrollView layoutProgram;
    public final TextView textProgramTitle;
    public final LinearLayout layoutCode;
    public final TextView textOutput;

    public ActivityProgramDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleLayout = root.findViewById(R.id.titleLayout);
        ivBack = root.findViewById(R.id.ivBack);
        textTitle = root.findViewById(R.id.textTitle);
        searchView = root.findViewById(R.id.searchView);
        textEmpty = root.findViewById(R.id.textEmpty);
        recyclerView = root.findViewById(R.id.recyclerView);
        layoutProgram = root.findViewById(R.id.layoutProgram);
        textProgramTitle = root.findViewById(R.id.textProgramTitle);
        layoutCode = root.findViewById(R.id.layoutCode);
        textOutput = root.findViewById(R.id.textOutput);
    }
}
