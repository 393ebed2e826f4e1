/*
 * A non-cancelable bottom sheet for a language passed as a Serializable under the "model"
 * argument. It shows the language's name and icon, wires the close and subscribe buttons, and
 * fetches that language's description from the API. A spinner stands in for the description block
 * until a reply arrives. A failed call leaves the block hidden and shows an error message; any
 * other reply reveals the block, which is filled only when the body carries at least one
 * description. Without a language the sheet dismisses itself before filling any view.
 */
package app.ui;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.language.ModelLanguage;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import utils.DialogUtils;
import utils.GradientUtils;

import ui.listeners.DismissClickListener;
import ui.listeners.SubscribeClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComingSoonSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, a back press or an outside tap does not close the sheet, so closing
        // is left to code that calls dismiss.
        setCancelable(false);
        if (getArguments() != null) {
            // language stays null when no arguments were given or the "model" entry is missing,
            // and onViewCreated then dismisses the sheet.
            language = (ModelLanguage) getArguments().getSerializable("model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_coming_soon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        Button btnSubscribe = view.findViewById(R.id.btnSubscribe);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        LinearLayout layoutDescription = view.findViewById(R.id.layoutDescription);

        // The check comes after the view lookups but before any use of language, so a sheet
        // without a language closes without binding anything.
        if (language == null) {
            dismiss();
            return;
        }

        tvTitle.setText(language.getName());

        // Glide shows the launcher icon while loading and also when the icon fails to load, and
        // the load is tied to the host activity.
        com.bumptech.glide.Glide.with(requireActivity()).asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .load(language.getIcon())
                .into(ivLogo);

        // Each listener receives this sheet and a numeric code, 4 for close and 3 for subscribe,
        // that selects its action.
        ivClose.setOnClickListener(new DismissClickListener(this, 4));
        btnSubscribe.setOnClickListener(new SubscribeClickListener(this, 3));

        // The spinner stays visible and the description stays hidden until one of the callbacks
        // below runs.
        progressBar.setVisibility(View.VISIBLE);
        layoutDescription.setVisibility(View.GONE);
        PhApplication.instance
                .getApi().getDescriptionAndIndex(
                        language.getLanguageId()).enqueue(new Callback<ModelDescriptionData>() {
                    @Override
                    public void onFailure(@NonNull Call<ModelDescriptionData> call,
                                  @NonNull Throwable t) {
                        t.getMessage();

                        // The reply can arrive after the sheet is gone. requireActivity would then
                        // throw, and views would belong to a detached layout, so both callbacks
                        // return early; before the sheet's first layout its view is already there.
                        if (!isAdded() || getView() == null)
                            return;

                        progressBar.setVisibility(View.GONE);

                        DialogUtils.showMessage(requireActivity(),
                                getString(R.string.msg_error), false, null);
                    }

                    @Override
                    public void onResponse(@NonNull Call<ModelDescriptionData> call,
                                  @NonNull Response<ModelDescriptionData> response) {
                        if (!isAdded() || getView() == null)
                            return;

                        progressBar.setVisibility(View.GONE);

                        // The block is revealed for every reply that gets this far, including
                        // unsuccessful ones and empty bodies; in those cases it stays empty.
                        layoutDescription.setVisibility(View.VISIBLE);

                        if (response.isSuccessful()) {

                            ModelDescriptionData modelDescriptionData = response.body();

                            if (modelDescriptionData != null
                                    && modelDescriptionData.getData() != null) {

                                ModelLanguageDescriptions languageDescriptions = modelDescriptionData
                                        .getData().getLanguageDescriptions();

                                if (languageDescriptions != null && languageDescriptions
                                        .getDescription().size() > 0) {
                                    // Only the first description entry is used: its title is added
                                    // first, then one text view for each line, in list order.
                                    ModelDescription modelDescription = languageDescriptions.getDescription().get(0);

                                    if (modelDescription != null) {

                                        GradientUtils.addTitleView(layoutDescription, modelDescription.getTitle());

                                        for (String item : modelDescription.getDescription()) {

                                            GradientUtils.addTextView(layoutDescription, item);

                                        }
                                    }
                                }
                            }
                        }

                    }
                });

    }

    public ComingSoonCallback callback;

    public interface ComingSoonCallback {

    }


    public ModelLanguage language;

    /**
     * Dismisses only while the sheet is attached and visible and otherwise does nothing, so
     * callers can use it when the sheet may already be gone.
     */
    public final void dismissSafely() {
        if (!isAdded() || !isVisible())
            return;

        dismiss();
    }

}
