/*
 * Glide-based helpers that put images into ImageViews. loadBitmapToImageSelection serves offline
 * image models. It first tries a bitmap that ImageSaver stored in the "bitmaps" directory under
 * the model's name. If that yields nothing, it loads the bundled asset at Constants.PIC_M_FOLDER
 * plus that name through the android_asset file URI. Online models and null arguments are only
 * logged.
 */
package com.landelin.cartoon.coloring.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landelin.cartoon.coloring.Constants;
import com.landelin.cartoon.coloring.coloringlib.ImageSaver;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;

public final class Common {

    /**
     * Null arguments are skipped silently. The link is a path relative to the assets root.
     */
    private static void loadBitmapImageFromAsset(Context context,ImageView imageView, String link){
        if(context != null && imageView != null && link != null){
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/" + link))
                    .into(imageView);
        }
    }

    /**
     * Unlike the static helpers, this needs a Common instance. It cross-fades the image in and
     * caches both source and transformed data on disk.
     */
    public void loadPictureFromRes(ImageView view, int resource){
        if(view != null){
            Glide.with(view).load(resource).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }


    public static void loadBitmapToImageSelection(Context context, ImageModel imageModel, ImageView img) {
        if (context != null && imageModel != null && img != null) {
            String picName = imageModel.getPic_mName();
            // Only offline models with a name are loaded. Online ones drop to the else branch and
            // leave the ImageView unchanged.
            if (!imageModel.isOnline() && picName != null) {
                Log.e("Image Loading", "Loading image with name: " + picName);

                // Try the saved bitmap first
                Bitmap bitmap = new ImageSaver(context)
                        .setFileName(picName)            // Set the image name
                        .setDirectoryName("bitmaps")
                        .load();

                if (bitmap != null) {
                    img.setImageBitmap(bitmap);  // Set the loaded bitmap to the ImageView
                } else {
                    // Fall back to the bundled asset
                    loadBitmapImageFromAsset(context, img, Constants.PIC_M_FOLDER + picName);
                }
            } else {
                Log.e("Image Loading", "ImageModel is online or picName is null.");
            }
        } else {
            Log.e("Common", "Context, ImageModel, or ImageView is null.");
        }
    }




}
