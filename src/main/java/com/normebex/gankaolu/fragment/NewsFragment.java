/*
 * Shows four news tabs in a ViewPager, with a MagicIndicator title strip above it.
 * onActivityCreated runs initData before initWidget, because the pager adapter needs the fragment
 * list and initMagicIndicator builds its navigator with the context that initData stores.
 * ViewPagerHelper.bind makes the strip follow page swipes, and each title's click listener moves
 * the pager to its page.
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
import com.normebex.gankaolu.adapter.TabAdapter.NewsTabAdapter;
import com.normebex.gankaolu.fragment.News.ExperienceFragment;
import com.normebex.gankaolu.fragment.News.GaoKaoFragment;
import com.normebex.gankaolu.fragment.News.QueryFragment;
import com.normebex.gankaolu.fragment.News.RecommendFragment;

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

public class NewsFragment extends Fragment {

    /**
     * Titles follow the order in which initData adds fragments; title i labels fragment i.
     */
    private static final String[] CHANNELS = new String[]{"热门推荐", "院校咨讯", "备考经验", "高考动态"};
    /**
     * A fixed-size list view over CHANNELS; the navigator takes its count and titles from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String TAG = "HeadlineFragment";
    private List<Fragment> fragmentList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in initData, which must run before initMagicIndicator reads it.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initWidget();
    }

    private void initData() {
        // The order here must stay in step with CHANNELS, or titles will label the wrong pages.
        fragmentList.add(new RecommendFragment());
        fragmentList.add(new QueryFragment());
        fragmentList.add(new ExperienceFragment());
        fragmentList.add(new GaoKaoFragment());
        context = getActivity();
    }

    private void initWidget() {
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        viewPager.setAdapter(new NewsTabAdapter(getChildFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode together with a weight of 1.0 for each title spreads the four titles evenly
        // across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's color moves between the normal and selected colors as the pages
                // scroll.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each listener keeps its own final index, so tapping the third title
                        // opens page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 2dp high and 5dp wide, converted to pixels for the screen's density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#1159A3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); // 设置分割线
        // A splitter drawable is drawn between neighboring titles, not at the outer edges.
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Binding comes after setNavigator, so page scroll and selection events reach the
        // navigator set above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the fields must not be used after this.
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
}
