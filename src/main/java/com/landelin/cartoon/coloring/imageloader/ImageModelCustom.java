/*
 * Describes one picture of the colouring catalogue. Gson fills its fields from the JSON keys of a
 * pictures.json entry, and the same fields are written to an Android Parcel and read back so the
 * model can be passed between components. Its getters and setters override those of ImageModel,
 * while the main colour, title and order exist only here. The order value is what the catalogue
 * sort compares. The main colour is kept as text and turned into a colour int only when read.
 */
package com.landelin.cartoon.coloring.imageloader;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;

public class ImageModelCustom extends ImageModel implements Parcelable {

    @SerializedName("pic_name")private String picName;
    @SerializedName("pic_col_name")private String pic_colName;

    private String pic_textureName;

    @SerializedName("pic_m_name")private String pic_mName;
    @SerializedName("zone_name")private String zoneName;
    /**
     * Gson builds instances through the public no-argument constructor, so these initial values
     * stay in place for any key missing from the JSON.
     */
    private boolean available=true;
    private boolean newPicture=false;
    private boolean online=false;
    @SerializedName("rewarded")private boolean rewarded=false;

    private boolean timer=false;
    private boolean unlockedAll=false;


    @SerializedName("main_color")private String mainColor;
    private String pictureTitle;
    private int timerDaysCount;

    @SerializedName("order")private int order;

    public ImageModelCustom() {
    }

    @Override
    public String getPicName() {
        return picName;
    }

    @Override
    public void setPicName(String picName) {
        this.picName = picName;
    }

    @Override
    public String getPic_colName() {
        return pic_colName;
    }

    @Override
    public void setPic_colName(String pic_colName) {
        this.pic_colName = pic_colName;
    }

    /**
     * Always returns null, and the setter below discards its argument, so pic_textureName is only
     * set by the Parcel constructor.
     */
    @Override
    public String getPic_textureName() {
        return null;
    }

    @Override
    public void setPic_textureName(String pic_textureName) {

    }

    @Override
    public String getPic_mName() {
        return pic_mName;
    }

    @Override
    public void setPic_mName(String pic_mName) {
        this.pic_mName = pic_mName;
    }

    @Override
    public String getZoneName() {
        return zoneName;
    }

    @Override
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }


    @Override
    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public boolean isRewarded() {
        return rewarded;
    }

    @Override
    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public boolean isNewPicture() {
        return newPicture;
    }

    @Override
    public void setNewPicture(boolean newPicture) {
        this.newPicture = newPicture;
    }

    @Override
    public boolean isTimer() {
        return timer;
    }

    @Override
    public void setTimer(boolean timer) {
        this.timer = timer;
    }

    @Override
    public int getTimerDaysCount() {
        return timerDaysCount;
    }

    @Override
    public void setTimerDaysCount(int timerDaysCount) {
        this.timerDaysCount = timerDaysCount;
    }

    @Override
    public boolean isUnlockedAll() {
        return unlockedAll;
    }

    @Override
    public void setUnlockedAll(boolean unlockedAll) {
        this.unlockedAll = unlockedAll;
    }


    /**
     * Parsed on every call with Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB
     * and throws IllegalArgumentException for text it cannot read; for example "#FF0000" gives
     * 0xFFFF0000.
     */
    public int getMainColor() {
        return Color.parseColor(mainColor);
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getPictureTitle() {
        return pictureTitle;
    }

    public void setPictureTitle(String pictureTitle) {
        this.pictureTitle = pictureTitle;
    }


    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in only one of the two places shifts every later read. Each boolean comes
     * back as a byte, where any non-zero value means true.
     */
    protected ImageModelCustom(Parcel in) {
        picName = in.readString();
        pic_colName = in.readString();
        pic_textureName = in.readString();
        pic_mName = in.readString();
        zoneName = in.readString();
        timerDaysCount = in.readInt();
        online = in.readByte() != 0;
        available = in.readByte() != 0;
        rewarded = in.readByte() != 0;
        newPicture = in.readByte() != 0;
        timer = in.readByte() != 0;
        unlockedAll = in.readByte() != 0;
        mainColor= in.readString();
        pictureTitle= in.readString();
        order = in.readInt();


    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ImageModelCustom> CREATOR = new Creator<ImageModelCustom>() {
        @Override
        public ImageModelCustom createFromParcel(Parcel in) {
            return new ImageModelCustom(in);
        }

        @Override
        public ImageModelCustom[] newArray(int size) {
            return new ImageModelCustom[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(picName);
        dest.writeString(pic_colName);
        dest.writeString(pic_textureName);
        dest.writeString(pic_mName);
        dest.writeString(zoneName);
        dest.writeInt(timerDaysCount);
        // Booleans are stored as single bytes, 1 for true and 0 for false, matching the reads in
        // the Parcel constructor.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (rewarded ? 1 : 0));
        dest.writeByte((byte) (newPicture ? 1 : 0));
        dest.writeByte((byte) (timer ? 1 : 0));
        dest.writeByte((byte) (unlockedAll ? 1 : 0));
        dest.writeString(mainColor);
        dest.writeString(pictureTitle);
        dest.writeInt(order);

    }


}
