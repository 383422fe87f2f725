/*
 * Callback invoked with the model of the picture the user picks.
 */
package com.landelin.cartoon.coloring.selection;

import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;

public interface SelectionImageListener {
    void onImageClick(ImageModel imageModel);
}
