/*
 * Screen with two rows that open the privacy policy and terms URLs, taken from string resources,
 * in a Custom Tab. Clicks reach onClick through the click listener set on the binding in
 * initViews. openUrl builds a default CustomTabsIntent and passes it, the parsed URI and a
 * BrowserFallback to CustomTabsLauncher.
 */
package app.settings;

import ab.java.programming.R;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import browser.BrowserFallback;

import browser.CustomTabsLauncher;

import databinding.FragmentPrivacyTermsBinding;

import base.ActivityHolder;

public class PrivacyTermsFragment extends ActivityHolder {

    public FragmentPrivacyTermsBinding binding;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatch is by view id after the base handler runs; clicks on any other id do nothing
        // more here.
        switch (v.getId()) {
            case R.id.rlPrivacy:
                openUrl(getString(R.string.url_privacy));
                break;
            case R.id.rlTerms:
                openUrl(getString(R.string.url_terms));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_terms, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initViews() {
        binding.setClickListener(this);
    }

    public final void openUrl(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Uses the activity field inherited from ActivityHolder rather than getActivity().
        CustomTabsLauncher.launch(activity, customTabsIntent, Uri.parse(url), new BrowserFallback());
    }
}
