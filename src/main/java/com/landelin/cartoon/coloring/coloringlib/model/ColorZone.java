/*
 * Describes one paintable zone by a center point with a byte weight, plus flags for glitter,
 * colored state and a pending request to color it.
 */
package com.landelin.cartoon.coloring.coloringlib.model;

public class ColorZone {

    private short centerX;
    private short centerY;
    private byte centerWeight;

    private boolean colored = false;
    private boolean glitter = false;
    private boolean needToColor = false;

    public ColorZone(short centerX, short centerY, byte centerWeight) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerWeight = centerWeight;
    }

    public void setGlitter(boolean glitter) {
        this.glitter = glitter;
    }

    public boolean isGlitter() {
        return this.glitter;
    }

    public short getCenterX() {
        return this.centerX;
    }

    public short getCenterY() {
        return this.centerY;
    }

    public byte getCenterWeight() {
        return this.centerWeight;
    }

    public boolean isColored() {
        return this.colored;
    }

    /**
     * Setting the colored state, to either value, also clears any pending request set by
     * setNeedToColor.
     */
    public void setColored(boolean colored) {
        this.colored = colored;
        this.needToColor = false;
    }

    /**
     * The pending flag stays set until setColored is next called, the only place that clears it.
     */
    public void setNeedToColor() {
        this.needToColor = true;
    }

    public boolean isNeedToColor() {
        return this.needToColor;
    }
}
