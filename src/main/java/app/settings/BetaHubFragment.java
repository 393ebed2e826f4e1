/*
 * Lists two beta-program links, each built from string and drawable resources, in a vertical
 * RecyclerView. onCreateView inflates the data-binding layout and keeps the binding. initViews
 * then fills the list and hands the adapter this fragment as its listener, so initViews must run
 * after onCreateView or binding is still null.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import databinding.FragmentProgrammingHubBetaBinding;

import base.ActivityHolder;

public class BetaHubFragment extends ActivityHolder implements BetaListAdapter.BetaListListener {

    public FragmentProgrammingHubBetaBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_programming_hub_beta, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        // The list order is the order of these adds: the store beta entry first, the community
        // group second.
        ArrayList<BetaItem> list = new ArrayList<>();
        list.add(new BetaItem(getString(R.string.google_play_store_beta), getString(R.string.get_beta_app_access), R.drawable.ic_settings_play_store, getString(R.string.url_store_beta)));
        list.add(new BetaItem(getString(R.string.facebook_beta_community), getString(R.string.join_facebook_community), R.drawable.ic_settings_fb, getString(R.string.url_fb_group)));
        // Vertical and not reversed, so the first item added appears at the top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(new BetaListAdapter(list, this));
    }
}
