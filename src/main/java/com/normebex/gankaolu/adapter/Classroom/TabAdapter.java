/*
 * Feeds tab pages to a ViewPager. getItem returns fragments from fragmentList, page count and
 * titles come from TITLES, and the empty destroyItem keeps fragments attached once they are paged
 * away.
 */
package com.normebex.gankaolu.adapter.Classroom;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    public static String[] TITLES = new String[0];
    List<Fragment> fragmentList;

    public TabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] TITLES) {
        super(fm);
        this.fragmentList = fragmentList;
        // TITLES is static, so this assignment replaces the titles, and with them the page count,
        // for every TabAdapter instance.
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

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
