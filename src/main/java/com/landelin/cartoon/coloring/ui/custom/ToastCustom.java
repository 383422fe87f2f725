/*
 * Shows a long toast built from a custom layout, centered horizontally above an anchor view. A
 * single shared instance is kept, and getInstance swaps in the caller's context each time, held
 * only weakly. showToast cancels the toast it showed before and then creates the next one, so this
 * helper keeps at most one of its own toasts on screen.
 */
package com.landelin.cartoon.coloring.ui.custom;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.landelin.cartoon.coloring.R;

import java.lang.ref.WeakReference;

public class ToastCustom {

    private static ToastCustom toastCustom;

    private WeakReference<Context> context;
    private Toast toast;

    public static ToastCustom getInstance(Context context) {
        if (toastCustom == null) toastCustom = new ToastCustom(context);
        toastCustom.setContext(context);
        return toastCustom;
    }

    private ToastCustom(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    private void setContext(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    public void showToast(String toastMsg, View anchorView) {
        final View toastRoot = LayoutInflater.from(context.get()).inflate(R.layout.toast_custom_layout, null);
        TextView toastBody = toastRoot.findViewById(R.id.toastText);
        toastBody.setGravity(Gravity.CENTER);
        toastBody.setText(toastMsg);
        cancelToast();
        toast = new Toast(context.get());
        Point point = toastOffsetAboveView(anchorView, toastRoot);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, point.x, point.y);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }

    public void cancelToast() {
        if (toast != null) toast.cancel();
    }

    /**
     * The y offset is the anchor's top minus 1.5 times the toast's height. Example: a top of 800
     * and a 100 pixel toast give 800 - 150 = 650, with x left at 0.
     */
    private Point toastOffsetAboveView(View view, View toastView) {
        Point point = new Point();
        double top = view.getTop();
        double h = getHeight(toastView);
        h = h * 1.5;
        point.x = 0;
        point.y = (int) (top - h);
        return point;
    }

    /**
     * The toast view is not laid out yet, so it is measured here, no wider than the screen and
     * with free height.
     */
    private int getHeight(View toastLayout) {
        toastLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth(toastLayout.getContext()),
                View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return toastLayout.getMeasuredHeight();
    }

    private int screenWidth(Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }
}
