/*
 * Receives clicks on the ok and cancel buttons of DefaultDialog.
 */
package com.landelin.cartoon.coloring.ui.dialog;

public interface IDefaultDialogCallback {

    void onOkClick();

    void onCancelClick();
}
