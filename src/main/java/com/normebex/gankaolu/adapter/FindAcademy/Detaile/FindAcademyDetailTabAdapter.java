package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FindAcademyDetailTabAdapter extends FragmentPagerAdapter {
    /**
     * This field is static, so each new adapter replaces the titles for every instance.
     */
    public static String[] TITLES = new String[0];
    List<Fragment> fragmentList;
    public FindAcademyDetailTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList=fragmentList;
        this.TITLES=titles;

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index within the titles even when a position goes past its end.
        return TITLES[position % TITLES.length];
    }

    @Override
    public int getCount() {
        // The page count follows the titles, so fragmentList needs at least as many entries as
        // there are titles.
        return TITLES.length;
    }

    // Pages are kept alive instead of being destroyed when scrolled away
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
