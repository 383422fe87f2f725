/*
 * Callbacks a TimerView calls when its countdown starts and finishes.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.timer;

public interface TimerListener {
    void onStartCountDown();

    void onFinishCountDown(int timerLoopValue);
}
