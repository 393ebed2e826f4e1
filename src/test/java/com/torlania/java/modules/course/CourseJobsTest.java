/*
 * Robolectric tests that drive the course screen, its quiz, the drawer's night switch, the
 * programs tab and language opening through the app's own activities. Before each test, setUp
 * starts a local server on port 8765, marks onboarding done and connects the network. It then
 * builds the home screen and waits for the activity that home starts, keeping that intent in
 * courseIntent. Tests rebuild the course screen from that intent or open the quiz directly. The
 * quiz helpers share the quiz field, so startQuiz must run before shown or answer. tearDown stops
 * the server and puts the static default night mode back to day, so one test's theme cannot leak
 * into the next.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.learn.NightModeTutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ab.java.programming.R;
import app.course.ui.InitQuizFragment;
import app.course.ui.LanguageSelector;
import app.course.ui.QuizFragment;
import app.course.ui.QuizResultFragment;
import app.course.ui.QuizViewModel;
import app.ui.ComingSoonSheet;
import app.ui.DownloadSheet;
import interaction.InteractionView;
import io.realm.Realm;
import launcher.Device;
import programs.ProgramAdapter;
import programs.ProgramFragment;
import repository.LanguageLocalStore;
import server.Server;
import transactions.LanguageTransaction;
import utils.AppPreferences;

/**
 * Jobs reached from the course screen with language 2's course stored: its test (12 questions of
 * the stored quiz), the drawer's day/night switch, the programs tab, and opening a language as its
 * state says.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    private Server server;
    /**
     * Set only by startQuiz; shown and answer dereference it, so calling them first throws a
     * NullPointerException.
     */
    private QuizActivity quiz;
    /**
     * The intent home started once the course was stored; openCourse and the night test replay it
     * to get a course screen without downloading again.
     */
    private Intent courseIntent;

    /** Language 2's course and quiz on the device, as the home screen's download stores them. */
    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        AppPreferences.setOnboardingDone(true);
        server = Server.start(8765);
        Device.connectNetwork();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 20000 ms. peekNextStartedActivity leaves the intent queued, so the next
        // line can still take it with getNextStartedActivity.
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 20000));
        courseIntent = Shadows.shadowOf(home).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
        // AppCompatDelegate's default night mode is process-wide, so a test that switched to night
        // would otherwise start the next test dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private CourseLearnActivity openCourse() throws Exception {
        CourseLearnActivity course = Robolectric.buildActivity(CourseLearnActivity.class, courseIntent).setup().get();
        // The 500 ms settle runs before any caller reads the course's views or fragments.
        Device.settle(500);
        return course;
    }

    private static void advance(long millis) {
        // Runs main-looper tasks that fall due within the given span of virtual time, without
        // waiting in real time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment shown() {
        // Reads whichever fragment currently fills layout_container. The helpers cast it, so a
        // wrong screen fails with a ClassCastException.
        return quiz.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /** Opens the test as the course index does and taps Start on the intro. */
    private void startQuiz() {
        // languageId 2 matches the course and quiz stored in setUp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("languageId", 2);
        quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // After 1200 ms the intro must be showing, or the cast on the next line fails.
        advance(1200);
        ((InitQuizFragment) shown()).binding.primaryButton.performClick();
        advance(100);
    }

    /** Answers the question on screen as its view reports it, then taps Continue on the sheet. */
    private void answer(boolean correct) {
        // The question view is the container's first child. The test calls its listener directly
        // with the answer outcome instead of tapping answer controls.
        InteractionView question = (InteractionView) ((QuizFragment) shown()).binding.container.getChildAt(0);
        if (correct) {
            question.interactionEventListener.onCorrectAnswer("Well done");
        } else {
            question.interactionEventListener.onWrongAnswer("Not quite");
        }
        // The latest dialog is the feedback sheet. The assert checks that it echoes the message
        // passed to the listener.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(correct ? "Well done" : "Not quite",
                ((TextView) sheet.findViewById(R.id.text_label_message)).getText().toString());
        sheet.findViewById(R.id.button_continue).performClick();
        // The 1000 ms idle gives time for the next question, or the result after the last one, to
        // replace the current fragment.
        advance(1000);
    }

    @Test
    public void twelveQuestionsScoredResultShownAndSaved() {
        startQuiz();
        for (int i = 0; i < 12; i++) {
            // i < 9 answers the first nine correctly and the last three wrongly: 9 of 12 gives
            // 75%, as checked below.
            answer(i < 9);
        }

        QuizResultFragment result = (QuizResultFragment) shown();
        assertEquals(quiz.getString(R.string.you_have_scored, 9, 12), result.binding.tvScore.getText().toString());
        assertEquals("75%", result.binding.tvPercentage.getText().toString());
        Realm realm = new LanguageLocalStore().getRealm();
        ModelQuiz stored = realm.where(ModelQuiz.class).equalTo("languageId", 2).findFirst();
        // A score of 9/12 moves the stored status to 2, and the stored score is the count of
        // correct answers.
        assertEquals(Integer.valueOf(2), stored.getQuizStatus());
        assertEquals(9, stored.getScore());
        // The Realm was opened by getRealm on this thread, so it is closed here.
        realm.close();

        result.binding.primaryButton.performClick();
        // On a passed result the primary button ends the quiz with RESULT_OK and a true finished
        // extra.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(quiz).getResultCode());
        assertTrue(Shadows.shadowOf(quiz).getResultIntent().getBooleanExtra("finished", false));
    }

    /**
     * Failing keeps status 1 and offers Retry, which asks again; a test without its list ignores
     * the indicator; a quiz shorter than 12 closes at once, and its questions are all there are.
     */
    @Test
    public void failedQuizRetriesAndShortQuizClosesWithoutHanging() {
        startQuiz();
        for (int i = 0; i < 12; i++) {
            // Every answer wrong gives 0 of 12, so 0%, and the stored status stays at 1.
            answer(false);
        }
        QuizResultFragment result = (QuizResultFragment) shown();
        assertEquals("0%", result.binding.tvPercentage.getText().toString());
        Realm realm = new LanguageLocalStore().getRealm();
        assertEquals(Integer.valueOf(1), realm.where(ModelQuiz.class).equalTo("languageId", 2).findFirst().getQuizStatus());
        // On a failed result the same primary button acts as Retry. After 100 ms a fresh
        // QuizFragment must be on screen.
        result.binding.primaryButton.performClick();
        advance(100);
        assertTrue(shown() instanceof QuizFragment);
        // A QuizFragment given an empty Bundle has no question list. Tapping its page indicator
        // must add no question view.
        QuizFragment noList = new QuizFragment();
        noList.setArguments(new Bundle());
        quiz.replaceFragment(R.id.layout_container, noList);
        advance(100);
        noList.binding.pageIndicator.performClick();
        assertEquals(0, noList.binding.container.getChildCount());

        // Inside a write transaction, subList(10, 15).clear() removes five stored questions. The
        // next assert expects 10 to remain.
        realm.executeTransaction(r -> r.where(ModelQuiz.class).equalTo("languageId", 2).findFirst()
                .getPsQuizContentData().subList(10, 15).clear());
        realm.close();
        QuizViewModel shortQuiz = new QuizViewModel();
        shortQuiz.quizId = 2;
        // With fewer than 12 questions stored, getRandomQuestions returns all of them instead of a
        // set of 12.
        assertEquals(10, shortQuiz.getRandomQuestions().size());
        startQuiz();
        // Right after opening, the short quiz is already finishing. The default of true in
        // getBooleanExtra makes the assert pass only if finished is explicitly set to false.
        assertTrue(quiz.isFinishing());
        assertFalse(Shadows.shadowOf(quiz).getResultIntent().getBooleanExtra("finished", true));
    }

    /** The screen's window background, dark at night. */
    private static boolean dark(Activity activity) {
        TypedValue background = new TypedValue();
        // Resolves the theme's colorBackground. Luminance under 0.2 counts as dark: black gives 0
        // and white gives 1.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        return Color.luminance(background.data) < 0.2f;
    }

    /**
     * The drawer's switch stores the theme and sets the night mode, both ways; the tutorial's
     * night mode outlasts the course screen's rebuild, which then shows dark.
     */
    @Test
    public void nightSwitchStoresThemeAndSetsNightMode() throws Exception {
        // The controller is kept because it follows the activity through a recreation. Calling
        // get() later yields the new instance.
        ActivityController<CourseLearnActivity> controller =
                Robolectric.buildActivity(CourseLearnActivity.class, courseIntent).setup();
        Device.settle(500);
        CourseLearnActivity first = controller.get();
        CompoundButton nightSwitch = first.binding.navigationDrawer.switchNightMode;
        // The switch starts unchecked, since the stored theme is day.
        assertFalse(nightSwitch.isChecked());

        // Each click flips the stored theme and the default night mode together. Two clicks
        // therefore end back on day.
        nightSwitch.performClick();
        assertEquals("night", AppPreferences.getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        nightSwitch.performClick();
        assertEquals("day", AppPreferences.getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(dark(first));

        NightModeTutorialActivity tutorial = Robolectric.buildActivity(NightModeTutorialActivity.class).setup().get();
        tutorial.binding.btnTryNightMode.performClick();
        Device.settle(500);
        CourseLearnActivity course = controller.get();
        // Night mode set from the tutorial makes the course activity rebuild. assertNotSame proves
        // the controller now holds a different instance, which reads the stored night theme.
        assertNotSame(first, course);
        assertEquals("night", AppPreferences.getThemeMode());
        assertTrue(course.binding.navigationDrawer.switchNightMode.isChecked());
        assertTrue(dark(course));
    }

    /** At start the app applies the stored night theme, and home shows it. */
    @Test
    public void storedNightAppliesAtStart() throws Exception {
        AppPreferences.setThemeMode("night");
        // onCreate is rerun on the live application so it reads the theme stored just above. The
        // home built afterwards must resolve a dark background.
        PhApplication.instance.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(dark(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    /** Coming soon gets its sheet, a language not learned its get-started screen, Java its course. */
    @Test
    public void openLanguageFollowsTheLanguageState() throws Exception {
        CourseLearnActivity course = openCourse();
        // Language 6 is coming soon, 3 is not learned, and 2 is the stored Java course.
        LanguageSelector selector = new LanguageSelector(course, null);

        selector.openLanguage(6);
        Device.settle(100);
        assertTrue(course.getSupportFragmentManager().findFragmentByTag("ComingSoonBottomSheet") instanceof ComingSoonSheet);
        selector.openLanguage(3);
        // getNextStartedActivity removes the intent it returns, so each read sees only the
        // activity started by the call just before it.
        Intent getStarted = Shadows.shadowOf(course).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), getStarted.getComponent().getClassName());
        assertEquals(3, getStarted.getIntExtra("languageId", 0));
        selector.openLanguage(2);
        Intent again = Shadows.shadowOf(course).getNextStartedActivity();
        assertEquals(CourseLearnActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(2, again.getIntExtra("languageId", 0));
    }

    /** Programs: a tapped category is selected and opens its programs, again after the redraw. */
    @Test
    public void programCategoryTapSelectsAndOpensIt() throws Exception {
        CourseLearnActivity course = openCourse();
        // Page 2 of the pager holds the programs tab.
        course.binding.viewPager.setCurrentItem(2);
        Device.settle(300);
        // The ProgramFragment is found by type among the attached fragments. get() throws if the
        // tab was not created.
        ProgramFragment programs = (ProgramFragment) course.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProgramFragment).findFirst().get();
        RecyclerView list = programs.binding.recyclerView;
        for (String category : new String[]{"Loops", "Basics"}) {
            // Loops sits at position 1 and Basics at 0. The second pass taps after the list redrew
            // from the first, so the selection must move.
            list.findViewHolderForAdapterPosition(category.equals("Loops") ? 1 : 0).itemView.performClick();
            Intent detail = Shadows.shadowOf(course).getNextStartedActivity();
            assertEquals(ProgramDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(category, detail.getStringExtra("category"));
            assertEquals(category, ((ProgramAdapter) list.getAdapter()).selectedCategory);
            Device.settle(100);
        }
    }

    /** A learned language not downloaded: offline the retry dialog, and Retry online downloads it. */
    @Test
    public void learnedLanguageOfflineOffersRetryThenDownloads() throws Exception {
        CourseLearnActivity course = openCourse();
        LanguageLocalStore store = new LanguageLocalStore();
        // Writes language 3 through LanguageTransaction so that it matches the
        // learned-but-not-downloaded state this test needs.
        store.getRealm().executeTransaction(new LanguageTransaction(store, 3, 2));
        ConnectivityManager cm = (ConnectivityManager) course.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network and its info are saved before clearing so that the same network can
        // be added back before Retry.
        Network network = cm.getActiveNetwork();
        NetworkInfo info = cm.getNetworkInfo(network);
        Shadows.shadowOf(cm).clearAllNetworks();

        new LanguageSelector(course, null).openLanguage(3);
        advance(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(course.getString(R.string.err_no_internet),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Shadows.shadowOf(cm).addNetwork(network, info);
        // With the network restored, Retry must start the download and show its sheet under the
        // tag BottomSheetDownloadSync.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle(100);
        assertTrue(course.getSupportFragmentManager().findFragmentByTag("BottomSheetDownloadSync") instanceof DownloadSheet);
    }
}
