/*
 * Full-screen dialog that shows fixed text from its layout; its cancel button and close icon both
 * play a click sound and dismiss it. Create it with newInstance and show it through an activity's
 * support fragment manager. It takes no arguments, so a recreated dialog has nothing to restore.
 * Dismissal is passed to the host activity when it implements OnDismissListener.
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
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;

public class RewardedNotReadyDialog extends DialogFragment implements View.OnClickListener{
    private static final String TAG = "RewardedNotReadyDialog";

    public static RewardedNotReadyDialog newInstance() {
        Bundle args = new Bundle();
        RewardedNotReadyDialog fragment = new RewardedNotReadyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity is told only when it implements the listener; otherwise the dismissal ends
        // here.
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only from onStart on. It is stretched to full screen with a
        // transparent background, so only the layout shows.
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rewarded_not_ready, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView cancelButton = view.findViewById(R.id.cancelButton);
        ImageView closeIcon = view.findViewById(R.id.closeIcon);

        cancelButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // One handler serves both views, so any tap plays the click and closes the dialog.
        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);

        dismiss();
    }
}
