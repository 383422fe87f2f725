/*
 * A fixed-size, centred text label that auto-sizes its text, starts at a given scale and remembers
 * a coordinate pair. The active flag gates show() and hide(), so a view turned off by disable()
 * stays invisible until enable() is called.
 */
package com.landelin.cartoon.coloring.coloringlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Class to defining functions and attributes of NumberView view
 */
public class NumberView extends AppCompatTextView {

    private float startScale;
    private boolean active;
    private short xCoord, yCoord;

    public static short WIDTH = 100, HEIGHT = 70;
    private byte currColor = 0;
    int[] colors = {
            Color.BLACK,
            Color.RED,
            Color.GREEN,
            Color.MAGENTA
    };

    /**
     * This constructor sets no size, text or scale and leaves active false, so show() has no
     * effect until enable().
     */
    public NumberView(Context context) {
        super(context);
    }

    public NumberView(Context context, float startScale, String value, float xCoord, float yCoord) {
        super(context);
        this.setWidth(WIDTH);
        this.setHeight(HEIGHT);
        this.startScale = startScale;
        this.setScaleX(startScale);
        this.setScaleY(startScale);

        // The float coordinates are cast to short, dropping the fraction, e.g. 12.7 becomes 12.
        this.xCoord = (short) xCoord;
        this.yCoord = (short) yCoord;

        this.setText(value);
        this.setTextColor(colors[currColor]);

        this.setGravity(Gravity.CENTER);
        // Text size steps by 1 sp, from 1 sp up to HEIGHT sp, to fit the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1,
                HEIGHT, 1, TypedValue.COMPLEX_UNIT_SP);

        active = true;
    }

    public void disable(){
        active = false;
        setVisibility(View.INVISIBLE);
    }

    public void enable(){
        active = true;
        setVisibility(View.VISIBLE);
    }

    public void hide(){
        if(active)
            setVisibility(View.INVISIBLE);
    }

    public void show(){
        if(active)
            setVisibility(View.VISIBLE);
    }

    public boolean isActive() {
        return active;
    }

    public Point getCoord(){
        return new Point(xCoord, yCoord);
    }

    public float getStartScale() {
        return startScale;
    }

}
