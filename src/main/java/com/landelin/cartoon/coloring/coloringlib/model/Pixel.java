/*
 * Holds per-pixel coloring data: a color, a brightness, and group and zone indexes; the pixel
 * counts as pure color until a brightness is set.
 */
package com.landelin.cartoon.coloring.coloringlib.model;

import com.landelin.cartoon.coloring.coloringlib.ColoringLib;

public class Pixel {
    private int color = 0;
    private byte bright;
    private short group;
    private short zone;
    private boolean pureColor = true;

    public boolean isPureColor() {
        return this.pureColor;
    }

    /**
     * Stores the third component from ColoringLib.RGBToHSV times 100, truncated to a byte, so 0.5
     * gives 50; it also marks the pixel as not pure color.
     */
    public void setBright(int color) {
        this.pureColor = false;
        float[] hsv = ColoringLib.RGBToHSV(color);
        this.bright = (byte) (hsv[2] * 100);
    }

    public void setGroup(short group) {
        this.group = group;
    }

    public void setZone(short zone) {
        this.zone = zone;
    }

    public byte getBright() {
        return this.bright;
    }

    public short getGroup() {
        return this.group;
    }

    public short getZone() {
        return this.zone;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

}
