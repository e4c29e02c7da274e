/*
 * Serves news pages from a caller-supplied fragment list, and tab labels from a static array that
 * every constructor call replaces for all instances.
 */
package com.normebex.gankaolu.adapter.TabAdapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class NewsTabAdapter extends FragmentPagerAdapter {

    public static String[] TITLES = new String[0];
    List<Fragment> fragmentList;

    public NewsTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        // Overwrites the class-wide array, so the last adapter built decides labels and page count
        // for every instance.
        TITLES = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Modulo wraps the index; position 4 with 3 titles gives index 1.
        return TITLES[position % TITLES.length];
    }

    @Override
    public int getCount() {
        // Count follows the titles, so fragmentList needs at least this many entries or getItem
        // fails.
        return TITLES.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

}
