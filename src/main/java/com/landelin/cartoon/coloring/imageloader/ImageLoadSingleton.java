/*
 * Loads the picture catalogue from the bundled data/pictures.json asset once, turns each entry of
 * its "pictures" array into an ImageModelCustom with Gson, and sorts the entries by their order
 * value. A single lazily created instance holds the resulting list. Every parseJSON call after the
 * first returns that same list object without reading the asset again. Inside parseJSON the steps
 * run as read, then parse, then sort.
 */
package com.landelin.cartoon.coloring.imageloader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageLoadSingleton {

    private static ImageLoadSingleton imageLoadSingleton;

    /**
     * Cached catalogue; it stays null until the first parseJSON call and is then reused, even when
     * that parse failed and left it empty or only partly filled.
     */
    private ArrayList<ImageModel> imageModels;

    public static ImageLoadSingleton getInstance() {
        if (imageLoadSingleton == null) {
            imageLoadSingleton = new ImageLoadSingleton();
        }
        return imageLoadSingleton;
    }

    private ImageLoadSingleton() {
    }

    public ArrayList<ImageModel> parseJSON(Context context) {
        if (imageModels == null) {
            imageModels = new ArrayList<>();
            try {
                parseData(new JSONObject(loadJsonFromAssets(context, "data/pictures.json")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sortingListByTheOrder(imageModels);
        }
        return imageModels;
    }

    private void parseData(JSONObject data) {

        try {
            JSONArray pictures = data.getJSONArray("pictures");
            Gson gson = new GsonBuilder().create();

            for (int i = 0; i < pictures.length(); i++) {
                ImageModelCustom imageModelCustom =
                        gson.fromJson(pictures.getJSONObject(i).toString().replaceAll("\\\\", ""), ImageModelCustom.class);
                imageModels.add(imageModelCustom);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private String loadJsonFromAssets(Context context, String filename) {
        String json;
        try {
            InputStream is = context.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ioe) {
            ioe.printStackTrace();
            // On any IOException the caller gets null instead of the file text.
            return null;
        }
        return json;
    }


    /**
     * Ascending bubble sort on getOrder(). The strict > leaves entries with equal order in their
     * original sequence. For example, orders 3,1,2 become 1,3,2 at j=0 and then 1,2,3 at j=1.
     * Every element must be an ImageModelCustom, or the cast throws.
     */
    private void sortingListByTheOrder(ArrayList list) {
        int n = list.size();
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (((ImageModelCustom) list.get(j)).getOrder() > ((ImageModelCustom) list.get(j + 1)).getOrder()) {
                    ImageModelCustom temp = (ImageModelCustom) list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, temp);
                }
            }
        }
    }

    private void sortingListByTheOrder1(ArrayList<ImageModel> list) {
        int n = list.size();
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (((ImageModelCustom) list.get(j)).getOrder() > ((ImageModelCustom) list.get(j + 1)).getOrder()) {

                    list.set(j, list.get(j + 1));
                    list.set(j + 1, (ImageModelCustom) list.get(j));
                }
            }
        }
    }
}
