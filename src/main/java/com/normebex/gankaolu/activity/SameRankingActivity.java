/*
 * Shows a product detail screen with two tabs (introduction and sample report) and a price and
 * purchase bar. On create it wires the tab pager and indicator, then fetches the product state
 * from the server. The remaining count in that reply decides whether the main button opens the
 * test entry screen or creates an order and launches payment. The `test` flag and `productId`
 * carry that state from the network callback to the click handler. Returning from payment with
 * request 0 and result 7, or resuming while tests remain, fetches again so price and count stay
 * current.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.CareerPlanning.CareerPlanningTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.AddOrder;
import com.normebex.gankaolu.bean.modle.FindCareerPlanningGoodsBean;
import com.normebex.gankaolu.fragment.SameRanking.ExampleFragment;
import com.normebex.gankaolu.fragment.SameRanking.IntroduceFragment;
import com.normebex.gankaolu.http.API;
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

/**
 * 描述：同位次考生去向的详情界面
 */

public class SameRankingActivity extends BaseActivity {

    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Title order must match the order of fragmentList: index 0 is the introduction tab with
     * IntroduceFragment, index 1 the sample tab with ExampleFragment; both the pager adapter and
     * the indicator read titles from here.
     */
    private static final String[] CHANNELS = new String[]{"产品介绍", "报告样例"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.rl)
    RelativeLayout rl;
    Context context;
    /**
     * Becomes true only after a fetch reports a remaining count above zero; it picks the branch in
     * onViewClicked and decides whether onResume fetches again.
     */
    boolean test = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_ranking);
        // Binding must come before initWidget, because viewPager and magicIndicator stay null
        // until the binding fills them.
        ButterKnife.bind(this);
        initData();
        initWidget();
        findNonCurricularGoods();
    }

    private void initData() {
        fragmentList.add(new IntroduceFragment());
        fragmentList.add(new ExampleFragment());
        // context is used by the loading dialog and the toast; initData runs before
        // findNonCurricularGoods, so it is set by the first fetch.
        context = this;
    }

    private void initWidget() {
        viewPager.setAdapter(new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full width, and with getTitleWeight returning 1
        // for each, each of the two titles takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two channels this returns 2, one title and one indicator slot per page.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                // index is final so each listener captures its own page; tapping title 1 moves the
                // pager to page 1.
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 5));
                linePagerIndicator.setColors(Color.parseColor("#1159A3"));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f; // 设置标题宽度比
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between titles, so with two titles a single splitter appears in
        // the middle.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Links pager scrolling to the indicator, so the line and the title colour transition
        // follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The button is re-enabled on any returned result, because addOrder disabled it before
        // launching payment; only request 0 (the payment launch) with result 7 reloads the product
        // state.
        btnTest.setEnabled(true);
        if (requestCode == 0 && resultCode == 7) {
            findNonCurricularGoods();
        }
    }

    /**
     * Set from the last successful fetch and sent by addOrder; it stays null until a fetch with an
     * existing product succeeds.
     */
    String productId;

    @OnClick({R.id.btn_test, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test:
                // With tests remaining it opens the fill-in screen with type 0 and the title;
                // otherwise it disables the button to block repeat orders until the order fails or
                // a result comes back.
                if (test) {
                    startActivity(new Intent(this, SameFillInfomationActivity.class).putExtra("type", 0).putExtra("title", "同位次考生去向"));
                } else {
                    btnTest.setEnabled(false);
                    addOrder();
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    public void findNonCurricularGoods() {
        // The dialog is closed in both onSuccess and onError.
        createLoadingDialog(context, "加载中...");

        RxNet.post(API.API_BASE + API.buyExamineeDirectionPosition)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCareerPlanningGoodsBean, FindCareerPlanningGoodsBean.DataBean>() {

                    @Override
                    public FindCareerPlanningGoodsBean.DataBean apply(@NonNull FindCareerPlanningGoodsBean s) throws Exception {
                        // apply runs on the parsed reply before onSuccess and passes on the data
                        // only for status SUCCESS; when the code equals AppData.ErrorCode it
                        // clears the "user" preferences, sets the token flag and sends the user to
                        // login, closing this screen; every other failure yields null.
                        if (s.getStatus().equals("SUCCESS")) {
                            return s.getData();
                        }
                        if(s.getCode().equals(AppData.ErrorCode)){
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(SameRankingActivity.this,LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindCareerPlanningGoodsBean.DataBean dataBean) {
                        closeDialog();
                        // When the product does not exist, the whole price bar rl is hidden.
                        if (dataBean.isExists()) {
                            rl.setVisibility(View.VISIBLE);

                            productId = dataBean.getId();
                            //设置值
                            tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>¥" + dataBean.getProductPrice() +
                                    "</font><font><small>/" + dataBean.getValidNum() + "次</small></font>"));
                            tvOriginalPrice.setText("原价：¥" + dataBean.getProductOriginalPrice());
                            //原价增加删除线
                            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // A count of 2 shows "剩余次数：2次" and switches to test mode; a count of 0
                            // switches to buy mode and shows the payment amount, equal to the
                            // current price.
                            if (dataBean.getResidueDegree() > 0) {
                                tvBuy.setText(Html.fromHtml("剩余次数：<font color='#FE0000'>" + dataBean.getResidueDegree() + "</font>次"));
                                test = true;
                                btnTest.setText("立即测试");
                            } else {
                                test = false;
                                btnTest.setText("立即购买");
                                tvBuy.setText(Html.fromHtml("支付金额：<font color='#FE0000'>¥" + dataBean.getProductPrice() + "</font>"));
                            }
                        } else {
                            rl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Log.e("token", "onError: " + e);
                        // Hiding the bar on failure keeps the button out of reach while productId
                        // may be unset.
                        rl.setVisibility(View.GONE);
                    }
                });
    }

    public void addOrder() {
        createLoadingDialog(context, "加载中...");

        // The order carries the productId from the last fetch and the phone number held in
        // AppData.PHONENUM.
        Params params = new Params(API.API_BASE + API.addOrder);
        params.addParam("productId", productId);
        params.addParam("mobile", AppData.PHONENUM);

        RxNet.post(API.API_BASE + API.addOrder, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<AddOrder, AddOrder.DataBean>() {
                    @Override
                    public AddOrder.DataBean apply(@NonNull AddOrder addOrder) throws Exception {
                        if (addOrder.getStatus().equals("SUCCESS")) {
                            return addOrder.getData();
                        }
                        if(addOrder.getCode().equals(AppData.ErrorCode)){
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context,LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(AddOrder.DataBean dataBean) {
                        closeDialog();
                        // Request code 0 is the one onActivityResult checks before fetching again.
                        startActivityForResult(new Intent(SameRankingActivity.this, PayActivity.class).putExtra("type", "same0")
                                .putExtra("name", dataBean.getProductName())
                                .putExtra("originalPrice", dataBean.getProductPriceBeforeStr())
                                .putExtra("price", dataBean.getProductPriceBehandStr())
                                .putExtra("orderRemainingTime", dataBean.getOrderRemainingTime())
                                .putExtra("orderNum", dataBean.getOrderNum()), 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // Re-enabling the button and showing a toast lets the user try the order
                        // again.
                        btnTest.setEnabled(true);
                        Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start onResume follows onCreate with test still false, so there is no duplicate
        // fetch; later, while tests remain, the count is reloaded each time the screen returns to
        // the front.
        if(test){
            findNonCurricularGoods();
        }
    }
}
