/*
 * Gives both ConsumeListener callbacks empty bodies, so a subclass overrides only the consume
 * event it needs to handle.
 */
package com.landelin.cartoon.coloring.coloringlib.consume.listener;

import com.landelin.cartoon.coloring.coloringlib.consume.ConsumeType;

public abstract class ConsumeListenerAdapter implements ConsumeListener {

    @Override
    public void onConsumeViewClick(ConsumeType consumeType, int value, boolean active) {
    }

    @Override
    public void onValueChange(ConsumeType consumeType, int value) {
    }
}
