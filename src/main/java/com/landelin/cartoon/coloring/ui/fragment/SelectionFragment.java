/*
 * Builds one page of four selection tiles from the shared image list, each with a thumbnail, a
 * coloring progress wheel and a rewarded-ad badge. onAttach captures the host as
 * SelectionImageListener, onCreate reads the page index and creates the saver, preference and
 * progress helpers, and onCreateView uses them for each tile. Tapping a thumbnail passes its model
 * to the listener.
 */
package com.landelin.cartoon.coloring.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.ImageSaver;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.ui.progress.ProgressView;
import com.landelin.cartoon.coloring.selection.SelectionImageListener;
import com.landelin.cartoon.coloring.util.Common;
import com.landelin.cartoon.coloring.util.ProgressCheckerXML;
import com.landelin.cartoon.coloring.util.delegate.PreferencesDelegate;

import java.util.List;

/**
 * One page of four tiles. Page pageIndex shows models pageIndex*4 through pageIndex*4+3, so
 * page 2 covers indices 8 to 11. The shared list must hold at least that many models, or get()
 * throws IndexOutOfBoundsException.
 */
public class SelectionFragment extends Fragment {
    /**
     * Read from the "pageI" argument; it selects which block of four models this page shows.
     */
    private int pageIndex;
    private List<ImageModel> imageModels;
    private ImageSaver mImageSaver;
    private SelectionImageListener selectionImageListener;
    private PreferencesDelegate mPreferencesDelegate;
    private ProgressCheckerXML progressCheckerXML;

    public static SelectionFragment newInstance(int pageIndex) {
        SelectionFragment fragment = new SelectionFragment();

        Bundle args = new Bundle();
        args.putInt("pageI", pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is rethrown with a message naming the host, so a host without the listener
            // fails at attach time rather than on the first tap.
            selectionImageListener = (SelectionImageListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SelectionImageListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments pageIndex stays 0, so the first page is shown.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("pageI");
        }

        imageModels = MyApplication.getInstance().getImageModels();

        mImageSaver = new ImageSaver(getContext());
        mImageSaver.setDirectoryName("bitmaps");

        mPreferencesDelegate = new PreferencesDelegate(PreferenceManager.getDefaultSharedPreferences(getContext()));
        progressCheckerXML = new ProgressCheckerXML(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.selection_fragment, null);

        for (int i = 0; i < 4; i++) {
            int index = pageIndex * 4 + i;
            // Ids are resolved by name, so the layout needs image_view_0 to image_view_3 and the
            // same suffixes for badge_ad_, card_view_, progress_back_ and progress_wheel_; an
            // unknown name gives id 0 and findViewById then returns null.
            ImageView imageView = view.findViewById(getResources().getIdentifier("image_view_" + i, "id", getActivity().getPackageName()));
            ImageView badgeImageView = view.findViewById(getResources().getIdentifier("badge_ad_" + i, "id", getActivity().getPackageName()));
            RelativeLayout cardView = view.findViewById(getResources().getIdentifier("card_view_" + i, "id", getActivity().getPackageName()));
            final ImageView progressBack = view.findViewById(getResources().getIdentifier("progress_back_" + i, "id", getActivity().getPackageName()));
            ProgressView progressView = view.findViewById(getResources().getIdentifier("progress_wheel_" + i, "id", getActivity().getPackageName()));

            // With no list, the tiles stay as inflated, with no image, progress or click handler.
            if (imageModels != null) {

                // The wheel and its backing appear only when the checker reports progress for this
                // model's zone name; the zone counts are read from the same checker right after.
                if (progressCheckerXML.checkProgress(imageModels.get(index).getZoneName())) {
                    progressView.setVisibility(View.VISIBLE);
                    progressBack.setVisibility(View.VISIBLE);
                    progressView.setMaxValue(progressCheckerXML.getZonesCount());
                    progressView.setProgress(progressCheckerXML.getColoredZones());
                    setProgressFinal(progressView);
                } else {
                    progressView.setVisibility(View.GONE);
                    progressBack.setVisibility(View.GONE);
                }

                // Once a saved bitmap exists for this picture, its preference flag is set to false
                // so it stops counting as rewarded.
                if (mImageSaver.setFileName(imageModels.get(index).getPic_mName()).isImageExist()) {
                    mPreferencesDelegate.setValue(imageModels.get(index).getPicName(), false);
                }

                // The preference defaults to the model's own flag, so a picture never stored keeps
                // isRewarded unchanged; a stored false clears the flag on the shared model itself.
                if (!mPreferencesDelegate.getValue(imageModels.get(index).getPicName(), imageModels.get(index).isRewarded())) {
                    imageModels.get(index).setRewarded(false);
                }

                // The badge and the ad-styled border appear only while the model is still rewarded
                // and the application reports ads as shown.
                boolean showAdBadge = imageModels.get(index).isRewarded() && MyApplication.getInstance().getShowAds();

                badgeImageView.setVisibility(showAdBadge ? ImageView.VISIBLE : ImageView.GONE);

                cardView.setBackgroundResource(showAdBadge ? R.drawable.card_border_ad : R.drawable.card_border_default);

                Common.loadBitmapToImageSelection(getActivity(), imageModels.get(index), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectionImageListener != null) {
                            // index is fixed for each loop pass, so each tile reports its own
                            // model, looked up again at tap time.
                            selectionImageListener.onImageClick(imageModels.get(index));
                        }
                    }
                });
            }
        }
        return view;
    }

    /**
     * Above 99 percent the wheel stops drawing and the view background becomes a check mark, so a
     * finished picture shows a tick instead of a full wheel.
     */
    private void setProgressFinal(ProgressView progressView) {
        if (progressView.calculateProgressInPercent() > 99) {
            progressView.setDraw(false);
            progressView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_selection_check_mark));
        }
    }

}
