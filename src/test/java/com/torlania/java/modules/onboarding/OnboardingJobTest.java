/*
 * Walks the onboarding flow against a local backend on port 8765, starting each test from a fresh
 * install. Helpers click through the first screens and return the intent each one starts, and
 * tests build the next activity from it. The tests cover course paths with and without a network,
 * the intro pages and sheets, the start screen's routing by preference flags, the onboarding pages
 * with sign-up and billing, and the intro audio worker with DownloadManager. Asynchronous steps
 * are awaited by polling with Device.settleUntil or by fixed waits with Device.settle.
 */
package com.torlania.java.modules.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.getstarted.GetStartedJobTest;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.home.SearchCourseActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import ab.java.programming.R;
import content.InfoView;
import intro.IntroCourseFragment;
import signup.EmailSignUpFragment;
import signup.SignUpStepFragment;
import sync.SyncEventBus;
import io.realm.Realm;
import launcher.Device;
import questions.OutputView;
import repository.LanguageLocalStore;
import server.Server;
import utils.AppPreferences;

/** Onboarding: user type choices, the three course paths, the intro course and its audio. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        server = Server.start(8765);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits up to 20 seconds for the activity to start another one, then takes that intent off the
     * queue, so the next call sees the next one.
     */
    private static Intent next(Activity activity) throws Exception {
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 20000));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The intent UserTypeActivity builds for a first-time user, with the intro from the backend. */
    private static Intent introCourseIntent() throws Exception {
        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class).setup().get();
        activity.binding.buttonFirstTime.performClick();
        // The returning button is expected to be disabled right after the first-time click, while
        // the intro is still being fetched.
        assertFalse(activity.binding.buttonReturning.isEnabled());
        return next(activity);
    }

    /**
     * Returns Robolectric's shadow of the connectivity service, which lets tests remove and
     * restore the active network.
     */
    private static ShadowConnectivityManager network() {
        return Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** UserTypeActivity: the intro course for a first-time user (a toast when the backend fails), sign-up otherwise. */
    @Test
    public void firstTimeUserGetsTheIntroCourseAndReturningUserSignUp() throws Exception {
        Intent intro = introCourseIntent();
        assertEquals(IntroCourseActivity.class.getName(), intro.getComponent().getClassName());
        // The subtopic travels as a JSON string extra, and its uriKey shows the intent carries the
        // intro fetched from the backend.
        assertTrue(intro.getStringExtra("model_subtopic").contains("\"uriKey\":\"intro-first-steps\""));

        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class).setup().get();
        activity.binding.buttonReturning.performClick();
        // The returning path starts sign-up without a backend call, so the intent is read at once
        // without waiting.
        Intent signUp = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("ReturningUser", signUp.getStringExtra("source"));
        // The stand-in's remote config reports a failed fetch, so skipping is allowed.
        assertTrue(signUp.getBooleanExtra("skip.status", false));
        assertTrue(activity.isFinishing());

        // With the server stopped, the first-time request fails. The button becomes enabled again
        // and the latest toast is the generic error message.
        server.stop();
        UserTypeActivity offline = Robolectric.buildActivity(UserTypeActivity.class).setup().get();
        offline.binding.buttonFirstTime.performClick();
        assertTrue(Device.settleUntil(() -> offline.binding.buttonFirstTime.isEnabled(), 10000));
        assertEquals(offline.getString(R.string.msg_error), ShadowToast.getTextOfLatestToast());
    }

    /** UserTypeActivity2: Start brings the top courses to the path screen; Search opens the search. */
    private static Intent courseTypeIntent() throws Exception {
        UserTypeActivity2 activity = Robolectric.buildActivity(UserTypeActivity2.class).setup().get();
        // Search opens at once, but Start fetches the top courses first, so its intent is awaited
        // with next.
        activity.binding.buttonSearch.performClick();
        assertEquals(SearchCourseActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.buttonStart.performClick();
        Intent intent = next(activity);
        // Start is enabled again once the path screen has been started.
        assertTrue(activity.binding.buttonStart.isEnabled());
        return intent;
    }

    @Test
    public void pickedPathEnrolsDownloadsAndOpensTheCourse() throws Exception {
        // Stores the languages the path screen picks from, using GetStartedJobTest's helper.
        GetStartedJobTest.storeLanguages();
        // The network must be on so that picking a path can enrol and download.
        Device.connectNetwork();
        Intent intent = courseTypeIntent();
        assertEquals(CourseTypeActivity.class.getName(), intent.getComponent().getClassName());
        CourseTypeActivity activity = Robolectric.buildActivity(CourseTypeActivity.class, intent).setup().get();
        // The in-trend path is expected to open the course screen for language 3 after its courses
        // are stored.
        activity.binding.layoutInTrend.performClick();

        Intent course = next(activity);
        assertEquals(CourseLearnActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("languageId", 0));
        Realm realm = new LanguageLocalStore().getRealm();
        assertTrue(realm.where(ModelCourse.class).equalTo("languageId", 3).count() > 0);
        // The picked language is enrolled; the path's other languages are dropped from the store.
        assertTrue(new LanguageLocalStore().getCurrentLanguage().isLearning());
        assertEquals(3, new LanguageLocalStore().getCurrentLanguage().getLanguageId());
        assertNull(new LanguageLocalStore().getLanguage(6));
        realm.close();
    }

    @Test
    public void pathPickedOfflineAsksToRetryAndNoTopCourseEndsOnboarding() throws Exception {
        GetStartedJobTest.storeLanguages();
        Intent intent = courseTypeIntent();
        // Clears the networks and the active network info, so the path screen finds no connection.
        network().clearAllNetworks();
        network().setActiveNetworkInfo(null);
        CourseTypeActivity activity = Robolectric.buildActivity(CourseTypeActivity.class, intent).setup().get();
        activity.binding.layoutWebTech.performClick();
        // Gives the alert time to show before the latest dialog is read.
        Device.settle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.err_no_internet)));
        // The network is restored before retry is pressed, so the retry is expected to show a
        // fragment tagged "dialog" rather than another no-internet alert.
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle(200);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        // The flag is reset here so the later assertion proves that this path sets it.
        AppPreferences.setOnboardingDone(false);
        // Built without the path intent, so there are no top courses, and picking a path goes
        // straight home.
        CourseTypeActivity empty = Robolectric.buildActivity(CourseTypeActivity.class).setup().get();
        empty.binding.layoutAppDev.performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getPreferences().getBoolean(AppPreferences.KEY_ONBOARDING_DONE, false));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void introCoursePagesEndInSignUp() throws Exception {
        IntroCourseActivity activity = Robolectric.buildActivity(IntroCourseActivity.class, introCourseIntent()).setup().get();
        IntroCourseFragment lesson = (IntroCourseFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(IntroCourseFragment.class.getSimpleName());
        // Each intro page is identified by a phrase it shows, then Continue moves on. The 400 ms
        // wait lets the page render before its text is read.
        for (String text : new String[]{"A program is a list", "System.out.println", "your first line of code"}) {
            Device.settle(400);
            assertTrue(Device.texts(lesson.binding.container).contains(text));
            lesson.binding.btnContinue.performClick();
        }
        // After the last page, Continue opens sign-up with source IntroCourse and saves the
        // visited-intro flag, which the start screen later reads.
        Intent signUp = next(activity);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("IntroCourse", signUp.getStringExtra("source"));
        assertTrue(signUp.getBooleanExtra("skip.status", false));
        assertTrue(AppPreferences.getPreferences().getBoolean(AppPreferences.KEY_VISITED_INTRO_COURSE, false));
    }

    /**
     * The result sheets show their message with a sound and Continue closes them; the explanation sheet
     * closes with its close button; back asks before quitting.
     */
    @Test
    public void introCourseSheetsAndQuit() throws Exception {
        IntroCourseActivity activity = Robolectric.buildActivity(IntroCourseActivity.class, introCourseIntent()).setup().get();
        // One-element arrays hold values the lambdas set, because lambdas can capture only
        // effectively final locals.
        boolean[] continued = new boolean[1];
        ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];
        // The listener records the shadow of each MediaPlayer created, so the sheet's sound can be
        // checked by its resource id.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        // Called with 4 and true, it shows a result sheet playing the wrong-answer clip with a
        // Continue button. Called with 1, false and a null listener, it shows the explanation
        // sheet with a close image.
        activity.showBottomSheet(4, "Not quite", true, view -> continued[0] = true);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(sheet.getWindow().getDecorView()).contains("Not quite"));
        assertEquals(R.raw.wrong, sound[0].getSourceResId());
        sheet.findViewById(R.id.button_continue).performClick();
        assertTrue(continued[0]);
        assertFalse(sheet.isShowing());
        activity.showBottomSheet(1, "Prints a line of text.", false, null);
        BottomSheetDialog explanation = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(explanation.getWindow().getDecorView()).contains("Prints a line of text."));
        explanation.findViewById(R.id.image_close).performClick();
        assertFalse(explanation.isShowing());

        // Back opens a confirmation dialog, and its positive button finishes the activity.
        activity.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle(100);
        assertTrue(activity.isFinishing());
    }

    /**
     * From the first-time button: the intro's audio is queued and the stand-in serves it; on the second
     * screen the highlight opens its explanation, the quoted output (a wrong answer, tried again outside
     * a quiz) the incorrect sheet and the right output the correct sheet, whose Continue goes on.
     */
    @Test
    public void introQuestionHighlightAndAudio() throws Exception {
        Device.connectNetwork();
        IntroCourseActivity activity = Robolectric.buildActivity(IntroCourseActivity.class, introCourseIntent()).setup().get();
        // The intro audio is queued as unique work named downloadIntroAudio. The poll reads its
        // first WorkInfo until it has succeeded, and treats a failed lookup as not yet.
        WorkManager work = WorkManager.getInstance(activity);
        assertTrue(Device.settleUntil(() -> {
            try {
                return work.getWorkInfosForUniqueWork("downloadIntroAudio").get().get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Two download requests are expected. Each one's URL, taken from the app's recorded ids,
        // is fetched from the server and must return 200 with wav audio.
        assertEquals(2, Shadows.shadowOf(downloads).getRequestCount());
        for (long id : com.torlania.java.PhApplication.instance.audioDownloadManager.downloadIds) {
            URL url = new URL(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(id)).getUri().toString());
            HttpURLConnection audio = (HttpURLConnection) url.openConnection();
            assertEquals(200, audio.getResponseCode());
            assertEquals("audio/x-wav", audio.getContentType());
        }

        IntroCourseFragment lesson = (IntroCourseFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(IntroCourseFragment.class.getSimpleName());
        Device.settle(400);
        // Continue moves to the second screen, which holds the highlight and the output question.
        lesson.binding.btnContinue.performClick();
        Device.settle(400);
        ArrayList<View> found = new ArrayList<>();
        // Finds the view containing "println shows". Clicking its first clickable span opens the
        // explanation dialog.
        lesson.binding.container.findViewsWithText(found, "println shows", View.FIND_VIEWS_WITH_TEXT);
        TextView text = (TextView) found.get(0);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertTrue(Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Prints a line of text."));
        ShadowDialog.getLatestDialog().dismiss();

        // The container's first child is the current screen, and the last child of its content is
        // the output question.
        InfoView screen = (InfoView) lesson.binding.container.getChildAt(0);
        OutputView question = (OutputView) screen.content.getChildAt(screen.content.getChildCount() - 1);
        ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];
        // The listener is set again just before answering, so sound[0] holds the player created by
        // each sheet.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        // Child 2 of the question's content gives the incorrect sheet and child 3 the correct one.
        question.content.getChildAt(2).performClick();
        BottomSheetDialog incorrect = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(incorrect.getWindow().getDecorView()).contains("Not quite. Try again."));
        assertEquals(R.raw.wrong, sound[0].getSourceResId());
        incorrect.findViewById(R.id.button_continue).performClick();
        question.content.getChildAt(3).performClick();
        BottomSheetDialog correct = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(correct.getWindow().getDecorView()).contains("the quotes only mark"));
        assertEquals(R.raw.correct, sound[0].getSourceResId());
        // Continue on the correct sheet moves on to the next page, whose phrase is then checked.
        correct.findViewById(R.id.button_continue).performClick();
        Device.settle(400);
        assertTrue(Device.texts(lesson.binding.container).contains("your first line of code"));
    }

    /**
     * The start leads a new user to the first-time/returning choice, one who signed up or took the intro
     * to the onboarding pages, and home once onboarding is done, where the pro-offer settings are fetched
     * (the certificate video among them, served by the backend).
     */
    @Test
    public void startLeadsIntoOnboardingUntilItIsDone() throws Exception {
        // On a fresh install, the start screen sends the user to the first-time or returning
        // choice and finishes itself.
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(UserTypeActivity.class.getName(), Shadows.shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        // Once the intro has been visited, the start screen routes to the onboarding pages
        // instead.
        AppPreferences.setVisitedIntroCourse(true);
        start = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(OnBoardingActivity.class.getName(), Shadows.shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        AppPreferences.setOnboardingDone(true);
        // Clears the cached pro-offer data, so the poll below waits for a new fetch.
        ExtraProData.setInstance(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(Shadows.shadowOf(home).peekNextStartedActivity());
        assertFalse(home.isFinishing());
        // The certificate video URL is set once the fetch returns. It is then loaded from the
        // server and must be non-empty mp4 content.
        assertTrue(Device.settleUntil(() -> ExtraProData.getInstance().getImpOfCertiVideoUrl() != null, 10000));
        HttpURLConnection video = (HttpURLConnection) new URL(ExtraProData.getInstance().getImpOfCertiVideoUrl()).openConnection();
        assertEquals("video/mp4", video.getContentType());
        assertTrue(video.getInputStream().readAllBytes().length > 0);
    }

    /**
     * The pages play their animations (page 2 ends in its second one, page 4 starts Google sign-in by
     * itself, which finds no account) and lead to the last one, whose action opens onboarding's sign-up;
     * signed up there by e-mail, it returns 222 and the page offers pro; billing, which is unavailable,
     * grants nothing and onboarding ends at home.
     */
    @Test
    public void onboardingPagesSignUpAndUnpaidPurchase() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Pages start at 1, so the loop clicks pageCount - 1 times. The 1.5 s wait lets each
        // page's animation run before the next click.
        for (int page = 1; page < OnBoardingActivity.pageCount; page++) {
            activity.binding.buttonAction.performClick();
            Device.settle(1500);
            if (page == 2) {
                assertEquals(View.VISIBLE, activity.binding.animationPage2End.getVisibility());
                assertEquals(View.GONE, activity.binding.animationPage2.getVisibility());
            }
        }
        // The Google sign-in was started for a result. Returning RESULT_CANCELED with no data is
        // expected to clear pendingLogin and leave the last page showing.
        ShadowActivity.IntentForResult google = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
        Shadows.shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.pendingLogin);
        assertEquals(View.VISIBLE, activity.binding.layoutLastPage.getVisibility());
        assertEquals(activity.getString(R.string.signup_n_continue), activity.binding.buttonAction.getText().toString());
        activity.binding.buttonAction.performClick();
        // The last page's action starts sign-up for a result, with onBoardingEnd set to
        // OnBoarding.
        Intent signUp = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("OnBoarding", signUp.getStringExtra("onBoardingEnd"));

        SignUpActivity signUpActivity = Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
        Device.settle(100);
        ((SignUpStepFragment) signUpActivity.getSupportFragmentManager().findFragmentByTag("SignUpStepFragment")).binding.buttonEmail.performClick();
        Device.settle(100);
        EmailSignUpFragment form = (EmailSignUpFragment) signUpActivity.getSupportFragmentManager().findFragmentByTag("EmailSignUpFragment");
        form.binding.editEmail.setText("eve@example.com");
        form.binding.editPassword.setText("secret1");
        form.binding.buttonSignUp.performClick();
        // Sign-up is expected to finish with result code 222 and store the entered e-mail on the
        // event bus.
        assertTrue(Device.settleUntil(signUpActivity::isFinishing, 10000));
        assertEquals(222, Shadows.shadowOf(signUpActivity).getResultCode());
        assertEquals("eve@example.com", SyncEventBus.getInstance().getUser().getEmail());
        // Delivers that result to the onboarding activity, which then changes its action to the
        // pro offer.
        Shadows.shadowOf(activity).receiveResult(signUp, 222, new Intent());
        assertEquals(activity.getString(R.string.continue_pro_access), activity.binding.buttonAction.getText().toString());

        // Earlier started intents are cleared, so the poll below sees only what the pro action
        // starts.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        activity.binding.buttonAction.performClick();
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Billing is unavailable, so the user is still not pro when home opens.
        assertFalse(AppPreferences.isProUser());
    }

    /**
     * Runs the intro audio worker for language 2 with the given subtopic JSON, waits until it
     * finishes in any state, and returns its final WorkInfo.
     */
    private static WorkInfo runAudioWorker(String subtopicJson) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AudioDownloadForIntroCourseWorker.class)
                .setInputData(new Data.Builder().putInt("languageId", 2).putString("model_subtopic", subtopicJson).build())
                .build();
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.getInstance(context).enqueue(request);
        UUID id = request.getId();
        assertTrue(Device.settleUntil(() -> {
            try {
                return WorkManager.getInstance(context).getWorkInfoById(id).get().getState().isFinished();
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        return WorkManager.getInstance(context).getWorkInfoById(id).get();
    }

    /**
     * The audio of an intro lesson goes into the language's folder, and its completion is heard; a lesson
     * without audio succeeds too; a folder with files is left alone.
     */
    @Test
    public void audioWorkerQueuesTheLessonAudioUnlessItIsThere() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A one-screen intro with one text item, whose audio field points to a file the server
        // serves.
        String json = "{\"uriKey\":\"intro-first-steps\",\"type\":\"A\",\"modelScreensContent\":[{\"infoContentData\":"
                + "[{\"type\":\"TEXT\",\"audio\":\"http://127.0.0.1:8765/files/reference/java.zip\"}]}]}";
        // Renaming the audio field to content gives a lesson without audio. It still succeeds, and
        // the request count of one after the next run shows it queued nothing.
        assertEquals(WorkInfo.State.SUCCEEDED, runAudioWorker(json.replace("\"audio\"", "\"content\"")).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, runAudioWorker(json).getState());
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
        long requestId = com.torlania.java.PhApplication.instance.audioDownloadManager.downloadIds.iterator().next();
        DownloadManager.Request request = Shadows.shadowOf(downloads).getRequest(requestId);
        assertEquals("http://127.0.0.1:8765/files/reference/java.zip", Shadows.shadowOf(request).getUri().toString());
        // The download goes to the external files dir, then the language id, then the uriKey,
        // named after the URL's last path segment.
        File folder = new File(context.getExternalFilesDir(null), "2/intro-first-steps");
        assertEquals(new File(folder, "java.zip").getPath(), Shadows.shadowOf(request).getDestination().getPath());
        // Broadcasting completion with the request's id is expected to end the manager's
        // downloading state.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, requestId));
        Device.settle(100);
        assertFalse(com.torlania.java.PhApplication.instance.audioDownloadManager.isDownloading);

        // With a file already in the folder, the worker still succeeds but queues no new request,
        // so the count stays at one.
        assertTrue(folder.mkdirs() && new File(folder, "java.zip").createNewFile());
        assertEquals(WorkInfo.State.SUCCEEDED, runAudioWorker(json).getState());
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
    }
}

