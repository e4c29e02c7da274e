/*
 * Hosts a three-tab screen: a ViewPager of three child page fragments, with a MagicIndicator title
 * bar above it that both follows and drives the pager. onCreateView inflates the layout and binds
 * the views. onActivityCreated then fills the page list, attaches the pager adapter and builds the
 * indicator, in that order, because the adapter and indicator need both the bound views and the
 * filled list. The tab titles come from one fixed array that the adapter and the indicator's title
 * views both use, so title positions line up with pages.
 */
package com.normebex.gankaolu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.Classroom.TabAdapter;
import com.normebex.gankaolu.fragment.Classroom.GoingToLiveFragment;
import com.normebex.gankaolu.fragment.Classroom.LiveFragment;
import com.normebex.gankaolu.fragment.Classroom.VideoFragment;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 直播间
 */
public class ClassroomFragment extends Fragment {

    /**
     * Title order must match the order in which initData adds pages, because tapping the title at
     * index i selects pager item i.
     */
    private static final String[] CHANNELS = new String[]{"正在直播", "即将直播", "录播"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    Unbinder unbinder;

    /**
     * Filled by initData and handed by reference to the pager adapter, so it must be filled before
     * initWidget runs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classroom, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets a shared static flag every time this callback runs, before any page is created.
        AppData.isShowing = false;
        initData();
        initWidget();
    }

    public void initWidget() {
        // Uses the child fragment manager so the three pages belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new TabAdapter(getChildFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    public void initData() {
        // Each call rebuilds the three pages. If this runs again on the same instance, the list
        // still matches the three tab titles.
        fragmentList.clear();
        fragmentList.add(new LiveFragment());
        fragmentList.add(new GoingToLiveFragment());
        fragmentList.add(new VideoFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch viewPager or
        // magicIndicator until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        // Because getTitleWeight returns 1 for every index, each of the three titles gets an equal
        // share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, which holds the three CHANNELS entries.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7F7E7E"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00B994"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 2dp high and 5dp wide, converted to pixels for the current
                // screen density.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(getActivity().getResources().getColor(R.color.colorGreen));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers are drawn only between titles, so three tabs get two separators.
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // This links page scrolling and selection to the indicator, so the highlight moves when
        // the user swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
