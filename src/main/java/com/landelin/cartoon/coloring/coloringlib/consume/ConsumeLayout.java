/*
 * A compound button for a consumable item: an icon over a palette circle, a badge showing the
 * remaining count, and a recharge timer. Spending and refilling go through incCount and decCount,
 * which update the badge, notify the ConsumeListener and then call checkForCallback. That method
 * picks the enabled or empty look and starts the timer while the count is below the limit. When
 * the timer finishes, mTimerListener adds the recharge amount, capped at badgeLimitValue. Settings
 * come from XML attributes that init reads through the index constants at the end.
 */
package com.landelin.cartoon.coloring.coloringlib.consume;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.consume.listener.ConsumeListener;
import com.landelin.cartoon.coloring.coloringlib.ui.badge.BadgeView;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.PaletteItemView;
import com.landelin.cartoon.coloring.coloringlib.ui.timer.TimerListener;
import com.landelin.cartoon.coloring.coloringlib.ui.timer.TimerView;

public class ConsumeLayout extends LinearLayoutCompat {

	private View parent;
	private RelativeLayout rootLayout;
	private ImageView iconConsume;
	public boolean enableClickAnimation;

	private Drawable consumeIcon;
	public ConsumeType consumeType = ConsumeType.HINT;

	private PaletteItemView backPaletteView;

	/**
	 * enable tracks the enabled or empty look set by enableConsume and disableConsume.
	 * enableCounter switches badge counting on or off. active is only reported to the listener and
	 * checked by disableCounter.
	 */
	private boolean enable = true, enableTimer, enableCounter = true, active = true;

	public BadgeView badgeView;
	private int badgeLimitValue = 2;
	private int badgeStartingValue = 5;
	private int rewardedRechargeValue = 1;
	private int timerRechargeValue = 1;
	private int mainColor = Color.BLACK;
	private int badgeCount = 0;

	private TimerView timerView;
	private int timerStartDuration;
	public Animation animScale;

	public ConsumeListener mConsumeListener;

	public ConsumeLayout(Context context) {
		super(context);
		inflateLayout(context);
	}

