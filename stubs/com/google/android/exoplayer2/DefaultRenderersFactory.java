/* Stand-in for ExoPlayer's DefaultRenderersFactory (com.google.android.exoplayer2). The stand-in
   player decodes nothing, so this only records the context it was made for. */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {

    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
