/* Stand-in for ExoPlayer's RenderersFactory (com.google.android.exoplayer2): the source of a player's
   renderers. The stand-in player decodes nothing, so it asks for none. */
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
