/*
 * Draws a progress indicator over its own area, either as an arc on a background ring or as a
 * filled rounded rectangle whose top edge rises with progress, with an optional centered
 * percentage. Settings come from XML attributes in init or from the chainable setters. onMeasure
 * sizes the view and derives the arc and rectangle bounds, setupPaints builds the paints from the
 * color and width fields, and onDraw turns progress and maxValue into a sweep angle or a rectangle
 * height each time it draws. bind stacks the view with another view inside a FrameLayout, so the
 * progress shows above or below that view.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.landelin.cartoon.coloring.R;

/**
 * Draw a wheel progress view that could be applied to any view, enclosing it in
 * a frame and casting it onto the opposite layer of other views.
 */
public class ProgressView extends AppCompatImageView {

    /**
     * Each index is the position of its attribute in the ProgressView array, which TypedArray
     * reads by position. SHAPE_ARC and SHAPE_RECTANGLE are the values of progressShape that onDraw
     * tests.
     */
    public static final int ProgressView_pv_backColor = 0;
    public static final int ProgressView_pv_currentProgressValue = 1;
    public static final int ProgressView_pv_drawPercents = 2;
    public static final int ProgressView_pv_maxValue = 3;
    public static final int ProgressView_pv_percentFontFamily = 4;
    public static final int ProgressView_pv_percentTextColor = 5;
    public static final int ProgressView_pv_percentTextSize = 6;
    public static final int ProgressView_pv_progressColor = 7;
    public static final int ProgressView_pv_progressShape = 8;
    public static final int ProgressView_pv_progressShapePadding = 9;
    public static final int ProgressView_pv_progressShapePaddingBottom = 10;
    public static final int ProgressView_pv_progressShapePaddingLeft = 11;
    public static final int ProgressView_pv_progressShapePaddingRight = 12;
    public static final int ProgressView_pv_progressShapePaddingTop = 13;
    public static final int ProgressView_pv_rectCornerRoundX = 14;
    public static final int ProgressView_pv_rectCornerRoundY = 15;
    public static final int ProgressView_pv_reverseProgress = 16;
    public static final int ProgressView_pv_startAngle = 17;
    public static final int ProgressView_pv_wheelWidth = 18;
    public static final int SHAPE_ARC = 1;
    public static final int SHAPE_RECTANGLE = 2;
    public static final int[] ProgressView = {R.attr.pv_backColor, R.attr.pv_currentProgressValue,
            R.attr.pv_drawPercents, R.attr.pv_maxValue, R.attr.pv_percentFontFamily, R.attr.pv_percentTextColor,
            R.attr.pv_percentTextSize, R.attr.pv_progressColor, R.attr.pv_progressShape, R.attr.pv_progressShapePadding,
            R.attr.pv_progressShapePaddingBottom, R.attr.pv_progressShapePaddingLeft,
            R.attr.pv_progressShapePaddingRight, R.attr.pv_progressShapePaddingTop, R.attr.pv_rectCornerRoundX,
            R.attr.pv_rectCornerRoundY, R.attr.pv_reverseProgress, R.attr.pv_startAngle, R.attr.pv_wheelWidth};
    /**
     * These initial values are the defaults used when an attribute is missing. With the
     * one-argument constructor they are the only values, and no paint is set up until
     * onSizeChanged runs.
     */
    private int backColor = Color.GRAY;
    private Paint backWheelPaint = new Paint();
    private float bindViewPadding = 0f;
    private RectF circleBounds = new RectF();
    private int circleRadius = 80;
    private boolean drawPercents = false;
    private boolean isDraw = true;
    private float maxValue = 100f;
    private Paint percentPaint = new Paint();
    private int percentsTextColor = Color.BLACK;
    private float progress = 0f;
    private int progressColor = 0xAA000000;
    private int progressShape = SHAPE_ARC;
    private float progressShapePaddingBottom = 0f;
    private float progressShapePaddingLeft = 0f;
    private float progressShapePaddingRight = 0f;
    private float progressShapePaddingTop = 0f;
    private RectF rectBounds = new RectF();
    private float rectCornerRoundX;
    private float rectCornerRoundY;
    private Paint rectPaint = new Paint();
    /**
     * calculateRectProgress overwrites rectBounds.top on every draw, so the unmodified top is kept
     * here and each fill height is measured from it rather than from the previous draw's top.
     */
    private float rectTop;
    private boolean reverseProgress = false;
    private float startAngle = 270f;
    private Typeface typeFace;
    private boolean wheelForward = true;
    private Paint wheelPaint = new Paint();
    private float wheelWidth = 20f; // the width of the wheel
    private float oneStepRect;
    private float oneStepArc;
    private int percentTextSize;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ProgressView);
        try {
            this.progressShape = a.getInt(ProgressView_pv_progressShape, progressShape);
            this.rectCornerRoundX = a.getFloat(ProgressView_pv_rectCornerRoundX, 0);
            this.rectCornerRoundY = a.getFloat(ProgressView_pv_rectCornerRoundY, 0);
            this.reverseProgress = a.getBoolean(ProgressView_pv_reverseProgress, this.reverseProgress);
            this.drawPercents = a.getBoolean(ProgressView_pv_drawPercents, this.drawPercents);
            // The dimension arrives in pixels and is cast to int, which drops the fraction: 20.6px
            // becomes 20.
            this.wheelWidth = (int) a.getDimension(ProgressView_pv_wheelWidth, this.wheelWidth);
            this.progressColor = a.getColor(ProgressView_pv_progressColor, this.progressColor);
            this.backColor = a.getColor(ProgressView_pv_backColor, this.backColor);
            this.maxValue = a.getFloat(ProgressView_pv_maxValue, this.maxValue);
            this.progress = a.getFloat(ProgressView_pv_currentProgressValue, this.progress);
            // The start angle is clamped into the range 0 to 360. The default of 270 starts the
            // arc at the top, because Canvas angles run clockwise from the 3 o'clock position.
            this.startAngle = calculateAngle(a.getFloat(ProgressView_pv_startAngle, this.startAngle));
            this.percentTextSize = a.getDimensionPixelSize(ProgressView_pv_percentTextSize, getResources().getDimensionPixelSize(R.dimen.percent_progress_wheel_text_size));
            this.percentsTextColor = a.getColor(ProgressView_pv_percentTextColor, this.percentsTextColor);
            this.setProgressShapePaddingLeft(a.getDimensionPixelSize(ProgressView_pv_progressShapePaddingLeft, 0));
            this.setProgressShapePaddingRight(a.getDimensionPixelSize(ProgressView_pv_progressShapePaddingRight, 0));
            this.setProgressShapePaddingTop(a.getDimensionPixelSize(ProgressView_pv_progressShapePaddingTop, 0));
            this.setProgressShapePaddingBottom(a.getDimensionPixelSize(ProgressView_pv_progressShapePaddingBottom, 0));
            // The uniform padding is applied after the four per-side paddings and overrides them
            // only when it is nonzero, so a value of 0 leaves the per-side values in place.
            if (a.getDimensionPixelSize(ProgressView_pv_progressShapePadding, 0) != 0) {
                this.setProgressShapePadding(a.getDimensionPixelSize(ProgressView_pv_progressShapePadding, 0));
            }
            // The font is loaded only when the attribute is present. Otherwise typeFace stays null
            // and the percent text uses the default typeface.
            if (a.hasValue(ProgressView_pv_percentFontFamily)) {
                this.typeFace = ResourcesCompat.getFont(context, a.getResourceId(ProgressView_pv_percentFontFamily, -1));
            }
        }
        finally {
            a.recycle();
        }
        setupPaints();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content size is padding only, so with wrap_content the view is only as big as its
        // padding. The size from super.onMeasure is replaced.
        int horizontalPadding = Math.round(getPaddingLeft() + getPaddingRight());
        int verticalPadding = Math.round(getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(
                reconcileSize(horizontalPadding, widthMeasureSpec),
                reconcileSize(verticalPadding, heightMeasureSpec)
                            );
        // This must follow setMeasuredDimension because setShapeMetrics reads the measured width
        // and height.
        setShapeMetrics();
    }

    /**
     * EXACTLY takes the size from the spec. AT_MOST takes the smaller of the two: with a limit of
     * 100, content of 40 gives 40 and content of 120 gives 100. UNSPECIFIED takes the content
     * size.
     */
    private int reconcileSize(int contentSize, int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return contentSize >= specSize ? specSize : contentSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return contentSize;
        }
    }

    private void setShapeMetrics() {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        // The arc bounds are inset by half the wheel width because the stroke is centered on the
        // path. For a 100px-wide view, 20px wheel and no shape padding, the path runs from 10 to
        // 90, so the stroke fills 0 to 100 without being clipped.
        circleBounds.set(progressShapePaddingLeft + wheelWidth / 2f, progressShapePaddingTop + wheelWidth / 2f, viewWidth - (progressShapePaddingRight + wheelWidth / 2f), viewHeight - (wheelWidth / 2f + progressShapePaddingBottom));
        // The rectangle fills the whole padded area. Its top is then moved on each draw to show
        // the progress.
        rectBounds.set(progressShapePaddingLeft, progressShapePaddingTop, viewWidth - progressShapePaddingRight, viewHeight - progressShapePaddingBottom);
        rectTop = rectBounds.top;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The paints are rebuilt so that width and color fields changed by setters since the last
        // setup take effect.
        setupPaints();

        invalidate();
    }

    private void setupPaints() {
        // percentPaint is created anew on each call, while the other three paints are reused and
        // only reconfigured.
        percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        percentPaint.setColor(this.percentsTextColor);
        percentPaint.setStyle(Paint.Style.FILL);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setTypeface(this.typeFace);

        wheelPaint.setColor(this.progressColor);
        wheelPaint.setAntiAlias(true);
        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setStrokeWidth(this.wheelWidth);

        backWheelPaint.setColor(this.backColor);
        backWheelPaint.setAntiAlias(true);
        backWheelPaint.setStyle(Paint.Style.STROKE);
        backWheelPaint.setStrokeWidth(this.wheelWidth);

        rectPaint.setColor(this.progressColor);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDraw) {
            if (drawPercents) {
                Paint.FontMetrics metrics = percentPaint.getFontMetrics();
                float textHeight = metrics.descent - metrics.ascent;
                // The baseline sits half the text height below the center, minus the descent,
                // which centers the glyph box vertically on the view.
                canvas.drawText(calculateProgressInPercent() + "%", getWidth() / 2f, getHeight() / 2f + (textHeight / 2f - metrics.descent), percentPaint);
            }
            switch (progressShape) {
                case SHAPE_ARC:
                    // The background ring uses maxValue with no reverse, which always gives a
                    // sweep of 360 degrees, so the ring is full.
                    canvas.drawArc(circleBounds, startAngle, calculateProgress(maxValue, false), false, backWheelPaint);
                    // With maxValue 100 and progress 25, the sweep is 25 × 3.6 = 90 degrees. With
                    // reverseProgress set, it is 75 × 3.6 = 270 degrees.
                    canvas.drawArc(circleBounds, startAngle, calculateProgress(progress, reverseProgress), false, wheelPaint);
                    break;
                case SHAPE_RECTANGLE:
                    // This call moves rectBounds.top in place. The returned value is not used
                    // because the field itself is then drawn.
                    calculateRectProgress(progress, reverseProgress);
                    canvas.drawRoundRect(rectBounds, rectCornerRoundX, rectCornerRoundY, rectPaint);
                    break;
            }
        }
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
        invalidate();
    }

    /**
     * Resets the progress to zero.
     */
    public void resetCount() {
        progress = 0f;
        invalidate();
    }

    /**
     * Advances the progress by one, wrapping to zero past the maximum value.
     */
    public void incrementProgress() {
        progress++;
        // Progress can reach maxValue itself and wraps only on the step after it: with max 100,
        // progress goes from 100 to 101 and is set to 0.
        if (progress > maxValue) {
            progress = 0f;
        }
        invalidate();
    }

    private RectF calculateRectProgress(float progress, boolean isReverse) {
        // For a rectangle from 0 to 200 and maxValue 100, each unit is 2px. Progress 25 puts the
        // top at 200 − 50 = 150, a fill rising from the bottom. With reverse, the top is 0 + 50 =
        // 50, a fill shrinking from the top.
        float pixelsPerUnit = (rectBounds.bottom - rectTop) / maxValue;
        oneStepRect = pixelsPerUnit;
        if (isReverse) {
            rectBounds.top = rectTop + progress * pixelsPerUnit;
        }
        else {
            rectBounds.top = rectBounds.bottom - progress * pixelsPerUnit;
        }
        return rectBounds;
    }

    private float calculateProgress(float progress, boolean isReverse) {
        // Each unit of progress is 360/maxValue degrees, so a max of 200 gives 1.8 degrees per
        // unit.
        float oneStep = 360f / maxValue;
        oneStepArc = oneStep;
        if (isReverse) {
            return (maxValue - progress) * oneStep;
        }
        else {
            return progress * oneStep;
        }
    }

    public int calculateProgressInPercent() {
        // The int cast truncates: progress 33 of max 200 is 16.5 percent and is shown as 16.
        return (int) ((progress / maxValue) * 100f);
    }

    public ProgressView setPercentTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
        setupPaints();
        invalidate();
        return this;
    }

    public ProgressView setProgress(int progress) {
        this.progress = progress;
        invalidate();
        return this;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public float getWheelWidth() {
        return this.wheelWidth;
    }

    public ProgressView setWheelWidth(float wheelWidth) {
        // The paints read this value only in setupPaints, which runs from init, onSizeChanged and
        // setPercentTypeFace. The arc bounds read it only in onMeasure, so a new width shows after
        // the next measure and paint setup.
        this.wheelWidth = wheelWidth;
        return this;
    }

    public ProgressView setProgressShape(int shape) {
        this.progressShape = shape;
        return this;
    }

    public ProgressView setProgressShapePadding(float pad) {
        // The shape bounds are derived from these values in onMeasure, so a change is drawn after
        // the next measure.
        this.progressShapePaddingLeft = pad;
        this.progressShapePaddingTop = pad;
        this.progressShapePaddingRight = pad;
        this.progressShapePaddingBottom = pad;
        return this;
    }

    public float getProgressShapePaddingTop() {
        return progressShapePaddingTop;
    }

    public ProgressView setProgressShapePaddingTop(float progressShapePadding) {
        this.progressShapePaddingTop = progressShapePadding;
        return this;
    }

    public float getProgressShapePaddingBottom() {
        return progressShapePaddingBottom;
    }

    public ProgressView setProgressShapePaddingBottom(float progressShapePadding) {
        this.progressShapePaddingBottom = progressShapePadding;
        return this;
    }

    public float getProgressShapePaddingLeft() {
        return progressShapePaddingLeft;
    }

    public ProgressView setProgressShapePaddingLeft(float progressShapePadding) {
        this.progressShapePaddingLeft = progressShapePadding;
        return this;
    }

    public float getProgressShapePaddingRight() {
        return progressShapePaddingRight;
    }

    public ProgressView setProgressShapePaddingRight(float progressShapePadding) {
        this.progressShapePaddingRight = progressShapePadding;
        return this;
    }

    public ProgressView setBindViewPadding(float pad) {
        this.bindViewPadding = pad;
        return this;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public ProgressView setProgressColor(int color) {
        // Both the wheel paint and the rectangle paint are updated directly, so the new color
        // shows on the next draw without rebuilding the paints.
        this.progressColor = color;
        wheelPaint.setColor(this.progressColor);
        rectPaint.setColor(this.progressColor);
        invalidate();
        return this;
    }

    public ProgressView setBackColor(int color) {
        this.backColor = color;
        backWheelPaint.setColor(this.backColor);
        invalidate();
        return this;
    }

    public ProgressView setWheelForward(boolean wheelForward) {
        this.wheelForward = wheelForward;
        return this;
    }

    public ProgressView setMaxValue(int max) {
        // Stored as a float, so progress divided by maxValue is computed without integer
        // truncation.
        this.maxValue = max;
        invalidate();
        return this;
    }

    public ProgressView setStartAngle(float startAngle) {
        this.startAngle = calculateAngle(startAngle);
        invalidate();
        return this;
    }

    /**
     * Places this view over (or under) the given view, wrapping the given view
     * in a frame layout when its parent is not one already.
     */
    public ProgressView bind(View bindView) {
        // The view is detached first because a view that already has a parent cannot be added to
        // another one. This also makes repeated binds move the view rather than fail.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null view only detaches this view, which is how a binding is cleared.
        if (bindView == null) return this; // just clear bind, not add bind view

        // When the target is already in a FrameLayout, this view is appended as its last child, so
        // it draws on top. wheelForward and the padding settings are not applied on this path.
        if (bindView.getParent() instanceof FrameLayout) {
            ((FrameLayout) bindView.getParent()).addView(this);
            return this;
        }
        else if (bindView.getParent() instanceof ViewGroup) {
            // wrap to frame layout
            ViewGroup parent = (ViewGroup) bindView.getParent();
            // The index is saved before removal so the wrapping frame can be inserted at the same
            // position among its siblings.
            int index = parent.indexOfChild(bindView);
            parent.removeView(bindView);

            FrameLayout frameLayout = new FrameLayout(getContext());

            // The frame takes over the bound view's original layout params, and both children get
            // its width and height. The bound view is centered inside the frame.
            ViewGroup.LayoutParams originalParams = bindView.getLayoutParams();
            int frameLayoutWidth = originalParams.width;
            int frameLayoutHeight = originalParams.height;
            ViewGroup.LayoutParams wheelParams = new ViewGroup.LayoutParams(frameLayoutWidth, frameLayoutHeight);

            FrameLayout.LayoutParams bindViewParams = new FrameLayout.LayoutParams(frameLayoutWidth, frameLayoutHeight);
            bindView.setPadding((int) bindViewPadding, (int) bindViewPadding, (int) bindViewPadding, (int) bindViewPadding);
            bindViewParams.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(originalParams);
            bindView.setLayoutParams(bindViewParams);
            this.setLayoutParams(wheelParams);
            // The frame takes the bound view's id so it sits in the same place in the layout as
            // the view it replaces, and the bound view keeps its own id as well.
            frameLayout.setId(bindView.getId());
            // Children added later draw on top, so wheelForward true puts the progress over the
            // bound view and false puts it underneath.
            if (wheelForward) {
                frameLayout.addView(bindView);
                frameLayout.addView(this);
            }
            else {
                frameLayout.addView(this);
                frameLayout.addView(bindView);
            }
            parent.addView(frameLayout, index);
        }
        else if (bindView.getParent() == null) {
            // A view with no parent is only logged. This view stays detached and is returned.
            Log.e("progress_wheel", "View must have a parent");
        }
        return this;
    }

    public boolean unbind() {
        // Returns false when the view is not attached to any parent, and true after it has been
        // removed from one.
        if (getParent() == null) return false;
        ((ViewGroup) getParent()).removeView(this);
        return true;
    }

    public ProgressView getView() {
        return this;
    }

    private float calculateAngle(float angle) {
        // Angles are clamped rather than wrapped: −30 becomes 0 and 400 becomes 360.
        if (angle < 0) {
            return 0f;
        }
        else if (angle > 360) {
            return 360f;
        }
        else {
            return angle;
        }
    }
}
