/*
 * Empty callbacks, so a subclass overrides only the click it needs.
 */
package com.landelin.cartoon.coloring.ui.dialog;

public abstract class DefaultDialogCallbackAdapter implements IDefaultDialogCallback {

    @Override
    public void onOkClick() {

    }

    @Override
    public void onCancelClick() {

    }
}
