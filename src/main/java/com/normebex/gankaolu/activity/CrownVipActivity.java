/*
 * Drives the crown VIP purchase screen: a two-tab pager of introduction and FAQ pages, plus a
 * slide-up sheet for choosing between two VIP cards and placing an order. onCreate binds the
 * views, builds the tabs, then calls findVipStatus, which fetches the cards, fills the shared id,
 * name and price fields and preselects one card into productId. Tapping buy once raises the sheet,
 * and tapping it again calls addOrder with the selected productId. The returned order details go
 * to PayActivity, and the buy button stays disabled until that activity returns or the request
 * fails.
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
import com.normebex.gankaolu.bean.modle.FindAllVipCard;
import com.normebex.gankaolu.fragment.CrownVip.IntroduceFragment;
import com.normebex.gankaolu.fragment.CrownVip.QuestionFragment;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AnimationUtil;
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
 * State lives in plain fields shared by the click handler, the network callbacks and
 * resetDialogBtn, so every path that changes the selected card must update productId and the
 * displayed prices together.
 */
public class CrownVipActivity extends BaseActivity {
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
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The same titles feed both the pager adapter and the indicator, which keeps the tab count and
     * the page count equal.
     */
    private static final String[] CHANNELS = new String[]{"产品介绍", "常见问题"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * id1, name1 and id2, name2 describe the cards at positions 0 and 1 of the fetched list;
     * productId holds whichever id is selected and is what addOrder sends.
     */
    String id1, id2, name1, name2, productId;
    /**
     * Odd-numbered prices belong to card 0 and even-numbered ones to card 1: price1 and price2 are
     * the red current price, price3 and price4 the original price, and price5 and price6 the
     * payment line, all as HTML strings.
     */
    String price1, price2, price3, price4, price5, price6;
    /**
     * goods1 is read when card 1 is processed, to decide whether both cards are available for the
     * preselection.
     */
    boolean goods1, goods2;
    Context context;
    boolean test = false;
    /**
     * Tracks whether the purchase sheet is raised, so that a tap on buy either opens the sheet or
     * places the order.
     */
    boolean show = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: views must be bound before initWidget touches them, fragmentList
        // must be filled before the adapter is built from it, and context must be set before
        // findVipStatus shows its dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crown_vip);
        ButterKnife.bind(this);
        initData();
        initWidget();
        findVipStatus();
    }


    private void initData() {
        fragmentList.add(new IntroduceFragment());
        fragmentList.add(new QuestionFragment());
        // Kept so that anonymous callbacks can reach the activity for dialogs, toasts and intents.
        context = this;
    }

