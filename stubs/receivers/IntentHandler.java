/* Stand-in for an unidentified bundled library's intent handler, under the name the merged dispatcher
   androidx.room.h_2 gives it. No app path reaches it. */
package receivers;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
