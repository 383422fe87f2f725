/*
 * Holds the state of one palette button in plain mutable fields with no checks between them. A new
 * model starts enabled and unselected, with colours, number and both progress counts at 0 until
 * set.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.palette;

/**
 * One palette button: the group's colour and number colour, num is the group index, and the
 * progress values count the group's zones and its coloured zones.
 */
public class ColorButtonModel {

    private int color;
    private int txtColor;
    /**
     * Enabled and selected are independent; setting one leaves the other as it was.
     */
    private boolean enabled = true;
    private boolean selected = false;
    private int num;
    private int maxProgressValue;
    /**
     * Kept as a raw count next to maxProgressValue, so a caller derives the share itself: 3 of 12
     * zones coloured is a quarter.
     */
    private int currentProgressValue;

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTxtColor() {
        return this.txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMaxProgressValue() {
        return this.maxProgressValue;
    }

    public void setMaxProgressValue(int maxProgressValue) {
        this.maxProgressValue = maxProgressValue;
    }

    public int getCurrentProgressValue() {
        return this.currentProgressValue;
    }

    public void setCurrentProgressValue(int currentProgressValue) {
        this.currentProgressValue = currentProgressValue;
    }
}
