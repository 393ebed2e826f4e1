/*
 * Builds a course introduction screen for the language named in the launching intent, loading its
 * description, index and similar courses from the API and offering enrollment. initViews sets up
 * placeholder items and header colours, reads the intent extras and, when online, starts
 * loadDescription and loadSimilarLanguages side by side. Each of those shows a shimmer until its
 * callback calls showDescriptionPage or showSimilarPage. The description response feeds an inner
 * two-page adapter holding description text and an index list. showEnrollDialog opens a download
 * sheet, and enqueueLanguageSync updates the local store, logs an analytics event, posts a sync
 * event and schedules a unique network-bound download job.
 */
package com.torlania.java.modules.getstarted;

import common.LayoutInflaterUtil;

import transactions.LanguageTransaction;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import quiz.QuizAnswerCallback;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelDescriptionResponse;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.getstarted.ModelIndex;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.language.LanguageDataDownloadWorker;

import repository.LanguageLocalStore;

import feedback.QuizErrorCallback;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.ActivityCourseGetStartedBinding;

import ui.listeners.NavigationClickListener;
import ui.listeners.DismissClickListener;

import app.course.ui.RelatedCourseAdapter;
import app.course.ui.ShareClickListener;

import com.google.gson.Gson;

import base.BaseActivity;

import t3.DescriptionPageChangeListener;
import t3.IndexAdapter;

import utils.DialogUtils;
import utils.GradientUtils;

import app.ui.DownloadSheet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sync.SyncEventBus;

import app.sheet.BaseBottomSheet;

public class GetStartedActivity extends BaseActivity {

    public ActivityCourseGetStartedBinding binding;
    /**
     * Stays -1 unless the intent carries a languageId extra, which is also the only case in which
     * loading starts and the enroll button gets a listener.
     */
    public int languageId = -1;
    public String language;


    @Override
    public void setListeners() {

    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_get_started);
        setSupportActionBar(binding.toolbar);
        binding.rvShimmerCourses.setNestedScrollingEnabled(false);
        binding.rvShimmerCourses.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<ModelLanguage> relatedLanguages = new ArrayList<>();
        // Four empty models fill the horizontal shimmer list as placeholders; this adapter is
        // built with true, while real results in loadSimilarLanguages use false.
        for (int i = 0; i< 4; i++)
        {
            relatedLanguages.add(new ModelLanguage());
        }
        RelatedCourseAdapter relatedCourseAdapter = new RelatedCourseAdapter(this, relatedLanguages,true,"RelatedCourseDescription");
        binding.rvShimmerCourses.setAdapter(relatedCourseAdapter);

        BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        // Without an application-wide gradient, the header and status bar keep their layout
        // defaults.
        if (backgroundGradient != null) {
            GradientDrawable gradientDrawable =
                    GradientUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor());
            binding.layoutHeader.setBackground(gradientDrawable);

