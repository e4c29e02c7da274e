/*
 * Shows four tabbed pages under a title strip whose labels come from CHANNELS, and wires the strip
 * and the ViewPager so each follows the other. When the activity is ready, initData fills the page
 * list and captures the activity as context. initWidget then gives the pages and labels to the
 * pager adapter and builds the indicator. The indicator code reads context, viewPager and
 * mDataList, so those must be set before it runs. Every page is a ResultFragment.
 */
package com.normebex.gankaolu.fragment.SameScore;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.normebex.gankaolu.adapter.Classroom.DetailTabAdapter;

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

public class ExampleFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The static CHANNELS array is initialized when the class loads, before any instance field, so
     * this list always holds the four labels even though it is declared below. It supplies both
     * the title count and the title text, in the same order as the pages.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"2017", "2016", "2015", "2014"};
    Context context;
    /**
     * This is held by the fragment instance rather than by its view, so it outlives onDestroyView.
     * That is why initData only adds pages when the list is empty.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_same_ranking_example, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initWidget: it sets context, which initMagicIndicator passes to
        // the CommonNavigator constructor.
        initData();
        initWidget();
    }

    /**
     * Adds one page per entry in CHANNELS, in the same order. Pages are only added while the list
     * is empty, so it stays at four entries when the view is recreated.
     */
    private void initData() {
        if (fragmentList.isEmpty()) {
            fragmentList.add(new ResultFragment());
            fragmentList.add(new ResultFragment());
            fragmentList.add(new ResultFragment());
            fragmentList.add(new ResultFragment());
        }
        context = getActivity();
    }

    private void initWidget() {
        // The pages and CHANNELS go in together, so page i pairs with label i. The child fragment
        // manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new DetailTabAdapter(getChildFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode together with the 1.0 title weight below gives each of the four titles an
        // equal share of the strip width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // This is 4 here, since mDataList comes from CHANNELS. A null list would yield no
                // titles.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                // A tap moves the pager to this tab's index. The binding made at the end of
                // initMagicIndicator then reports the page change back, which moves the indicator
                // and switches the title colours.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // dip2px converts density-independent units to pixels, so the line is 2 dp high
                // and 5 dp wide on any screen density.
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // This is bound last, once the navigator is attached, so that pager scrolling and page
        // selection drive the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. magicIndicator and viewPager must not be touched
        // again until onCreateView binds a new view.
        unbinder.unbind();
    }

}
