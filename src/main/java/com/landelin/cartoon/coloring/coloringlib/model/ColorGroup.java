/*
 * Holds one palette color, its text color and the zones painted with it, with active and highlight
 * flags; it reports how many zones the group has and how many are already colored.
 */
package com.landelin.cartoon.coloring.coloringlib.model;

import java.util.ArrayList;

public class ColorGroup {

    private ArrayList<ColorZone> colorZones;

    private int color;
    private int txtColor;

    private boolean active = true;
    private boolean highlight = false;

    private short firstZoneId;
    private short zonesCount;

    public ColorGroup(ArrayList<ColorZone> colorZones, int color, int txtColor, short firstZoneId, short zonesCount) {
        this.colorZones = colorZones;
        this.color = color;
        this.txtColor = txtColor;
        this.firstZoneId = firstZoneId;
        this.zonesCount = zonesCount;
    }

    public short getFirstZoneId() {
        return this.firstZoneId;
    }

    public short getZonesCount() {
        // With a zone list the count is the list size; with a null list it falls back to the
        // stored zonesCount, which the constructor sets and incZonesCount raises.
        return this.colorZones == null ? this.zonesCount : (short) this.colorZones.size();
    }

    /**
     * Counts zones whose colored flag is set; a null zone list gives 0.
     */
    public short getColoredZonesCount() {
        int coloredZones = 0;

        if (this.colorZones != null) {
            for (ColorZone colorZone : this.colorZones) {
                if (colorZone.isColored()) {
                    coloredZones++;
                }
            }
        }

        return (short) coloredZones;
    }

    public int getColor() {
        return this.color;
    }

    public int getTxtColor() {
        return this.txtColor;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isHighlight() {
        return this.highlight;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    /**
     * Changes only the stored count, which getZonesCount reports only while the zone list is null.
     */
    public void incZonesCount() {
        this.zonesCount++;
    }
}
