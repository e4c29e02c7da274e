/*
 * Backs a ViewPager with a caller-supplied list of fragments and a parallel array of tab titles.
 * The page count comes from the titles array, so fragments and titles must line up by index.
 */
package com.normebex.gankaolu.adapter.FindMajor;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FindMajorDetailTabAdapter  extends FragmentPagerAdapter {

    public  static String[] TITLES = new String[]{};
    List<Fragment> fragmentList;
    private String[] titles;

    public FindMajorDetailTabAdapter (FragmentManager fm, List<Fragment> fragmentList,String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
        // TITLES is static and shared; each instance pages and titles from its own array.
        TITLES = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array; with 3 titles, position 4 gives titles[1].
        return titles[position % titles.length];
    }

    @Override
    public int getCount() {
        // getItem reads fragmentList at these positions, so the list needs at least as many
        // entries as there are titles.
        return titles.length;
    }


}
