package com.landelin.cartoon.coloring.coloringlib;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picture fitted to the view and lets the user pinch to zoom and drag to pan. The zoom is
 * relative to the fit: getMinZoom() (1) shows the whole picture, getMaxZoom() is the closest view.
 * Picture coordinates are the drawable's pixels, view coordinates the view's own.
 * Gestures are read in dispatchTouchEvent, so they work while an OnTouchListener takes the events.
 */
public class TouchView extends AppCompatImageView {

    public interface TouchViewListener {
        void onTouch(MotionEvent event);

        void onZoom();

        void onChange();
    }

    private static final float MIN_ZOOM = 1f;

    /**
     * Set by requestGestureRestart: the next touch event starts the gesture afresh.
     */
    private static boolean restartGesture = false;

    private TouchViewListener mainListener;
    private boolean started = false;
    private boolean fitted = false;

    private float maxZoom = 25f;
    private float zoom = MIN_ZOOM;
    private float fitScale = 1f;
    private float transX, transY;

    private float lastX, lastY, lastSpan;

    public TouchView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Makes a gesture in progress start over from the next event, so it does not undo a zoom that
     * code has just made.
     */
    public static void requestGestureRestart() {
        restartGesture = true;
    }

    public void setMainListener(TouchViewListener listener) {
        this.mainListener = listener;
    }

    /**
     * Fits the picture now, or as soon as both the picture and the view size are there.
     */
    public void start() {
        started = true;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (started && !fitted) {
            fit();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        if (!started || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        fitted = true;
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        zoom = MIN_ZOOM;
        update(false);
    }

    public float getMinZoom() {
        return MIN_ZOOM;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /**
     * Top-left corner of the drawn picture in view coordinates.
     */
    public PointF getPos() {
        return new PointF(transX, transY);
    }

    public float getImageWidth() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicWidth() * fitScale * zoom;
    }

    public float getImageHeight() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight() * fitScale * zoom;
    }

    /**
     * Zooms to newZoom (kept between the min and max zoom) with picture point (x, y) in the centre
     * of the view, as far as the picture edges allow.
     */
    public void zoomTo(float newZoom, float x, float y) {
        if (!fitted) {
            return;
        }
        zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, newZoom));
        float scale = fitScale * zoom;
        transX = getWidth() / 2f - x * scale;
        transY = getHeight() / 2f - y * scale;
        update(true);
    }

    /**
     * Zooms by factor keeping the picture point under view point (focusX, focusY) in place.
     */
    private void zoomAround(float factor, float focusX, float focusY) {
        float newZoom = Math.max(MIN_ZOOM, Math.min(maxZoom, zoom * factor));
        float ratio = newZoom / zoom;
        transX = focusX - (focusX - transX) * ratio;
        transY = focusY - (focusY - transY) * ratio;
        zoom = newZoom;
    }

    /**
     * Keeps the picture over the view (centred on an axis where it is smaller than the view), shows
     * it and tells the listener.
     */
    private void update(boolean zoomed) {
        float w = getImageWidth();
        float h = getImageHeight();
        transX = w <= getWidth() ? (getWidth() - w) / 2f : Math.max(getWidth() - w, Math.min(0, transX));
        transY = h <= getHeight() ? (getHeight() - h) / 2f : Math.max(getHeight() - h, Math.min(0, transY));

        Matrix matrix = new Matrix();
        matrix.setScale(fitScale * zoom, fitScale * zoom);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);

        if (mainListener != null) {
            if (zoomed) {
                mainListener.onZoom();
            }
            mainListener.onChange();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled() || !fitted) {
            return super.dispatchTouchEvent(event);
        }
        handleGesture(event);
        if (mainListener != null) {
            mainListener.onTouch(event);
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    private void handleGesture(MotionEvent event) {
        int action = event.getActionMasked();
        if (restartGesture || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            restartGesture = false;
            anchor(event, -1);
            return;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            anchor(event, event.getActionIndex());
            return;
        }
        if (action != MotionEvent.ACTION_MOVE) {
            return;
        }
        float x = mid(event, -1, false);
        float y = mid(event, -1, true);
        boolean zoomed = false;
        if (event.getPointerCount() > 1 && lastSpan > 0) {
            float span = span(event, -1);
            float oldZoom = zoom;
            zoomAround(span / lastSpan, x, y);
            zoomed = zoom != oldZoom;
            lastSpan = span;
        }
        transX += x - lastX;
        transY += y - lastY;
        lastX = x;
        lastY = y;
        update(zoomed);
    }

    /**
     * Starts tracking from the pointers of this event, leaving out the pointer at index skip.
     */
    private void anchor(MotionEvent event, int skip) {
        lastX = mid(event, skip, false);
        lastY = mid(event, skip, true);
        lastSpan = span(event, skip);
    }

    /**
     * Mean x (or y) of the pointers of this event, leaving out the pointer at index skip.
     */
    private float mid(MotionEvent event, int skip, boolean y) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += y ? event.getY(i) : event.getX(i);
                n++;
            }
        }
        return sum / n;
    }

    /**
     * Distance between the first two pointers other than skip, 0 with fewer than two.
     */
    private float span(MotionEvent event, int skip) {
        int a = skip == 0 ? 1 : 0;
        int b = skip == a + 1 ? a + 2 : a + 1;
        if (b >= event.getPointerCount()) {
            return 0;
        }
        float dx = event.getX(a) - event.getX(b);
        float dy = event.getY(a) - event.getY(b);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
