/*
 * Pages a list of fragments under titles held in a static array, and each constructor call
 * overwrites that array. All instances therefore show the titles of the adapter built most
 * recently. The page count is the title count, so fragmentList needs at least that many entries.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FindAcademyDetailTab1Adapter extends FragmentPagerAdapter {
    /**
     * The field is static, so it is shared across instances and replaced by every constructor
     * call.
     */
    public static String[] TITLES = new String[0];
    List<Fragment> fragmentList;

    public FindAcademyDetailTab1Adapter(FragmentManager fm, List<Fragment> fragmentList, String[] arr) {
        super(fm);

        this.fragmentList = fragmentList;
        TITLES = arr;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions are always below the length reported by getCount, so the modulo leaves them
        // unchanged; for example, position 2 of 4 titles gives title 2.
        return TITLES[position % TITLES.length];
    }


    @Override
    public int getCount() {
        return TITLES.length;
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }


}
