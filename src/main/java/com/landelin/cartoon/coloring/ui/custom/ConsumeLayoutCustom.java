/*
 * Extends ConsumeLayout with a second badge that shows the rewarded recharge amount, and with an
 * icon that is visible while the layout is not active. inflateLayout looks up both views and the
 * inactive badge color, so it must run before any other override here touches them. setActiveState
 * switches between the active and the inactive look. When active, it replays enableConsume or
 * disableConsume so the badges match the current enabled flag.
 */
package com.landelin.cartoon.coloring.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.consume.ConsumeLayout;
import com.landelin.cartoon.coloring.coloringlib.ui.badge.BadgeView;

public class ConsumeLayoutCustom extends ConsumeLayout {

    private ImageView iconDisableForward;

    private int badgeBackgroundUnActiveColor;
    private BadgeView badgeViewRewarded;

    public ConsumeLayoutCustom(Context context) {
        super(context);

    }

    public ConsumeLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void inflateLayout(Context context) {
        super.inflateLayout(context);

        badgeBackgroundUnActiveColor = getResources().getColor(R.color.badge_background_un_active);

        iconDisableForward = getParentView().findViewById(R.id.iconDisableForward);

        badgeViewRewarded = getParentView().findViewById(R.id.badgeViewRewarded);
    }

    @Override
    public void setConsumeMainColor(int color) {
        super.setConsumeMainColor(color);

        badgeViewRewarded.setBadgeBackground(color);

        // After super runs, a disabled layout's counter badge gets its disable color back, so a
        // color change does not make it look enabled.
        if(!isEnable())
            getBadgeView().setupBadgeBackground(getBadgeView().getDisableBackgroundColor());
    }

    @Override
    public void enableConsume() {
        // The base enable runs only while the layout is active. The enabled flag, the hidden
        // reward badge and the counter badge are set either way, so an inactive layout still
        // remembers that it is enabled.
        if (isActive())
            super.enableConsume();

        setEnable(true);
        badgeViewRewarded.setVisibility(INVISIBLE);

        if (isEnableCounter())
            getBadgeView().setVisibility(VISIBLE);

    }

    @Override
    public void disableConsume() {
        super.disableConsume();
        // The reward badge shows the recharge amount only when the counter is on; a value of 3
        // reads "+3".
        if (isEnableCounter()) {
            badgeViewRewarded.setVisibility(VISIBLE);
            badgeViewRewarded.setBadgeValue("+" + getRewardedRechargeValue());
        }
    }

    @Override
    public void disableCounter() {
        super.disableCounter();
        badgeViewRewarded.setVisibility(INVISIBLE);
    }

    @Override
    public void setActiveState(boolean activeState) {
        super.setActiveState(activeState);
        if (activeState) {
            badgeViewRewarded.setupBadgeBackground(badgeViewRewarded.getBadgeBackgroundColor());
            iconDisableForward.setVisibility(View.GONE);
            getBadgeView().setDrawForward(false);
            badgeViewRewarded.setDrawForward(false);
            if(isEnable()) enableConsume();
            else disableConsume();
        } else {
            getBackPaletteView().setupForwardCircleColor(getBackPaletteView().getBackCircleColor());
            iconDisableForward.setVisibility(View.VISIBLE);
            getBadgeView().setupBadgeBackground(badgeBackgroundUnActiveColor);
            getBadgeView().setDrawForward(true);
            badgeViewRewarded.setupBadgeBackground(badgeBackgroundUnActiveColor);
            badgeViewRewarded.setDrawForward(true);
        }
    }
}
