/*
 * Single-method contract that receives a context, a bundle and an integer event id and answers
 * with a boolean.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

public interface ActionHandler {

    boolean handle(Context context, Bundle bundle, int eventId);
}
