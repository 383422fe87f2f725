/*
 * Callbacks that report picture loading: its start, progress values, maximum progress and game
 * start.
 */
package com.landelin.cartoon.coloring.coloringlib.observers;

public interface LoadingPictureObserver {
    void onPreExecute();
    void onProgressUpdate(Integer... num);
    void setMaxProgress(int max);
    void startGameFromAsync(boolean fromAsync);
}
