/* Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui, 2.17 API): a player's view
   with its controls. Nothing is decoded here, so it shows no video; it holds a PlayerControlView
   (see there for where its layout comes from), with the id exo_controller when the app defines
   that id, since the library's own ids are not served. A tap toggles the controls. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private final PlayerControlView controller;
    @Nullable private Player player;
    @Nullable private PlayerControlView.VisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new PlayerControlView(context, null, 0, attrs);
        int controllerId = PlayerControlView.appResource(context, "exo_controller", "id");
        if (controllerId != 0) {
            controller.setId(controllerId);
        }
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setClickable(true);
    }

    public void setPlayer(@Nullable Player player) {
        this.player = player;
        controller.setPlayer(player);
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void showController() {
        controller.show();
    }

    public void hideController() {
        controller.hide();
    }

    /** Replaces the listener told when the controls show or hide. */
    public void setControllerVisibilityListener(@Nullable PlayerControlView.VisibilityListener listener) {
        if (controllerVisibilityListener == listener) {
            return;
        }
        if (controllerVisibilityListener != null) {
            controller.removeVisibilityListener(controllerVisibilityListener);
        }
        controllerVisibilityListener = listener;
        if (listener != null) {
            controller.addVisibilityListener(listener);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /** Toggles the controls. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }
        return true;
    }
}
