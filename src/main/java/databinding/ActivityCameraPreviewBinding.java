package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_camera_preview, which no screen shows yet: its root alone. */
public class ActivityCameraPreviewBinding extends ViewDataBinding {

    public ActivityCameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
