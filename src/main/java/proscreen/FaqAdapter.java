package proscreen;

import ab.java.programming.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.pro.ModelFaq;

import java.util.List;

import databinding.RowFaqItemBinding;
import s2.FaqOpenListener;

/**
 * The pro screen's FAQ: one row per question. Tapping a question opens its answer (and closes
 * it again); at most one answer is open at a time. Opening one tells the listener its position.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    public final Context context;
    public final List<ModelFaq> faqs;
    public final FaqOpenListener listener;
    /** The position whose answer is open, or -1. */
    public int expandedPosition = -1;

    public FaqAdapter(Context context, List<ModelFaq> faqs, FaqOpenListener listener) {
        this.context = context;
        this.faqs = faqs;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without a layout manager the list would show nothing: a plain vertical list then.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowFaqItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_faq_item, parent, false);
        return new FaqViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final FaqViewHolder holder, int position) {
        ModelFaq faq = faqs.get(position);
        boolean expanded = position == expandedPosition;
        holder.binding.tvQuestion.setText(faq.getQuestion());
        holder.binding.tvAnswer.setText(faq.getAnswer());
        holder.binding.tvAnswer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.binding.ivArrow.setRotation(expanded ? 180f : 0f);
        holder.binding.layoutQuestion.setOnClickListener(view -> toggle(holder.getAdapterPosition()));
    }

    /** Opens the answer at position, or closes it when it is the open one. */
    public final void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = expandedPosition;
        expandedPosition = previous == position ? -1 : position;
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        if (expandedPosition != -1) {
            notifyItemChanged(expandedPosition);
            if (listener != null) {
                listener.onFaqOpened(expandedPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return faqs == null ? 0 : faqs.size();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final RowFaqItemBinding binding;

        public FaqViewHolder(RowFaqItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
