/*
 * Replaces the base tool manager's rate action with a two-step dialog flow. The first dialog asks
 * whether the user likes the app. Yes leads to a dialog offering the store page, and no leads to
 * one offering to send mail. Every button plays the click sound and dismisses its own dialog. All
 * dialogs are shown on appCompatActivity, which must be set through setAppCompatActivity before
 * rate is called.
 */
package com.landelin.cartoon.coloring.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.utils.ToolsManagerDefault;
import com.landelin.cartoon.coloring.sound.Sound;
import com.landelin.cartoon.coloring.sound.SoundType;
import com.landelin.cartoon.coloring.ui.dialog.DefaultDialog;
import com.landelin.cartoon.coloring.ui.dialog.IDefaultDialogCallback;

public class ToolsManagerCustom extends ToolsManagerDefault {

    /**
     * Host the dialogs are shown on. It stays null until setAppCompatActivity is called.
     */
    public AppCompatActivity appCompatActivity;
    /**
     * Each field is reassigned whenever its dialog is built, so the callbacks dismiss the instance
     * currently showing.
     */
    public DefaultDialog mainDialog, marketDialog, mailDialog;


    public ToolsManagerCustom(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public ToolsManagerCustom setAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        return this;
    }




    @Override
    public void rate() {
        // mainDialog is assigned before show is called, so both of its callbacks can dismiss it
        // through the field.
        mainDialog = DefaultDialog.createDialog()
                .setMainText(getContext().getResources().getString(R.string.rate_like))
                .setOkText(getContext().getResources().getString(R.string.rate_like_yes))
                .setCancelText(getContext().getResources().getString(R.string.rate_like_no))
                .setDialogCallback(new IDefaultDialogCallback() {

                    @Override
                    public void onOkClick() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        // The first dialog closes before the next opens, so this flow never shows
                        // two dialogs at once.
                        mainDialog.dismiss();
                        // The inner callback reads the marketDialog field when it is clicked, and it
                        // is assigned by then.
                        marketDialog = DefaultDialog.createDialog()
                                .setMainText(getContext().getResources().getString(R.string.rate_market))
                                .setOkText(getContext().getResources().getString(R.string.rate_market_yes))
                                .setCancelText(getContext().getResources().getString(R.string.rate_market_no))
                                .setDialogCallback(new IDefaultDialogCallback() {
                                    @Override
                                    public void onOkClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        // The app's own package name selects the store listing.
                                        // showMarket and showMail are inherited from
                                        // ToolsManagerDefault.
                                        showMarket(getContext().getPackageName());
                                        marketDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        marketDialog.dismiss();
                                    }
                                });
                        marketDialog.show(appCompatActivity);
                    }

                    @Override
                    public void onCancelClick() {
                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                        mainDialog.dismiss();
                        // Same pattern as the store branch: the field is set before show, so the
                        // nested callbacks can reach it when clicked.
                        mailDialog = DefaultDialog.createDialog()
                                .setMainText(getContext().getResources().getString(R.string.rate_mail))
                                .setOkText(getContext().getResources().getString(R.string.rate_mail_yes))
                                .setCancelText(getContext().getResources().getString(R.string.rate_mail_no))
                                .setDialogCallback(new IDefaultDialogCallback() {
                                    @Override
                                    public void onOkClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        // Mail is opened before this dialog is dismissed, in the
                                        // same order as the store branch.
                                        showMail();
                                        mailDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);
                                        mailDialog.dismiss();
                                    }
                                });
                        mailDialog.show(appCompatActivity);
                    }
                });
        mainDialog.show(appCompatActivity);
    }
}
