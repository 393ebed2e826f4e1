/*
 * Shows a language's course index. onResume loads the courses and builds the row types: one course
 * row each, an optional quiz row, a certificate row and, for non-pro users, a premium row. It then
 * creates CourseIndexAdapter, wires its click listeners and pushes the completion percentage to
 * the hosting CourseLearnActivity. Courses open through launchCourseActivity, and onActivityResult
 * chooses between the completion check, the certificate, rating prompts and an unlock sheet.
 * courseList, quiz and currentPosition are set in onResume and read by the result handling, and
 * viewModel must already be set by initViewModel.
 */
package app.course.index;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import action.FinalTestClickListener;
import base.ActivityHolder;
import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;
import databinding.FragmentCourseIndexBinding;
import app.dialog.DialogClickListener;
import app.course.ui.ShareClickListener;
import app.course.ui.UnlockProBottomSheet;
import utils.AppPreferences;
import util.CloseClickListener;
import utils.GradientUtils;
import app.ui.QuizViewModel;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.QuizActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseIndexFragment extends ActivityHolder
{
    public FragmentCourseIndexBinding binding;
    public QuizViewModel viewModel;
    public CourseIndexAdapter adapter;
    /**
     * Row the adapter reports as current, or -1 when there is none. It is refreshed on each
     * onResume and used to pick the rating prompt after a topic is finished.
     */
    public int currentPosition;

    /**
     * Live courses of the current language, null until the first onResume.
     */
    public RealmResults<ModelCourse> courseList;
    /**
     * Quiz of the current language, taken from the view model in onResume; it stays null when the
     * view model has none.
     */
    public ModelQuiz quiz;
    public LinearLayoutManager layoutManager;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the request launchCourseActivity uses, so this branch handles results coming
        // back from CourseActivity.
        if(requestCode == 1004)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                if(data!=null  && data.hasExtra("finished") && data.getBooleanExtra("finished", false))
                {
                    // No quiz exists for this language, so a finished course leads straight to the
                    // certificate.
                    if(viewModel.getQuiz()==null)
                    {
                        ((CourseLearnActivity)activity).openCertificate();
                    }else
                    {
                        // Any quiz status other than null or 2 runs showCourseCompletion, which
                        // leads to the quiz or to a bottom sheet; status 2 or a missing status
                        // goes to the certificate.
                        if(quiz!=null && quiz.getQuizStatus()!=null && quiz.getQuizStatus()!=2)
                            showCourseCompletion();
                        else ((CourseLearnActivity)activity).openCertificate();
                    }
                }
                if(data!=null && data.hasExtra("isFinishAndVisitedTopic") && data.getBooleanExtra("isFinishAndVisitedTopic", false))
                {
                    // Position 1 counts as the second topic: it logs the language with the
                    // analytics event and asks for a rating unless the user has already rated.
                    if (currentPosition == 1)
                    {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("Language", viewModel.getLanguageName());
                        PhApplication.instance.analytics.logEvent("javaFlavor2ndTopic", params);
                        if(!AppPreferences.hasRated())
                            startActivity(RatingActivity.createIntent(activity, "2ndTopic", viewModel.getLanguageName()));
                    }
                    // With 5 courses this matches position 3; with 3 courses position 1 asks once,
                    // as the 2nd topic. The courseList null check matters because it is only
                    // assigned in onResume.
                    else if (courseList != null && currentPosition == courseList.size() - 2)
                    {
                        //2nd last topic
                        if(!AppPreferences.hasRated())
                            startActivity(RatingActivity.createIntent(activity, "2ndLastTopic", viewModel.getLanguageName()));
                    }
                }
            }else if(resultCode == 1006)
            {
                // Result code 1006 from CourseActivity carries a topic key and title, which are
                // passed to UnlockProBottomSheet as its key and name arguments.
                if(data != null)
                {
                    String topicUriKey = data.getStringExtra("topicUriKey");
                    String currTitle = data.getStringExtra("currTitle");
                    try
                    {
                        UnlockProBottomSheet unlockProBottomSheet = new UnlockProBottomSheet();
                        Bundle args = new Bundle();
                        args.putString("name", currTitle);
                        args.putString("key", topicUriKey);
                        unlockProBottomSheet.setArguments(args);
                        unlockProBottomSheet.show(getParentFragmentManager(), "UnlockPreviewBottomSheet");
                        unlockProBottomSheet.unlockListener = new UnlockSheetListener(this, 0);
                    } catch (Exception e)
                    {
                        // Any failure while building or showing the sheet is printed and
                        // swallowed, so the screen carries on without it.
                        e.printStackTrace();
                    }
                }
            }
        }
        else if(requestCode == 1007)
        {
            // 1007 is the QuizActivity request from showCourseCompletion; a finished quiz opens
            // the certificate.
            if(resultCode == Activity.RESULT_OK)
            {
                if(data!=null  && data.hasExtra("finished") && data.getBooleanExtra("finished", false))
                {
                    ((CourseLearnActivity)activity).openCertificate();
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The root is inflated without attaching, because the fragment framework adds the returned
        // view to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_index, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // The name comes from PhApplication.currentSubtopic, which SubtopicAdapter sets whenever
        // it binds the ongoing row. The header therefore shows the last bound ongoing subtopic
        // when the fragment is shown again.
        if(!hidden)
            binding.textSubtopicName.setText(PhApplication.instance.currentSubtopic.getSubtopicName());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The blur view samples the activity's content view and clears each frame with the window
        // background. It is set up with radius 10 but switched off here, so this only prepares it.
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable windowDrawable = activity.getWindow().getDecorView().getBackground();
        BlockingBlurController blurController = (BlockingBlurController) binding.blurView.setupWith(contentView);
        blurController.frameClearDrawable = windowDrawable;
        blurController.blurAlgorithm = new RenderScriptBlur(activity);
        blurController.blurRadius = 10f;
        binding.blurView.setBlurEnabled(false);

        // A separate Realm that allows writes on the UI thread runs SnackBarValuesTransaction for
        // the language with its callback, and is closed as soon as the transaction returns.
        SnackBarValuesCallback callback = new SnackBarValuesCallback();
        int languageId = viewModel.languageId;
        Realm.getDefaultInstance();
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
        configBuilder.allowWritesOnUiThread(true);
        Realm valuesRealm = Realm.getInstance(configBuilder.build());
        valuesRealm.executeTransaction(new SnackBarValuesTransaction(callback, languageId));
        valuesRealm.close();

        courseList = viewModel.quizLocalStore.getCourses(viewModel.languageId);

        // Row types follow the adapter's row order. Example: 5 courses, a quiz and a non-pro user
        // give 8 rows, with courses at 0 to 4, the quiz at 5, the certificate at 6 and premium at
        // 7.
        ArrayList<Integer> rowTypes = new ArrayList<>();
        for (int i=0; i < courseList.size(); i++)
            rowTypes.add(CourseIndexAdapter.TYPE_COURSE);

        if(viewModel.getQuiz()!=null)
        {
            quiz = viewModel.getQuiz();
            rowTypes.add(CourseIndexAdapter.TYPE_QUIZ);
        }

        rowTypes.add(CourseIndexAdapter.TYPE_CERTIFICATE);

        if(!AppPreferences.isProUser())
            rowTypes.add(CourseIndexAdapter.TYPE_PREMIUM);

        layoutManager = (LinearLayoutManager)binding.recyclerView.getLayoutManager();
        // With no courses, no adapter is set and the progress text and bar are not updated.
        if(courseList!=null && courseList.size()>0)
        {
            adapter = new CourseIndexAdapter(activity, viewModel.languageId, courseList, rowTypes);
            // Read from the new adapter before it is attached; -1 skips the scroll and the setup
            // at the end of this method.
            currentPosition = adapter.getCurrentPosition();
            binding.recyclerView.setAdapter(adapter);

            adapter.itemClickListener = new androidx.room.rxjava3.f_2(this, 1);
            adapter.quizClickListener = new FinalTestClickListener(this, 3);
            adapter.certificateClickListener = new androidx.room.rxjava3.g_2(this, 2);
            adapter.premiumClickListener = new androidx.core.view.a_2(this, 3);

            int total = courseList.size();
            // count the visited courses of the current results
            courseList.getRealm().checkIfValid();
            RealmQuery<ModelCourse> completedQuery = courseList.where();
            completedQuery.equalTo("visited", Boolean.TRUE);
            // Counts visited rows within the same results, so completed never exceeds total.
            int completed  = (int) completedQuery.count();
            int progressPercentage = 0;

            // Integer division rounds down: 2 of 3 visited gives 200 / 3 = 66, which is shown as
            // "66%" and set as the bar progress.
            if(total !=0) { progressPercentage = (completed*100)/total; }
            ((CourseLearnActivity)(activity)).binding.textProgress.setText(String.format("%d%%", progressPercentage));
            ((CourseLearnActivity)(activity)).binding.progressBar.setProgress(progressPercentage);

            // Gradients, the scroll listener and the container click are only set up when the
            // adapter reports a current row.
            if(currentPosition!=-1)
            {
                binding.recyclerView.smoothScrollToPosition(currentPosition);
                BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
                if(backgroundGradient!=null)
                {
                    binding.viewTopGradient.setBackground(GradientUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor()));
                    binding.viewBottomGradient.setBackground(GradientUtils.createBottomGradient(backgroundGradient.getBottomcolor()));
                }

                // onResume runs on every return to the fragment, so old scroll listeners are
                // cleared first. This keeps just one CourseScrollListener, built with this pass's
                // row types.
                binding.recyclerView.clearOnScrollListeners();
                binding.recyclerView.addOnScrollListener(new CourseScrollListener(this, rowTypes));
                binding.layoutContainer.setOnClickListener(new ShareClickListener(this, 5));
            }
        }
    }

    @Override
    public void initViewModel()
    {
        // Scoping the ViewModel to the activity makes every fragment of that activity share one
        // QuizViewModel, including its languageId and quiz.
        viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
    }

    @Override
    public void initView()
    {

    }

    /**
     * Starts CourseActivity for one topic. The subtopic key is sent under "topicUriKey", and the
     * result returns through the 1004 branch of onActivityResult.
     */
    public final void launchCourseActivity(String courseUriKey, String subtopicKey, String youtubeUriLink, String videoUriLink)
    {
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("languageId", viewModel.languageId);
        intent.putExtra("courseUriKey", courseUriKey);
        intent.putExtra("topicUriKey", subtopicKey);
        intent.putExtra("youtubeUriKey", youtubeUriLink);
        intent.putExtra("videoUriKey", videoUriLink);
        startActivityForResult(intent, 1004);
    }

    /**
     * Checks whether any course of the language is still unvisited: if none are, the quiz starts;
     * otherwise a bottom sheet is shown.
     */
    public final void showCourseCompletion()
    {
        Realm.getDefaultInstance();
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
        configBuilder.allowWritesOnUiThread(true);
        RealmConfiguration configuration = configBuilder.build();
        int languageId = viewModel.languageId;
        RealmResults unvisitedCourses;
        // The try-with-resources instance is closed when the block ends; the query itself runs on
        // a second instance opened from the same configuration.
        try (io.realm.BaseRealm realm = Realm.getInstance(configuration))
        {
            realm.checkAllowQueriesOnUiThread();
            Realm queryRealm = Realm.getInstance(configuration);
            queryRealm.checkIfValid();
            RealmQuery query = queryRealm.where(ModelCourse.class);
            query.equalTo("languageId", languageId);
            query.equalTo("visited", Boolean.FALSE);
            // The results come from queryRealm, which the try block does not close, so they are
            // read after it, and queryRealm is closed then.
            unvisitedCourses = query.findAll();
        }
        // The size is read before the results' Realm is closed, since results of a closed Realm
        // can no longer be read.
        final boolean allVisited = unvisitedCourses.size() == 0;
        unvisitedCourses.getRealm().close();
        if(allVisited)
        {
            Intent intent = new Intent(activity, QuizActivity.class);
            intent.putExtra("languageId", viewModel.languageId);
            startActivityForResult(intent, 1007);
        }else
        {
            binding.blurView.setBlurEnabled(false);
            View view = getLayoutInflater().inflate(R.layout.bs_complete_course, binding.layoutContainer, false);
            final BottomSheetDialog completeCourseBottomSheet = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
            // Being non-cancelable stops back presses and outside touches from dismissing it. The
            // close and continue buttons receive the sheet so their listeners can act on it.
            completeCourseBottomSheet.setCancelable(false);
            completeCourseBottomSheet.setContentView(view);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
            // The peek height comes from a dimension resource, so the sheet first opens showing
            // that much of its content.
            behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460));
            view.findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this, completeCourseBottomSheet, 2));
            view.findViewById(R.id.btnContinueCourse).setOnClickListener(new DialogClickListener(this, completeCourseBottomSheet, 2));

            completeCourseBottomSheet.setOnShowListener(new CompletionSheetShowListener(this));

            // The sheet is shown only while the fragment is added and the activity is not
            // finishing, which avoids a dialog on a window that is going away.
            if (isAdded() && !activity.isFinishing())
                completeCourseBottomSheet.show();
        }
    }

    public final void resetToLearning()
    {
        // Bails out when there is no live activity, because the steps below touch the adapter and
        // cast the context to CourseLearnActivity.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        adapter.setItemVisibility(View.GONE);
        // currentHolder may be null, so its item layout is only re-enabled when a holder is set.
        if(adapter.currentHolder!=null) adapter.currentHolder.binding.itemLayout.setEnabled(true);
        ((CourseLearnActivity)requireContext()).openCertificate();
    }
}
