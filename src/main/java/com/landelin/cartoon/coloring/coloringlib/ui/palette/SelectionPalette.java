/*
 * Shows a horizontal, scrollable row of color buttons built from the groups of a Coloring object,
 * and passes progress, listener and disable calls through to the palette adapter. Six boolean
 * behavior flags are read from XML attributes when the view is inflated. initPalette copies those
 * flags into a new PaletteRVAdapter. initPalette must run before the calls that act on the
 * adapter, because each of them does nothing, or returns 0, while no adapter is set. resetPalette
 * rebuilds the button list from a new Coloring, with every group enabled again.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.Coloring;
import com.landelin.cartoon.coloring.coloringlib.model.ColorGroup;

import java.util.ArrayList;

public class SelectionPalette extends RecyclerView {

    /**
     * Each index is the position of its attribute in the SelectionPalette array, because
     * TypedArray values are read by that position, so the two must stay in the same order.
     */
    public static final int SelectionPalette_sp_animationClick = 0;
    public static final int SelectionPalette_sp_checkerVisible = 1;
    public static final int SelectionPalette_sp_coloringChecker = 2;
    public static final int SelectionPalette_sp_firstColorSelectedOnStart = 3;
    public static final int SelectionPalette_sp_focusNextItem = 4;
    public static final int SelectionPalette_sp_progressWheel = 5;
    public static final int[] SelectionPalette = {R.attr.sp_animationClick, R.attr.sp_checkerVisible,
            R.attr.sp_coloringChecker, R.attr.sp_firstColorSelectedOnStart, R.attr.sp_focusNextItem,
            R.attr.sp_progressWheel};

    private PaletteAdapter mAdapter;
    private Coloring coloring;

    public SelectionPalette(Context context) {
        super(context);
    }

    public SelectionPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectionPalette(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * These flags are filled from XML attributes in init and handed to the adapter in initPalette.
     * With the one-argument constructor init does not run, so all six stay false.
     */
    private boolean isFocusNextItem;
    private boolean coloringChecker;
    private boolean isCheckerVisible;
    private boolean progressWheel;
    private boolean animationClick;
    private boolean isFirstColorSelectedOnStart;

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, SelectionPalette);
        try {
            // If the attribute is missing, focusNextItem, coloringChecker and checkerVisible
            // default to true, and the other three default to false.
            isFocusNextItem = a.getBoolean(SelectionPalette_sp_focusNextItem, true);
            coloringChecker = a.getBoolean(SelectionPalette_sp_coloringChecker, true);
            isCheckerVisible = a.getBoolean(SelectionPalette_sp_checkerVisible, true);
            progressWheel = a.getBoolean(SelectionPalette_sp_progressWheel, false);
            animationClick = a.getBoolean(SelectionPalette_sp_animationClick, false);
            isFirstColorSelectedOnStart = a.getBoolean(SelectionPalette_sp_firstColorSelectedOnStart, false);
        }
        finally {
            a.recycle();
        }

        // Change animations are turned off so that item updates such as progress changes redraw in
        // place. The cast assumes the animator is a SimpleItemAnimator, which is true of the
        // RecyclerView default animator.
        final RecyclerView.ItemAnimator itemAnimator = getItemAnimator();

        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

    }

    public void initPalette(Coloring coloring, Context context) {
        // The field must be set before getPaletteButtonModels runs, because that method reads the
        // groups from it.
        this.coloring = coloring;
        // Kept local until setCustomAdapter, which carries the old adapter's listener over.
        PaletteRVAdapter adapter = new PaletteRVAdapter(getPaletteButtonModels(false));

        adapter.setFocusNextItem(isFocusNextItem);
        adapter.setCheckerVisible(isCheckerVisible);
        adapter.setColoringChecker(coloringChecker);
        adapter.setProgressWheel(progressWheel);
        adapter.setAnimationClick(animationClick);
        adapter.setFirstColorSelectedOnStart(isFirstColorSelectedOnStart);

        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        setCustomAdapter(adapter);
    }

    public void setCustomAdapter(PaletteAdapter adapter) {
        // On the first call there is no previous adapter, so no listener is carried over. A
        // listener passed to setPaletteListener before any adapter exists is not stored anywhere.
        if (mAdapter != null) {
            adapter.setPaletteListener(mAdapter.getPaletteListener());
        }
        mAdapter = adapter;
        setAdapter(mAdapter);
    }

    /**
     * Builds one model per group and keeps only the enabled ones. With reset true, every group is
     * enabled and kept.
     */
    public ArrayList<ColorButtonModel> getPaletteButtonModels(boolean reset) {
        final ArrayList<ColorGroup> groups = coloring.getGroups();
        final ArrayList<ColorButtonModel> buttonModels = new ArrayList<>();
        for (ColorGroup group : groups) {
            ColorButtonModel colorButtonModel = new ColorButtonModel();
            colorButtonModel.setMaxProgressValue(group.getZonesCount());
            colorButtonModel.setCurrentProgressValue(group.getColoredZonesCount());
            // The number is the group's index in the full list, not its position among the kept
            // buttons. For groups A (active), B (inactive) and C (active), the models are numbered
            // 0 and 2.
            colorButtonModel.setNum(groups.indexOf(group));
            colorButtonModel.setEnabled(group.isActive());
            if(reset){
                colorButtonModel.setEnabled(true);
            }
            colorButtonModel.setColor(group.getColor());
            colorButtonModel.setTxtColor(group.getTxtColor());

            if (colorButtonModel.isEnabled()) {
                buttonModels.add(colorButtonModel);
            }

        }
        return buttonModels;
    }

    public void setCurrentProgressValue(int colorNum, int progress) {
        if (mAdapter != null) {
            mAdapter.setProgressValue(colorNum, progress);
        }
    }

    public void setPaletteListener(PaletteListener paletteListener) {
        if (mAdapter != null) {
            mAdapter.setPaletteListener(paletteListener);
        }
    }

    public int getCurrColor() {
        // Returns 0 as the color while no adapter has been set.
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter.getCurrentItemColor();
    }

    public void resetPalette(Coloring coloring) {
        this.coloring = coloring;

        // The models are replaced and the adapter is reset before the list scrolls back to the
        // first button and redraws. If initPalette never ran, only the Coloring reference is
        // stored.
        if (mAdapter != null) {
            mAdapter.setButtonModels(getPaletteButtonModels(true));
            mAdapter.reset();
            scrollToPosition(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void dropCurrButton() {
        if (mAdapter != null) {
            // Marks every item inactive and then redraws the whole list.
            mAdapter.setAllItemsInactive(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void disableCurrentButton() {
        if (mAdapter != null) {
            mAdapter.disableCurrentItem();
        }
    }

    public void disableButton(int colorNum) {
        if (mAdapter != null) {
            mAdapter.disableItem(colorNum);
        }
    }

    public void disableButtonSilent(short colorNum) {
        mAdapter.disableItem(colorNum);
    }
}
