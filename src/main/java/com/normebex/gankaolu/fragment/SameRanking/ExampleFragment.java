/*
 * Shows a tabbed screen: a MagicIndicator title strip over a ViewPager that holds four
 * ResultFragment pages, one per label in CHANNELS. The view is inflated and bound in onCreateView,
 * and the pages and tabs are built afterwards in onActivityCreated. initData fills the page list
 * and stores the context, and initWidget then uses both to set the pager adapter and build the
 * title strip. Tapping a title moves the pager to the same index. ViewPagerHelper sends pager
 * scrolls back to the indicator so the highlighted title follows swipes.
 */
package com.normebex.gankaolu.fragment.SameRanking;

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

    /**
     * Set in initData from getActivity(), so it is null until initData runs, and CommonNavigator
     * is built from it.
     */
    Context context;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels in page order: the label at index i titles pager page i, both in the adapter and
     * in the indicator.
     */
    private static final String[] CHANNELS = new String[]{"2017", "2016", "2015", "2014"};
    /**
     * A fixed-size list view over CHANNELS used by the navigator adapter; it cannot be added to or
     * removed from.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Kept across view rebuilds because the fragment instance outlives its view, which is why
     * initData clears it first.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_same_ranking_example, container, false);
        // Binding here, before onActivityCreated, means magicIndicator and viewPager are non-null
        // when initWidget uses them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before initWidget: the pager adapter needs fragmentList and initMagicIndicator
        // needs context.
        initData();
        initWidget();
    }

    private void initData() {

        // Without this clear, a second onActivityCreated on the same instance would leave eight
        // pages instead of four.
        fragmentList.clear();
        fragmentList.add(new ResultFragment());
        fragmentList.add(new ResultFragment());
        fragmentList.add(new ResultFragment());
        fragmentList.add(new ResultFragment());

        context = getActivity();
    }


    private void initWidget() {

        // The child fragment manager is used because the pages are nested inside this fragment,
        // not the activity.
        viewPager.setAdapter(new DetailTabAdapter(getChildFragmentManager(), fragmentList, CHANNELS));

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode on, the titles share the strip's width, and getTitleWeight's 1.0 for
        // every tab gives each an equal quarter.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is never null here, so this always returns 4, matching the four pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.getPaint().setFakeBoldText(true);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab position captured when the title view was created, so
                        // tapping the second title selects page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes are given in dp and converted to pixels for the current screen density.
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
        // The navigator must be attached before its title container is styled and before the
        // indicator is bound to the pager.
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws the splitter only between titles, so four tabs get three
        // dividers and none at the edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // colors move during swipes.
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
        // Releases the ButterKnife view references so the destroyed view hierarchy is not held by
        // the fragment.
        unbinder.unbind();
    }
}
