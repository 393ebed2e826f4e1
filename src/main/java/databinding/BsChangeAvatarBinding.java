/*
 * Finds the close button, three avatar images and save button by id once, at construction, and
 * keeps them in final fields. It binds no variables, so choosing an avatar and saving are left to
 * listeners the caller sets.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bs_change_avatar (ProfileActivity's avatar sheet): the three avatars, close and
 * save.
 */
public class BsChangeAvatarBinding extends ViewDataBinding {

    public final ImageView imageClose;
    public final ImageView imageAvatar1;
    public final ImageView imageAvatar2;
    public final ImageView imageAvatar3;
    public final Button buttonSave;

    public BsChangeAvatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The fields are final, so a different root needs a new binding.
        imageClose = root.findViewById(R.id.imageClose);
        imageAvatar1 = root.findViewById(R.id.imageAvatar1);
        imageAvatar2 = root.findViewById(R.id.imageAvatar2);
        imageAvatar3 = root.findViewById(R.id.imageAvatar3);
        buttonSave = root.findViewById(R.id.buttonSave);
    }
}
