/*
 * Searches the languages stored locally by name, and shows a list of popular languages while the
 * query is empty. setupScreen fills a two-column placeholder grid with five blank items, sets up
 * the results grid, and attaches a TextWatcher that runs a new Realm query on each text change.
 * When a network is connected, it also shows a shimmer and requests popular languages through
 * SearchLanguageCallback. popularLanguages and hideLoading are public so that code outside this
 * class can supply the list and swap the shimmer for the grid. showPopularLanguages renders
 * whatever the field holds when it is called.
 */
package com.torlania.java.modules.home;

import ab.java.programming.R;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import quiz.QuizAnswerCallback;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;

import repository.LanguageLocalStore;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivitySearchCourseBinding;

import adapters.LanguageListAdapter;
import app.course.ui.ShareClickListener;

import base.BaseActivity;

import app.ui.SearchLanguageCallback;

public class SearchCourseActivity extends BaseActivity {

    /**
     * Created in setupScreen; each search opens a Realm from it and closes that Realm again.
     */
    public LanguageLocalStore repository;
    public ActivitySearchCourseBinding binding;
    /**
     * Starts empty and non-null. The adapter is built from this list only when
     * showPopularLanguages runs, so replacing the field does not update the grid by itself.
     */
    public List<ModelLanguage> popularLanguages = new ArrayList<>();

    @Override
    public void setupProButton() {
    }

    @Override
    public void setupScreen() {
        binding =
                DataBindingUtil
                        .setContentView(this, R.layout.activity_search_course);
        binding.layoutSearch.etSearch
                .setHint(R.string.try_search);

        Realm.getDefaultInstance();
        repository = new LanguageLocalStore();
        binding.rvPlaceholder.setNestedScrollingEnabled(false);

        binding.rvPlaceholder.setLayoutManager(new GridLayoutManager(this, 2));
        // Five blank ModelLanguage items feed the placeholder adapter, whose true flag sets it
        // apart from the real result adapters.
        List<ModelLanguage> dummyList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            dummyList.add(new ModelLanguage());
        }

        LanguageListAdapter placeholderAdapter =
                new LanguageListAdapter(SearchCourseActivity.this,
                        dummyList, true
                        , "Search");
        binding.rvPlaceholder.setAdapter(placeholderAdapter);
        binding.rvLanguages.setLayoutManager(new GridLayoutManager(this, 2));
        // On first setup the list is empty, so the title is cleared and the no-result layout is
        // hidden.
        showPopularLanguages();

        binding.layoutSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change runs a case-insensitive substring match on name. For example, "ja"
                // matches a stored name containing "Ja" or "JA".
                if (!s.toString().isEmpty()) {
                    List<ModelLanguage> languages;
                    // try-with-resources closes the Realm after the query. copyFromRealm makes
                    // detached copies, so the adapter can still read the results once the Realm is
                    // closed.
                    try (Realm realm = repository.getRealm()) {
                        realm.checkAllowQueriesOnUiThread();
                        realm.checkIfValid();
                        RealmQuery<ModelLanguage> query = realm.where(ModelLanguage.class);
                        query.contains("name", s.toString(), io.realm.Case.INSENSITIVE);
                        languages = realm.copyFromRealm(query.findAll());
                    }
                    LanguageListAdapter adapter =
                            new LanguageListAdapter(SearchCourseActivity.this,
                                    languages, false
                                    , "Search");
                    // A new adapter replaces the previous one on every change instead of updating
                    // it.
                    binding.rvLanguages.setAdapter(adapter);

                    // The title puts the typed text into either results_for or no_result_found,
                    // and the no-result layout is shown only when the list is empty.
                    if (languages.size() > 0) {
                        binding.tvTitle.setText(String
                                .format(getString(R.string.results_for), s
                                        .toString()));
                        binding.layoutNoResult.setVisibility(View.GONE);
                    } else {
                        binding.tvTitle.setText(String
                                .format(getString(R.string.no_result_found), s
                                        .toString()));
                        binding.layoutNoResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Clearing the field brings back the popular list and hides the no-result
                    // layout.
                    showPopularLanguages();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.layoutSearch.ivBack.setOnClickListener(
                new QuizAnswerCallback(SearchCourseActivity.this,
                        7));
        binding.layoutSearch.ivAction.setOnClickListener(new ShareClickListener(SearchCourseActivity.this
                , 9));

        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as online when any network reports itself connected. A null
        // ConnectivityManager leaves it counted as offline.
        boolean isConnected = false;
        if (connectivityManager != null) {
            for (Network networkItem : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networkItem);
                if (networkInfo != null && networkInfo.isConnected()) {
                    isConnected = true;
                    break;
                }
            }
        }
        // Only when online: the shimmer is shown, the results grid is hidden until hideLoading
        // runs, and the title is cleared.
        if (isConnected) {
            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.rvLanguages.setVisibility(View.GONE);
            PhApplication.instance.getApi()
                    .fetchPopularLanguages().enqueue(new SearchLanguageCallback(this));
            binding.tvTitle.setText("");
        }
    }

    /**
     * Reverses the online branch of setupScreen by stopping and hiding the shimmer and showing the
     * results grid.
     */
    public void hideLoading() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.rvLanguages.setVisibility(View.VISIBLE);
    }

    public final void showPopularLanguages() {
        // A null list skips the adapter and title, but the no-result layout below is still hidden.
        if (popularLanguages != null) {
            LanguageListAdapter adapter =
                    new LanguageListAdapter(SearchCourseActivity.this,
                            popularLanguages, false
                            , "Search");
            binding.rvLanguages.setAdapter(adapter);
            if (popularLanguages.size() > 0) {
                binding.tvTitle.setText(R.string.most_popular);
            } else {
                binding.tvTitle.setText("");
            }
        }
        binding.layoutNoResult.setVisibility(View.GONE);
    }
}
