/*
 * Draws one round palette swatch: a back circle, a forward circle on top of it and a centred
 * number. Colours, paddings, text size, text offsets and the two draw flags come from XML
 * attributes read in init, which then builds the three Paint objects through setupPaints. Most
 * setters change a field, rebuild the paints from the fields and repaint, so a colour set only on
 * a paint is lost at the next rebuild. The wanted size is the padding alone, settled against the
 * measure spec.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.landelin.cartoon.coloring.R;

public class PaletteItemView extends AppCompatImageView {
    private int backCircleColor = Color.WHITE;
    private int backCirclePadding = 0;
    private Paint backCirclePaint = new Paint();
    private boolean drawCircle = true;
    private boolean drawNumber = true;
    private int forwardCircleColor = Color.BLACK;
    private int forwardCirclePadding = 0;
    private Paint forwardCirclePaint = new Paint();
    private Paint numberPaint = new Paint();
    private int numberColor = Color.WHITE;
    private int numberSize = 27;
    private String numberText = "1";
    /**
     * Pixel offsets for the number. Left and Top add to x and y, while Right and Bottom subtract,
     * so Top moves the text down and Bottom moves it up.
     */
    private int numberTranslationXLeft;
    private int numberTranslationXRight;
    private int numberTranslationYBottom;
    private int numberTranslationYTop;

    private void init(Context context, AttributeSet attrs) {
        // Indices into this TypedArray are the PaletteItemView_piv_* constants, which are
        // positions in the PaletteItemView attribute array below.
        TypedArray array = context.obtainStyledAttributes(attrs, PaletteItemView);
        try {
            this.forwardCircleColor = array.getColor(PaletteItemView_piv_forwardCircleColor, this.forwardCircleColor);
            this.backCircleColor = array.getColor(PaletteItemView_piv_backCircleColor, this.backCircleColor);
            this.numberColor = array.getColor(PaletteItemView_piv_numberColor, this.numberColor);
            // Without the attribute, the size comes from the palette_numbers_size dimension
            // resource, not from the field's initial 27.
            this.numberSize = array.getDimensionPixelSize(
                    PaletteItemView_piv_numbersSize,
                    getResources().getDimensionPixelSize(R.dimen.palette_numbers_size)
            );
            this.forwardCirclePadding = array.getDimensionPixelSize(PaletteItemView_piv_forwardCirclePadding, this.forwardCirclePadding);
            this.backCirclePadding = array.getDimensionPixelSize(PaletteItemView_piv_backCirclePadding, this.backCirclePadding);
            this.numberTranslationYTop = array.getDimensionPixelSize(PaletteItemView_piv_numberTranslationYTop, this.numberTranslationYTop);
            this.numberTranslationYBottom = array.getDimensionPixelSize(PaletteItemView_piv_numberTranslationYBottom, this.numberTranslationYBottom);
            this.numberTranslationXLeft = array.getDimensionPixelSize(PaletteItemView_piv_numberTranslationXLeft, this.numberTranslationXLeft);
            this.numberTranslationXRight = array.getDimensionPixelSize(PaletteItemView_piv_numberTranslationXRight, this.numberTranslationXRight);
            this.drawNumber = array.getBoolean(PaletteItemView_piv_drawNumber, this.drawNumber);
            this.drawCircle = array.getBoolean(PaletteItemView_piv_drawCircle, this.drawCircle);
            // When the attribute is absent, numberText keeps "1" until setNumberText is called.
            this.numberText = array.hasValue(PaletteItemView_piv_numbersText) ? array.getString(PaletteItemView_piv_numbersText) : this.numberText;
            // The paints are built only after every field is read, because setupPaints copies its
            // values from the fields.
            array.recycle();
            setupPaints();
        } catch (Throwable e) {
            array.recycle();
            throw e;
        }
    }

    /**
     * No attributes are read, so every field keeps its declared default.
     */
    public PaletteItemView(Context context) {
        super(context);
    }

    public PaletteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PaletteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The wanted size is just the horizontal and vertical padding; the swatch has no content
        // size of its own.
        int desiredWidth = Math.round(getPaddingLeft() + getPaddingRight());
        int desiredHeight = Math.round(getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(reconcileSize(desiredWidth, widthMeasureSpec),
                reconcileSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Picks the measured size from the spec. With a wanted size of 16: AT_MOST 100 gives 16,
     * AT_MOST 10 gives 10, EXACTLY 100 gives 100 and UNSPECIFIED gives 16.
     */
    private int reconcileSize(int desiredSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                if (desiredSize >= specSize) {
                    result = specSize;
                    break;
                } else result = desiredSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = desiredSize;
                break;
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The ImageView's own drawable is drawn first, so the circles and the number paint over
        // it.
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = this.numberPaint.getFontMetrics();
        // Both circles are centred on the view, each with a radius of half the width minus its
        // padding. The forward circle is drawn second, so a larger forward padding leaves the back
        // circle showing as a ring around it.
        if (this.drawCircle) {
            canvas.drawCircle(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f, (getMeasuredWidth() / 2.0f) - this.backCirclePadding, this.backCirclePaint);
            canvas.drawCircle(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f, (getMeasuredWidth() / 2.0f) - this.forwardCirclePadding, this.forwardCirclePaint);
        }
        if (this.drawNumber) {
            // x is the centre because numberPaint is centre-aligned. The baseline is the centre
            // plus half the text height minus the descent: with ascent -20 and descent 6 that is
            // centre + 7, so the text spans centre - 13 to centre + 13.
            canvas.drawText(this.numberText, (getMeasuredWidth() / 2.0f) + this.numberTranslationXLeft - this.numberTranslationXRight,
                    (getMeasuredHeight() / 2.0f) + (((fontMetrics.descent - fontMetrics.ascent) / 2.0f) - fontMetrics.descent)
                            + this.numberTranslationYTop - this.numberTranslationYBottom, this.numberPaint);
        }
    }

    /**
     * The forward and back paints are reused and recoloured from the fields, while numberPaint is
     * replaced by a fresh anti-aliased Paint each time.
     */
    private void setupPaints() {
        this.forwardCirclePaint.setColor(this.forwardCircleColor);
        this.forwardCirclePaint.setAntiAlias(true);
        this.forwardCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.backCirclePaint.setColor(this.backCircleColor);
        this.backCirclePaint.setAntiAlias(true);
        this.backCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.numberPaint.setColor(this.numberColor);
        this.numberPaint.setStyle(Paint.Style.FILL);
        this.numberPaint.setTextSize(this.numberSize);
        this.numberPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getForwardCircleColor() {
        return this.forwardCircleColor;
    }

    public void setForwardCircleColor(int color) {
        this.forwardCircleColor = color;
        setupPaints();
        invalidate();
    }

    /**
     * Changes only the paint, not forwardCircleColor, so getForwardCircleColor still returns the
     * old value. Any later call that runs setupPaints (a colour, number text or number colour
     * setter) restores the field's colour.
     */
    public void setupForwardCircleColor(int color) {
        this.forwardCirclePaint.setColor(color);
        invalidate();
    }

    public int getBackCircleColor() {
        return this.backCircleColor;
    }

    public void setBackCircleColor(int color) {
        this.backCircleColor = color;
        setupPaints();
        invalidate();
    }

    /**
     * Works like setupForwardCircleColor but for the back circle: the colour lasts only until
     * setupPaints runs again.
     */
    public void setupBackCircleColor(int color) {
        this.backCirclePaint.setColor(color);
        invalidate();
    }

    /**
     * Also rebuilds the paints, which resets any colour set through setupForwardCircleColor or
     * setupBackCircleColor.
     */
    public void setNumberText(String numberText) {
        this.numberText = numberText;
        setupPaints();
        invalidate();
    }

    public void setNumberColor(int color) {
        this.numberColor = color;
        setupPaints();
        invalidate();
    }

    /**
     * Offsets only affect drawing, so no paint rebuild is needed.
     */
    public void setNumberTranslationYTop(int numberTranslationYTop) {
        this.numberTranslationYTop = numberTranslationYTop;
        invalidate();
    }

    public void setNumberTranslationYBottom(int numberTranslationYBottom) {
        this.numberTranslationYBottom = numberTranslationYBottom;
        invalidate();
    }

    public void setNumberTranslationXRight(int numberTranslationXRight) {
        this.numberTranslationXRight = numberTranslationXRight;
        invalidate();
    }

    public void setNumberTranslationXLeft(int numberTranslationXLeft) {
        this.numberTranslationXLeft = numberTranslationXLeft;
        invalidate();
    }

    /**
     * Each constant is the index of its attribute in the PaletteItemView array below, so the two
     * lists must stay in the same order.
     */
    public static final int PaletteItemView_piv_backCircleColor = 0;
    public static final int PaletteItemView_piv_backCirclePadding = 1;
    public static final int PaletteItemView_piv_drawCircle = 2;
    public static final int PaletteItemView_piv_drawNumber = 3;
    public static final int PaletteItemView_piv_forwardCircleColor = 4;
    public static final int PaletteItemView_piv_forwardCirclePadding = 5;
    public static final int PaletteItemView_piv_numberColor = 6;
    public static final int PaletteItemView_piv_numberTranslationXLeft = 7;
    public static final int PaletteItemView_piv_numberTranslationXRight = 8;
    public static final int PaletteItemView_piv_numberTranslationYBottom = 9;
    public static final int PaletteItemView_piv_numberTranslationYTop = 10;
    public static final int PaletteItemView_piv_numbersSize = 11;
    public static final int PaletteItemView_piv_numbersText = 12;
    public static final int[] PaletteItemView = {
            R.attr.piv_backCircleColor,
            R.attr.piv_backCirclePadding,
            R.attr.piv_drawCircle,
            R.attr.piv_drawNumber,
            R.attr.piv_forwardCircleColor,
            R.attr.piv_forwardCirclePadding,
            R.attr.piv_numberColor,
            R.attr.piv_numberTranslationXLeft,
            R.attr.piv_numberTranslationXRight,
            R.attr.piv_numberTranslationYBottom,
            R.attr.piv_numberTranslationYTop,
            R.attr.piv_numbersSize,
            R.attr.piv_numbersText,
    };
}
