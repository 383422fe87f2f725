/*
 * Kinds of consumable item, each with a display name that toString returns and that ConsumeLayout
 * uses as its timer preferences suffix.
 */
package com.landelin.cartoon.coloring.coloringlib.consume;

import com.landelin.cartoon.coloring.coloringlib.observers.ItemStuff;

public enum ConsumeType implements ItemStuff {
    HINT("Hint"),
    BOMB("Bomb"),
    MAGIC_WAND("Magic_wand");

    ConsumeType(String typename){
        this.typename = typename;
    }

    private String typename;

    @Override
    public String toString() {
        return typename;
    }
}
