/*
 * Saves a downloaded course zip under the language's folder in course storage, then starts
 * extraction off the calling thread. On success the fetched sequence is recorded and the callback
 * reports success before the file is written, so the caller continues while the copy and
 * extraction still run. A request failure is reported as success as well; only a non-success
 * status reports an error. If writing fails, no extraction is started.
 */
package app.sync;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelReference;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callbacks.LogoutCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unzip.ZipExtractor;

import storage.CourseStorage;

public class ZipDownloadCallback implements Callback<ResponseBody> {

    public final CourseSyncManager courseSync;
    public final ModelReference reference;
    public final LogoutCallback callback;

    public ZipDownloadCallback(CourseSyncManager courseSync, ModelReference reference, LogoutCallback callback) {
        this.courseSync = courseSync;
        this.reference = reference;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        this.callback.onSuccess();
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            CourseSyncManager.saveFetchedSequence(courseSync, reference.getLanguageId());
            this.callback.onSuccess();

            // The file name is the last path segment, so "courses/java/java.zip" gives "java.zip".
            String[] urlSplit = reference.getZipPath().split("/");
            ResponseBody body = response.body();
            if (body != null) {
                CourseStorage storage = CourseStorage.getInstance();
                String languageName = this.reference.getLanguageName();
                String zipFileName = urlSplit[urlSplit.length - 1];

                File languageDir = new File(
                        storage.rootDir,
                        CourseStorage.folderName(languageName));
                // The mkdir result is not checked; it creates only the last folder level and is a
                // no-op if the folder already exists.
                languageDir.mkdir();

                File zipFile = null;

                try {
                    zipFile = new File(languageDir, zipFileName);
                    // createNewFile returns false for an existing file, and the stream below then
                    // overwrites its contents.
                    zipFile.createNewFile();

                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    try {
                        // The body is copied in 4096-byte chunks until read returns -1 at end of
                        // stream.
                        byte[] buffer = new byte[4096];
                        body.contentLength();
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(zipFile);

                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }

                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A copy failure clears zipFile so that no extraction starts on an
                        // incomplete file.
                        zipFile = null;
                    } finally {
                        // Streams are closed in finally; an IOException from closing reaches the
                        // outer catch, which also clears zipFile.
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    zipFile = null;
                }

                if (zipFile != null) {
                    ZipExtractor task = new ZipExtractor(null);
                    // The file, the reference and a new ZipExtractor are passed to a runnable that
                    // AsyncTask.execute runs in the background.
                    AsyncTask.execute(new androidx.room.g_2(task, zipFile, this.reference, 1));
                }
            }
        } else {
            // A non-success status is reported as an Exception with no message.
            this.callback.onError(new Exception());
        }
    }
}
