/*
 * Measures itself as a square sized from the current text and draws a circle whose radius is half
 * the shorter side, with the text centred on it. init reads five styled attributes, falling back
 * to the field defaults, and loads the colours and text size into the three paints that onDraw
 * uses. A new text triggers both a new layout and a redraw, because the measured size follows the
 * text width; colour changes only redraw.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.landelin.cartoon.coloring.R;

/**
 * A filled circle with a count or a short text centred on it. The count is kept apart from the
 * text, so a text such as "AD" leaves getBadgeValue unchanged. With drawForward on, a circle in
 * the forward colour is drawn over the badge.
 */
public class BadgeView extends View {

    private int badgeValue = 0;
    private String badgeText = "0";
    private int badgeBackgroundColor = Color.parseColor("#E53935");
    private int disableBackgroundColor = Color.parseColor("#9E9E9E");
    private int forwardColor = Color.parseColor("#80FFFFFF");
    private boolean drawForward = false;

    private Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint forwardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeView(Context context) {
        super(context);
        init(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int textColor = Color.WHITE;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        // With attrs null, as from the one-argument constructor, every get below returns the
        // default it is given.
        TypedArray array = context.obtainStyledAttributes(attrs, BadgeView);
        try {
            badgeBackgroundColor = array.getColor(BadgeView_bv_badgeBackColor, badgeBackgroundColor);
            disableBackgroundColor = array.getColor(BadgeView_bv_badgeDisableBackColor, disableBackgroundColor);
            forwardColor = array.getColor(BadgeView_bv_badgeForwardColor, forwardColor);
            textColor = array.getColor(BadgeView_bv_badgeTextColor, textColor);
            textSize = array.getDimension(BadgeView_bv_badgeTextSize, textSize);
        } finally {
            // The TypedArray must be recycled once read; finally does it even if a get throws.
            array.recycle();
        }
        backPaint.setColor(badgeBackgroundColor);
        forwardPaint.setColor(forwardColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Centre alignment makes the x passed to drawText the middle of the text, so onDraw can
        // pass cx.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The side is 1.4 times the larger of text width and font height, which leaves margin
        // around the text: width 14 and height 16 give round(22.4) = 22, plus padding. resolveSize
        // then yields to an exact size or a smaller upper bound from the parent.
        int side = Math.round(Math.max(textPaint.measureText(badgeText), fm.descent - fm.ascent) * 1.4f);
        setMeasuredDimension(resolveSize(side + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // Half the shorter side keeps the circle inside the view; padding is not subtracted here.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, backPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on cy:
        // ascent -12 and descent 4 put the baseline at cy + 4.
        canvas.drawText(badgeText, cx, cy - (fm.ascent + fm.descent) / 2.0f, textPaint);
        if (drawForward) {
            // Drawn after the text, so the forward colour tints both circle and text.
            canvas.drawCircle(cx, cy, radius, forwardPaint);
        }
    }

    public void setBadgeValue(int value) {
        badgeValue = value;
        setBadgeText(String.valueOf(value));
    }

    /**
     * Shows the text only; the count stays as it was.
     */
    public void setBadgeValue(String text) {
        setBadgeText(text);
    }

    private void setBadgeText(String text) {
        badgeText = text;
        // A longer text, such as 9 becoming 10, can need a bigger side, so a new measure is
        // requested before the redraw.
        requestLayout();
        invalidate();
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void incCount(int value) {
        // Counts from the stored value, not the shown text, so after setBadgeValue(String) the
        // text is replaced by the count again.
        setBadgeValue(badgeValue + value);
    }

    /**
     * The count does not go below 0.
     */
    public void decCount(int value) {
        // Decreasing 2 by 5 gives 0.
        setBadgeValue(Math.max(0, badgeValue - value));
    }

    /**
     * Stores the colour as the badge colour and shows it.
     */
    public void setBadgeBackground(int color) {
        badgeBackgroundColor = color;
        setupBadgeBackground(color);
    }

    /**
     * Shows the colour without storing it, so getBadgeBackgroundColor still gives the badge colour.
     */
    public void setupBadgeBackground(int color) {
        backPaint.setColor(color);
        invalidate();
    }

    public int getBadgeBackgroundColor() {
        return badgeBackgroundColor;
    }

    public int getDisableBackgroundColor() {
        return disableBackgroundColor;
    }

    public void setDrawForward(boolean drawForward) {
        this.drawForward = drawForward;
        invalidate();
    }

    /**
     * Indices into the BadgeView array below; obtainStyledAttributes needs the ids in ascending
     * order, as they are.
     */
    public static final int BadgeView_bv_badgeBackColor = 0;
    public static final int BadgeView_bv_badgeDisableBackColor = 1;
    public static final int BadgeView_bv_badgeForwardColor = 2;
    public static final int BadgeView_bv_badgeTextColor = 3;
    public static final int BadgeView_bv_badgeTextSize = 4;
    /**
     * Each index constant above is the position of its attribute in this array.
     */
    public static final int[] BadgeView = {
            R.attr.bv_badgeBackColor,
            R.attr.bv_badgeDisableBackColor,
            R.attr.bv_badgeForwardColor,
            R.attr.bv_badgeTextColor,
            R.attr.bv_badgeTextSize
    };
}
