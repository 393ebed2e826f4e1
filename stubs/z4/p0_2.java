/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the player's playback state, as the
   merged dispatchers androidx.room.rxjava3.c_2 and g_2 name it. Only that field; no app path reaches it. */
package z4;

public final class p0_2 {

    /** Whether the player is loading. */
    public boolean g;
}
