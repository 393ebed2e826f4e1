package androidx.room;

import android.content.Intent;

import checks.ErrorReporter;

import com.facebook.AccessToken;

import guard.CrashGuard;

import indexing.TreeUploader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import platform.DeviceInfo;

import receivers.IntentHandler;

import settings.SdkConfig;

import text.TextEncoding;

import video.VideoListener;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class h_2 implements Runnable {
    public final int selector;
    public final Object target;
    public final Object receiver;

    public h_2(Object obj, Object obj2, int i) {
        this.selector = i;
        this.receiver = obj;
        this.target = obj2;
    }

    public h_2(String tree, TreeUploader uploader) {
        this.selector = 1;
        this.target = tree;
        this.receiver = uploader;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                QueryInterceptorDatabase.s((QueryInterceptorDatabase) this.receiver, (String) this.target);
                return;
            case 1:
                String tree = (String) this.target;
                TreeUploader uploader = (TreeUploader) this.receiver;
                TreeUploader.Companion companion = TreeUploader.Companion;
                if (!CrashGuard.isCrashing(TreeUploader.class)) {
                    try {
                        ErrorReporter.requireParameter(tree, "$tree");
                        ErrorReporter.requireParameter(uploader, "this$0");
                        byte[] bytes = tree.getBytes(TextEncoding.DEFAULT_CHARSET);
                        ErrorReporter.requireValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        String result = null;
                        try {
                            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                            ErrorReporter.requireValue(messageDigest, "hash");
                            messageDigest.update(bytes);
                            byte[] digest = messageDigest.digest();
                            StringBuilder builder = new StringBuilder();
                            ErrorReporter.requireValue(digest, "digest");
                            for (byte b : digest) {
                                builder.append(Integer.toHexString((b >> 4) & 15));
                                builder.append(Integer.toHexString((b >> 0) & 15));
                            }
                            String hex = builder.toString();
                            ErrorReporter.requireValue(hex, "builder.toString()");
                            result = hex;
                        } catch (NoSuchAlgorithmException e) {
                            // Without MD5 the digest stays null and the tree is always sent.
                        }
                        AccessToken accessToken = AccessToken.B.b();
                        if (result == null || !ErrorReporter.areEqual(result, uploader.lastDigest)) {
                            TreeUploader.Companion uploaderCompanion = TreeUploader.Companion;
                            SdkConfig sdkConfig = SdkConfig.INSTANCE;
                            uploader.send(TreeUploader.Companion.buildRequest(tree, accessToken, SdkConfig.getApplicationId(), "app_indexing"), result);
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, TreeUploader.class);
                    }
                }
                return;
            case 2:
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) this.receiver;
                String message = (String) this.target;
                VideoListener listener = dispatcher.listener;
                int sdkVersion = DeviceInfo.sdkVersion;
                listener.handleMessage(message);
                return;
            default:
                ((IntentHandler) this.receiver).handleIntent((Intent) this.target);
                return;
        }
    }
}
