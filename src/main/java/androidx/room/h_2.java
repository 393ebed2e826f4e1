/*
 * Uses a selector to choose one of four actions. It can pass a string to a database call, upload a
 * view-tree string when its digest has changed, report a released decoder's name to a video
 * listener, or hand an Intent to a handler. A second constructor fixes the selector to the upload
 * case. The upload compares an MD5 hex digest of the tree with the uploader's lastDigest, so a
 * tree that is unchanged is not resent.
 */
package androidx.room;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.AccessToken;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import indexing.TreeUploader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import receivers.IntentHandler;

import com.facebook.FacebookSdk;

import kotlin.text.Charsets;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class h_2 implements Runnable {
    public final int selector;
    public final Object target;
    public final Object receiver;

    /**
     * The first parameter is stored in receiver and the second in target, which is the reverse of
     * their names' order in the fields.
     */
    public h_2(Object receiver, Object target, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.target = target;
    }

    /**
     * A shortcut for selector 1, where the tree string becomes the target and the uploader becomes
     * the receiver.
     */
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
                // The whole upload is skipped once the crash shield marks TreeUploader as
                // crashing, and any failure inside goes to the shield instead of being thrown.
                if (!CrashShieldHandler.isObjectCrashing(TreeUploader.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(tree, "$tree");
                        Intrinsics.checkNotNullParameter(uploader, "this$0");
                        // Hashing the UTF-8 bytes makes the digest depend on the exact characters
                        // of the tree.
                        byte[] bytes = tree.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        String result = null;
                        try {
                            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                            Intrinsics.checkNotNullExpressionValue(messageDigest, "hash");
                            messageDigest.update(bytes);
                            byte[] digest = messageDigest.digest();
                            StringBuilder builder = new StringBuilder();
                            Intrinsics.checkNotNullExpressionValue(digest, "digest");
                            for (byte b : digest) {
                                // Each byte becomes two lowercase hex digits, high nibble then
                                // low. For example, 0x3A gives "3a", and the negative byte 0xF0
                                // still gives "f0" because of the masks, so MD5's 16 bytes yield
                                // 32 characters.
                                builder.append(Integer.toHexString((b >> 4) & 15));
                                builder.append(Integer.toHexString(b & 15));
                            }
                            String hex = builder.toString();
                            Intrinsics.checkNotNullExpressionValue(hex, "builder.toString()");
                            result = hex;
                        } catch (NoSuchAlgorithmException e) {
                            // Without MD5 the digest stays null and the tree is always sent.
                        }
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        // Sends when no digest could be computed or when the digest differs from
                        // lastDigest, and passes the new digest along with the request.
                        if (result == null || !Intrinsics.areEqual(result, uploader.lastDigest)) {
                            // The request carries the tree, the current access token (which may be
                            // null), the app id and the fixed type "app_indexing".
                            uploader.send(TreeUploader.Companion.buildRequest(tree, accessToken, FacebookSdk.getApplicationId(), "app_indexing"), result);
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, TreeUploader.class);
                    }
                }
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.receiver;
                String decoderName = (String) this.target;
                VideoRendererEventListener listener = dispatcher.listener;
                // Passes only the decoder name to the listener.
                listener.onVideoDecoderReleased(decoderName);
                return;
            default:
                ((IntentHandler) this.receiver).handleIntent((Intent) this.target);
                return;
        }
    }
}
