/*
 * Pairs each recommended-academy page fragment with a tab title held in a static array that all
 * instances share and each constructor overwrites.
 */
package com.normebex.gankaolu.adapter.TabAdapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class RecommendAcademyTabAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount reports zero pages until some constructor supplies titles.
     */
    public static String[] TITLES = new String[0];
    List<Fragment> fragmentList;

    public RecommendAcademyTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        // Replaces the shared array itself, not a copy held by this instance.
        TITLES = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Modulo keeps the index inside the array; position 5 with 3 titles yields index 2.
        return TITLES[position % TITLES.length];
    }

    @Override
    public int getCount() {
        // Page count comes from the titles, so fragmentList must hold at least that many
        // fragments.
        return TITLES.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

}
