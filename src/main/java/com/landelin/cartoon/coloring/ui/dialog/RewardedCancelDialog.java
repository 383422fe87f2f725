/*
 * Full-screen dialog telling the user that a rewarded action was cancelled, with its text chosen
 * by a RewardedType. Create it with newInstance, then call setRewardedType, then show; onCreate
 * reads the type back from the arguments. The cancel button and the close icon both play a click
 * sound and dismiss the dialog. Dismissal is passed to the host activity when it implements
 * OnDismissListener.
 */
package com.landelin.cartoon.coloring.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.ads.rewarded.RewardedType;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;

public class RewardedCancelDialog extends DialogFragment implements View.OnClickListener{
    private static final String TAG = "RewardedCancelDialog";
    private static final String REWARDED_TYPE = "rewardedType";

    /**
     * Must be set before the view is created, because the switch in onViewCreated throws on null.
     * It is kept in the arguments too, so a recreated dialog reads it back in onCreate.
     */
    private RewardedType rewardedType;

    /**
     * Writes into the arguments bundle, so call it only on an instance from newInstance, which
     * sets that bundle.
     */
    public RewardedCancelDialog setRewardedType(RewardedType rewardedType) {
        this.rewardedType = rewardedType;
        getArguments().putSerializable(REWARDED_TYPE, rewardedType);
        return this;
    }

    public static RewardedCancelDialog newInstance() {
        Bundle args = new Bundle();
        RewardedCancelDialog fragment = new RewardedCancelDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to full screen with a transparent background once the window exists
        // in onStart.
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedType = (RewardedType) getArguments().getSerializable(REWARDED_TYPE);
        // Called in onCreate, before the dialog is built, as setStyle requires.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rewarded_cancel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView cancelButton = view.findViewById(R.id.cancelButton);
        ImageView closeIcon = view.findViewById(R.id.closeIcon);
        TextView cancelRewardText = view.findViewById(R.id.cancelRewardText);

        // HINT and PICTURE_OPEN each get their own text, and both end with the same two listeners.
        // PICTURE_OPEN sets the listeners and returns, while HINT breaks to the shared lines
        // below. Any other type keeps the layout's text and still gets the listeners.
        switch (rewardedType) {
            case HINT:
                cancelRewardText.setText(R.string.cancel_rewarded_dialog_text_hint);
                break;
            case PICTURE_OPEN:
                cancelRewardText.setText(R.string.cancel_rewarded_dialog_text_picture_open);

                cancelButton.setOnClickListener(this);

                closeIcon.setOnClickListener(this);

                return;
        }

        cancelButton.setOnClickListener(this);

        closeIcon.setOnClickListener(this);
    }


    /**
     * Shared by the cancel button and the close icon. The sound comes from the Sound instance
     * built on the application context, not the fragment's.
     */
    @Override
    public void onClick(View view) {
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);

        dismiss();
    }
}
