/*
 * Receives coloring events: starts, zones colored or colored in error, hit points, selection,
 * disabled colors, load failure and zoom button visibility.
 */
package com.landelin.cartoon.coloring.coloringlib.observers;

import android.graphics.PointF;

public interface ColoringListener {

    void onColoringFirstStart();

    void onColoringStart();

    void onZoneColored(ItemStuff itemStuff);

    void onAllColorsDisabled();

    void onOneColorDisabled();

    void onColoringLoadFailed(String picname);

    void errorZoneColored(ItemStuff itemStuff);

    void hitPoint(ItemStuff itemStuff, PointF pointF, boolean missed);

    void setSelectedState(ItemStuff itemStuff, boolean selected);

    void buttonZoomVisibility(boolean visible);

    /**
     * Despite the get prefix, these three deliver a count or color as an argument and return
     * nothing.
     */
    void getCountOfZoneGroups(int groupCount);

    void getCountOfColoredZoneGroups(int coloredGroupCount);

    void getMainColorOfPicture(int mainColor);
}
