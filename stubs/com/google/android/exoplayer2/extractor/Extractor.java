/* Stand-in for ExoPlayer's Extractor (com.google.android.exoplayer2.extractor, 2.17): a container
   extractor, as the merged dispatchers androidx.room.rxjava3.f_2 and
   androidx.constraintlayout.core.state.f_2/g_2 name it. A type only; no app path reaches it. */
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
