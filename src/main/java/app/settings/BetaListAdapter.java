/*
 * RecyclerView adapter that renders a fixed list of BetaItem rows, binding title, text and icon
 * from each item. Click handling is attached once per row when its holder is created, not on every
 * bind, so a recycled holder keeps its listener while only its content changes.
 */
package app.settings;

import common.LayoutInflaterUtil;

import ab.java.programming.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.listeners.MiscClickListener;

public class BetaListAdapter extends RecyclerView.Adapter {

    public final List<BetaItem> items;
    public final BetaListListener listener;

    public BetaListAdapter(List<BetaItem> items, BetaListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BetaViewHolder instances.
        BetaViewHolder betaViewHolder = (BetaViewHolder) holder;
        BetaItem model = items.get(position);
        betaViewHolder.title.setText(model.title);
        betaViewHolder.text.setText(model.text);
        // The icon is set from a resource id, so imageRes must be a valid drawable id or this call
        // fails.
        betaViewHolder.image.setImageResource(model.imageRes);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BetaViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.item_beta_list, parent, false));
    }

    public interface BetaListListener {
    }

    public class BetaViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView text;
        public final ImageView image;

        public BetaViewHolder(@NonNull View itemView) {
            super(itemView);
            // The click listener is given the holder itself plus a fixed integer, not the item;
            // being attached in the constructor, it is not replaced when the row is rebound.
            itemView.setOnClickListener(new MiscClickListener(this, 13));
            title = itemView.findViewById(R.id.txt_title);
            text = itemView.findViewById(R.id.txt_text);
            image = itemView.findViewById(R.id.img_link);
        }
    }
}
