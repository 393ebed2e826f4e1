/*
 * Shows a coming-soon screen as a data-binding fragment whose only behavior is one action button.
 * onCreateView must run before initViews, because initViews reads the binding that onCreateView
 * creates.
 */
package app.ui;

import ab.java.programming.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.ActivityHolder;
import databinding.FragmentComingSoonBinding;

import ui.listeners.MiscClickListener;

public class ComingSoonFragment extends ActivityHolder {

    public FragmentComingSoonBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coming_soon, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        // The click goes to MiscClickListener with this fragment and code 5, so that listener
        // decides what the button does.
        binding.btnAction.setOnClickListener(new MiscClickListener(this, 5));
    }
}
