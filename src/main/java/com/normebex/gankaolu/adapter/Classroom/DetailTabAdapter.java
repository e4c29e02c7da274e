/*
 * Supplies tab pages to a ViewPager. getItem returns the fragment at a position, while getCount
 * and getPageTitle come from the titles array, so fragmentList needs at least as many entries as
 * there are titles.
 */
package com.normebex.gankaolu.adapter.Classroom;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class DetailTabAdapter extends FragmentPagerAdapter {
    public String[] TITLES = new String[0];
    List<Fragment> fragmentList;

    public DetailTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] TITLES) {
        super(fm);
        this.fragmentList = fragmentList;
        this.TITLES = TITLES;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position % TITLES.length];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    /**
     * Leaving this empty skips the base class's detach, so fragments paged out of range stay
     * attached to the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
