/* Stand-in for an internal of ExoPlayer (com.google.android.exoplayer2, 2.17; obfuscated name kept): the
   media format type, as the merged dispatchers (androidx.room.f_2, androidx.room.rxjava3.f_2/g_2,
   androidx.constraintlayout.core.state.g_2) name it. Only those members; no app path reaches them. */
package com.google.android.exoplayer2;

public class m_2 implements f_2 {

    /** The creator; the stand-in has none. */
    public static final f_2.a_2<m_2> X = null;
}
