package com.landelin.cartoon.coloring.coloringlib.consume.listener;

import com.landelin.cartoon.coloring.coloringlib.consume.ConsumeType;

/**
 * Receives clicks and count changes from consume views. Extend ConsumeListenerAdapter to override
 * only the callbacks you need.
 */
public interface ConsumeListener {

    /**
     * Invoked, when a consume view is clicked
     *
     * @param consumeType type of consume
     * @param value       consume count
     * @param active      the consume view's active state
     */
    void onConsumeViewClick(ConsumeType consumeType, int value, boolean active);

    /**
     * Invoked, when consume count changes
     *
     * @param consumeType type of consume
     * @param value       new value
     */
    void onValueChange(ConsumeType consumeType, int value);
}
