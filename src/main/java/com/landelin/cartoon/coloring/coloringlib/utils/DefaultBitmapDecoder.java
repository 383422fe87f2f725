package com.landelin.cartoon.coloring.coloringlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the picture bitmaps from the assets or over HTTP, and the zone XML over HTTP. Every method
 * returns null on failure. The HTTP calls block, so they run on the loading thread.
 */
public class DefaultBitmapDecoder {

    private static final OkHttpClient client = new OkHttpClient();

    public static Bitmap loadBitmapImageFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap loadBitmapImageOnline(Context context, String url) {
        byte[] data = download(client, url);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Fetches api + "zones/" + zoneName, the online counterpart of the zones/ asset folder, giving
     * up after timeoutMs milliseconds.
     */
    public static InputStream loadXmlFromOnline(String api, String zoneName, int timeoutMs) {
        if (TextUtils.isEmpty(api)) {
            return null;
        }
        OkHttpClient timed = client.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        byte[] data = download(timed, api + "zones/" + zoneName);
        return data == null ? null : new ByteArrayInputStream(data);
    }

    private static byte[] download(OkHttpClient httpClient, String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                return response.body().bytes();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
