/*
 * ProfileActivity fills the header in initViews (avatar first, then user texts) and the two lists
 * in initData from the languages stored on the device. Tapping the avatar opens the sheet, where
 * taps change only selectedAvatar and re-mark the images through markAvatar. The save and close
 * listeners take over from there, and dismissAvatarDialog closes the sheet only if it is still
 * showing.
 */
package com.torlania.java.modules.settings.profile;

import ab.java.programming.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import databinding.ActivityProfileV2Binding;
import databinding.BsChangeAvatarBinding;

import repository.LanguageLocalStore;

import sync.SyncEventBus;

import ui.listeners.BottomSheetActionListener;
import ui.listeners.BottomSheetClickListener;

import utils.AppPreferences;

/**
 * The user's profile: avatar, name and email of the signed-in user ("Guest" otherwise), the
 * courses being learned (CoursesAdapter) and the certificates of the finished ones
 * (CertificatesAdapter). Tapping the avatar opens a sheet of three avatars; save stores the
 * chosen one (BottomSheetActionListener), close leaves it (BottomSheetClickListener 3).
 */
public class ProfileActivity extends BaseActivity {

    public ActivityProfileV2Binding binding;

    /** The avatar picked in the sheet (0 to 2). */
    public int selectedAvatar;

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_v2);
    }

    @Override
    public void initViews() {
        binding.imageBack.setOnClickListener(this);
        binding.imageAvatar.setOnClickListener(this);
        // Shown before the user texts; it depends only on preferences, not on a signed-in user.
        showAvatar();

        LoginData user = SyncEventBus.getInstance().getUser();
        // A guest sees the guest label and no email line.
        if (user != null) {
            binding.textName.setText(user.getName());
            binding.textEmail.setText(user.getEmail());
        } else {
            binding.textName.setText(R.string.guest);
            binding.textEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        List<ModelLanguage> courses = new ArrayList<>();
        List<ModelLanguage> certificates = new ArrayList<>();
        // Certificates are a subset of courses. Example: a learning course at progress 100 lands
        // in both lists, one at 60 only in courses, and a non-learning course at 100 in neither.
        for (ModelLanguage language : new LanguageLocalStore().getLanguages()) {
            if (language.isLearning()) {
                courses.add(language);
                // A finished course (progress 100, as CoursesAdapter marks it) has earned its certificate.
                if (language.getProgress() == 100) {
                    certificates.add(language);
                }
            }
        }
        // The adapters are attached even to empty lists; only the empty-courses text and the
        // certificates heading react to emptiness.
        binding.textNoCourses.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerCourses.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCourses.setAdapter(new CoursesAdapter(this, courses, null));
        binding.textCertificates.setVisibility(certificates.isEmpty() ? View.GONE : View.VISIBLE);
        binding.recyclerCertificates.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCertificates.setAdapter(new CertificatesAdapter(this, certificates, null));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.imageBack) {
            finish();
        } else if (view == binding.imageAvatar) {
            showAvatarDialog();
        }
    }

    /** The chosen avatar, else the profile picture, else the layout's default. */
    public final void showAvatar() {
        // Positions 0 to 2 pick a bundled avatar; any other value falls back to the stored profile
        // picture. If there is none, the layout's default image stays.
        int position = AppPreferences.getAvatarPosition();
        if (position == 0) {
            binding.imageAvatar.setImageResource(R.drawable.ic_profile_1);
        } else if (position == 1) {
            binding.imageAvatar.setImageResource(R.drawable.ic_profile_2);
        } else if (position == 2) {
            binding.imageAvatar.setImageResource(R.drawable.ic_profile_3);
        } else if (AppPreferences.getProfilePicture() != null) {
            Glide.with(this)
                    .load(AppPreferences.getProfilePicture())
                    .placeholder(R.drawable.ic_profile_robo)
                    .error(R.drawable.ic_profile_robo)
                    .into(binding.imageAvatar);
        }
    }

    /** The avatar sheet, with the stored avatar marked. */
    public final void showAvatarDialog() {
        BsChangeAvatarBinding sheet = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bs_change_avatar, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setContentView(sheet.getRoot());
        ImageView[] avatars = {sheet.imageAvatar1, sheet.imageAvatar2, sheet.imageAvatar3};
        // Clamped into 0..2 so any stored value marks an image. Example: a stored -1 marks the
        // first avatar and a stored 5 marks the third.
        selectedAvatar = Math.max(0, Math.min(AppPreferences.getAvatarPosition(), avatars.length - 1));
        markAvatar(avatars);
        for (int i = 0; i < avatars.length; i++) {
            // A final copy per loop pass lets each click lambda remember its own position.
            final int position = i;
            avatars[i].setOnClickListener(v -> {
                // A tap only changes the selection; nothing is stored until save is pressed.
                selectedAvatar = position;
                markAvatar(avatars);
            });
        }
        sheet.buttonSave.setOnClickListener(new BottomSheetActionListener(this, dialog, 3));
        sheet.imageClose.setOnClickListener(new BottomSheetClickListener(this, dialog, 3));
        dialog.show();
    }

    /** The selected avatar at full strength, the others faded. */
    public final void markAvatar(ImageView[] avatars) {
        for (int i = 0; i < avatars.length; i++) {
            // Example: with selectedAvatar 1, the second image is at alpha 1 and the first and
            // third are at 0.4.
            avatars[i].setAlpha(i == selectedAvatar ? 1f : 0.4f);
        }
    }

    public void dismissAvatarDialog(BottomSheetDialog dialog) {
        // The isShowing check keeps a dialog that is already closed from being dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
