/*
 * Declares the abstract properties of a picture entry, such as its part names and its
 * availability, new, online, timer, reward and unlock flags, which subclasses store. Only the tag
 * list is kept here, and its helpers do nothing harmful while no list is set.
 */
package com.landelin.cartoon.coloring.coloringlib.model;

import java.util.ArrayList;

public abstract class ImageModel {
    public abstract String getPicName();

    public abstract boolean isAvailable();

    public abstract void setAvailable(boolean available);

    public abstract int getTimerDaysCount();

    public abstract boolean isNewPicture();

    public abstract String getPic_colName();

    public abstract boolean isOnline();

    public abstract void setNewPicture(boolean newPicture);

    public abstract void setOnline(boolean online);

    public abstract boolean isTimer();

    public abstract String getZoneName();

    public abstract String getPic_mName();

    public abstract String getPic_textureName();

    public abstract boolean isUnlockedAll();

    public abstract boolean isRewarded();

    public abstract void setPicName(String picName);

    public abstract void setTimerDaysCount(int timerDaysCount);

    public abstract void setPic_colName(String pic_colName);

    public abstract void setTimer(boolean timer);

    public abstract void setZoneName(String zoneName);

    public abstract void setPic_mName(String pic_mName);

    public abstract void setPic_textureName(String pic_textureName);

    public abstract void setUnlockedAll(boolean unlockedAll);

    public abstract void setRewarded(boolean rewarded);

    /**
     * Null until setTags is called; setTags keeps the given list itself, so setTagToArray also
     * changes the caller's list.
     */
    private ArrayList<String> tags;

    public ArrayList<String> getTags() {
        return this.tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Appends to the existing list; with no list set the tag is dropped rather than a list being
     * created.
     */
    public void setTagToArray(String tag) {
        if (this.tags != null)
            this.tags.add(tag);
    }

    /**
     * Returns an empty string when no list is set; with a list, an out-of-range index throws as
     * ArrayList.get does.
     */
    public String getTagFromArray(int index) {
        return this.tags != null ? this.tags.get(index) : "";
    }
}
