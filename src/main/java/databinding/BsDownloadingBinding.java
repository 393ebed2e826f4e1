package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bs_downloading (the course download sheet): the downloading panel with its
 * progress bar, and the error panel (hidden until a download fails) with retry and cancel.
 */
public class BsDownloadingBinding extends ViewDataBinding {

    public final LinearLayout layoutDownloading;
    /** Horizontal, 0 to 100. */
    public final ProgressBar progressDownload;
    public final LinearLayout layoutError;
    public final Button btnRetry;
    public final Button btnCancel;

    public BsDownloadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutDownloading = root.findViewById(R.id.layoutDownloading);
        progressDownload = root.findViewById(R.id.progressDownload);
        layoutError = root.findViewById(R.id.layoutError);
        btnRetry = root.findViewById(R.id.btnRetry);
        btnCancel = root.findViewById(R.id.btnCancel);
    }
}
