/*
 * Attaches touch handling to zoom, music and home views, forwarding presses to a ToolsListener and
 * playing a shared scale animation. Instances come only from Builder, which requires the zoom and
 * home views, and initLogic must then be called to install the handlers. Zoom and music notify the
 * listener as soon as they are pressed, while home waits for the animation to end.
 */
package com.landelin.cartoon.coloring.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public class ButtonsManager {

    private View zoomButton;
    private View musicButton;
    private View homeButton;

    public ToolsListener toolsListener;

    /**
     * One Animation shared by all three buttons; the home handler puts a temporary listener on it.
     */
    public Animation animScale;

    /**
     * Private, so construction goes through Builder.
     */
    private ButtonsManager() {

    }

    public void setToolsListener(ToolsListener toolsListener) {
        this.toolsListener = toolsListener;
    }

    public void setZoomButton(View zoomButton) {
        this.zoomButton = zoomButton;
    }

    public void setHomeButton(View homeButton) {
        this.homeButton = homeButton;
    }

    public void setMusicButton(View musicButton) {
        this.musicButton = musicButton;
    }

    public void setAnimScale(Animation animScale) {
        this.animScale = animScale;
    }

    /**
     * Dereferences all three views, so each must be set before this runs.
     */
    public void initLogic() {
        zoomButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press acts and is consumed by returning true; every other action
                // returns false.
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

                // Fires before the animation, so even with a null animScale the press still
                // reaches the listener.
                if (toolsListener != null)
                    toolsListener.onZoomClick();

                if (animScale == null) {
                    return true;
                }
                v.startAnimation(animScale);
                return true;
            }
        });

        musicButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same handling as zoom: the listener fires on press and the optional animation
                // follows.
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

                if (toolsListener != null)
                    toolsListener.onMusicClick();

                if (animScale == null) {
                    return true;
                }
                v.startAnimation(animScale);
                return true;
            }
        });

        homeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

                // Home fires only when the animation ends, so animScale is required for the home
                // button. Setting the listener replaces any earlier one on this shared Animation,
                // and it is cleared once it fires, so zoom and music never carry it.
                animScale.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animation.setAnimationListener(null);
                        if (toolsListener != null)
                            toolsListener.onHomeClick();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Starting the animation on the pressed view is what later triggers onAnimationEnd
                // and so onHomeClick.
                v.startAnimation(animScale);
                return true;
            }
        });
    }

    /**
     * Any of these may be left unset; every handler checks toolsListener for null before calling
     * it.
     */
    public interface ToolsListener {
        void onZoomClick();
        void onHomeClick();
        void onMusicClick();
    }

    /**
     * Collects the views, listener and animation, which build then copies into a new manager.
     */
    public static class Builder {
        private View zoomButton;
        private View musicButton;
        private View homeButton;

        private Animation animScale;

        private ToolsListener toolsListener;

        public Builder() {
        }

        public Builder setMusicButton(View musicButton) {
            this.musicButton = musicButton;
            return this;
        }

        public Builder setZoomButton(View zoomButton) {
            this.zoomButton = zoomButton;
            return this;
        }

        public Builder setHomeButton(View homeButton) {
            this.homeButton = homeButton;
            return this;
        }

        public Builder setToolsListener(ToolsListener toolsListener) {
            this.toolsListener = toolsListener;
            return this;
        }

        public Builder setAnimScale(Animation animScale) {
            this.animScale = animScale;
            return this;
        }

        /**
         * Zoom and home are required and checked here; music, listener and animation are passed on
         * even when null.
         */
        public ButtonsManager build() {
            ButtonsManager buttonsManager = new ButtonsManager();
            if (zoomButton == null || homeButton == null) throw new NullPointerException("Необходима инициализация 2 кнопок");
            buttonsManager.setZoomButton(zoomButton);
            buttonsManager.setMusicButton(musicButton);
            buttonsManager.setHomeButton(homeButton);
            buttonsManager.setToolsListener(toolsListener);
            buttonsManager.setAnimScale(animScale);
            return buttonsManager;
        }
    }

}
