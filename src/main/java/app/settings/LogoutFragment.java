/*
 * Logout confirmation screen that greets the current user by name and offers two buttons.
 * Confirming posts an event built by EventFactory on the default EventBus; cancelling finishes the
 * host activity. onCreateView must run before initViews, which routes the buttons' clicks to
 * onClick through the binding.
 */
package app.settings;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import databinding.FragmentLogoutBinding;

import events.EventFactory;

import base.ActivityHolder;

import sync.SyncEventBus;

import org.greenrobot.eventbus.EventBus;

public class LogoutFragment extends ActivityHolder {

    public FragmentLogoutBinding binding;

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, then the buttons are matched by identity
        // against the bound views.
        super.onClick(v);
        if (v == binding.logoutButton) {
            EventBus
                    .getDefault()
                    .post(EventFactory.create(201,null));
        } else if (v == binding.cancelButton) {
            // The fragment may already be detached, in which case getActivity() returns null and
            // there is nothing to finish.
            if (getActivity() == null) return;
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logout, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        binding.setClickListener(this);
        binding.messageText.setText(String.format("Bye! %s", SyncEventBus.getInstance().getCurrentUser().getName()));
    }
}
