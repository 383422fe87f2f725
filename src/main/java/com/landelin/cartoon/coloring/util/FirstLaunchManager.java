/*
 * Opens one fixed picture on the app's first launch. A boolean in the default shared preferences
 * records whether that launch has happened. On the first openPicture call, the image list is
 * parsed, the model named by FIRST_LAUNCH_PICTURE is looked up, and it is handed to the listener.
 */
package com.landelin.cartoon.coloring.util;

import android.preference.PreferenceManager;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.imageloader.ImageLoadSingleton;
import com.landelin.cartoon.coloring.util.delegate.PreferencesDelegate;

import java.util.ArrayList;

public class FirstLaunchManager {
    private static final String TAG_FIRST_LAUNCH = "TAG_FIRST_LAUNCH";
    private static final String FIRST_LAUNCH_PICTURE = "pic_41.png";        // image name to be shown during first launch
    private PreferencesDelegate mPreferencesDelegate;
    private FirstLaunchListener mFirstLaunchListener;

    public FirstLaunchManager(FirstLaunchListener cb) {
        mPreferencesDelegate = new PreferencesDelegate(PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()));
        mFirstLaunchListener = cb;
    }

    public void openPicture(){
        // The flag defaults to true and is cleared before the listener check. With a null
        // listener, the first-launch chance is used up without opening anything.
        if(mPreferencesDelegate.getValue(TAG_FIRST_LAUNCH, true)){
            mPreferencesDelegate.setValue(TAG_FIRST_LAUNCH, false);
            if(mFirstLaunchListener != null){
                ArrayList<ImageModel> models = ImageLoadSingleton.getInstance().parseJSON(MyApplication.getInstance());
                ImageModel image = searchPicture(models);
                mFirstLaunchListener.pictureOpen(image);
            }
        }
    }


    /**
     * Linear scan by name. It returns null when nothing matches, and openPicture passes that null
     * straight to the listener.
     */
    private ImageModel searchPicture(ArrayList<ImageModel> models){
        for(ImageModel model : models){
            if(model.getPicName().equals(FIRST_LAUNCH_PICTURE)){return model;}
        }
        return null;
    }

    public interface FirstLaunchListener{
        void pictureOpen(ImageModel model);
    }
}
