package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FindAcademyDetailTabAdapter extends FragmentPagerAdapter {
    /**
     * This field is static and holds the titles of the most recently created adapter.
     */
    public static String[] TITLES = new String[0];
    private final String[] pageTitles;
    List<Fragment> fragmentList;
    public FindAcademyDetailTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList=fragmentList;
        this.TITLES=titles;
        this.pageTitles=titles;

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index within the titles even when a position goes past its end.
        return pageTitles[position % pageTitles.length];
    }

    @Override
    public int getCount() {
        // The page count follows the titles, so fragmentList needs at least as many entries as
        // there are titles.
        return pageTitles.length;
    }

    // Pages are kept alive instead of being destroyed when scrolled away
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
