package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ab.java.programming.R;

/**
 * Binding of layout activity_pro_member: a pro member's avatar, name and subscription validity.
 * The screen sets every value itself, so the binding has no variables.
 */
public class ActivityProMemberBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final ImageView profilePic;
    public final TextView userName;
    public final TextView validity;

    public ActivityProMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imgBack = root.findViewById(R.id.imgBack);
        profilePic = root.findViewById(R.id.profilePic);
        userName = root.findViewById(R.id.userName);
        validity = root.findViewById(R.id.validity);
    }
}
