package app.offer;

import ab.java.programming.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.pro.ModelOnetimeOffer;

import java.util.List;

import databinding.RowItemOnetimeOfferBinding;

/**
 * The benefit cards of the one-time offer screens (scratch card and both single-time offers):
 * one card per item with its icon, its text and a rounded gradient from its two colours. In a
 * horizontal row the cards have a fixed width, in a vertical list they span it.
 */
public class OnetimeOfferAdapter extends RecyclerView.Adapter<OnetimeOfferAdapter.OfferViewHolder> {
    /** Width of a card in a horizontal row, in dp. */
    public static final int HORIZONTAL_CARD_WIDTH_DP = 150;

    public final Context context;
    public final List<ModelOnetimeOffer> items;

    public OnetimeOfferAdapter(Context context, List<ModelOnetimeOffer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A screen that sets no layout manager gets the cards in one horizontal row, as the
        // scratch card screen sets explicitly; without one the list would show nothing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowItemOnetimeOfferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_item_onetime_offer, parent, false);
        // In a horizontal row each card has a fixed width; in a vertical list it spans the list.
        RecyclerView.LayoutManager layoutManager = parent instanceof RecyclerView
                ? ((RecyclerView) parent).getLayoutManager() : null;
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.layoutCard.getLayoutParams().width =
                    (int) (HORIZONTAL_CARD_WIDTH_DP * parent.getResources().getDisplayMetrics().density);
        }
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        ModelOnetimeOffer item = items.get(position);
        holder.binding.ivIcon.setImageResource(item.getIconResId());
        holder.binding.tvDescription.setText(item.getDescription());

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{
                        ContextCompat.getColor(context, item.getColors().first),
                        ContextCompat.getColor(context, item.getColors().second)});
        background.setCornerRadius(context.getResources().getDisplayMetrics().density * 12);
        holder.binding.layoutCard.setBackground(background);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        public final RowItemOnetimeOfferBinding binding;

        public OfferViewHolder(RowItemOnetimeOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
