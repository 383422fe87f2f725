/*
 * Palette adapter that lets the base class apply the active state first. It then scales the active
 * color button to 1.15 times its size and returns inactive buttons to normal size.
 */
package com.landelin.cartoon.coloring.ui.adapter;

import com.landelin.cartoon.coloring.coloringlib.ui.palette.ColorButtonModel;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.PaletteRVAdapter;

import java.util.ArrayList;

public class PaletteRVAdapterCustom extends PaletteRVAdapter {


    public PaletteRVAdapterCustom(ArrayList<ColorButtonModel> buttons) {
        super(buttons);
    }

    @Override
    public void setActive(ViewHolder holder, boolean active) {
        super.setActive(holder, active);

        if(active) {
            holder.itemView.setScaleX(1.15f);
            holder.itemView.setScaleY(1.15f);
        }
        else {
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
        }
    }
}
