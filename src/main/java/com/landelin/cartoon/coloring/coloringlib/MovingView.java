/*
 * Wraps one view so it can be shown, hidden, made clickable or not, and slid in or out with view
 * animations. It can also toggle the clickability of child views added to it. Each move method
 * builds a TranslateAnimation and hands it to startAnim. startAnim applies the shared duration,
 * keeps the end position, and attaches a listener set beforehand for that one animation.
 */
package com.landelin.cartoon.coloring.coloringlib;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

/**
 * Class for provide animation transitions for layouts
 */

public class MovingView {

    private View mainView;
    private ArrayList<View> childViews;
    private Animation.AnimationListener listener;
    private int duration = 1000;
    private int screenSizeY;

    public MovingView(View view){
        // The list must exist before disable() runs below, because disable iterates it; it is
        // still empty here, so only the main view is affected.
        childViews = new ArrayList<>();
        mainView = view;
        disable();
        hide();
    }

    /**
     * With this constructor screenSizeY holds the given height in pixels; the one-argument
     * constructor leaves it 0, so moveDown and moveUp then move nothing.
     */
    public MovingView(View view, Point size){
        screenSizeY = size.y;
        childViews = new ArrayList<>();
        mainView = view;
        disable();
        hide();
    }

    public void addChild(View child){
        childViews.add(child);
    }

    public void disable(){
        mainView.setClickable(false);

        for(View view : childViews){
            view.setClickable(false);
        }
    }

    public void enable(){
        mainView.setClickable(true);

        for(View view : childViews){
            view.setClickable(true);
        }
    }

    public void show(){
        mainView.setVisibility(View.VISIBLE);
    }

    public void hide(){
        mainView.setVisibility(View.INVISIBLE);
    }


    //Translation to the Y axis
    public void moveDown(){
        startAnim(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, screenSizeY));
    }

    public void moveUp(){
        startAnim(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, screenSizeY,
                Animation.RELATIVE_TO_SELF, 0.0f));
    }

    //Translation to the X axis
    public void moveLeft(){
        // Slides from its place to one measured width left, e.g. width 300 moves from 0 to -300;
        // moveRight runs the reverse, -300 back to 0. Before layout the measured width is 0.
        startAnim(new TranslateAnimation(0, -mainView.getMeasuredWidth(),0, 0));
    }

    public void moveRight(){
        startAnim(new TranslateAnimation(-mainView.getMeasuredWidth(),0,0, 0));
    }

    public void setListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    //Start animation function
    private void startAnim(Animation anim){
        anim.setDuration(duration);
        anim.setFillAfter( true );

        // The listener is cleared once attached, so it serves only the next animation and must be
        // set again before each move.
        if(listener != null){
            anim.setAnimationListener(listener);
            listener = null;
        }

        mainView.startAnimation(anim);
    }
}