    private void initWidget() {
        // The adapter receives fragmentList and CHANNELS in matching order, so page 0 is the
        // introduction and page 1 the questions.
        CareerPlanningTabAdapter adapter = new CareerPlanningTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS);
        viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @OnClick({R.id.imgbtn_back, R.id.view_bg, R.id.btn_1, R.id.btn_2, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            // Selecting a card swaps productId and shows that card's current, original and payment
            // prices, highlighting its button and dimming the other one.
            case R.id.btn_2:
                productId = id2;
                resetDialogBtn(btn2, btn1, price2, price4, price6, name2, name1);
                break;
            case R.id.btn_1:
                productId = id1;
                resetDialogBtn(btn1, btn2, price1, price3, price5, name1, name2);
                break;
            // A tap on the dimmed backdrop lowers the sheet without ordering and resets show, so
            // the next buy tap opens the sheet again.
            case R.id.view_bg:
                show = false;
                AnimationUtil.with().moveToViewBottom(llShow, 500);
                viewBg.setVisibility(View.GONE);
                break;
            case R.id.btn_buy:
                // On the second tap, the order is placed with whatever productId is current, and
                // the sheet closes at once without waiting for the response.
                if (show) {
                    addOrder();
                    show = false;
                    AnimationUtil.with().moveToViewBottom(llShow, 500);
                    viewBg.setVisibility(View.GONE);
                } else {
                    show = true;
                    AnimationUtil.with().bottomMoveToViewLocation(llShow, 500);
                    viewBg.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Marks btn1 as the selected card (white text on green) and btn2 as unselected (gray), and
     * shows the selected card's three price strings.
     */
    public void resetDialogBtn(

            Button btn1, Button btn2,
            String price1, String price2, String price6, String name1, String name2) {
        // These parameters shadow the fields of the same names, so price1, price2 and price6 here
        // mean the passed current, original and payment strings. For example, for card 1 the
        // caller passes price2, price4 and price6.
        tvCurrentPrice.setText(Html.fromHtml(price1));
        tvOriginalPrice.setText(Html.fromHtml(price2));
        tvPrice.setText(Html.fromHtml(price6));
        btn1.setTextColor(getResources()
                .getColor(R.color.colorWhite));
        btn1.setBackgroundColor(getResources()
                .getColor(R.color.colorGreen));
        btn1.setText(name1);
        btn2.setTextColor(getResources()
                .getColor(R.color.colorTextGray));
        btn2.setBackgroundColor(getResources()
                .getColor(R.color.colorGrayLine));
        btn2.setText(name2);
    }

    /**
     * Builds the tab strip over the pager, with one equally weighted title per entry in mDataList
     * and a short colored line under the selected title.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode stretches the titles to fill the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is fixed at two titles, so this returns 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title only moves the pager, and the binding below moves the
                        // indicator to follow.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 5));
                linePagerIndicator.setColors(Color.parseColor("#1159A3"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Puts a divider drawable between titles but not at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Ties indicator scroll and selection to the pager's page changes, so swiping also updates
        // the tabs.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Shows a loading dialog and posts the token-bearing request for the card list. The dialog is
     * closed both at the end of onSuccess and in onError.
     */
    public void findVipStatus() {
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.findAllVipCard)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindAllVipCard, List<FindAllVipCard.DataBean>>() {

                    @Override
                    public List<FindAllVipCard.DataBean> apply(@NonNull FindAllVipCard findAllVipCard) throws Exception {
                        // Unwraps the data only on a "SUCCESS" status. Any other status returns
                        // null after handling the error below.
                        if (findAllVipCard.getStatus().equals("SUCCESS")) {
                            return findAllVipCard.getData();
                        } else if (findAllVipCard.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        } else if (findAllVipCard.getMsg().toString() != null && findAllVipCard.getMsg().toString().length() > 0) {
                            Toast.makeText(context, findAllVipCard.getMsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindAllVipCard.DataBean> dataBeans) {
                        // onSuccess reads entries 0 and 1, so the list must hold at least two
                        // cards. Each card's isExists flag decides whether its fields are filled
                        // and whether rl is shown or hidden.
                        if (dataBeans.get(0).isExists()) {
                            id1 = dataBeans.get(0).getId();
                            name1 = dataBeans.get(0).getProductName();
                            rl.setVisibility(View.VISIBLE);
                            price1 = "<font color='#FF0000'>¥" + dataBeans.get(0).getProductPrice() + "</font>";
                            price3 = "原价：¥" + dataBeans.get(0).getProductOriginalPrice();
                            // A card with remaining uses shows a count such as "剩余次数：3/5次" in
                            // tvPrice instead of a payment amount, and sets test.
                            if (dataBeans.get(0).getResidueDegree() > 0) {
                                price5 = "剩余次数：<font color='#FE0000'>" + dataBeans.get(0).getResidueDegree() + "/" + dataBeans.get(0).getValidNum() + "次" + "</font>";
                                tvPrice.setText(Html.fromHtml(price5));
                                test = true;
                            } else {
                                price5 = "支付金额：<font color='#FE0000'>¥" + dataBeans.get(0).getProductPrice() + "</font>";
                                tvPrice.setText(Html.fromHtml(price5));
                            }
                            goods1 = true;
                        } else {
                            goods1 = false;
                            rl.setVisibility(View.GONE);
                        }
                        // Card 1 is processed after card 0, so its rl visibility and tvPrice text
                        // overwrite what card 0 set; without card 1, rl follows card 0.
                        if (dataBeans.get(1).isExists()) {
                            id2 = dataBeans.get(1).getId();
                            goods2 = true;
                            rl.setVisibility(View.VISIBLE);
                            price2 = "<font color='#FF0000'>¥" + dataBeans.get(1).getProductPrice() + "</font>";
                            price4 = "原价：¥" + dataBeans.get(1).getProductOriginalPrice();
                            name2 = dataBeans.get(1).getProductName();
                            if (dataBeans.get(1).getResidueDegree() > 0) {
                                price6 = "剩余次数：<font color='#FE0000'>" + dataBeans.get(1).getResidueDegree() + "/" + dataBeans.get(1).getValidNum() + "次" + "</font>";
                                tvPrice.setText(Html.fromHtml(price6));
                                test = true;
                            } else {
                                price6 = "支付金额：<font color='#FE0000'>¥" + dataBeans.get(1).getProductPrice() + "</font>";
                                tvPrice.setText(Html.fromHtml(price6));
                            }

                            // preselect the cheaper card when both are available
                            if (goods1) {
                                // Card 0 is preselected only when card 1 costs strictly more. For
                                // example, 98 versus 198 picks id1, while equal prices of 98 and
                                // 98 fall to the else branch and pick id2.
                                if (dataBeans.get(1).getProductPrice() > dataBeans.get(0).getProductPrice()) {
                                    productId = id1;
                                    resetDialogBtn(btn1, btn2, price1, price3, price5, name1, name2);
                                    tvCurrentPrice.setText(Html.fromHtml(price1));
                                    tvOriginalPrice.setText(Html.fromHtml(price3));
                                } else {
                                    tvCurrentPrice.setText(Html.fromHtml(price2));
                                    tvOriginalPrice.setText(Html.fromHtml(price4));
                                    productId = id2;
                                    resetDialogBtn(btn2, btn1, price2, price4, price6, name2, name1);
                                }
                            } else {
                                tvCurrentPrice.setText(Html.fromHtml(price2));
                                tvOriginalPrice.setText(Html.fromHtml(price4));
                                productId = id2;
                                resetDialogBtn(btn2, btn1, price2, price4, price6, name2, name1);
                            }
                            // Paint.setFlags adds the strike-through flag to the text paint's
                            // flag set, so the original price is drawn crossed out.
                            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            goods2 = false;
                            rl.setVisibility(goods1 ? View.VISIBLE : View.GONE);
                            if (goods1) {
                                productId = id1;
                                resetDialogBtn(btn1, btn2, price1, price3, price5, name1, name2);
                                btn2.setVisibility(View.GONE);
                                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        }
                        // Closing happens only after both cards are processed, so the dialog stays
                        // up while the fields are filled.
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                    }
                });
    }

    /**
     * Creates an order for the selected productId and the stored phone number, then opens the
     * payment screen with the returned order details.
     */
    public void addOrder() {
        // Disabling buy first blocks a second order while this one is pending. It is re-enabled
        // only in onError or onActivityResult.
        btnBuy.setEnabled(false);
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.addOrder);
        params.addParam("productId", productId);
        params.addParam("mobile", AppData.PHONENUM);
        // The full URL goes to both Params and post, and baseUrl is also set, so the endpoint is
        // formed from API.API_BASE plus API.addOrder.
        RxNet.post(API.API_BASE + API.addOrder, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<AddOrder, AddOrder.DataBean>() {
                    @Override
                    public AddOrder.DataBean apply(@NonNull AddOrder addOrder) throws Exception {
                        if (addOrder.getStatus().equals("SUCCESS")) {
                            return addOrder.getData();
                        } else if (addOrder.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(AddOrder.DataBean dataBean) {
                        // PayActivity is started with request code 0 and the extras "type",
                        // "name", "originalPrice", "price", "orderRemainingTime" and "orderNum".
                        // Its return is what re-enables buying.
                        closeDialog();
                        startActivityForResult(new Intent(context, PayActivity.class)
                                        .putExtra("type", "CrownVip")
                                        .putExtra("name", dataBean.getProductName())
                                        .putExtra("originalPrice", dataBean.getProductPriceBeforeStr())
                                        .putExtra("price", dataBean.getProductPriceBehandStr())
                                        .putExtra("orderRemainingTime", dataBean.getOrderRemainingTime())
                                        .putExtra("orderNum", dataBean.getOrderNum())
                                , 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        // A failed request restores the buy button so the user can retry, and
                        // shows a fixed message instead of the server's.
                        btnBuy.setEnabled(true);
                        Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables buying on any return, whatever the request and result codes are, since this
        // screen starts only PayActivity for a result.
        btnBuy.setEnabled(true);
    }
}
