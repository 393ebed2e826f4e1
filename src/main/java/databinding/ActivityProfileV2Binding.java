package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_profile_v2 (ProfileActivity): back button, avatar, name, email and the
 * list of the user's courses with its empty text, and the list of the certificates earned with its
 * title.
 */
public class ActivityProfileV2Binding extends ViewDataBinding {

    public final ImageView imageBack;
    public final ImageView imageAvatar;
    public final TextView textName;
    public final TextView textEmail;
    public final TextView textNoCourses;
    public final RecyclerView recyclerCourses;
    public final TextView textCertificates;
    public final RecyclerView recyclerCertificates;

    public ActivityProfileV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageBack = root.findViewById(R.id.imageBack);
        imageAvatar = root.findViewById(R.id.imageAvatar);
        textName = root.findViewById(R.id.textName);
        textEmail = root.findViewById(R.id.textEmail);
        textNoCourses = root.findViewById(R.id.textNoCourses);
        recyclerCourses = root.findViewById(R.id.recyclerCourses);
        textCertificates = root.findViewById(R.id.textCertificates);
        recyclerCertificates = root.findViewById(R.id.recyclerCertificates);
    }
}