	/**
	 * Only this constructor reads attributes and sets up the animation and timer. With the
	 * context-only constructor, enableTimer and enableClickAnimation stay false, so the timer
	 * never starts and the unloaded scale animation is never run.
	 */
	public ConsumeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		init(context, attrs);

	}

	public String getAdBadgeValue(){
		return "AD";
	}

	public void inflateLayout(Context context) {
		// Inflated without a root and then added as a child, so the layout params of the inflated
		// root are not applied.
		parent = LayoutInflater.from(context).inflate(R.layout.consume_layout, null);
		addView(parent);

		rootLayout = parent.findViewById(R.id.rootLayout);
		iconConsume = parent.findViewById(R.id.iconConsume);
		backPaletteView = parent.findViewById(R.id.backPaletteView);
		badgeView = parent.findViewById(R.id.badgeView);
		timerView = parent.findViewById(R.id.consumeTimer);
		rootLayout.setOnTouchListener(mConsumeTouchListener);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ConsumeLayout);

		try {
			// The stored integer indexes ConsumeType's declaration order, with 0 being HINT; a
			// value past the last constant throws.
			consumeType = ConsumeType.values()[typedArray.getInt(ConsumeLayout_cv_consumeType, 0)];
			consumeIcon = typedArray.getDrawable(ConsumeLayout_cv_consumeIcon);
			badgeStartingValue = typedArray.getInt(ConsumeLayout_cv_badgeStartingValue, badgeStartingValue);
			badgeLimitValue = typedArray.getInt(ConsumeLayout_cv_badgeLimitValue, badgeLimitValue);
			rewardedRechargeValue = typedArray.getInt(ConsumeLayout_cv_rewardedRechargeValue, rewardedRechargeValue);
			timerRechargeValue = typedArray.getInt(ConsumeLayout_cv_timerRechargeValue, timerRechargeValue);
			timerStartDuration = typedArray.getInt(ConsumeLayout_cv_timerStartDuration, 10000);
			enableTimer = typedArray.getBoolean(ConsumeLayout_cv_enableTimer, true);
			enableClickAnimation = typedArray.getBoolean(ConsumeLayout_cv_enableClickAnimation, true);
			mainColor = typedArray.getInt(ConsumeLayout_cv_mainColor, mainColor);
		} finally {
			// Recycled in finally so the TypedArray is released even when a lookup throws.
			typedArray.recycle();
		}

		setConsumeIcon(consumeIcon);
		setMainColor(mainColor);
		initAnimation(context);

		if (timerView != null) {
			timerInit();
		}
	}

	private void timerInit(){
		if(enableTimer) {
			// The suffix is the type's display name, e.g. "Hint", so timers of different types use
			// different preference keys; a later setConsumeType does not change it.
			timerView.setPrefsKeySuffix(consumeType.toString());
			timerView.setStartDuration(timerStartDuration);
			timerView.setListener(mTimerListener);
		}
	}

	public void timerReset(){
		if(timerView != null && enableTimer) {
			timerView.reset();
		}
	}

	private void initAnimation(Context context){
		animScale = AnimationUtils.loadAnimation(context, R.anim.tap_palette);
	}

	private final View.OnTouchListener mConsumeTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// On touch down the listener gets the type, the current badge value and the
					// active flag, even while the empty look is shown. Returning true claims the
					// gesture; other actions return false.
					if (mConsumeListener != null)
						mConsumeListener.onConsumeViewClick(consumeType, badgeView.getBadgeValue(), isActive());
					if(enableClickAnimation)
						view.startAnimation(animScale);
					return true;
			}

			return false;
		}
	};

	private final TimerListener mTimerListener = new TimerListener() {
		@Override
		public void onStartCountDown() {

		}

		@Override
		public void onFinishCountDown(int repeat) {
			// The refill is timerRechargeValue times the finished repeats, capped so the badge
			// reaches at most the limit. For example, recharge 1, repeat 3, count 0 and limit 2
			// give 3, which exceeds 2, so incCount(2) brings the count to 2.
			int totalValue = getTimerRechargeValue();

			totalValue *= repeat;

			if((getCurrentBadgeValue() + totalValue) > getBadgeLimitValue()) {
				incCount(getBadgeLimitValue() - getCurrentBadgeValue());
			} else {
				incCount(totalValue);
			}
		}
	};

	public View getParentView() {
		return parent;
	}

	public void setConsumeListener(ConsumeListener listener) {
		this.mConsumeListener = listener;
	}

    public void setConsumeIcon(Drawable icon) {
        this.consumeIcon = icon;

        if(icon != null && iconConsume != null)
        	iconConsume.setImageDrawable(icon);
    }

	/**
	 * Unlike setMainColor, this neither stores the colour nor checks the child views for null.
	 */
	public void setConsumeMainColor(int color){
		backPaletteView.setForwardCircleColor(color);
		badgeView.setBadgeBackground(color);
	}

	public int getTimerStartDuration() {
		return timerStartDuration;
	}

	public void setTimerStartDuration(int timerStartDuration) {
		this.timerStartDuration = timerStartDuration;
		if(this.timerView != null)
			this.timerView.setStartDuration(timerStartDuration);
	}

	public int getBadgeStartingValue() {
		return badgeStartingValue;
	}

	/**
	 * Read only by resetConsume, so a change takes effect on the next reset.
	 */
	public void setBadgeStartingValue(int badgeStartingValue) {
		this.badgeStartingValue = badgeStartingValue;
	}

	public int getBadgeLimitValue() {
		return badgeLimitValue;
	}

	/**
	 * The limit caps timer refills and decides in checkForCallback whether the timer keeps
	 * running.
	 */
	public void setBadgeLimitValue(int badgeLimitValue) {
		this.badgeLimitValue = badgeLimitValue;
	}

	public int getRewardedRechargeValue() {
		return rewardedRechargeValue;
	}

	public void setRewardedRechargeValue(int rewardedRechargeValue) {
		this.rewardedRechargeValue = rewardedRechargeValue;
	}

	public int getTimerRechargeValue() {
		return timerRechargeValue;
	}

	public void setTimerRechargeValue(int timerRechargeValue) {
		this.timerRechargeValue = timerRechargeValue;
	}

	public void setConsumeType(ConsumeType type){
		this.consumeType = type;
	}

	public ConsumeType getConsumeType() {
		return consumeType;
	}

	/**
	 * Sets the badge directly, with no listener call and no checkForCallback, so the look and
	 * timer are not updated.
	 */
	public void setBadgeValue(int value){
		if(badgeView != null) {
			badgeView.setBadgeValue(value);
		}
	}

	public void setMainColor(int color) {
		this.mainColor = color;

		if(backPaletteView != null) {
			backPaletteView.setForwardCircleColor(color);
		}

		if(badgeView != null) {
			badgeView.setBadgeBackground(color);
		}
	}

	public PaletteItemView getBackPaletteView() {
		return backPaletteView;
	}

	public BadgeView getBadgeView() {
		return badgeView;
	}

	public void incCount(){
		incCount(1);
	}

	/**
	 * With the counter disabled, the badge and listener are left alone, but checkForCallback still
	 * runs and restores the enabled look.
	 */
	public void incCount(int value){
		if(badgeView != null) {
			if(enableCounter) {
				badgeView.incCount(value);
				if(mConsumeListener != null) {
					mConsumeListener.onValueChange(consumeType, badgeView.getBadgeValue());
				}
			}
			checkForCallback(true);
		}
	}

	public void decCount(){
		decCount(1);
	}

	public void decCount(int value){
		if(badgeView != null) {
			if(enableCounter) {
				badgeView.decCount(value);
				if(mConsumeListener != null) {
					mConsumeListener.onValueChange(consumeType, badgeView.getBadgeValue());
				}
			}
			checkForCallback(true);
		}
	}

	/**
	 * Shows the empty state: the forward circle takes the back circle colour, and the badge shows
	 * the AD text on its disabled background. Clickability is not changed, so touches still reach
	 * the listener.
	 */
	public void disableConsume(){
		enable = false;
		backPaletteView.setupBackCircleColor(backPaletteView.getBackCircleColor());
		backPaletteView.setupForwardCircleColor(backPaletteView.getBackCircleColor());
		badgeView.setBadgeValue(getAdBadgeValue());
		badgeView.setupBadgeBackground(badgeView.getDisableBackgroundColor());
	}

	/**
	 * Restores the forward circle and badge background colours; the badge text is left for the
	 * caller to set.
	 */
	public void enableConsume(){
		enable = true;
		backPaletteView.setupBackCircleColor(backPaletteView.getBackCircleColor());
		backPaletteView.setupForwardCircleColor(backPaletteView.getForwardCircleColor());
		badgeView.setupBadgeBackground(badgeView.getBadgeBackgroundColor());
	}

	public void resetConsume(){
		if(badgeView != null) {
			if(enableCounter) {
				badgeView.setBadgeValue(getBadgeStartingValue());
			}
			checkForCallback(true);
		}
	}

	/**
	 * Chooses the look from the badge value. With the counter disabled it is always enabled. Above
	 * zero it is enabled, and the timer runs with repeat only below the limit, e.g. limit 2 and
	 * value 1 starts it, value 2 does not. At zero it shows the empty look and runs the timer
	 * without repeat. Negative values change nothing.
	 */
	public void checkForCallback(boolean isRestart){
		int value;

		if(badgeView != null) {
			value = badgeView.getBadgeValue();
		} else {
			return;
		}

		if(!enableCounter) {
			enableConsume();
		} else {
			if (value > 0) {
				enableConsume();

				if (value < badgeLimitValue) {
					startTimer(isRestart, true);
				}
			} else if (value == 0) {
				disableConsume();
				startTimer(isRestart, false);
			}
		}
	}

	private void startTimer(boolean isRestart, boolean needRepeat){
		if(timerView != null && enableTimer)
			timerView.start(isRestart, needRepeat);

	}

	/**
	 * Only sets the flag, without the colour changes that enableConsume and disableConsume make.
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isEnable(){
		return enable;
	}

	public boolean isActive() {
		return active;
	}

	public void setActiveState(boolean active){
		this.active = active;
	}

	public int getCurrentBadgeValue(){
		return badgeView.getBadgeValue();
	}

	/**
	 * Selection enlarges the whole layout by 10% and fills the back circle with the forward
	 * colour; deselection restores scale 1 and the back colour.
	 */
	public void setSelectedState(boolean isSelect){
    	if(isSelect) {
    		setScaleX(1.1f);
    		setScaleY(1.1f);
			backPaletteView.setupBackCircleColor(backPaletteView.getForwardCircleColor());
		} else {
			setScaleX(1.0f);
			setScaleY(1.0f);
			backPaletteView.setupBackCircleColor(backPaletteView.getBackCircleColor());
		}
	}

	public void hide(){
		setVisibility(View.INVISIBLE);
		setClickable(false);
	}

	public void show(){
		setVisibility(View.VISIBLE);
		setClickable(true);
	}

	/**
	 * Hides the badge and resets the timer; the enabled look is restored only while active.
	 */
	public void disableCounter(){
		enableCounter = false;
		if(badgeView != null) {
			badgeView.setVisibility(View.INVISIBLE);
			timerReset();
			if(isActive())
				enableConsume();
		}
	}

	public void enableCounter(){
		enableCounter = true;
		if(badgeView != null) {
			badgeView.setVisibility(View.VISIBLE);
			// Re-evaluates the look for the current value, passing false where the counting
			// methods pass true.
			checkForCallback(false);
		}
	}

	public boolean isEnableCounter() {
		return enableCounter;
	}

	/**
	 * Also keeps the number in badgeCount; like setBadgeValue, it skips the listener and
	 * checkForCallback.
	 */
	public void setBadgeCount(int number) {
		this.badgeCount = number;
		if(badgeView != null) {
			badgeView.setBadgeValue(number);
		}
	}

	/**
	 * Each index is the position of its attribute in the ConsumeLayout array below, which init
	 * passes to obtainStyledAttributes; reordering one without the other reads the wrong
	 * attribute.
	 */
	public static final int ConsumeLayout_cv_badgeLimitValue = 0;
	public static final int ConsumeLayout_cv_badgeStartingValue = 1;
	public static final int ConsumeLayout_cv_consumeIcon = 2;
	public static final int ConsumeLayout_cv_consumeType = 3;
	public static final int ConsumeLayout_cv_enableClickAnimation = 4;
	public static final int ConsumeLayout_cv_enableTimer = 5;
	public static final int ConsumeLayout_cv_mainColor = 6;
	public static final int ConsumeLayout_cv_rewardedRechargeValue = 7;
	public static final int ConsumeLayout_cv_timerRechargeValue = 8;
	public static final int ConsumeLayout_cv_timerStartDuration = 9;
	public static final int[] ConsumeLayout = {
			R.attr.cv_badgeLimitValue,
			R.attr.cv_badgeStartingValue,
			R.attr.cv_consumeIcon,
			R.attr.cv_consumeType,
			R.attr.cv_enableClickAnimation,
			R.attr.cv_enableTimer,
			R.attr.cv_mainColor,
			R.attr.cv_rewardedRechargeValue,
			R.attr.cv_timerRechargeValue,
			R.attr.cv_timerStartDuration
	};
}
