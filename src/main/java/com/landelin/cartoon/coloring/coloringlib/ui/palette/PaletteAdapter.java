/*
 * Defines the palette adapter contract on top of RecyclerView.Adapter. It has setters for
 * behaviour flags, the colour models and the listener, and operations that remove items, report
 * the current colour, reset the selection and update a colour's progress.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.palette;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setButtonModels(ArrayList<ColorButtonModel> buttonModels);

    public abstract void setPaletteListener(PaletteListener paletteListener);

    public abstract PaletteListener getPaletteListener();

    public abstract void setFocusNextItem(boolean focusNextItem);

    public abstract void setAnimationClick(boolean animationClick);

    public abstract void setColoringChecker(boolean coloringChecker);

    public abstract void setCheckerVisible(boolean checkerVisible);

    public abstract void setProgressWheel(boolean progressWheel);

    public abstract void setFirstColorSelectedOnStart(boolean firstColorSelectedOnStart);

    public abstract void disableCurrentItem();

    public abstract void disableItem(int colorNum);

    public abstract int getCurrentItemColor();

    public abstract void setAllItemsInactive(boolean allItemsInactive);

    public abstract ArrayList<ColorButtonModel> getButtonModels();

    public abstract void reset();

    public abstract void setProgressValue(int colorNum, int progressValue);

    /**
     * These defaults show an empty list and build no holders, so a subclass must override all
     * three methods for any swatch to appear.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
