/*
 * Binds a list of example programs to rows, using one of two layouts picked by a single flag for
 * the whole list. onCreateViewHolder inflates the category or the program layout and stores only
 * that binding in the holder, leaving the other null. onBindViewHolder fills whichever binding is
 * present from the program at that position. Each bound row gets a fresh MultiActionClickListener
 * (action 2) holding the holder and its program.
 */
package programs;

import ab.java.programming.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.List;

import app.course.ui.MultiActionClickListener;
import databinding.RowProgramCategoryBinding;
import databinding.RowSearchProgramItemBinding;

/**
 * Example programs of a language. With {@link #showCategory} each row stands for its program's
 * category, and the row of {@link #selectedCategory} is marked; otherwise each row shows a
 * program's title and category. A tapped row goes to {@link #listener} with its position (in
 * category mode after it has become the selected category).
 */
public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    /** Gets the position of a tapped row. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * These view types are never mixed, because getItemViewType depends only on showCategory and
     * not on position.
     */
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_PROGRAM = 2;

    public final Context context;
    public final List<ModelProgram> programs;
    public final boolean showCategory;
    /**
     * Compared with equals against each program's category: null marks no row, and a program with
     * a null category is never marked.
     */
    public String selectedCategory;
    public OnItemClickListener listener;

    public ProgramAdapter(Context context, List<ModelProgram> programs, boolean showCategory, OnItemClickListener listener) {
        this.context = context;
        this.programs = programs;
        this.showCategory = showCategory;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs and never reads the
        // list.
        return programs == null ? 0 : programs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showCategory ? TYPE_CATEGORY : TYPE_PROGRAM;
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_CATEGORY) {
            RowProgramCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_program_category, parent, false);
            // Exactly one binding is non-null per holder, and onBindViewHolder checks
            // categoryBinding to choose which fields to fill.
            return new ProgramViewHolder(binding.getRoot(), binding, null);
        }
        RowSearchProgramItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_search_program_item, parent, false);
        return new ProgramViewHolder(binding.getRoot(), null, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        ModelProgram program = programs.get(position);
        if (holder.categoryBinding != null) {
            // With selectedCategory "Loops", every row whose category is "Loops" turns bold and
            // selected, while the other rows reset to normal, because recycled views keep their
            // old state.
            boolean selected = program.getCategory() != null && program.getCategory().equals(selectedCategory);
            holder.categoryBinding.textCategory.setText(program.getCategory());
            holder.categoryBinding.textCategory.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            holder.categoryBinding.layoutCategory.setSelected(selected);
        } else {
            holder.programBinding.textTitle.setText(program.getTitle());
            holder.programBinding.textCategory.setText(program.getCategory());
        }
        // The listener is replaced on every bind, so a recycled row always refers to the program
        // it currently shows.
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, program, 2));
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the holder, such as the click listener, reach the adapter that
         * created it.
         */
        public final ProgramAdapter adapter = ProgramAdapter.this;
        public final RowProgramCategoryBinding categoryBinding;
        public final RowSearchProgramItemBinding programBinding;

        public ProgramViewHolder(View itemView, RowProgramCategoryBinding categoryBinding, RowSearchProgramItemBinding programBinding) {
            super(itemView);
            this.categoryBinding = categoryBinding;
            this.programBinding = programBinding;
        }
    }
}
