/* Stand-in for the application state of a bundled Firebase library (probably Firebase Performance), under
   the name the merged dispatcher androidx.room.g_2 gives it. A type only; no app path reaches it. */
package metrics;

public class AppState {
}
