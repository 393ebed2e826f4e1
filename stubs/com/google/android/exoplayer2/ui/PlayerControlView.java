/* Stand-in for ExoPlayer's PlayerControlView (com.google.android.exoplayer2.ui, 2.17 API): the
   playback controls. ExoPlayer's UI resources are not served here, so the controls layout comes
   from the app: the layout given by the controller_layout_id attribute, or else the app's layout
   named exo_player_control_view (the name the library's own default has, which apps override).
   Views with the ids exo_play and exo_pause in it start and pause the player. The controls show
   for 5 seconds at a time, and listeners hear when they show or hide. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControlView extends FrameLayout {

    /** How long the controls stay up after show(). */
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    /** Told when the controls show or hide. */
    public interface VisibilityListener {
        /** @param visibility View.VISIBLE or View.GONE */
        void onVisibilityChange(int visibility);
    }

    private final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private final Runnable hideAction = this::hide;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updatePlayPauseButton();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updatePlayPauseButton();
        }
    };
    @Nullable private final View playButton;
    @Nullable private final View pauseButton;
    @Nullable private Player player;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, attrs);
    }

    /**
     * @param playbackAttrs the attributes to read controller_layout_id from; PlayerView passes its
     *     own
     */
    public PlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            @Nullable AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        int layoutId = attributeResource(playbackAttrs, "controller_layout_id");
        if (layoutId == 0) {
            layoutId = appResource(context, "exo_player_control_view", "layout");
        }
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        playButton = findAppView("exo_play");
        pauseButton = findAppView("exo_pause");
        if (playButton != null) {
            playButton.setOnClickListener(v -> {
                if (player != null) {
                    player.play();
                }
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> {
                if (player != null) {
                    player.pause();
                }
            });
        }
        setVisibility(GONE);
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayPauseButton();
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    /** Shows the controls, and hides them again after DEFAULT_SHOW_TIMEOUT_MS. */
    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            for (VisibilityListener listener : visibilityListeners) {
                listener.onVisibilityChange(VISIBLE);
            }
            updatePlayPauseButton();
        }
        removeCallbacks(hideAction);
        postDelayed(hideAction, DEFAULT_SHOW_TIMEOUT_MS);
    }

    public void hide() {
        removeCallbacks(hideAction);
        if (isVisible()) {
            setVisibility(GONE);
            for (VisibilityListener listener : visibilityListeners) {
                listener.onVisibilityChange(GONE);
            }
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
    }

    /** Shows pause while the player means to play, play otherwise. */
    private void updatePlayPauseButton() {
        boolean showPause = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED;
        if (playButton != null) {
            playButton.setVisibility(showPause ? GONE : VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(showPause ? VISIBLE : GONE);
        }
    }

    @Nullable
    private View findAppView(String idName) {
        int id = appResource(getContext(), idName, "id");
        return id != 0 ? findViewById(id) : null;
    }

    /** A resource of the app by name, or 0; the library's own resources are not served here. */
    static int appResource(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The resource value of the attribute with this name, or 0. */
    static int attributeResource(@Nullable AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }
}
