/*
 * Tags which rewarded feature an ad serves; toString returns each constant's label.
 */
package com.landelin.cartoon.coloring.ads.rewarded;

public enum RewardedType {
    HINT("Hint"),
    PICTURE_OPEN("picture_open");

    private String typename;

    RewardedType(String typename) {
        this.typename = typename;
    }

    @Override
    public String toString() {
        return typename;
    }
}
