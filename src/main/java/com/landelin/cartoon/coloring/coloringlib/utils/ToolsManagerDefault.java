package com.landelin.cartoon.coloring.coloringlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Rate, mail, share and save actions. Sharing hands the picture over through the FileProvider with
 * the authority package name + ".fileprovider", from the cache folder "images/"; saving writes into
 * the Pictures folder named by saveFolderName once the storage permission is granted.
 */
public class ToolsManagerDefault {

    private Context context;

    public ToolsManagerDefault(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void rate() {
        showMarket(context.getPackageName());
    }

    public void showMarket(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.market_url_details_prefix) + packageName));
        startActivity(intent);
    }

    public void showMail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.mail_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.mail_subject));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.mail_body));
        startActivity(intent);
    }

    public void share(String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /**
     * Writes the bitmap as a PNG to cache/images/name and sends it with the message.
     */
    public void share(Bitmap bitmap, String name, String message) {
        File dir = new File(context.getCacheDir(), "images");
        File file = new File(dir, name);
        if ((!dir.exists() && !dir.mkdirs()) || !writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG)) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /**
     * Without the write permission this only asks for it (request code 456); the activity calls
     * save again once it is granted.
     */
    public void save(Bitmap bitmap) {
        if (!FileUtil.checkPermissionWRITE_EXTERNAL_STORAGE(context)) {
            return;
        }
        // Granted, maybe in an earlier run: FileUtil picks the Pictures folder only while the
        // permission is not marked denied.
        FileUtil.setPermissionWriteDenied(false);
        File file = FileUtil.getNewFile(context, context.getString(R.string.saveFolderName));
        boolean saved = file != null && writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG);
        Toast.makeText(context, saved ? R.string.save_image_snackbar : R.string.save_image_error, Toast.LENGTH_SHORT).show();
    }

    private boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void startActivity(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
