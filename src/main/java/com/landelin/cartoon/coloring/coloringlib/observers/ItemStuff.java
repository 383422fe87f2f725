/*
 * Declares no methods; it only marks objects passed to ColoringListener callbacks.
 */
package com.landelin.cartoon.coloring.coloringlib.observers;

public interface ItemStuff {
}
