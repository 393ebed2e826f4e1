/*
 * Bottom sheet inflated from layout_unlock_pro. Its header text is formatted with the name from
 * its arguments, and the header is tinted with the application's background gradient when one is
 * set. onCreate reads the arguments and makes the sheet non-cancelable. onViewCreated then fills
 * the header and attaches listeners to the close icon and the preview button.
 */
package app.course.ui;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.listeners.DismissClickListener;
import ui.listeners.SubscribeClickListener;
import utils.GradientUtils;

public class UnlockProBottomSheet extends BottomSheetDialogFragment {

    public static final int INITIAL_STATE = 0;

    public OnUnlockListener unlockListener;
    public String name;
    public String key;

    public UnlockProBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable: back presses and touches outside do not close the sheet, so it closes
        // only when code calls dismiss.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each field keeps its current value, null by default, when its key is missing.
            this.name = bundle.getString("name", this.name);
            this.key = bundle.getString("key", this.key);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_unlock_pro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View layoutHeader = view.findViewById(R.id.layoutHeader);
        View shadow = view.findViewById(R.id.shadow);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvHeader = view.findViewById(R.id.tvHeader);
        Button btnPreview = view.findViewById(R.id.btnPreview);

        tvHeader.setText(String.format(getString(R.string.unlock_all_courses_including), name));

        BackgroundGradient gradient = PhApplication.instance.backgroundGradient;
        // Without a gradient, the header and shadow keep their layout backgrounds; the shadow
        // drawable is built from the bottom colour only.
        if (gradient != null) {
            layoutHeader.setBackground(GradientUtils.getGradientDrawable(
                    gradient.getTopcolor(),
                    gradient.getBottomcolor()));
            shadow.setBackground(GradientUtils.getShadowDrawable(
                    gradient.getBottomcolor()));
        }

        // Both listeners are built with this fragment and kind 1.
        ivClose.setOnClickListener(new DismissClickListener(this, 1));
        btnPreview.setOnClickListener(new SubscribeClickListener(this, 1));
    }

    public interface OnUnlockListener {

    }
}