            // Draw the status bar in the gradient's top colour
            String topColor = backgroundGradient.getTopcolor();
            Window window = getWindow();
            // Clearing the translucent flag and requesting system bar backgrounds are both needed
            // for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws if the top colour string is not a parsable colour such as
            // #RRGGBB.
            window.setStatusBarColor(Color.parseColor(topColor));

        }

        binding.toolbar.setNavigationOnClickListener(new ShareClickListener(this, 8));

        if (getIntent() != null && getIntent().hasExtra("languageId")) {
            // The fallback 0 is never used, because the key's presence was checked just above.
            languageId = getIntent().getIntExtra("languageId", 0);
            language = getIntent().getStringExtra("language");

            String imgUrl = getIntent().getStringExtra("imgUrl");
            // Glide shows the launcher icon while loading and also when the URL is null or fails.
            com.bumptech.glide.Glide.with(this).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).load(imgUrl)
                    .into(binding.ivLanguage);

            binding.tvLanguage.setText(language);
            binding.btnEnroll.setOnClickListener(new QuizErrorCallback(this, 6));

            // Offline, neither load method runs, so no shimmer starts and only the dialog is
            // shown.
            if (DialogUtils.isNetworkAvailable(this)) {
                loadDescription();
                loadSimilarLanguages();
            } else {
                DialogUtils.showDialog(this, getString(R.string.err_no_internet), true, new DismissClickListener(this, 3));
            }
        }
    }

    public final void loadDescription() {
        // The isFinishing guard skips view changes on a closing activity, but the request is still
        // sent.
        if (!isFinishing()) {
            binding.viewPager.setVisibility(View.GONE);
            binding.shimmerDescription.startShimmer();
            binding.shimmerDescription.setVisibility(View.VISIBLE);
        }

        PhApplication.instance.getApiService().getDescriptionAndIndex(languageId).enqueue(new Callback<ModelDescriptionData>() {
            @Override
            public void onFailure(@NonNull Call<ModelDescriptionData> call, @NonNull Throwable t) {
                // The shimmer is swapped for the pager before the outcome is checked, so a failure
                // or an empty body leaves an empty pager visible.
                showDescriptionPage();
                DialogUtils.showDialog(GetStartedActivity.this, getString(R.string.msg_error), false, null);
            }

            @Override
            public void onResponse(@NonNull Call<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                showDescriptionPage();

                if (response.isSuccessful()) {
                    ModelDescriptionData modelDescriptionData = response.body();
                    // Both the wrapper and its inner data must be non-null, otherwise no adapter
                    // is set and the tabs stay unlinked.
                    if (modelDescriptionData != null && modelDescriptionData.getData() != null) {
                        binding.viewPager.setAdapter(new DescriptionPagerAdapter(GetStartedActivity.this, modelDescriptionData.getData()));
                        binding.tabLayout.setupWithViewPager(binding.viewPager);
                        // The delayed runnable fires 500 ms after the pager and tabs are set up,
                        // built with this activity and the code 5.
                        binding.viewPager.postDelayed(new androidx.constraintlayout.helper.widget.a_2(GetStartedActivity.this, 5), 500L);
                        binding.viewPager.addOnPageChangeListener(new DescriptionPageChangeListener(GetStartedActivity.this));
                    }
                }
            }
        });
    }

    public final void loadSimilarLanguages() {
        if (!isFinishing()) {
            binding.rvRelatedCourses.setVisibility(View.GONE);
            binding.shimmerRelated.startShimmer();
            binding.shimmerRelated.setVisibility(View.VISIBLE);
        }

        PhApplication.instance.getApiService().fetchSimilarLanguages(languageId).enqueue(new Callback<ModelLanguageSimilarResponse>() {
            @Override
            public void onFailure(@NonNull Call<ModelLanguageSimilarResponse> call, @NonNull Throwable t) {
                // Failures only log the stack trace; the related list is shown without an adapter.
                showSimilarPage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<ModelLanguageSimilarResponse> call, @NonNull Response<ModelLanguageSimilarResponse> response) {
                showSimilarPage();

                if (response.isSuccessful()) {
                    ModelLanguageSimilarResponse data = response.body();
                    if (data != null) {
                        List<ModelLanguage> similarLanguages = data.getModelLanguages();
                        // An empty or missing list leaves the related-course list without an
                        // adapter, so only the shimmer disappears.
                        if (similarLanguages != null && similarLanguages.size() > 0) {
                            binding.rvRelatedCourses.setLayoutManager(new LinearLayoutManager(GetStartedActivity.this, RecyclerView.HORIZONTAL, false));
                            RelatedCourseAdapter relatedCourseAdapter = new RelatedCourseAdapter(GetStartedActivity.this, similarLanguages,false,"RelatedCourseDescription");
                            binding.rvRelatedCourses.setAdapter(relatedCourseAdapter);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by both description callbacks; the isFinishing check avoids touching views of a
     * closing activity.
     */
    public void showDescriptionPage() {
        if (!isFinishing()) {
            binding.shimmerDescription.stopShimmer();
            binding.shimmerDescription.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
        }
    }

    public void showSimilarPage() {
        if (!isFinishing()) {
            binding.shimmerRelated.stopShimmer();
            binding.shimmerRelated.setVisibility(View.GONE);
            binding.rvRelatedCourses.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner and non-static so it can use the activity's getString and languageId; pages are built
     * directly as views, not fragments.
     */
    public class DescriptionPagerAdapter extends PagerAdapter {
        public final Context context;
        public final ModelDescriptionResponse response;

        public DescriptionPagerAdapter(Context context, ModelDescriptionResponse response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public int getCount() {
            // Always two pages: position 0 builds the description page and any other position
            // builds the index page.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so a page matches
            // its key only when they are the same view.
            return view.equals(object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.title_description);

                case 1:
                    return context.getString(R.string.title_index);
            }
            // With a count of 2 this is never reached, but other positions still need a return
            // value.
            return "";
        }

        @SuppressLint("RtlHardcoded")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (position == 0) {
                view = LayoutInflaterUtil.inflate(container, R.layout.fragment_description, container, false);
                LinearLayout layoutMain = view.findViewById(R.id.layoutMain);
                // Each description entry adds its title and then its paragraphs in response order;
                // a missing list shows a single no-description title instead.
                ModelLanguageDescriptions descriptions = response.getLanguageDescriptions();
                if (descriptions != null && descriptions.getDescription() != null) {
                    for (ModelDescription description : descriptions.getDescription()) {
                        GradientUtils.addTitle(layoutMain, description.getTitle());
                        RealmList<String> descriptionList = description.getDescription();
                        if (descriptionList != null)
                            for (String text : descriptionList)
                                GradientUtils.addText(layoutMain, text);
                    }
                } else
                    GradientUtils.addTitle(layoutMain, getString(R.string.no_description));
            } else {
                view = LayoutInflaterUtil.inflate(container, R.layout.layout_enroll_index, container, false);
                RecyclerView recyclerView = view.findViewById(R.id.rvIndexes);
                List<ModelIndex> indexData = response.getIndexData();

                View layoutEmptyView = view.findViewById(R.id.layoutEmptyView);
                View layoutCertificate = view.findViewById(R.id.layoutCertificate);

                // Null or empty index data shows the empty view and hides both the list and the
                // certificate block; only otherwise do the certificate icons get click listeners.
                if (indexData != null && indexData.size() > 0) {
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(new IndexAdapter(GetStartedActivity.this, languageId, indexData));
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutCertificate.setVisibility(View.VISIBLE);
                    layoutEmptyView.setVisibility(View.GONE);

                    layoutCertificate.findViewById(R.id.ivCerti).setOnClickListener(new NavigationClickListener(GetStartedActivity.this, 7));
                    layoutCertificate.findViewById(R.id.ivBenefitsOfCerti).setOnClickListener(new QuizAnswerCallback(GetStartedActivity.this, 6));
                } else {
                    layoutEmptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    layoutCertificate.setVisibility(View.GONE);
                }
            }
            // PagerAdapter requires the page to be added to the container here, and destroyItem
            // removes that same object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
            container.removeView((View) view);
        }
    }

    public final void showEnrollDialog() {
        BaseBottomSheet baseBottomSheet = DownloadSheet.newInstance(languageId, language, true, "CourseDescription");
        // The sheet is built on every call but shown only when the activity is neither finishing
        // nor destroyed.
        if (!isFinishing() && !isDestroyed())
            baseBottomSheet.show(getSupportFragmentManager(), "dialog");
    }

    public final void enqueueLanguageSync() {
        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("Language", language);
        // The analytics event carries the display name read from the intent, which can be null.
        PhApplication.instance.analytics.logEvent("javaFlavorEnrollCourse", eventAttributes);

        Realm.getDefaultInstance();
        LanguageLocalStore languageLocalStore = new LanguageLocalStore();

        ArrayList<Integer> languageIdList = new ArrayList<>();
        ArrayList<ModelReference> languageReferenceList = new ArrayList<>();
        // The transaction with code 2 runs before the language is read back, so the lists below
        // are built from the stored state.
        languageLocalStore.getRealm().executeTransaction(new LanguageTransaction(languageLocalStore, languageId, 2));
        ModelLanguage modelLanguage = languageLocalStore.getLanguage(languageId);
        if (modelLanguage != null) {
            // A reference entry needs a non-empty reference or the program flag, and the id list
            // needs the course flag, so one language can land in both lists, one, or neither.
            if (!TextUtils.isEmpty(modelLanguage.getReference()) || modelLanguage.isProgram()) {
                languageReferenceList.add(new ModelReference(modelLanguage.getReference(),
                        modelLanguage.isProgram(),
                        modelLanguage.getLanguageId(),
                        modelLanguage.getName()));
            }

            if (modelLanguage.isCourse()) {
                languageIdList.add(modelLanguage.getLanguageId());
            }
        }
        // The sync event is posted even when the id list is empty.
        SyncEventBus.getInstance().post(10, languageIdList, null);

        // Hand the language ids and references to the download worker
        Data.Builder dataBuilder = new Data.Builder();
        Map<String, Object> workerDataMap = new HashMap<>();
        // Empty lists leave their keys out of the input data; for example, a program language that
        // is not a course yields only courses.ref, holding a JSON array with one reference.
        if (languageIdList.size() > 0)
            workerDataMap.put("language", languageIdList.toArray(new Integer[0]));
        if (languageReferenceList.size() > 0)
            workerDataMap.put("courses.ref", new Gson().toJson(languageReferenceList));
        dataBuilder.putAll(workerDataMap);

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LanguageDataDownloadWorker.class).setConstraints(
                new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("syncLanguageDownload")
                .setInputData(dataBuilder.build())
                .build();
        // REPLACE under the fixed name cancels any pending or running download job from an earlier
        // enrollment, so only the latest request runs, and only once a network connection is
        // available.
        WorkManager.getInstance(this).enqueueUniqueWork("syncLanguageDownload", ExistingWorkPolicy.REPLACE, request);
    }
}
