/*
 * Shows the detail screen for one university: a header with badge, name, city, type, level, tag
 * chips and ranking, and below it a four-tab pager whose titles come from CHANNELS. Data comes
 * either straight from the launching Intent or, when the "type" extra is "z", from a network
 * lookup keyed by AppData.universityCode; in both cases initWidget fills the header and only then
 * builds the pager and indicator. The compare buttons edit the shared AppData.schoolList and
 * report the caller's position back through setResult. Back presses are gated by the shared
 * AppData.findAcademyInfoShowIn flag.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.FindAcademy.Detaile.FindAcademyDetailTabAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindUniversityByCode;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.fragment.FindAcademyDetail.FacultyFragment;
import com.normebex.gankaolu.fragment.FindAcademyDetail.InfoFragment;
import com.normebex.gankaolu.fragment.FindAcademyDetail.IntroFragment;
import com.normebex.gankaolu.fragment.FindAcademyDetail.SceneryFragment;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.TextView.MarqueeText;
import com.zhy.autolayout.AutoLinearLayout;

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

public class FindAcademyItemInfoActivity extends BaseActivity {

    private static final String TAG = "FindAcademyItemInfoActivity";

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_academy_name)
    TextView tvAcademyName;
    @BindView(R.id.img_academy)
    ImageView imgAcademy;
    @BindView(R.id.tv_academy)
    MarqueeText tvAcademy;
    @BindView(R.id.master_img)
    ImageView masterImg;
    @BindView(R.id.doctor_img)
    ImageView doctorImg;
    @BindView(R.id.imgbtn_schools_vs)
    Button imgbtnSchoolsVs;
    @BindView(R.id.imgbtn_schools_vs_cancle)
    Button imgbtnSchoolsVsCancle;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_211)
    TextView tv211;
    @BindView(R.id.tv_985)
    TextView tv985;
    @BindView(R.id.tv_double)
    TextView tvDouble;
    @BindView(R.id.tv_local)
    MarqueeText tvLocal;
    @BindView(R.id.tv_type)
    MarqueeText tvType;
    @BindView(R.id.tv_subject)
    MarqueeText tvSubject;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    AutoLinearLayout ll;
    /**
     * Built from the static CHANNELS array, which is set before any instance field, so this list
     * always holds the four tab titles in pager order.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static  final  String[] CHANNELS = new String[]{"录取信息", "院校简介", "师资力量", "校园风光"};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set to this in initData and used as the Context for the back-key toast.
     */
    public FindAcademyItemInfoActivity instance;
    private List<String> labels = new ArrayList<>();
    /**
     * These defaults are always overwritten in initData from the Intent, and again in onSuccess
     * when data is fetched.
     */
    public String url = "1";
    public String name = "10";
    public String loc = "1";
    public String type = "10";
    public String level = "1";
    public String ranking = "";
    FacultyFragment facultyFragment;
    /**
     * Number of schools the caller says are already chosen; the compare button refuses a new one
     * once this reaches 4.
     */
    int selectedNum = 0;
    /**
     * The caller's list position, sent back unchanged in both compare results so the caller can
     * update that row.
     */
    int position = 0;
    /**
     * Chooses which of the two compare buttons starts out visible.
     */
    boolean isSelected = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_academy_item_info);
        ButterKnife.bind(this);
        initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a shared flag in AppData when the screen is torn down.
        AppData.show = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While AppData.findAcademyInfoShowIn is false, Back is consumed and a toast is shown
        // instead of leaving. Once it is true, one Back press resets it to false and falls through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!AppData.findAcademyInfoShowIn) {
                Log.e(TAG, "onKeyDown: 2");
                Toast.makeText(instance, "加载中，请稍后再试~", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                AppData.findAcademyInfoShowIn = false;
                Log.e(TAG, "onKeyDown: 1");
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Must run after ButterKnife.bind, because it toggles bound buttons and may call initWidget
     * straight away.
     */
    public void initData() {
        instance = this;
        selectedNum = getIntent().getIntExtra("selectedNum", 0);
        isSelected = getIntent().getBooleanExtra("isSelected", false);
        position = getIntent().getIntExtra("position", 0);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        loc = getIntent().getStringExtra("loc");
        ranking = getIntent().getStringExtra("ranking");
        if (isSelected) {
            imgbtnSchoolsVsCancle.setVisibility(View.VISIBLE);
            imgbtnSchoolsVs.setVisibility(View.GONE);
        } else {
            imgbtnSchoolsVs.setVisibility(View.VISIBLE);
            imgbtnSchoolsVsCancle.setVisibility(View.GONE);
        }
        // A type of "z" means the Intent carries no type, level or labels, so they are fetched by
        // code and initWidget runs later from onSuccess. Any other value is shown as-is with no
        // request.
        if (getIntent().getStringExtra("type").equals("z")) {
            findUniversityByCode();
        } else {
            level = getIntent().getStringExtra("level");
            type = getIntent().getStringExtra("type");
            labels = getIntent().getStringArrayListExtra("labels");
            initWidget();
        }

        // Fragments are added in the same order as CHANNELS, so tab index i shows fragment i. The
        // faculty fragment is kept in a field so its universityName can be updated after a fetch.
        facultyFragment = new FacultyFragment();
        fragmentList.add(new InfoFragment());
        fragmentList.add(new IntroFragment());
        fragmentList.add(facultyFragment);
        fragmentList.add(new SceneryFragment());
        facultyFragment.universityName = name;
    }
    /**
     * Fills the header from the current fields and then sets up the pager and indicator, so those
     * are created only once the data is ready.
     */
    public void initWidget() {
        // Glide is skipped on a destroyed activity, which can happen when this runs from a late
        // network callback.
        if (!isDestroyed()) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.school_badge)
                    .error(R.drawable.school_badge);
            Glide.with(this).load(url)
                    .apply(options)
                    .into(imgAcademy);
        }
        tvAcademy.setText(name);
        tvLocal.setText(loc);
        tvType.setText(type);
        tvSubject.setText(level);
        // Each label string is matched exactly, and a matching label shows its chip. With no
        // labels, initTag hides all four chips, ranking included.
        if (labels.size() > 0) {
            for (String label : labels) {
                if (label.equals("双一流")) {
                    tvDouble.setVisibility(View.VISIBLE);
                }
                if (label.equals("211")) {
                    tv211.setVisibility(View.VISIBLE);
                }
                if (label.equals("985")) {
                    tv985.setVisibility(View.VISIBLE);
                }
            }
        } else {
            initTag(tvRanking, 1);
        }
        // Ranking is a string here, and "0" means no ranking. For example, "12" shows the ranking
        // chip with the prefix plus 12, while "0" hides it.
        if (!ranking.equals("0")) {
            tvRanking.setVisibility(View.VISIBLE);
            tvRanking.setText("排名" + ranking);
        } else {
            tvRanking.setVisibility(View.GONE);
        }
        // When there are no labels and the ranking is "0", the ranking chip is reused to show the
        // no-tag text, so the header never ends up with no chip at all.
        if (labels.size() == 0 && ranking.equals("0")) {
            tvRanking.setVisibility(View.VISIBLE);
            tvRanking.setText("无标签");
        }
        viewPager.setAdapter(new FindAcademyDetailTabAdapter(getSupportFragmentManager(), fragmentList, CHANNELS));
        initMagicIndicator();
    }

    /**
     * Posts universityCode from AppData with the shared token headers. The callback's apply step
     * turns the response into its data bean before onSuccess gets it.
     */
    public void findUniversityByCode() {
        Params params = new Params(API.API_BASE + API.findUniversityByCode);
        params.addParam("universityCode", AppData.universityCode);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findUniversityByCode, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)).request(new AsyncCallBack<FindUniversityByCode, FindUniversityByCode.DataBean>() {
            @Override
            public FindUniversityByCode.DataBean apply(@NonNull FindUniversityByCode findUniversityByCode) throws Exception {
                // Only a SUCCESS status yields data. A code equal to AppData.ErrorCode clears the
                // "user" preferences, sets AppData.TokenFals, opens LoginActivity and finishes
                // this screen. Every other case returns null.
                if (findUniversityByCode.getStatus().equals("SUCCESS")) {
                    FindUniversityByCode.DataBean data = findUniversityByCode.getData();
                    return data;
                } else if (findUniversityByCode.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    Intent intent = new Intent(FindAcademyItemInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    FindAcademyItemInfoActivity.this.finish();
                }
                return null;
            }

            @Override
            public void onSuccess(FindUniversityByCode.DataBean data) {
                url = data.getSchoolBadge();
                name = data.getUniversityName();
                loc = data.getCity();
                // The numeric ranking becomes a string by concatenation, so a ranking of 0 becomes
                // "0", which initWidget treats as no ranking.
                ranking = data.getNationalRanking() + "";
                type = data.getCollegeType();
                level = data.getEducationalLevel();
                // Appends to the list that was created empty at construction, because this branch
                // never took labels from the Intent.
                labels.addAll(data.getCollegeLabels());
                // Refreshed here because initData set universityName from the Intent name, before
                // this fetch replaced it.
                facultyFragment.universityName = name;
                initWidget();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("访问失败，请检查网络或稍后再试");
            }
        });
    }

    /**
     * Always hides all four chips first. The given view is shown again only when vis is 0, so a
     * call with 1 just clears every chip.
     */
    public void initTag(TextView textView, int vis) {
        tv985.setVisibility(View.GONE);
        tv211.setVisibility(View.GONE);
        tvDouble.setVisibility(View.GONE);
        tvRanking.setVisibility(View.GONE);
        if (vis == 0) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs the pager adapter to be set already, because ViewPagerHelper.bind ties the indicator
     * to the pager that initWidget has just configured.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on and every title weighted 1, the four tabs share the bar width
        // equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1159A3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that tab, and the bind at the end
                        // makes swipes move the indicator in turn.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 5));

                indicator.setColors(Color.parseColor("#1159A3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the splitter drawable appears only
        // between titles.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.imgbtn_back, R.id.imgbtn_schools_vs, R.id.imgbtn_schools_vs_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_schools_vs:
                // The limit check uses the count passed in at launch, not the current size of
                // AppData.schoolList.
                if (selectedNum < 4) {
                    imgbtnSchoolsVs.setVisibility(View.GONE);
                    imgbtnSchoolsVsCancle.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(777, intent);
                    // Selected entries are packed at the front of schoolList, and the new code
                    // goes into the slot after the last selected one. For example, with [A✓, B✓,
                    // empty, empty] the backward scan stops at index 1 and the code is set at
                    // index 2. An empty slot 0 takes the code directly.
                    if (AppData.schoolList.get(0).isSelect()) {
                        for (int i = AppData.schoolList.size() - 1; i >= 0; i--) {
                            if (AppData.schoolList.get(i).isSelect()) {
                                AppData.schoolList.set(i + 1, new School(AppData.universityCode, true));
                                break;
                            }
                        }
                    } else {
                        AppData.schoolList.set(0, new School(AppData.universityCode, true));
                    }
                } else {
                    Toast.makeText(FindAcademyItemInfoActivity.this, "最多选择4所学校哦~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgbtn_schools_vs_cancle:
                imgbtnSchoolsVs.setVisibility(View.VISIBLE);
                imgbtnSchoolsVsCancle.setVisibility(View.GONE);
                // Result code 7777 marks a removal, while 777 marks an addition.
                Intent int2 = new Intent();
                int2.putExtra("position", position);
                setResult(7777, int2);
                // Each matching entry is removed and an unselected empty School is appended, so
                // the list keeps its length and the selected entries stay packed at the front. For
                // example, cancelling B in [A, B, C, empty] gives [A, C, empty, empty].
                for (int i = 0; i < AppData.schoolList.size(); i++) {
                    if (AppData.universityCode.equals(AppData.schoolList.get(i).getName())) {
                        AppData.schoolList.remove(i);
                        AppData.schoolList.add(new School("", false));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mOrientation = getResources().getConfiguration().orientation;
    }
}
