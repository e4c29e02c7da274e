/*
 * The same score twin of SameRankingActivity: the product's introduction and sample report tabs
 * over a price and purchase bar. The remaining count fetched from the server decides whether the
 * button opens the fill-in screen in score mode (type 1) or creates an order and opens payment.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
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
import com.normebex.gankaolu.fragment.SameRanking.IntroduceFragment;
import com.normebex.gankaolu.fragment.SameScore.ExampleFragment;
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
 * 描述：同分考生去向的详情界面
 */
public class SameScoreActivity extends BaseActivity {

    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.btn_test)
    Button btnTest;
    /**
     * The price and purchase bar, shown only when the product exists.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Tab titles, in the same order as the fragments added in onCreate.
     */
    private static final String[] CHANNELS = new String[]{"产品介绍", "报告样例"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Set to this in onCreate and used for the loading dialogs, the login intent and the toast.
     */
    Context context;
    /**
     * True once a fetch reports remaining uses: the button then opens the fill-in screen.
     */
    boolean test = false;
    /**
     * Product id from the last successful fetch, sent by addOrder; null before that.
     */
    String productId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ranking screen's layout is reused; the title set below gives this screen its own
        // text.
        setContentView(R.layout.activity_same_ranking);
        ButterKnife.bind(this);
        // Introduction first and sample report second, to match CHANNELS.
        fragmentList.add(new IntroduceFragment());
        fragmentList.add(new ExampleFragment());
        context = this;
        tvTitle.setText("同分考生去向");
        viewPager.setAdapter(new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
        // The product fetch decides whether the bar is shown and what the button does.
        findNonCurricularGoods();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode with equal title weights splits the width evenly between the two tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(17);
                titleView.setNormalColor(Color.parseColor("#ff333333"));
                titleView.setSelectedColor(Color.parseColor("#1159A3"));
                // Tapping a title switches the ViewPager; ViewPagerHelper.bind keeps the indicator
                // in step with swipes.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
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
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The divider drawable goes only between titles, not before or after them.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enabled on any return, since addOrder disables the button before payment opens.
        btnTest.setEnabled(true);
        // Only request code 0, the one addOrder uses for PayActivity, together with result code 7
        // refetches the remaining count and price.
        if (requestCode == 0 && resultCode == 7) {
            findNonCurricularGoods();
        }
    }

    @OnClick({R.id.btn_test, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test:
                // With remaining uses the button opens the fill-in screen with type 1 and this
                // title; otherwise it is disabled so that no second order starts while one is
                // being created.
                if (test) {
                    startActivity(new Intent(this, SameFillInfomationActivity.class).putExtra("type", 1).putExtra("title", "同分考生去向"));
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
        createLoadingDialog(context, "加载中...");

        // The request path is API_BASE plus the endpoint, and baseUrl is set as well.
        RxNet.post(API.API_BASE + API.buyExamineeDirectionSort)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindCareerPlanningGoodsBean, FindCareerPlanningGoodsBean.DataBean>() {

                    @Override
                    public FindCareerPlanningGoodsBean.DataBean apply(@NonNull FindCareerPlanningGoodsBean s) throws Exception {
                        // Only a SUCCESS status passes data to onSuccess; otherwise null is
                        // returned, and the token-error code also signs the user out and opens
                        // LoginActivity.
                        if (s.getStatus().equals("SUCCESS")) {
                            return s.getData();
                        }
                        if (s.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(SameScoreActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindCareerPlanningGoodsBean.DataBean dataBean) {
                        closeDialog();
                        // When the product does not exist the bar is hidden, so its button cannot
                        // be reached.
                        if (dataBean.isExists()) {
                            rl.setVisibility(View.VISIBLE);
                            productId = dataBean.getId();
                            // For example, price 9.9 with validNum 3 shows a red ¥9.9 followed by
                            // a small /3次.
                            tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>¥" + dataBean.getProductPrice() +
                                    "</font><font><small>/" + dataBean.getValidNum() + "次</small></font>"));
                            tvOriginalPrice.setText("原价：¥" + dataBean.getProductOriginalPrice());
                            // OR-ing in the strike-through flag keeps the paint's other flags.
                            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // A residue above zero switches to test mode and shows the count; zero
                            // or less shows the amount to pay and keeps the button as a purchase.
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
                        // A failed fetch hides the bar, and test keeps its previous value.
                        rl.setVisibility(View.GONE);
                    }
                });
    }

    public void addOrder() {
        createLoadingDialog(context, "加载中...");

        Params params = new Params(API.API_BASE + API.addOrder);
        // The order is for the product id from the last fetch and the phone number in
        // AppData.PHONENUM.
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
                        // As in the product fetch, the token-error code signs the user out before
                        // null is returned.
                        if (addOrder.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(AddOrder.DataBean dataBean) {
                        closeDialog();
                        // Payment opens for a result with request code 0, so that onActivityResult
                        // can re-enable the button and refetch; type same1 and the order's fields
                        // go along as extras.
                        startActivityForResult(new Intent(SameScoreActivity.this, PayActivity.class).putExtra("type", "same1")
                                .putExtra("name", dataBean.getProductName())
                                .putExtra("originalPrice", dataBean.getProductPriceBeforeStr())
                                .putExtra("price", dataBean.getProductPriceBehandStr())
                                .putExtra("orderRemainingTime", dataBean.getOrderRemainingTime())
                                .putExtra("orderNum", dataBean.getOrderNum()), 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // The button is re-enabled here because no payment screen will return to
                        // do it.
                        btnTest.setEnabled(true);
                        Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on resume only in test mode, so the count updates after a test; at first start
        // test is false, so this does not repeat onCreate's fetch.
        if (test) {
            findNonCurricularGoods();
        }
    }
}
