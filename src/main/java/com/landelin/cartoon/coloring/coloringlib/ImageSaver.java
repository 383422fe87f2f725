package com.landelin.cartoon.coloring.coloringlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves and loads PNG files named fileName in the app-private directory directoryName
 * (Context.getDir, e.g. "bitmaps" for the mini pictures).
 */
public class ImageSaver {

    private Context context;
    private String directoryName = "images";
    private String fileName = "image.png";

    public ImageSaver(Context context) {
        this.context = context;
    }

    /**
     * The activity is not needed to reach the private files; the context is enough.
     */
    public ImageSaver(Context context, Activity activity) {
        this(context);
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    private File getFile() {
        return new File(context.getDir(directoryName, Context.MODE_PRIVATE), fileName);
    }

    public void savePNG(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(getFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file does not exist or cannot be decoded.
     */
    public Bitmap load() {
        File file = getFile();
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public boolean isImageExist() {
        return getFile().exists();
    }
}
