/*
 * Binds a list of picture models to cards in a RecyclerView, each showing a thumbnail, an optional
 * coloring progress wheel and an ad badge. For each item, onBindViewHolder asks ProgressCheckerXML
 * whether the picture's zone has progress. It then uses the preferences and the saved-image check
 * to decide whether the picture still counts as rewarded. Tapping a card passes its model to the
 * SelectionImageListener given to the constructor.
 */
package com.landelin.cartoon.coloring.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.ImageSaver;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.ui.progress.ProgressView;
import com.landelin.cartoon.coloring.selection.SelectionImageListener;
import com.landelin.cartoon.coloring.util.Common;
import com.landelin.cartoon.coloring.util.ProgressCheckerXML;
import com.landelin.cartoon.coloring.util.delegate.PreferencesDelegate;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AdapterHome extends RecyclerView.Adapter<AdapterHome.PhotosViewHolder> {
    private final List<ImageModel> imageModels;
    private final Context context;
    private SelectionImageListener selectionImageListener;
    /**
     * Built from the context in the constructor. onBindViewHolder calls checkProgress on it and
     * then reads its zone counts for the same item.
     */
    private ProgressCheckerXML progressCheckerXML;
    private ImageSaver mImageSaver;
    /**
     * Wraps the default shared preferences, keyed by picture name; a stored false means the
     * picture no longer counts as rewarded.
     */
    private PreferencesDelegate mPreferencesDelegate;

    public AdapterHome(final Context context, final List<ImageModel> imageModels, final ImageSaver imageSaver, SelectionImageListener selectionImageListener) {

        this.context = context;
        this.imageModels = imageModels;
        this.mImageSaver = imageSaver;
        this.selectionImageListener = selectionImageListener;

        this.progressCheckerXML = new ProgressCheckerXML(context);
        this.mPreferencesDelegate = new PreferencesDelegate(PreferenceManager.getDefaultSharedPreferences(context));

    }

    @NonNull
    @Override
    public PhotosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new PhotosViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PhotosViewHolder holder, int position) {

        ImageModel imageModel = imageModels.get(position);

        // Shows the wheel and its back image only when the checker reports progress for this
        // picture's zone name. The else branch hides both again, because a recycled holder may
        // still show them from an earlier item.
        if (progressCheckerXML.checkProgress(imageModel.getZoneName())) {
            holder.progressView.setVisibility(View.VISIBLE);
            holder.progressBack.setVisibility(View.VISIBLE);

            // Max is set before the colored count, and setProgressFinal runs last because it reads
            // the percentage from both values.
            holder.progressView.setMaxValue(progressCheckerXML.getZonesCount());
            holder.progressView.setProgress(progressCheckerXML.getColoredZones());
            setProgressFinal(holder.progressView);
        } else {
            holder.progressView.setVisibility(View.GONE);
            holder.progressBack.setVisibility(View.GONE);
        }

        // If the saver finds an image for this picture, its preference is stored as false, so it
        // stays unlocked on every later bind.
        if (mImageSaver.setFileName(imageModel.getPic_mName()).isImageExist()) {
            mPreferencesDelegate.setValue(imageModel.getPicName(), false);
        }

        // The model's own flag is the default when nothing is stored. Example: isRewarded true and
        // no preference keeps it rewarded, while a stored false clears the flag on the list item
        // itself, so the change outlasts this bind.
        if (!mPreferencesDelegate.getValue(imageModel.getPicName(), imageModel.isRewarded()))
            imageModel.setRewarded(false);

        // The ad badge needs both a rewarded picture and ads turned on in the application.
        holder.badgeAd.setVisibility(imageModel.isRewarded() && MyApplication.getInstance().getShowAds() ? View.VISIBLE : View.GONE);

        if (context == null) Log.e("AdapterHome", "Context is null.");
        if (imageModel == null) Log.e("AdapterHome", "ImageModel at position " + position + " is null.");
        if (holder.roundedImageView == null) Log.e("AdapterHome", "ImageView in ViewHolder is null.");

        if (context != null && imageModel != null && holder.roundedImageView != null) {
            Common.loadBitmapToImageSelection(context, imageModel, holder.roundedImageView);

            // Set on every bind, replacing the listener a recycled card had, so a click always
            // reports the model bound to it now.
            holder.cardview.setOnClickListener(v -> {
                Log.e("selectionImageListener", "selectionImageListener");

                if (selectionImageListener != null) selectionImageListener.onImageClick(imageModel);
            });
        } else {
            Log.e("AdapterHome", "Context, ImageModel, or ImageView is null.");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return imageModels != null ? imageModels.size() : 0;
    }

    /**
     * Looks up the card's views once per inflated item, so each bind reuses them.
     */
    public static class PhotosViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roundedImageView;
        MaterialCardView cardview;
        ImageView badgeAd, progressBack;
        ProgressView progressView;

        public PhotosViewHolder(@NonNull View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.imageView);
            cardview = itemView.findViewById(R.id.card);
            badgeAd = itemView.findViewById(R.id.badge_ad);
            progressBack = itemView.findViewById(R.id.progress_back);
            progressView = itemView.findViewById(R.id.progress_wheel);
        }
    }

    /**
     * Above 99 percent, the wheel stops drawing and shows a check mark background instead. Below,
     * a recycled holder gets its wheel back and loses the check mark.
     */
    private void setProgressFinal(ProgressView progressView) {
        int progressPercent = progressView.calculateProgressInPercent();
        if (progressPercent > 99) {
            progressView.setDraw(false);
            progressView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_selection_check_mark));
        } else {
            progressView.setDraw(true);
            progressView.setBackgroundDrawable(null);
        }
    }
}
