/*
 * Shows a list of languages as certificate rows in a RecyclerView, where at most one row at a time
 * shows its options panel. onCreateViewHolder inflates a bound row, and onBindViewHolder sets the
 * name and chooses expanded or collapsed by comparing the row's position with selectedPosition. A
 * row tap moves that selection and asks for both the old and the new row to be rebound. The
 * adapter reads the supplied list directly, so counts and rows follow whatever that list holds
 * when RecyclerView asks.
 */
package com.torlania.java.modules.settings.profile;

import ab.java.programming.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;

import databinding.RowCertificatesBinding;

import java.util.List;

public class CertificatesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelLanguage> languages;
    public final CertificateListener listener;
    /**
     * NO_POSITION means no row is expanded; adapter positions start at 0, so no row matches it
     * until the first tap.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;


    public interface CertificateListener {
    }

    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final RowCertificatesBinding binding;

        public CertificateViewHolder(RowCertificatesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CertificatesAdapter(Context context, List<ModelLanguage> languages, CertificateListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CertificateViewHolder
        // instances.
        CertificateViewHolder certificateViewHolder = (CertificateViewHolder) holder;
        ModelLanguage language = languages.get(position);

        certificateViewHolder.binding.textLanguageName.setText(language.getName());

        // The bound position is compared with the selection to choose the row's state, so every
        // rebind shows either the expanded or the collapsed options.
        if (position == selectedPosition) {
            certificateViewHolder.binding.layoutOptions.setVisibility(View.VISIBLE);
        } else {
            certificateViewHolder.binding.layoutOptions.setVisibility(View.GONE);
        }

        certificateViewHolder.binding.layoutRow.setOnClickListener(view -> {
            // The old selection is saved before it is overwritten so both rows can be redrawn:
            // with row 2 expanded, tapping row 5 rebinds row 2 collapsed and row 5 expanded.
            // Tapping the row that is already expanded rebinds it with the same selection, so it
            // stays open.
            int previousPosition = selectedPosition;
            // getAdapterPosition is read at tap time rather than using the bound position, because
            // the listener outlives this bind and rows may shift after it.
            selectedPosition = certificateViewHolder.getAdapterPosition();
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
        });

        certificateViewHolder.binding.buttonView.setOnClickListener(view -> {

        });

        certificateViewHolder.binding.buttonShare.setOnClickListener(view -> {

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches rows itself; parent is still
        // passed so the row's layout params are resolved.
        RowCertificatesBinding rowCertificatesBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_certificates, parent, false);
        return new CertificateViewHolder(rowCertificatesBinding);
    }
}
