/*
 * Full-screen dialog with a main text, ok and cancel buttons and a close icon. Callers chain the
 * setters on a new instance and then call show; the texts and the callback wait in fields until
 * onViewCreated applies them. Ok and cancel only notify the callback and leave dismissing to it,
 * while the close icon dismisses the dialog directly. Every dismissal is passed on to the host
 * activity when it implements OnDismissListener.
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

import com.landelin.cartoon.coloring.R;

public class DefaultDialog extends DialogFragment {
    private static final String TAG = "DefaultDialog";

    /**
     * These values live only in fields, not in the arguments bundle, so a dialog rebuilt by the
     * framework starts without these texts or the callback.
     */
    private String okText;
    private String cancelText;
    private String mainText;

    public IDefaultDialogCallback dialogCallback;

    public DefaultDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * Resolves the id through getContext(), so call this only after the fragment is attached; the
     * same holds for the other id overloads.
     */
    public DefaultDialog setOkText(int id) {
        this.okText = getContext().getResources().getString(id);
        return this;
    }

    public DefaultDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DefaultDialog setCancelText(int id) {
        this.cancelText = getContext().getResources().getString(id);
        return this;
    }

    public DefaultDialog setMainText(String mainText) {
        this.mainText = mainText;
        return this;
    }

    public DefaultDialog setMainText(int id) {
        this.mainText = getContext().getResources().getString(id);
        return this;
    }

    public DefaultDialog setDialogCallback(IDefaultDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        return this;
    }

    /**
     * Public so that the framework can rebuild the dialog when the activity is recreated.
     */
    public DefaultDialog() {}

    /**
     * Creates the dialog with its empty arguments bundle.
     */
    public static DefaultDialog createDialog() {
        Bundle args = new Bundle();
        DefaultDialog fragment = new DefaultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the dialog to the activity's support fragment manager under the TAG string.
     */
    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), DefaultDialog.TAG);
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
        Dialog dialog = getDialog();
        // The window exists only once the dialog has started. It is stretched to full screen with
        // a transparent background, so only the inflated layout is visible.
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_default, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeIcon = view.findViewById(R.id.closeIcon);

        TextView cancelButton = view.findViewById(R.id.cancelButton);

        // A null text keeps the label from the layout.
        if(cancelText != null) {
            cancelButton.setText(cancelText);
        }

        TextView okButton = view.findViewById(R.id.okButton);

        if(okText != null) {
            okButton.setText(okText);
        }

        TextView main = view.findViewById(R.id.mainText);

        // Set without a null check; a null main text shows as empty.
        main.setText(mainText);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the button does nothing, and the dialog stays open.
                if(dialogCallback != null) dialogCallback.onOkClick();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogCallback != null) dialogCallback.onCancelClick();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
