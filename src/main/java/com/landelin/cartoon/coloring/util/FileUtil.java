/*
 * Chooses where new picture files go and wraps the storage permission checks and their explanation
 * dialog. getNewFile names a file after the current time. It places it in a named folder under the
 * public Pictures directory when external storage is mounted, and in the app's private files
 * directory otherwise. The read and write checks return true only when the permission is already
 * granted. Otherwise they start a request and return false, and the outcome arrives later in the
 * activity's permission-result callback. The denied flags are static state that callers set;
 * getFolderName consults the write flag.
 */
package com.landelin.cartoon.coloring.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.landelin.cartoon.coloring.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A collection of helper methods to deal with file management.
 */
public class FileUtil {

    public static final String TAG = "FileUtil";
    /**
     * Request codes passed to requestPermissions. The activity's result callback uses them to tell
     * the two requests apart.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 456;
    /**
     * Folder from the last getFolderName call that was allowed to build it. It stays null until
     * such a call happens.
     */
    private static File mediaStorageDir;
    private static boolean permissionReadDenied;
    private static boolean permissionWriteDenied;

    public static String getFolderName(String folderName) {
        // mediaStorageDir is reassigned only while the write permission is not marked denied.
        // Otherwise the value from an earlier call is reused.
        if (!isPermissionWriteDenied()) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        }

        // If the folder neither exists nor can be created, an empty string comes back, and
        // getNewFile turns it into a null File.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.i(TAG,"mkdirs");
            return "";
        }
        return mediaStorageDir.getAbsolutePath();
    }


    private static boolean isSDAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        // Only the fully mounted state counts. A read-only or absent card sends getNewFile to
        // internal storage.
        return extStorageState.equals(Environment.MEDIA_MOUNTED);
    }

    /** Get a reference to a fresh, new file in the Pictures folder (devices storage or SD) */
    public static File getNewFile(Context context, String folderName) {
        // Second-precision stamp formatted in the US locale so the digits stay ASCII. Two calls
        // within the same second produce the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String fullPath ;

        if (isSDAvailable()) {
            Log.i(TAG,"SDAvailable");
            fullPath = getFolderName(folderName);
        }
        else {
            Log.i(TAG,"SDNotAvailable");
            fullPath = context.getFilesDir().getPath();
        }
        // Returns null only when the folder path came back empty.
        return TextUtils.isEmpty(fullPath) ? null : new File(fullPath, timeStamp + ".jpg");
    }

    /**
     * Casts context to Activity, so callers must pass an Activity. When the system asks for a
     * rationale, the dialog is shown instead of requesting directly. Either way the method returns
     * false.
     */
    public static boolean checkPermissionREAD_EXTERNAL_STORAGE(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showDialog("External storage", context, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike the read check, this shows no rationale and requests at once whenever the permission
     * is not granted.
     */
    public static boolean checkPermissionWRITE_EXTERNAL_STORAGE(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG,"Permission is granted");
            return true;
        } else {
            Log.v(TAG,"Permission is revoked");
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    //Show dialog with explanation

    public static void showDialog(final String msg, final Context context, final String permission) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        // Dismissing the dialog by back press or outside touch makes no request at all.
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle(R.string.permission_title);
        alertBuilder.setMessage(msg + " " + context.getString(R.string.permission_message));
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the read request code whatever permission is passed in, so the
                        // result arrives under MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                });
        final AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    public static void setPermissionReadDenied(boolean permissionDenied) {
        permissionReadDenied = permissionDenied;
    }

    public static boolean isPermissionReadDenied() {
        return permissionReadDenied;
    }

    public static boolean isPermissionWriteDenied() {
        return permissionWriteDenied;
    }

    public static void setPermissionWriteDenied(boolean permissionDenied) {
        permissionWriteDenied = permissionDenied;
    }
}
