/*
 * Image view that counts down from a start duration and draws the remaining time as text over its
 * image, optionally keeping a running countdown's state in shared preferences so a later start can
 * resume it. Construction reads styled attributes and builds a TimerTextBuilder from them.
 * start(boolean, boolean) restores or resets currentDuration, then launches a CountDownTimer whose
 * ticks update currentDuration, rebuild the text layout and trigger re-measure and redraw.
 * onMeasure sizes the view to that layout plus padding, and onDraw paints it. Finishing resets to
 * the start duration, hides the view and reports the loop value to the listener.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.landelin.cartoon.coloring.R;

/**
 * метод {@link #setStartDuration(long)} и {@link #setCurrentDuration(long)} только в милисек
 */

public class TimerView extends AppCompatImageView {
    private static final String TIMER_LOG = "timer_log";
    /**
     * Indices into the TimerView attribute array below; each must equal its attribute's position
     * there, e.g. index 5 reads cdv_startDuration, the sixth entry.
     */
    public static final int TimerView_android_textSize = 0;
    public static final int TimerView_cdv_hourString = 1;
    public static final int TimerView_cdv_minuteString = 2;
    public static final int TimerView_cdv_saveState = 3;
    public static final int TimerView_cdv_secondString = 4;
    public static final int TimerView_cdv_startDuration = 5;
    public static final int TimerView_cdv_timerFontFamily = 6;
    public static final int TimerView_cdv_timerTextColor = 7;
    public static final int[] TimerView = {android.R.attr.textSize, R.attr.cdv_hourString, R.attr.cdv_minuteString,
            R.attr.cdv_saveState, R.attr.cdv_secondString, R.attr.cdv_startDuration, R.attr.cdv_timerFontFamily,
            R.attr.cdv_timerTextColor};
    private Typeface typeFace;
    private float textSize;
    private int textColor = Color.BLACK;
    private long currentDuration;
    private long startDuration;
    /**
     * Current loop of the countdown, starting at 1; recomputed from saved state on resume and
     * passed to onFinishCountDown.
     */
    public int timerLoopValue = 1;
    private String prefsKeySuffix;
    private boolean timerRunning;
    private CountDownTimer timer;
    public TimerListener listener;
    private Layout textLayout;
    private TimerTextBuilder timerTextBuilder;
    private String hourS, minS, secS;
    private TimerViewStatePrefs statePrefs;
    private boolean saveState = false;       //при переопределении Life-cycle вью

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                TimerView);
        try {
            saveState = a.getBoolean(TimerView_cdv_saveState, saveState);
            // Start duration is read in milliseconds, defaulting to 10,000 (10 s); suffix
            // attributes that are not set stay null and later show as no suffix.
            startDuration = a.getInt(TimerView_cdv_startDuration, 10000);

            hourS = a.getString(TimerView_cdv_hourString);
            minS = a.getString(TimerView_cdv_minuteString);
            secS = a.getString(TimerView_cdv_secondString);
            textColor = a.getColor(TimerView_cdv_timerTextColor, textColor);
            // Default text size is 12 sp converted to pixels for this display.
            textSize = a.getDimension(TimerView_android_textSize, Utils.spToPx(12, this.getResources()));

            if (a.hasValue(TimerView_cdv_timerFontFamily)) {
                int fontFamilyId = a.getResourceId(TimerView_cdv_timerFontFamily, -1);
                typeFace = ResourcesCompat.getFont(this.getContext(), fontFamilyId);
            }
        } finally {
            a.recycle();
        }
        // Must run after the attributes are read, because the paint, font and suffixes are taken
        // from these fields.
        initTimerUtils();
    }

    public void start(boolean resetTimerLoopVal, boolean dontShowOnStart) {
        // Runs before timerRunning is set, so a reset inside it cancels and hides only a countdown
        // that was already running; visibility is set after it so that hiding does not stick.
        checkTimerSaveData(resetTimerLoopVal);           //настройка параметров таймера (проверить сохраненные данн)
        if (!dontShowOnStart) setVisibility(View.VISIBLE);
        timerRunning = true;
        start();       //и старт
    }

    /**
     * With saveState set, it resets if no running timer was saved, or if resetTimerLoopVal is
     * true. Otherwise it resumes from the saved remaining time minus the time since the save, and
     * recomputes the loop value. A new prefs object is made on every call, keyed by prefsKeySuffix.
     * Without saveState, a timer that never ran starts from startDuration.
     */
    private void checkTimerSaveData(boolean resetTimerLoopVal) {
        if (saveState) {   //то чекать и обновл установка сохран парамметров
            statePrefs = new TimerViewStatePrefs(getContext(), prefsKeySuffix);
            statePrefs.setParams(startDuration, System.currentTimeMillis());
            if (!statePrefs.isTimerRunning() || resetTimerLoopVal) {
                reset();
                timerLoopValue = 1;
            }
            else {
                setCurrentDuration(statePrefs.getCurrentDuration());    //установка полученных парамметров таймера
                timerLoopValue = statePrefs.getTimerLoopsValue(getStartDuration(), System.currentTimeMillis());  //значение цикла таймера
            }
        }
        else if (currentDuration == 0) {
            reset();
        }
        updateText(currentDuration);
    }

    private void start() {
        // Ticks every 100 ms starting from the current remaining time; each start creates a new
        // CountDownTimer.
        timer = new CountDownTimer(getCurrentDuration(), 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCurrentDuration(millisUntilFinished);
                updateText(millisUntilFinished);
                // Re-measure because the text width changes, e.g. when the text switches from the
                // hours form to the minutes form.
                requestLayout();
                invalidate();
            }

            @Override
            public void onFinish() {
                // Reset runs before the callback, so the listener sees the view hidden, stopped
                // and back at startDuration.
                reset();
                if (listener != null) listener.onFinishCountDown(timerLoopValue);
            }
        };
        timer.start();
        if (listener != null) listener.onStartCountDown();
    }

    //остановка
    public void reset() {
        // Only sets the duration; the drawn text changes when updateText next runs.
        stop();
        setCurrentDuration(startDuration);
        invalidate();
    }

    public void stop() {
        //если таймер запущен
        if (timerRunning) {
            // Guarded by timerRunning, so repeated calls do nothing; a running timer that stops is
            // hidden until start shows it again.
            setVisibility(View.INVISIBLE);
            timerRunning = false;
            if (timer != null) timer.cancel();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout may not exist yet on the first measure, so it is built from the current
        // duration; the measure specs are ignored and the size is text plus padding.
        if (textLayout == null) {
            updateText(currentDuration);
        }

        setMeasuredDimension(
                textLayout.getWidth() + this.getPaddingLeft() + this.getPaddingRight(),
                textLayout.getHeight() + this.getPaddingTop() + this.getPaddingBottom()
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts the canvas by the padding so the text sits inside it, matching the size from
        // onMeasure.
        canvas.translate(this.getPaddingLeft(), this.getPaddingTop());
        textLayout.draw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the countdown so no ticks reach a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            // Saving on focus loss lets a later start with saveState resume from the remaining
            // time.
            saveParams();
        }
    }

    public void saveParams() {         //если выходим со стиля то сохр параметры вручную не закрывая стиль (не только в ошибках)
        // statePrefs exists only after a start with saveState on; otherwise nothing is saved.
        if (statePrefs != null) {
            statePrefs.saveParams(timerRunning, currentDuration, System.currentTimeMillis());
        }
    }

    public void updateText(long millSecond) {
        textLayout = timerTextBuilder.createTextLayout(millSecond);
    }

    public void setStartDuration(long startDuration) {
        this.startDuration = startDuration;
    }

    public long getStartDuration() {
        return startDuration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    private long getCurrentDuration() {
        return currentDuration;
    }

    public void setPrefsKeySuffix(String prefsKeySuffix) {
        this.prefsKeySuffix = prefsKeySuffix;
    }

    public void setSaveState(boolean saveState) {
        this.saveState = saveState;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    private void initTimerUtils() {
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeFace);
        timerTextBuilder = new TimerTextBuilder.Builder()
                .setHourS(hourS)
                .setMinS(minS)
                .setSecS(secS)
                .setTextPaint(textPaint)
                .build();
    }

}
