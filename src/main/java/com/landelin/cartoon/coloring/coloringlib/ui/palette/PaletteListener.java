/*
 * Callbacks for a palette colour pick and for the all-inactive state.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.palette;

public interface PaletteListener {
    void onPaletteItemClick(int color,int selectedNum,boolean coloringChecker);

    void allItemsInactive(boolean allItemsInactive);
}
