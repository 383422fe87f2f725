/*
 * Binds a list of colour models to palette swatches and tracks which one is selected. A tap calls
 * itemClickAction, which stores the position in currentItem, clears firstStart and the
 * all-inactive flag, tells the listener and then rebinds every row. onBindViewHolder marks a row
 * active only if it is currentItem, the all-inactive flag is clear and a pick has happened since
 * start or reset. Removals go through removeItem, which shifts currentItem, may pick the next
 * colour and sets the all-inactive state before the change notifications are sent.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.palette;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.ui.progress.ProgressView;

import java.util.ArrayList;

public class PaletteRVAdapter extends PaletteAdapter {
    private boolean allItemsInactive = false;
    private Animation animScale;
    private boolean animationClick = false;
    private boolean coloringChecker = true;
    /**
     * Position of the selected item in buttonModels; it only has meaning once firstStart is false.
     */
    private int currentItem = 0;
    /**
     * True until the first pick and again after reset. While it is set, no row is drawn as active
     * and getCurrentItemColor returns 0.
     */
    private boolean firstStart = true;
    /**
     * Set once the tap animation has played and cleared by itemClickAction, so rebinds of the same
     * selection do not replay it.
     */
    private boolean isAlreadyClick = false;
    private boolean isCheckerVisible = true;
    private boolean isFirstColorSelectedOnStart = false;
    /**
     * Read in the ViewHolder constructor, so a holder built while this is false keeps its progress
     * wheel hidden.
     */
    public boolean isProgressWheel = false;
    private ArrayList<ColorButtonModel> buttonModels;
    private boolean mFocusNextItem = true;
    private PaletteListener paletteListener;

    public PaletteRVAdapter(ArrayList<ColorButtonModel> buttonModels) {
        this.buttonModels = buttonModels;
    }

    @Override
    public void setButtonModels(ArrayList<ColorButtonModel> buttonModels) {
        this.buttonModels = buttonModels;
    }

    @Override
    public void setPaletteListener(PaletteListener paletteListener) {
        this.paletteListener = paletteListener;
    }

    @Override
    public PaletteListener getPaletteListener() {
        return paletteListener;
    }

    @Override
    public void setFocusNextItem(boolean focusNextItem) {
        this.mFocusNextItem = focusNextItem;
    }

    @Override
    public void setColoringChecker(boolean coloringChecker) {
        this.coloringChecker = coloringChecker;
    }

    @Override
    public void setCheckerVisible(boolean isCheckerVisible) {
        this.isCheckerVisible = isCheckerVisible;
    }

    @Override
    public void setProgressWheel(boolean isProgressWheel) {
        this.isProgressWheel = isProgressWheel;
    }

    @Override
    public void setFirstColorSelectedOnStart(boolean isFirstColorSelectedOnStart) {
        this.isFirstColorSelectedOnStart = isFirstColorSelectedOnStart;
    }

    @Override
    public void setAnimationClick(boolean animationClick) {
        this.animationClick = animationClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.coloring_palette_item, parent, false);
        // Loaded again for every holder; the field keeps the most recent animation, and all rows
        // share it.
        animScale = AnimationUtils.loadAnimation(parent.getContext(), R.anim.tap_palette);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean active;

        if (currentItem == position) {
            active = true;
        } else active = false;

        // Either flag overrides a position match, so no row looks selected before the first pick
        // or after all items are set inactive.
        if (allItemsInactive) active = false;
        if (firstStart) active = false;


        int color = buttonModels.get(position).getColor();

        ((ViewHolder) holder).getColorPaletteImage().setForwardCircleColor(color);
        if (isProgressWheel) {
            ((ViewHolder) holder).getProgressView().setProgressColor(color);
            ((ViewHolder) holder).getProgressView().setMaxValue
                    (buttonModels.get(position).getMaxProgressValue());

            ((ViewHolder) holder).getProgressView().setProgress
                    (buttonModels.get(position).getCurrentProgressValue());
        }

        // mutate gives this row's background its own state, so tinting it does not tint other
        // checkers that share the drawable.
        if (coloringChecker && isCheckerVisible)
            ((ViewHolder) holder).getColorPaletteChecker().getBackground().mutate().
                    setColorFilter(color, PorterDuff.Mode.SRC_IN);

        ((ViewHolder) holder).getColorPaletteChecker().setVisibility(View.INVISIBLE);

        ((ViewHolder) holder).getColorPaletteImage().
                setNumberText("" + (buttonModels.get(position).getNum() + 1));

        ((ViewHolder) holder).getColorPaletteImage().
                setNumberColor(buttonModels.get(position).getTxtColor());

        // The tap that selected this row leaves it clickable until this bind, so the scale
        // animation plays on that rebind. setActive then makes the row unclickable, and
        // isAlreadyClick blocks any replay.
        if (active) {
            if (((ViewHolder) holder).getColorPaletteImage().isClickable()) {
                if (animationClick) {
                    if (!isAlreadyClick) {
                        holder.itemView.startAnimation(animScale);
                        isAlreadyClick = true;
                    }
                }
            }
        }

        setActive((ViewHolder) holder, active);
        // With isFirstColorSelectedOnStart set, binding position 0 before any pick selects it as
        // if tapped, with needToPass true. itemClickAction clears firstStart, so this runs once
        // per start or reset.
        if (isFirstColorSelectedOnStart && position == 0 && firstStart) {
            setActive(((ViewHolder) holder), true);
            itemClickAction(position, true);
        }
    }

    @Override
    public int getItemCount() {
        return buttonModels.size();
    }


    /**
     * An active row is not clickable, so tapping the current colour again does nothing. Its
     * checker is shown, and other rows keep theirs invisible rather than gone; when checkers are
     * hidden, the checker is gone in both cases.
     */
    public void setActive(ViewHolder holder, boolean active) {
        if (active) {
            holder.getColorPaletteImage().setClickable(false);
            holder.getColorPaletteImage().setVisibility(View.VISIBLE);
            holder.getColorPaletteChecker().setVisibility(isCheckerVisible ? View.VISIBLE : View.GONE);
        } else {
            holder.getColorPaletteImage().setClickable(true);
            holder.getColorPaletteImage().setVisibility(View.VISIBLE);
            holder.getColorPaletteChecker().setVisibility(isCheckerVisible ? View.INVISIBLE : View.GONE);
        }
    }

    @Override
    public void disableCurrentItem() {
        // index is saved because removeItem may lower currentItem. With 5 items and the last one
        // current, index 4 equals the new size 4, so refreshing starts at row 3, which is now the
        // last.
        int index = currentItem;
        removeItem(currentItem, true);
        notifyItemRemoved(index);
        if (index == buttonModels.size()) {
            this.notifyItemRangeChanged(index - 1, buttonModels.size());
        } else {
            this.notifyItemRangeChanged(index, buttonModels.size());
        }
    }

    @Override
    public void disableItem(int colorNum) {

        // index ends as the first matching position and removedCount as the number of items
        // removed from there. After a removal the next item has moved into neededIndex, so that
        // position is checked again.
        int index = -1;
        int removedCount = 0;
        for (int neededIndex = 0; neededIndex < buttonModels.size(); neededIndex++) {
            if (buttonModels.get(neededIndex).getNum() == colorNum) {
                removeItem(neededIndex, false);
                if (index < 0) {
                    index = neededIndex;
                }
                removedCount++;
                neededIndex--;
            }
        }
        // A single removal uses the single-item notification; otherwise the removed items are
        // reported as one range that starts at the first match.
        if (removedCount == 1) {
            this.notifyItemRemoved(index);
        } else this.notifyItemRangeRemoved(index, removedCount);

        // Same last-position adjustment as in disableCurrentItem.
        if (index == buttonModels.size()) {
            this.notifyItemRangeChanged(index - 1, buttonModels.size());
        } else {
            this.notifyItemRangeChanged(index, buttonModels.size());
        }
    }

    /**
     * Keeps currentItem on the same item, or on the one before when the current last item is
     * removed. Removing the only item sets it to 0 and then decrements it to -1, which
     * getCurrentItemColor answers with 0.
     */
    private void removeItem(int position, boolean toClickNextOne) {
        if (buttonModels.size() == 1) {
            currentItem = 0;
        }
        if (position < currentItem || (position == currentItem && position == buttonModels.size() - 1)) {
            currentItem--;
        }
        buttonModels.remove(position);

        // The listener is told about the item now at currentItem, with coloringChecker true, only
        // when the caller asked to move on and focusing the next item is enabled.
        if (paletteListener != null && buttonModels.size() != 0 && toClickNextOne && mFocusNextItem) {
            paletteListener.onPaletteItemClick
                    (buttonModels.get(currentItem).getColor(), buttonModels.get(currentItem).getNum(), true);
            buttonModels.get(currentItem).setSelected(true);
        }

        // Otherwise every item becomes inactive, which is what disableItem always causes, since it
        // passes false.
        if (toClickNextOne && mFocusNextItem) {
            setAllItemsInactive(false);
        } else setAllItemsInactive(true);
    }

    @Override
    public int getCurrentItemColor() {
        // 0 means no colour: the list is missing or empty, there has been no pick since start or
        // reset, or currentItem is out of range (such as -1 after the last item is removed).
        if (buttonModels == null || buttonModels.size() == 0 || firstStart) {
            return 0;
        }
        if (currentItem < 0 || currentItem >= buttonModels.size()) {
            return 0;
        }

        return buttonModels.get(currentItem).getColor();
    }

    @Override
    public void setAllItemsInactive(boolean itemsInactive) {
        if (paletteListener != null) {
            paletteListener.allItemsInactive(itemsInactive);
        }
        this.allItemsInactive = itemsInactive;
    }

    @Override
    public ArrayList<ColorButtonModel> getButtonModels() {
        return buttonModels;
    }

    @Override
    public void reset() {
        // Returns to the start state, with nothing selected, all items inactive and every row
        // rebound; removed models are not restored.
        currentItem = 0;
        firstStart = true;
        setAllItemsInactive(true);
        notifyDataSetChanged();

    }

    @Override
    public void setProgressValue(int colorNum, int progressValue) {
        // Every model with this num is updated, not just the first, and each gets its own row
        // refresh.
        for (int i = 0; i < buttonModels.size(); i++) {
            if (buttonModels.get(i).getNum() == colorNum) {
                buttonModels.get(i).setCurrentProgressValue(progressValue);
                notifyItemChanged(i);

            }
        }
    }

    /**
     * Changes the selection without notifying RecyclerView: the tap handler calls
     * notifyDataSetChanged afterwards, but the bind-time pick at position 0 does not. needToPass
     * reaches the listener as its coloringChecker argument, false for taps and true for the
     * start-up pick.
     */
    public void itemClickAction(int index, boolean needToPass) {

        currentItem = index;
        firstStart = false;

        setAllItemsInactive(false);
        isAlreadyClick = false;

        if (paletteListener != null) {
            paletteListener.onPaletteItemClick(
                    buttonModels.get(index).getColor(),
                    buttonModels.get(index).getNum(),
                    needToPass);
        }
    }

    /**
     * Ids are positions, so an item's id changes when an earlier item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public PaletteItemView colorPaletteImage;
        public ImageView colorPaletteChecker;
        public ProgressView progressView;


        ViewHolder(View itemView) {
            super(itemView);
            colorPaletteImage = itemView.findViewById(R.id.colorPaletteImage);
            colorPaletteChecker = itemView.findViewById(R.id.colorPaletteChecker);
            progressView = itemView.findViewById(R.id.progressWheel);

            // Decided once per holder, from the flag's value at the time the holder is built.
            if (!isProgressWheel) progressView.setVisibility(View.GONE);

            colorPaletteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's position in the current layout, and the
                    // full rebind then refreshes which row looks active.
                    itemClickAction(getLayoutPosition(), false);
                    notifyDataSetChanged();
                }
            });
        }

        public PaletteItemView getColorPaletteImage() {
            return colorPaletteImage;
        }

        public ProgressView getProgressView() {
            return progressView;
        }

        public ImageView getColorPaletteChecker() {
            return colorPaletteChecker;
        }

        public View getItemView() {
            return itemView;
        }
    }
}
