/*
 * Supplies the pages of the selection pager. The page count is fixed by SelectionActivity, and the
 * final page uses its own fragment type.
 */
package com.landelin.cartoon.coloring.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landelin.cartoon.coloring.ui.activity.SelectionActivity;
import com.landelin.cartoon.coloring.ui.fragment.SelectionFragment;
import com.landelin.cartoon.coloring.ui.fragment.SelectionFragmentLast;

public class SelectionPagerAdapter extends FragmentPagerAdapter {
    public SelectionPagerAdapter(FragmentManager fm) {
        super(fm);

    }


    @Override
    public Fragment getItem(int position) {
            // Only the final index gets SelectionFragmentLast. With a PAGES_N of 5, positions 0 to
            // 3 get SelectionFragment with their index, and position 4 gets the last page.
            if (position == SelectionActivity.PAGES_N - 1) {
                return SelectionFragmentLast.newInstance();
            } else {
                return SelectionFragment.newInstance(position);
            }

    }

    @Override
    public int getCount() {

            return SelectionActivity.PAGES_N;

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE;
    }
}
