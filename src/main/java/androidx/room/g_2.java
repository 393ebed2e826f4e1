/*
 * Holds a target and two arguments, and its selector chooses one of three jobs. One job is a
 * database call. Another extracts a zip file into the course storage folder for a model's
 * language. The third builds a metric record and hands it to a sender. The extraction runs on
 * whatever thread executes the task, and it deletes the temporary zip once extraction finishes or
 * stops on an Exception. A target of the wrong type fails with ClassCastException when run.
 */
package androidx.room;

import com.torlania.java.models.language.ModelReference;

import common.ZipHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import metrics.AppState;
import metrics.MetricPayload;
import metrics.MetricRecord;

import storage.CourseStorage;

import transport.MetricSender;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class g_2 implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int selector;
    public final Object target;

    public g_2(Object target, Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Holds the byte count from the latest read, where -1 marks the end of the current entry.
        int nRead;
        switch (this.selector) {
            case 0:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) this.target, (String) this.firstArg, (Object[]) this.secondArg);
                return;
            case 1:
                ZipHelper zipHelper = (ZipHelper) this.target;
                File file = (File) this.firstArg;
                ModelReference modelReference = (ModelReference) this.secondArg;
                String tempFilePath = file.getPath();
                CourseStorage courseStorage = CourseStorage.getInstance();
                String languageName = modelReference.getLanguageName();
                // The destination is the storage root plus a folder named after the model's
                // language.
                String destinationFolderPath = new File(courseStorage.rootDir, CourseStorage.folderName(languageName)).getPath();
                try (ZipInputStream zis = new ZipInputStream(new FileInputStream(tempFilePath))) {
                    // The canonical form resolves ".." and symbolic links, so each entry's
                    // resolved path can be compared against it as plain text.
                    String destinationDirPath = new File(destinationFolderPath).getCanonicalPath();
                    while (true) {
                        ZipEntry zipEntry = zis.getNextEntry();
                        if (zipEntry == null) {
                            break;
                        }
                        File newFile = new File(destinationFolderPath + File.separator + zipEntry.getName());
                        String destinationFilePath = newFile.getCanonicalPath();
                        // An entry whose canonical path is neither the destination itself nor
                        // inside it is skipped. For example, an entry named ../x resolves to the
                        // destination's parent and is never written.
                        if (!destinationFilePath.equals(destinationDirPath)
                                && !destinationFilePath.startsWith(destinationDirPath + File.separator)) {
                            zis.closeEntry();
                            continue;
                        }
                        // Parent folders are created before any write, so a nested file can be
                        // extracted even when no directory entry for it comes first.
                        File parent = new File(newFile.getParent());
                        parent.mkdirs();
                        if (zipEntry.isDirectory()) {
                            zipHelper.createDirectory(destinationFolderPath, zipEntry.getName());
                        } else {
                            FileOutputStream fout = new FileOutputStream(destinationFolderPath + File.separator + zipEntry.getName());
                            BufferedOutputStream bufout = new BufferedOutputStream(fout);
                            // Copies the entry in chunks of 1024 bytes until the entry is used up.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                nRead = zis.read(buffer);
                                if (nRead == -1) {
                                    break;
                                }
                                bufout.write(buffer, 0, nRead);
                            }
                            zis.closeEntry();
                            bufout.close();
                            fout.close();
                        }
                    }
                } catch (Exception e) {
                    // Any Exception ends the extraction, and files already written are left in
                    // place.
                    e.printStackTrace();
                }
                // Deletes the source zip whether or not the extraction completed.
                new File(tempFilePath).delete();
                return;
            default:
                MetricSender sender = (MetricSender) this.target;
                MetricPayload desc = (MetricPayload) this.firstArg;
                AppState appState = (AppState) this.secondArg;
                MetricRecord.Builder newBuilder = MetricRecord.newBuilder();
                // The payload is set on the builder's instance after copyOnWrite. The builder
                // itself, not a built record, is then sent together with the app state.
                newBuilder.copyOnWrite();
                MetricRecord.setPayload(newBuilder.instance, desc);
                sender.send(newBuilder, appState);
                return;
        }
    }
}
