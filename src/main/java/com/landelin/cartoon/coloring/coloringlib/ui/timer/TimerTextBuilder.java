/*
 * Turns a remaining time in milliseconds into a one-line, centered text layout for drawing a
 * countdown. A Builder fills a single instance with unit suffixes and a paint. Setting the paint
 * also creates the reusable text buffer, and build refuses to return an instance without it.
 * createTextLayout splits the time into whole hours, minutes and seconds and formats two of them
 * with their suffixes. It then measures the text with the paint and wraps the buffer in a
 * StaticLayout that wide.
 */
package com.landelin.cartoon.coloring.coloringlib.ui.timer;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Locale;
import java.util.Objects;

class TimerTextBuilder {
    private static final int HOUR = 1000 * 60 * 60;
    private static final int MIN = 1000 * 60;
    private static final int SEC = 1000;
    /**
     * Suffixes written after each number; the Builder's setters overwrite these defaults even with
     * null, and generateCountdownText shows a null suffix as nothing.
     */
    public String hourS = "h";
    public String minS = "m";
    public String secS = "s";
    public SpannableStringBuilder spannableString;
    public TextPaint textPaint;

    private TimerTextBuilder() {

    }

    /**
     * Reuses the one buffer, so each call clears the previous text and spans; the layout width is
     * the measured text width, so the layout is sized to the text rather than to the view.
     */
    public Layout createTextLayout(long millSecond) {    // сейчас онли часы от 1 часа
        String timerText = generateCountdownText(millSecond);
        int textWidth = (int) textPaint.measureText(timerText);

        spannableString.clear();
        spannableString.clearSpans();
        spannableString.append(timerText);
        return new StaticLayout(spannableString, textPaint, textWidth,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0, true);
    }

    /**
     * Example: 3,725,000 ms splits into 1 h, 2 min, 5 s and returns the hours form "01h02m" with
     * default suffixes, dropping seconds; 65,000 ms has 0 hours, so the minutes form "01m05s" is
     * returned.
     */
    private String generateCountdownText(long millSecond) {
        int hours, minutes, seconds;
        String hoursStr, minutesStr, secondsStr;

        hours = (int) (millSecond / HOUR);  //всегда 2 симв.
        millSecond %= HOUR;
        minutes = (int) (millSecond / MIN); //всегда 2 симв.
        millSecond %= MIN;
        seconds = (int) (millSecond / SEC);  //всегда 2 симв.

        Locale locale = Locale.getDefault();
        hoursStr = String.format(locale, "%02d", hours);
        minutesStr = String.format(locale, "%02d", minutes);
        secondsStr = String.format(locale, "%02d", seconds);

        String hourS = (this.hourS != null) ? this.hourS : "";
        String minS = (this.minS != null) ? this.minS : "";
        String secS = (this.secS != null) ? this.secS : "";

        if (hours > 0) {
            return String.format(locale,"%s" + hourS + "%s" + minS,
                    hoursStr, minutesStr);
        }
        return String.format(locale,"%s" + minS + "%s" + secS,
                minutesStr, secondsStr);
    }

    public static class Builder {
        private TimerTextBuilder timerTextBuilder = new TimerTextBuilder();

        Builder() {

        }

        public Builder setHourS(String hourS) {
            timerTextBuilder.hourS = hourS;
            return this;
        }

        public Builder setMinS(String minS) {
            timerTextBuilder.minS = minS;
            return this;
        }

        public Builder setSecS(String secS) {
            timerTextBuilder.secS = secS;
            return this;
        }

        public Builder setTextPaint(TextPaint textPaint) {
            timerTextBuilder.textPaint = textPaint;
            timerTextBuilder.spannableString = new SpannableStringBuilder();
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used after build still change the
         * built object; throws NullPointerException if setTextPaint was never called.
         */
        public TimerTextBuilder build() {
            Objects.requireNonNull(timerTextBuilder.textPaint,
                    "must use setTextPaint()"
            );
            return timerTextBuilder;
        }
    }
}
