package adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that remembers the object (usually the fragment) that owns its list, so a
 * click handler can reach it from the holder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public final Object owner;

    public BaseViewHolder(@NonNull View itemView, Object owner) {
        super(itemView);
        this.owner = owner;
    }
}
