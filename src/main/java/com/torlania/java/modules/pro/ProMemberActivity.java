/*
 * Shows a Pro member's profile: avatar, name and the Pro expiry date. The avatar comes from a
 * stored index or from a remote picture, and the name falls back to a fixed text when no user is
 * logged in.
 */
package com.torlania.java.modules.pro;

import ab.java.programming.R;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import databinding.ActivityProMemberBinding;

import base.BaseActivity;

import utils.AppPreferences;

import ui.listeners.MiscClickListener;

import sync.SyncEventBus;

import java.text.DateFormat;
import java.util.Date;

public class ProMemberActivity extends BaseActivity {
    public ActivityProMemberBinding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_member);

        // A stored avatar index takes precedence over the profile picture; positions 0, 1 and 2
        // choose the drawables, and any other stored value leaves the picture from the layout.
        if (AppPreferences.getPreferences().contains("avatar.position")) {
            int pos = AppPreferences.getAvatarPosition();
            if (pos == 0) {
                binding.profilePic.setImageResource(R.drawable.ic_profile_1);
            } else if (pos == 1) {
                binding.profilePic.setImageResource(R.drawable.ic_profile_2);
            } else if (pos == 2) {
                binding.profilePic.setImageResource(R.drawable.ic_profile_3);
            }
        } else if (AppPreferences.getProfilePicture() != null) {
            Glide.with(ProMemberActivity.this)
                    .load(AppPreferences.getProfilePicture())
                    .placeholder(R.drawable.ic_profile_2)
                    .error(R.drawable.ic_profile_2)
                    .into(binding.profilePic);
        }

        // Logged-out users see the fixed name Pro User.
        String name = "Pro User";
        if (SyncEventBus.getInstance().isLoggedIn()) {
            name = SyncEventBus.getInstance().getUser().getName();
        }
        binding.userName.setText(name);
        // The pro expiry the sync stored (epoch milliseconds) as a date; empty when none is stored.
        long expiry = AppPreferences.getPreferences().getLong("promo.expiretime", 0);
        // Formatted in the default locale's date style; a stored value of 0 or below shows an
        // empty text.
        binding.validity.setText(expiry > 0 ? DateFormat.getDateInstance().format(new Date(expiry)) : "");
        binding.imgBack.setOnClickListener(new MiscClickListener(ProMemberActivity.this, 11));
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
