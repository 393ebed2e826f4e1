/* Stand-in for the Facebook SDK's codeless view-tree uploader, under the name the merged dispatcher
   androidx.room.h_2 gives it; the Facebook stand-in has no such class. Only the members it names; no app
   path reaches them. */
package indexing;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

public class TreeUploader {

    public static final Companion Companion = new Companion();

    /** The digest of the last tree sent, or null. */
    public String lastDigest;

    /** Sends the request and remembers the tree's digest. */
    public void send(GraphRequest request, String digest) {
        if (request != null) {
            request.executeAsync();
        }
        lastDigest = digest;
    }

    /** The Kotlin companion. */
    public static final class Companion {
        private Companion() {
        }

        /** A request to the app's path for the view tree, carrying the tree. */
        public GraphRequest buildRequest(String tree, AccessToken accessToken, String applicationId,
                String requestType) {
            GraphRequest request = new GraphRequest(accessToken, applicationId + "/" + requestType, null);
            request.getParameters().putString("tree", tree);
            return request;
        }
    }
}
