/*
 * Implements every ColoringListener callback as an empty method, so a subclass overrides only the
 * events it cares about.
 */
package com.landelin.cartoon.coloring.coloringlib.observers;

import android.graphics.PointF;

public abstract class ColoringListenerAdapter implements ColoringListener {
    public void onColoringFirstStart() {}
    public void onColoringStart() {}
    public void onZoneColored(ItemStuff itemStuff) {}
    public void onAllColorsDisabled() {}
    public void onOneColorDisabled() {}
    /**
     * A subclass that does not override this gets no signal when a picture fails to load.
     */
    public void onColoringLoadFailed(String picname) {}
    public void errorZoneColored(ItemStuff itemStuff) {}
    public void hitPoint(ItemStuff itemStuff, PointF pointF, boolean missed) {}
    public void setSelectedState(ItemStuff itemStuff, boolean selected) {}
    public void buttonZoomVisibility(boolean visible) {}
    public void getCountOfZoneGroups(int groupCount) {}
    public void getCountOfColoredZoneGroups(int coloredGroupCount) {}
    public void getMainColorOfPicture(int mainColor) {}
}
