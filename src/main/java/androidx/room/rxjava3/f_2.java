/*
 * Holds one target object and a kind number, and each implemented interface method casts the
 * target and delegates to it. Kind is read only by apply, where it picks between an RxRoom mapping
 * and an HTTP upload, and by execute(Realm), where it picks the Realm operation. The longest path
 * is apply's default branch. It takes a backend and a request, posts the request body encoded and
 * gzip-compressed, and turns the HTTP outcome into a result holding a status code, an optional
 * redirect URL and a value read from the response body. Failures while writing are turned into
 * status codes, while failures after that propagate.
 */
package androidx.room.rxjava3;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.encoders.EncodingException;

import d6.j_2;

import e5.p_2;

import io.realm.Realm;

import ja.d_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import m4.s_2;

import app.course.index.SubtopicAdapter;

import q6.m_2;

import qd.e_2;

import ua.h0_2;

public final class f_2 implements sd.b, SubtopicAdapter.OnTopicClickListener, SearchView.OnCloseListener, Realm.Transaction, w4.a_2.a_3, m_2.a_2, e5.a_2.d_2,
        ExtractorsFactory, Continuation, OnCompleteListener, SuccessContinuation {

    /**
     * Object the callbacks act on. Its runtime type must fit the cast in the method called.
     */
    public final Object target;

    /**
     * Branch selector, read only by apply and execute(Realm).
     */
    public final int kind;

    public f_2(Object target, int kind) {

        this.target = target;

        this.kind = kind;
    }

    /**
     * Ignores the previous result and chains activation of the remote config, so the returned task
     * finishes when activation does.
     */
    @Override
    public Task then(Object object) {

        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;

        return remoteConfig.activate();

    }

    @Override
    public long a(long time) {

        return ((p_2) this.target).f(time);

    }

    /**
     * Kind 0 forwards the target and value to RxRoom.b. Any other kind makes one blocking HTTP
     * POST and returns a result holding the status code, a redirect URL or null, and a value from
     * the response body, which is 0 when no body is read.
     */
    @Override
    public Object apply(Object object) throws IOException {

        switch (kind) {

            case 0: {
                return RxRoom.b((e_2) target, object);
            }

            default: {
                l4.b backend = (l4.b) target;
                l4.b.a_2 request = (l4.b.a_2) object;

                s4.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
                // openConnection only builds the connection object. No traffic is sent until the
                // output stream is requested below.
                HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                // The connect timeout is fixed at 30000 milliseconds, while the read timeout comes
                // from the backend's g field.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(backend.g);
                httpURLConnection.setDoOutput(true);
                // Redirects are not followed automatically, so 301, 302 and 307 answers reach the
                // code below and are returned along with their Location.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.c;
                // The API key header is sent only when the request carries a key. A null key
                // leaves the header out.
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Only failures while sending the request are mapped to 500/400; response errors propagate.
                try (OutputStream outputStream = httpURLConnection.getOutputStream();
                     OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                    // The encoder writes the request payload through a buffered writer into the
                    // gzip stream. Closing the try resources writes the gzip trailer before the
                    // response is read.
                    d_2 encoder = (d_2) backend.a;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    encoder.b(request.b, bufferedWriter);
                } catch (ConnectException | UnknownHostException e) {
                    s4.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                    return new l4.b.b_2(500, null, 0);
                } catch (EncodingException | IOException e) {
                    s4.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                    return new l4.b.b_2(400, null, 0);
                }
                int responseCode = httpURLConnection.getResponseCode();
                s4.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
                s4.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                s4.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                // Example: a 307 answer returns a result of 307, the URL from Location, and 0, and
                // the body is never read. A missing Location header makes new URL throw.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return new l4.b.b_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
                }
                // Any other non-200 code, such as 503, returns that code with no URL and 0.
                if (responseCode != 200) {
                    return new l4.b.b_2(responseCode, null, 0);
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                try {
                    // The compare is exact and case-sensitive, so only a lowercase "gzip"
                    // Content-Encoding turns on decompression.
                    if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                        inputStream = new GZIPInputStream(inputStream);
                    }
                    // s_2.a parses the body, and the a field of the parsed object becomes the
                    // result's third value.
                    m4.m_2 logResponse = (m4.m_2) s_2.a(new BufferedReader(new InputStreamReader(inputStream)));
                    l4.b.b_2 response = new l4.b.b_2(responseCode, null, logResponse.a);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
        }
    }

    /**
     * The position argument is dropped, and the four key and link strings are passed unchanged to
     * the fragment.
     */
    @Override
    public void onTopicClick(String courseUriKey, String subtopicKey, String youtubeUriLink, String videoUriLink, int position) {

        app.course.index.CourseIndexFragment fragment = (app.course.index.CourseIndexFragment) target;

        fragment.launchCourseActivity(courseUriKey, subtopicKey, youtubeUriLink, videoUriLink);
    }

    /**
     * Always returns a one-element array. When the shared d6.i_2 factory accepts the target
     * format, it holds an extractor built from that factory's a result and the format. Otherwise
     * it holds a fallback extractor for the format.
     */
    @Override
    public Extractor[] createExtractors() {

        com.google.android.exoplayer2.Format post = (com.google.android.exoplayer2.Format) target;

        d6.i_2 factory = d6.i_2.a;
        if (factory.b(post)) {
            Extractor[] extractors = new Extractor[1];
            extractors[0] = new j_2(factory.a(post), post);
            return extractors;
        }
        Extractor[] fallbackExtractors = new Extractor[1];
        fallbackExtractors[0] = new com.google.android.exoplayer2.source.d_2.b(post);
        return fallbackExtractors;
    }

    /**
     * Ignores the uri and the header map and returns the same choice as the no-argument form.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {

        return createExtractors();
    }

    @Override
    public Object execute() {

        v4.d_2 store = (v4.d_2) target;

        return store.j();
    }

    /**
     * Calls the listener's a whenever the task finishes, whether it succeeded, failed or was
     * cancelled. The task itself is never inspected.
     */
    @Override
    public void onComplete(Task task) {
        h0_2.a_2 listener = (h0_2.a_2) target;
        listener.a();
    }

    /**
     * Kind 3 upserts a course, and any kind other than 3 or 4 upserts a quiz. Kind 4 deletes the
     * notification without using the realm argument, so that object must already be managed by a
     * Realm.
     */
    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case 3: {
                final ModelCourse modelCourse = (ModelCourse) target;
                realm.insertOrUpdate(modelCourse);
                return;
            }
            case 4: {
                final ModelNotification modelNotification = (ModelNotification) target;
                modelNotification.deleteFromRealm();
                return;
            }
            default: {
                final ModelQuiz modelQuiz = (ModelQuiz) target;
                realm.insertOrUpdate(modelQuiz);
            }
        }
    }

    /**
     * Delivers the stored event time to c0 on the listener object passed in.
     */
    @Override
    public void invoke(Object object) {
        a5.b.a_2 eventTime = (a5.b.a_2) target;
        ((a5.b) object).c0(eventTime);
    }

    /**
     * Shows the title row again when the search view closes. Returning false lets the search view
     * run its default close handling.
     */
    @Override
    public boolean onClose() {
        ProgramDetailActivity activity = (ProgramDetailActivity) target;
        activity.binding.titleLayout.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Returns whatever Utils.b gives for the target completion source and the finished task.
     */
    @Override
    public Object then(Task task) {
        return Utils.b((TaskCompletionSource) target, task);
    }
}
