/*
 * Runs the course flow of language 2 under Robolectric against the local server. setUp makes a
 * fresh install with onboarding done and no extra pro data, starts the server, connects the
 * network, opens the home screen and keeps the intent it starts; each test then builds
 * CourseLearnActivity from that intent through open. Tests change stored courses, subtopics and
 * the quiz through the Realm from LanguageLocalStore, hand screens the results they would get from
 * the activities they start, and read what they start off the Robolectric shadows. tearDown stops
 * the server and closes the Realm.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;

import ab.java.programming.R;
import app.course.index.CourseIndexFragment;
import app.ui.ComingSoonFragment;
import app.course.ui.UnlockProBottomSheet;
import callbacks.AppCallbacks;
import content.InfoView;
import io.realm.Realm;
import io.realm.Sort;
import launcher.Device;
import lesson.LessonFragment;
import repository.LanguageLocalStore;
import server.Server;
import sync.SyncEventBus;
import utils.AppPreferences;

/** The course screen of language 2, its index, lessons and the course-completed screen, after the home screen's download. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {

    private Server server;
    /**
     * The intent the home screen started; open builds every course screen from it, and a test may
     * replace it to open another language.
     */
    private Intent courseIntent;
    /**
     * Opened in setUp and closed in tearDown; every transaction and query in the tests goes
     * through it.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        Device.freshInstall();
        AppPreferences.setOnboardingDone(true);
        ExtraProData.setInstance(null);
        // Tries the bind up to 601 times, sleeping 200 between tries (about two minutes in all),
        // and rethrows the BindException on the last; the loop ends as soon as start returns a
        // server.
        for (int tries = 0; server == null; tries++) {
            try {
                server = Server.start(8765);
            } catch (BindException e) {
                if (tries == 600) throw e;
                Thread.sleep(200); // another run on this machine holds the port
            }
        }
        Device.connectNetwork();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 60000 for the home screen to start an activity; peek leaves the intent
        // queued so the next line can take it.
        assertTrue(Device.settleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 60000));
        courseIntent = Shadows.shadowOf(home).getNextStartedActivity();
        realm = new LanguageLocalStore().getRealm();
    }

    @After
    public void tearDown() {
        server.stop();
        if (realm != null) realm.close();
    }

    /**
     * Each call builds a new activity from courseIntent and settles 300 before returning, so
     * calling it again opens the screen again, which promptsFollowVisitsOfferKeyAndUpdate counts
     * as further visits.
     */
    private CourseLearnActivity open() throws Exception {
        CourseLearnActivity activity = Robolectric.buildActivity(CourseLearnActivity.class, courseIntent).setup().get();
        Device.settle(300);
        return activity;
    }

    /**
     * Takes the next queued started intent off the shadow, so two calls in a row see different
     * intents; null when none is queued.
     */
    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static String started(Activity activity) {
        Intent intent = next(activity);
        // Keeps the class name after the last dot, since the greedy pattern swallows everything up
        // to it: a.b.CertificateActivity gives CertificateActivity; null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static CourseIndexFragment index(CourseLearnActivity activity) {
        // get throws when no CourseIndexFragment is attached, which fails the test at the call.
        return (CourseIndexFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseIndexFragment).findFirst().get();
    }

    /** The index's row of that type (1 test, 2 certificate, 3 pro) once scrolled there. */
    private static View row(CourseLearnActivity activity, int type, int id) throws Exception {
        CourseIndexFragment index = index(activity);
        Device.settleUntil(() -> {
            // Each round scrolls to the first row of that type so the recycler view creates its
            // view; the wait's outcome is not asserted, so the lookup below returns null if the
            // row never appeared.
            index.binding.recyclerView.scrollToPosition(index.adapter.types.indexOf(type));
            return index.binding.recyclerView.findViewById(id) != null;
        }, 2000);
        return index.binding.recyclerView.findViewById(id);
    }

    /** Language 2's courses in order. */
    private List<ModelCourse> courses() {
        // Sorted by sequence ascending, so index 0 is the first course and the last index the last
        // course.
        return realm.where(ModelCourse.class).equalTo("languageId", 2).sort("sequence", Sort.ASCENDING).findAll();
    }

    /** The first course's subtopics in order; the first n of them visited, the next one being learned. */
    private List<ModelSubtopic> visitFirstSubtopics(int n) {
        ModelCourse basics = realm.where(ModelCourse.class).equalTo("languageId", 2)
                .sort("sequence", Sort.ASCENDING).findFirst();
        // The transaction marks subtopics 0 to n-1 visited and subtopic n learning, so n must be
        // below the subtopic count; with n = 1 the first is visited and the second is being
        // learned.
        List<ModelSubtopic> subtopics = CourseActivity.sortedSubtopics(basics);
        realm.executeTransaction(r -> {
            for (int i = 0; i < n; i++) subtopics.get(i).setVisited(true);
            subtopics.get(n).setLearning(true);
        });
        return subtopics;
    }

    /** Course screen: tabs of the language, the index, the drawer and the pro button lead on. */
    @Test
    public void courseScreenShowsTabsAndLeadsToSignUpSettingsAndPro() throws Exception {
        CourseLearnActivity activity = open();
        String texts = Device.texts(activity.getWindow().getDecorView());
        // The screen text is passed as the assertion message so a mismatch shows the whole text;
        // the expected string covers header, progress, pro button, the tab titles and the first
        // index row.
        assertTrue(texts, texts.contains("Learn Java\n0%\nPro at half price\nIndex\nCompiler\nPrograms\nCheats\nDescription\n1\nBasics"));

        activity.binding.ivMenu.performClick();
        // On a fresh install no one is logged in, so the profile row leads to sign-up with source
        // Profile; proMemberSeesMemberLayout checks the logged-in case.
        activity.binding.navigationDrawer.layoutProfile.performClick();
        Intent signUp = next(activity);
        assertTrue(signUp.getComponent().getClassName().endsWith(".SignUpActivity"));
        assertEquals("Profile", signUp.getStringExtra("source"));
        activity.binding.navigationDrawer.layoutSettings.performClick();
        assertEquals("MainSettingsActivity", started(activity));
        activity.binding.btnPro.performClick();
        Intent pro = next(activity);
        assertTrue(pro.getComponent().getClassName().endsWith(".ProActivityV2"));
        assertEquals("Home", pro.getStringExtra("source"));
    }

    /** A language without a course shows Coming Soon on its first tab. */
    @Test
    public void languageWithoutCourseShowsComingSoon() throws Exception {
        // The first open only supplies a context for createIntent; the intent for language 6,
        // Rust, then replaces courseIntent for the second open.
        courseIntent = CourseLearnActivity.createIntent(open(), 6, "Rust", null);
        CourseLearnActivity rust = open();
        assertTrue(rust.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ComingSoonFragment));
    }

    /** Results: a finished course leads to the certificate, then the full completion, then on. */
    @Test
    public void resultsLeadToCertificateCompletionAndTheNextCourse() throws Exception {
        CourseLearnActivity activity = open();
        // Request 1004 with finished true leads to the certificate, 201 to the full completion,
        // and 301 carries the language chosen next: language 2 stays and switches to tab 2,
        // another language starts GetStartedActivity and finishes this screen.
        activity.onActivityResult(1004, Activity.RESULT_OK, new Intent().putExtra("finished", true));
        assertEquals("CertificateActivity", started(activity));
        activity.onActivityResult(201, Activity.RESULT_OK, new Intent());
        assertEquals("FullCourseCompletionActivity", started(activity));

        activity.onActivityResult(301, Activity.RESULT_OK, new Intent().putExtra("languageId", 2));
        assertEquals(2, activity.binding.viewPager.getCurrentItem()); // Programs
        assertFalse(activity.isFinishing());
        activity.onActivityResult(301, Activity.RESULT_OK, new Intent().putExtra("languageId", 3));
        Intent getStarted = next(activity);
        assertTrue(getStarted.getComponent().getClassName().endsWith(".GetStartedActivity"));
        // Language 3 is given only by id; its name reaches the intent as Python.
        assertEquals("Python", getStarted.getStringExtra("language"));
        assertTrue(activity.isFinishing());
    }

    /** Prompts: benefits on visit 2, night mode on visit 3, a discount once per key; a too-old app ends. */
    @Test
    public void promptsFollowVisitsOfferKeyAndUpdate() throws Exception {
        open();
        // The first open is visit 1; the second and third screens start their prompts only after a
        // 2000 settle, which is why each is read after waiting.
        CourseLearnActivity second = open();
        Device.settle(2000);
        assertEquals("ProBenefitsActivity", started(second));
        CourseLearnActivity third = open();
        Device.settle(2000);
        assertEquals("NightModeTutorialActivity", started(third));

        // The discount shows for showKey 7 and the key is stored under pro.extra.data.key, so the
        // next open with the same data starts nothing.
        ExtraProData.setInstance(new Gson().fromJson("{\"showDiscount\":true,\"showKey\":7}", ExtraProData.class));
        assertEquals("SpecialDiscountActivity", started(open()));
        assertEquals(7, AppPreferences.getPreferences().getInt("pro.extra.data.key", 0));
        assertEquals(null, started(open()));

        CourseLearnActivity activity = open();
        // onUpdateAvailable(true) shows the sheet with the too_old_version text; its close button
        // finishes the activity.
        new AppCallbacks(activity).onUpdateAvailable(true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(sheet.getWindow().getDecorView()).contains(activity.getString(R.string.too_old_version)));
        sheet.findViewById(R.id.ivClose).performClick();
        Device.settle(100);
        assertTrue(activity.isFinishing());
    }

    /** A pro member sees the member badge instead of the pro button and no pro row in the index. */
    @Test
    public void proMemberSeesMemberLayout() throws Exception {
        // The pro flag and a logged-in user are both set before open, so the screen is built for a
        // pro member from the start.
        AppPreferences.setProUser(true);
        SyncEventBus.getInstance().updateLoginData(new Gson().fromJson("{\"userid\":\"u1\",\"name\":\"Ann\"}", LoginData.class), null);
        CourseLearnActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.layoutProMember.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        // Type 3 is the pro row; it is missing from the index's types for a pro member.
        assertFalse(index(activity).adapter.types.contains(3));
        activity.binding.navigationDrawer.layoutProfile.performClick();
        assertTrue(next(activity).getComponent().getClassName().endsWith(".ProfileActivity"));
    }

    /**
     * Index: progress and subtopics; Start opens the lesson; a pro-only lesson answers 1006 to a user
     * who is not pro, its sheet and the pro row lead to Pro; for a pro user it opens.
     */
    @Test
    public void indexOpensLessonsAndLockedTopicsLeadToPro() throws Exception {
        // With one visited subtopic the second, Hello, World, is being learned, which is why the
        // row reads Continue and the lesson intent names java-basics-hello.
        visitFirstSubtopics(1);
        CourseLearnActivity activity = open();
        assertTrue(Device.texts(index(activity).binding.recyclerView).startsWith("1\nBasics\n3\nWhat is Java?\nHello, World\n2 min\nContinue\n"));
        activity.findViewById(R.id.layoutAction).performClick();
        Intent lesson = next(activity);
        assertTrue(lesson.getComponent().getClassName().endsWith(".CourseActivity"));
        assertEquals("java-basics", lesson.getStringExtra("courseUriKey"));
        assertEquals("java-basics-hello", lesson.getStringExtra("topicUriKey"));

        // Reuses the lesson intent with a topic of the control course; for a user who is not pro
        // the activity finishes at once, and its result code and intent go to the index as a 1004
        // result, which shows the unlock sheet naming that topic.
        lesson.putExtra("courseUriKey", "java-control").putExtra("topicUriKey", "java-control-loops");
        CourseActivity locked = Robolectric.buildActivity(CourseActivity.class, lesson).setup().get();
        assertTrue(locked.isFinishing());
        index(activity).onActivityResult(1004, Shadows.shadowOf(locked).getResultCode(), Shadows.shadowOf(locked).getResultIntent());
        Device.settle(200);
        UnlockProBottomSheet sheet = (UnlockProBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("UnlockPreviewBottomSheet");
        assertTrue(Device.texts(sheet.getView()).contains("Unlock all courses including Loops"));
        sheet.getView().findViewById(R.id.btnPreview).performClick();
        Intent pro = next(activity);
        assertTrue(pro.getComponent().getClassName().endsWith(".ProActivityV2"));
        assertEquals("UnlockPreview", pro.getStringExtra("source"));
        // The pro row opens Pro with source CourseIndex, unlike the sheet's UnlockPreview.
        row(activity, 3, R.id.layoutPro).performClick();
        assertEquals("CourseIndex", next(activity).getStringExtra("source"));
        AppPreferences.setProUser(true);
        // With the pro flag set, the same intent builds an activity that stays open.
        assertFalse(Robolectric.buildActivity(CourseActivity.class, lesson).setup().get().isFinishing());
    }

    /** With three courses, a lesson done at course 2 (also the 2nd last) asks once for a rating; not once rated. */
    @Test
    public void secondTopicAsksForRatingOnce() throws Exception {
        // With the first course visited, a finished-topic result asks for a rating with source
        // 2ndTopic and queues exactly one intent, as the following null shows.
        realm.executeTransaction(r -> courses().get(0).setVisited(true));
        CourseLearnActivity activity = open();
        Intent done = new Intent().putExtra("isFinishAndVisitedTopic", true);
        index(activity).onActivityResult(1004, Activity.RESULT_OK, done);
        assertEquals("2ndTopic", next(activity).getStringExtra("source"));
        assertEquals(null, next(activity));
        // Once KEY_HAS_RATED is true the same result starts nothing.
        AppPreferences.getPreferences().edit().putBoolean(AppPreferences.KEY_HAS_RATED, true).commit();
        index(activity).onActivityResult(1004, Activity.RESULT_OK, done);
        assertEquals(null, next(activity));
    }

    /** A video lesson plays full screen from the lesson; the video's end counts as the lesson done. */
    @Test
    public void videoLessonPlaysAndItsEndFinishesTheLesson() throws Exception {
        // Marks course 1 visited and the first subtopic of course 2 learning, so the index's
        // action opens that video lesson, If and else.
        realm.executeTransaction(r -> {
            courses().get(0).setVisited(true);
            CourseActivity.sortedSubtopics(courses().get(1)).get(0).setLearning(true);
        });
        CourseLearnActivity learn = open();
        learn.findViewById(R.id.layoutAction).performClick();
        CourseActivity lesson = Robolectric.buildActivity(CourseActivity.class, next(learn)).setup().get();
        Intent play = next(lesson);
        assertEquals("If and else", play.getStringExtra("currTitle"));
        // The video URL points at the local server on the same port 8765 that setUp starts.
        assertEquals("http://127.0.0.1:8765/media/certificate-benefits.mp4", play.getStringExtra("videoUriKey"));
        FullScreenVideoContentActivity video = Robolectric.buildActivity(FullScreenVideoContentActivity.class, play).setup().get();
        video.binding.closeButton.performClick();
        // The video's result goes back to the lesson as the answer to the play intent; the lesson
        // then finishes and the subtopic is stored visited.
        Shadows.shadowOf(lesson).receiveResult(play, Shadows.shadowOf(video).getResultCode(), Shadows.shadowOf(video).getResultIntent());
        assertTrue(lesson.isFinishing());
        assertTrue(CourseActivity.sortedSubtopics(courses().get(1)).get(0).isVisited());
    }

    /** The lesson's image and GIF blocks show what the backend serves; a tap opens each full screen. */
    @Test
    public void lessonImageAndGifOpenFullScreen() throws Exception {
        CourseLearnActivity learn = open();
        learn.findViewById(R.id.layoutAction).performClick();
        CourseActivity lesson = Robolectric.buildActivity(CourseActivity.class, next(learn)).setup().get();
        Device.settle(500);
        LessonFragment fragment = (LessonFragment) lesson.getSupportFragmentManager().findFragmentByTag("LessonFragment");
        // The first pass checks the image, the second the GIF reached after Continue; isGif's
        // default is the opposite of the expected value, so a missing extra fails the assertion.
        for (boolean gif : new boolean[]{false, true}) {
            ImageView picture = picture(fragment);
            assertTrue(Device.settleUntil(() -> picture.getDrawable() != null, 5000));
            picture.performClick();
            Intent full = next(lesson);
            assertEquals(gif, full.getBooleanExtra("isGif", !gif));
            FullScreenViewActivity shown = Robolectric.buildActivity(FullScreenViewActivity.class, full).setup().get();
            // Waits up to 5000 for the full-screen viewer's loading view to be gone.
            assertTrue(Device.settleUntil(() -> shown.binding.loadingView.getVisibility() == View.GONE, 5000));
            fragment.binding.btnContinue.performClick();
            Device.settle(400);
        }
    }

    /** The only picture on the lesson's screen. */
    private static ImageView picture(LessonFragment fragment) {
        // Lesson blocks sit in the content group of the InfoView that is the container's first
        // child; exactly one of them must be an ImageView.
        ViewGroup blocks = ((InfoView) fragment.binding.container.getChildAt(0)).content;
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof ImageView) pictures.add((ImageView) blocks.getChildAt(i));
        }
        assertEquals(1, pictures.size());
        return pictures.get(0);
    }

    /** Start Test: with courses left a sheet offers to continue the course; with none the quiz opens. */
    @Test
    public void testRowAsksToFinishCoursesFirst() throws Exception {
        CourseLearnActivity activity = open();
        // Type 1 is the test row; with courses still unvisited its tap shows a sheet whose
        // continue button closes it and opens the first topic, java-basics-intro.
        row(activity, 1, R.id.layoutQuiz).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnContinueCourse).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("java-basics-intro", next(activity).getStringExtra("topicUriKey"));

        // With every course of language 2 visited the progress reads 100% and the test row starts
        // QuizActivity instead of the sheet.
        realm.executeTransaction(r -> {
            for (ModelCourse course : r.where(ModelCourse.class).equalTo("languageId", 2).findAll()) course.setVisited(true);
        });
        CourseLearnActivity done = open();
        assertEquals("100%", done.binding.textProgress.getText().toString());
        row(done, 1, R.id.layoutQuiz).performClick();
        assertEquals("QuizActivity", started(done));
    }

    /** The lesson that ends a course shows it completed with the next course; Continue ends the lesson. */
    @Test
    public void courseCompletedShowsNextCourse() throws Exception {
        // Two visited subtopics make the third the one being learned, the last lesson of Basics,
        // so finishing it shows Completed with Control flow up next.
        visitFirstSubtopics(2);
        CourseLearnActivity learn = open();
        learn.findViewById(R.id.layoutAction).performClick();
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, next(learn)).setup().get();
        // Nothing is started when the lesson opens, since it has no video.
        assertEquals(null, started(course)); // no video
        course.onLessonFinished();
        Device.settle(2000);
        assertTrue(Device.texts(course.getWindow().getDecorView()).contains("Completed\nBasics\nUp next\nControl flow\nContinue\n"));
        course.findViewById(R.id.btnContinue).performClick();
        assertTrue(course.isFinishing());
        // Continue finishes with isFinishAndVisitedTopic set, the extra
        // secondTopicAsksForRatingOnce hands to the index.
        assertTrue(Shadows.shadowOf(course).getResultIntent().getBooleanExtra("isFinishAndVisitedTopic", false));
    }

    /**
     * The last course done: after a failed test, Start Test and the index opens the test; with no
     * test taken or a passed one, Get Certificate and the certificate opens.
     */
    @Test
    public void lastCourseCompletedLeadsToTestThenCertificate() throws Exception {
        List<ModelCourse> courses = realm.where(ModelCourse.class).equalTo("languageId", 2).sort("sequence", Sort.ASCENDING).findAll();
        ModelCourse last = courses.get(courses.size() - 1);
        List<ModelSubtopic> subtopics = CourseActivity.sortedSubtopics(last);
        ModelSubtopic lastSubtopic = subtopics.get(subtopics.size() - 1);
        CourseLearnActivity learn = open();
        Intent lesson = new Intent(learn, CourseActivity.class).putExtra("languageId", 2)
                .putExtra("courseUriKey", last.getUriKey()).putExtra("topicUriKey", lastSubtopic.getUriKey());
        // Status 1 is a failed test; null (none taken) and 2 (passed) both lead to the
        // certificate. Each round sets every course and subtopic visited except the last ones, so
        // finishing the last subtopic completes the language.
        for (Integer status : new Integer[]{1, null, 2}) {
            realm.executeTransaction(r -> {
                for (ModelCourse course : courses) course.setVisited(course != last);
                for (ModelSubtopic subtopic : subtopics) subtopic.setVisited(subtopic != lastSubtopic);
                r.where(ModelQuiz.class).equalTo("languageId", 2).findFirst().setQuizStatus(status);
            });
            CourseActivity course = Robolectric.buildActivity(CourseActivity.class, lesson).setup().get();
            course.onLessonFinished();
            Device.settle(1500);
            // The label and the expected started class follow the same choice: Start Test and
            // QuizActivity only for status 1, otherwise Get Certificate and CertificateActivity.
            String label = learn.getString(status != null && status == 1 ? R.string.start_test : R.string.get_certificate);
            String texts = Device.texts(course.getWindow().getDecorView());
            assertTrue(texts, texts.endsWith("Completed\n" + last.getCourseName() + "\n" + label + "\n"));
            course.findViewById(R.id.btnContinue).performClick();
            // The lesson's result goes to the index as request 1004, and what that starts is read
            // off the course screen.
            index(learn).onActivityResult(1004, Activity.RESULT_OK, Shadows.shadowOf(course).getResultIntent());
            assertEquals(status != null && status == 1 ? "QuizActivity" : "CertificateActivity", started(learn));
        }
    }
}
