/*
 * Shows three tag pickers (college type, first-level discipline and province) whose selections
 * narrow a simulated volunteer search, then forwards them to ChooseAcademyActivity. initData
 * copies the incoming Intent extras and posts MSG_LOAD_DATA, so the handler starts a worker thread
 * that fills provinceList from the province.json asset. In parallel, getConstantInfo requests
 * constant data; its success fills the college-type and discipline lists. initWidget runs once
 * both have finished. Each picker's click listener keeps a selection count and rebuilds a
 * comma-joined label string, where a lone "不限" tag yields an empty string. The next button sends
 * those strings plus the copied extras onward.
 */
package com.normebex.gankaolu.activity.simulationProvided.major;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.google.gson.Gson;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseAcademyActivity;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.ProvinceBean;
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.bean.modle.StrSelected;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.GetJsonDataUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MajorActivity extends BaseActivity {


    /**
     * The Handler is created during activity construction, so it dispatches on the thread that
     * built the activity. MSG_LOAD_DATA starts the loader, and MSG_LOAD_SUCCESS builds the widgets
     * if the constants are already in; MSG_LOAD_FAILED matches no case and is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message
                                              msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field is non-null after the first start, so a repeated
                    // MSG_LOAD_DATA never launches a second loader that would append the provinces
                    // twice.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    provincesLoaded = true;
                    if (constantsLoaded) {
                        initWidget();
                    }
                    break;
            }
        }
    };
    /**
     * MSG_LOAD_DATA is posted by initData, MSG_LOAD_SUCCESS by initJsonData after filling
     * provinceList, and MSG_LOAD_FAILED by parseData when parsing throws.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    private boolean provincesLoaded = false;
    private boolean constantsLoaded = false;

    Context context;
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.tf_academy_major)
    TagFlowLayout tfAcademyMajor;
    @BindView(R.id.tf_major)
    TagFlowLayout tfMajor;
    @BindView(R.id.tf_province)
    TagFlowLayout tfProvince;
    @BindView(R.id.next_btn)
    Button nextBtn;
    /**
     * universityNum and provinceNum count selected tags other than "不限"; when a count returns to
     * 0, "不限" is selected again. majorNum counts all selected disciplines, starts at 1 for the
     * preset first one, and clicks never lower it below 1.
     */
    int universityNum = 0;
    int majorNum = 0;
    int provinceNum = 0;
    int pageSize = 10;
    int pageNum = 1;
    /**
     * These values are copied unchanged from the incoming Intent in initData and passed on
     * unchanged by the next button.
     */
    String id;
    String year;
    int type;
    String minPercent;
    String maxPercent;
    String volunteerType;
    String prevProfessionBatchArray;
    /**
     * Comma-joined labels of the selected tags. Each is empty when only "不限" is selected, and is
     * sent as collegeTypeStr, professionNameStr and collegeProvinceStr respectively.
     */
    String universityTypes = "";
    String majorTypes = "";
    String provinceTypes = "";
    /**
     * Click handlers replace elements with new StrSelected objects instead of mutating them. The
     * adapters hold these same list instances, so notifyDataChanged redraws from the replaced
     * entries.
     */
    List<StrSelected> universityTypeList;
    List<StrSelected> provinceList;
    //一级学科
    List<StrSelected> universityMajorTypeList;
    TagAdapter<StrSelected> universityAdapter;
    TagAdapter<StrSelected> provinceAdapter;
    TagAdapter<StrSelected> majorAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_major);
        ButterKnife.bind(this);//必须在setContentView()方法调用之后
        initData();
    }

    /**
     * The three lists must exist before the loader thread and the network callback add to them, so
     * they are created first. type falls back to 0 when the extra is absent.
     */
    public void initData() {
        universityMajorTypeList = new ArrayList();
        universityTypeList = new ArrayList();
        provinceList = new ArrayList();
        type = getIntent().getIntExtra("type", 0);
        volunteerType = getIntent().getStringExtra("volunteerType");
        minPercent = getIntent().getStringExtra("minPercent");
        maxPercent = getIntent().getStringExtra("maxPercent");
        prevProfessionBatchArray = getIntent().getStringExtra("prevProfessionBatchArray");
        year = getIntent().getStringExtra("year");
        id = getIntent().getStringExtra("id");
        context = MajorActivity.this;
        // Html.fromHtml turns the <u> markup into an underlined span so the tips text reads as a
        // link.
        tipsTv.setText(Html.fromHtml("<u>注意事项</u>"));//设置有下划线
        // Province loading and the constants request run at the same time; whichever finishes
        // last calls initWidget.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        getConstantInfo();
    }

    /**
     * 初始化标签控件
     */
    public void initWidget() {
        //高校类型
        universityAdapter = new TagAdapter<StrSelected>(universityTypeList) {
            // Each tag is drawn as a filled green tag with white text when its list entry is
            // selected, and as an outlined green tag with green text otherwise. The selection is
            // read from the list by position.
            @Override
            public View getView(FlowLayout parent, int position, StrSelected s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_volunteer_reported_choose,
                        tfAcademyMajor, false);
                tv.setText(s.getStr());
                if (universityTypeList.get(position).isSelect()) {
                    tv.setBackgroundResource(R.drawable.shape_corners16_green_bg);
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_pane_green_16);
                    tv.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                return tv;
            }
        };
        //  为标签添加适配器
        universityAdapter.getItem(0).setSelect(true);
        // Entry 0 is the "不限" tag that getConstantInfo adds first, so it exists and is marked
        // selected before the adapter is attached. It therefore renders highlighted on first draw.
        tfAcademyMajor.setAdapter(universityAdapter);
        //设置被点击回调监听器
        tfAcademyMajor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                //如果点击不限

                if (position == 0) {
                    // Clicking "不限" clears every tag, resets the count and string, and then
                    // reselects only tag 0.
                    for (int i = 0; i < universityTypeList.size(); i++) {
                        universityTypeList.set(i, new StrSelected(universityTypeList.get(i).getStr(), false));
                    }
                    universityNum = 0;
                    universityTypes = "";
                    universityTypeList.set(0, new StrSelected(universityTypeList.get(0).getStr(), true));
                } else {
                    // Any other tag toggles, and universityNum moves with it so it always equals
                    // the number of selected real tags.
                    if (universityTypeList.get(position).isSelect()) {
                        universityNum--;
                        universityTypeList.set(position, new StrSelected(universityTypeList.get(position).getStr(), false));
                    } else {
                        universityNum++;
                        universityTypeList.set(position, new StrSelected(universityTypeList.get(position).getStr(), true));
                    }
                    // Selecting any real tag switches "不限" off, and deselecting the last one
                    // switches it back on. For example, selecting tags 2 and 3 gives count 2 with
                    // "不限" off; deselecting both gives count 0 with "不限" on.
                    if (universityNum > 0) {
                        universityTypeList.set(0, new StrSelected(universityTypeList.get(0).getStr(), false));
                    } else {
                        universityTypeList.set(0, new StrSelected(universityTypeList.get(0).getStr(), true));
                    }
                }
                // The string is rebuilt from scratch after every click, so it always mirrors the
                // list in list order.
                universityTypes = "";
                universityAdapter.notifyDataChanged();
                for (int i = 0; i < universityTypeList.size(); i++) {
                    if (universityTypeList.get(i).isSelect()) {
                        // A comma is prefixed only once the accumulated string is longer than one
                        // character. With tags labelled X and Y selected, the result is "X,Y";
                        // with only the first, it is just "X".
                        if (universityTypes.length() > 1) {
                            universityTypes += "," + universityTypeList.get(i).getStr();
                        } else {
                            universityTypes += universityTypeList.get(i).getStr();
                        }
                    }
                }
                // If "不限" is the only selection, the filter is sent as an empty string, meaning no
                // restriction.
                if (universityTypes.equals("不限")) {
                    universityTypes = "";
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });

        //一级学科
        majorAdapter = new TagAdapter<StrSelected>(universityMajorTypeList) {
            // Rendering and selection styling are the same as for the college-type tags, but use
            // universityMajorTypeList.
            @Override
            public View getView(FlowLayout parent, int position, StrSelected s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_volunteer_reported_choose,
                        tfMajor, false);
                tv.setText(s.getStr());
                if (universityMajorTypeList.get(position).isSelect()) {
                    tv.setBackgroundResource(R.drawable.shape_corners16_green_bg);
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_pane_green_16);
                    tv.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                return tv;
            }
        };
        //  为标签添加适配器
        majorAdapter.getItem(0).setSelect(true);
        // The discipline list has no "不限" entry of its own, so its first server-supplied
        // discipline starts selected. majorTypes and majorNum are preset to match that one
        // selection. get(0) requires the list to be non-empty.
        majorTypes = universityMajorTypeList.get(0).getStr();
        majorNum = 1;
        tfMajor.setAdapter(majorAdapter);
        //设置被点击回调监听器
        tfMajor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //如果点击不限最少选一个
                if (position == 10000000) {
                    majorNum = 1;
                    universityMajorTypeList.set(0, new StrSelected(universityMajorTypeList.get(0).getStr(), true));
                } else {
                    // A selected discipline can be deselected only while more than one is
                    // selected. For example, with a single discipline selected, clicking it
                    // changes nothing, so at least one always stays chosen.
                    if (universityMajorTypeList.get(position).isSelect()) {
                        if (majorNum > 1) {
                            majorNum--;
                            universityMajorTypeList.set(position, new StrSelected(universityMajorTypeList.get(position).getStr(), false));
                        }
                    } else {
                        // Selecting an unselected discipline adds it and raises majorNum by one.
                        majorNum++;
                        universityMajorTypeList.set(position, new StrSelected(universityMajorTypeList.get(position).getStr(), true));
                    }
                }
                // The discipline string is rebuilt by the same comma-joining rule as the
                // college-type string.
                majorTypes = "";
                majorAdapter.notifyDataChanged();
                for (int i = 0; i < universityMajorTypeList.size(); i++) {
                    if (universityMajorTypeList.get(i).isSelect()) {
                        if (majorTypes.length() > 1) {
                            majorTypes += "," + universityMajorTypeList.get(i).getStr();
                        } else {
                            majorTypes += universityMajorTypeList.get(i).getStr();
                        }
                    }
                }

                if (majorTypes.equals("不限")) {
                    majorTypes = "";
                }
                return true;
            }
        });

        //省份
        provinceAdapter = new TagAdapter<StrSelected>(provinceList) {
            @Override
            public View getView(FlowLayout parent, int position, StrSelected s) {
                // Provinces use their own item layout but the same selected and unselected
                // styling.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_sp_province_choose,
                        tfAcademyMajor, false);
                tv.setText(s.getStr());
                if (provinceList.get(position).isSelect()) {
                    tv.setBackgroundResource(R.drawable.shape_corners16_green_bg);
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_pane_green_16);
                    tv.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                return tv;
            }
        };
        //  为标签添加适配器
        provinceAdapter.getItem(0).setSelect(true);
        // provinceList gets its "不限" entry at index 0 from initJsonData, unselected; it was
        // switched to selected just before the adapter is attached.
        tfProvince.setAdapter(provinceAdapter);
        //设置被点击回调监听器
        tfProvince.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //如果点击不限

                if (position == 0) {
                    // Clicking province "不限" clears all provinces and reselects only index 0, as
                    // in the college-type picker.
                    for (int i = 0; i < provinceList.size(); i++) {
                        provinceList.set(i, new StrSelected(provinceList.get(i).getStr(), false));
                    }
                    provinceNum = 0;
                    provinceTypes = "";
                    provinceList.set(0, new StrSelected(provinceList.get(0).getStr(), true));
                } else {
                    if (provinceList.get(position).isSelect()) {
                        provinceNum--;
                        provinceList.set(position, new StrSelected(provinceList.get(position).getStr(), false));
                    } else {
                        provinceNum++;
                        provinceList.set(position, new StrSelected(provinceList.get(position).getStr(), true));
                    }
                    // As with college types, any selected province turns "不限" off, and a count
                    // back at 0 turns it on again.
                    if (provinceNum > 0) {
                        provinceList.set(0, new StrSelected(provinceList.get(0).getStr(), false));
                    } else {
                        provinceList.set(0, new StrSelected(provinceList.get(0).getStr(), true));
                    }
                }
                // The province string is rebuilt from every selected entry after each click, using
                // the same comma rule.
                provinceTypes = "";
                provinceAdapter.notifyDataChanged();
                for (int i = 0; i < provinceList.size(); i++) {
                    if (provinceList.get(i).isSelect()) {
                        if (provinceTypes.length() > 1) {
                            provinceTypes += "," + provinceList.get(i).getStr();
                        } else {
                            provinceTypes += provinceList.get(i).getStr();
                        }
                    }
                }
                if (provinceTypes.equals("不限")) {
                    provinceTypes = "";
                }
                return true;
            }
        });
    }

    @Override
    public void getConstantInfo() {
        // Posts to API.getConstantInfo with the token headers from AppData. apply passes the
        // parsed ConstantInfo through unchanged to onSuccess.
        RxNet.post(API.getConstantInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ConstantInfo, ConstantInfo>() {
                    @Override
                    public ConstantInfo apply(@NonNull ConstantInfo result) throws Exception {
                        return result;
                    }

                    @Override
                    public void onSuccess(ConstantInfo resultB) {
                        // On SUCCESS, "不限" is added first so the college-type picker keeps its
                        // index-0 rule, followed by every collegeType2 label, all unselected.
                        if (resultB.getStatus().equals("SUCCESS")) {
                            String name = getIntent().getStringExtra("name");
                            universityTypeList.add(new StrSelected("不限", true));
                            // The "name" extra chooses the discipline set: a name containing 专科
                            // loads the technology first-level disciplines, and any other name
                            // loads the university ones.
                            if (name.contains("专科")) {
                                for (int i = 0; i < resultB.getData().getTechnologyProfessionOneLevel().size(); i++) {
                                    universityMajorTypeList.add(new StrSelected(resultB.getData().getTechnologyProfessionOneLevel().get(i), false));
                                }
                            } else {
                                for (int i = 0; i < resultB.getData().getUniversityProfessionOneLevel().size(); i++) {
                                    universityMajorTypeList.add(new StrSelected(resultB.getData().getUniversityProfessionOneLevel().get(i), false));
                                }
                            }
                            for (int i = 0; i < resultB.getData().getCollegeType2().size(); i++) {
                                universityTypeList.add(new StrSelected(resultB.getData().getCollegeType2().get(i), false));
                            }
                            // The widgets are built only after all server and province data is in
                            // the lists, because initWidget indexes entry 0 of each list.
                            constantsLoaded = true;
                            if (provincesLoaded) {
                                initWidget();
                            }
                        } else {
                            // A non-SUCCESS response whose code equals AppData.ErrorCode clears
                            // the "user" preferences, sets AppData.TokenFals, opens LoginActivity
                            // and closes this screen.
                            if (resultB.getCode().equals(AppData.ErrorCode)) {
                                SPUtils spUtils = SPUtils.getInstance("user");
                                spUtils.clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                            // Any non-null server message is shown as a toast, including after the
                            // login redirect above.
                            if (resultB.getMsg() != null) {
                                Toast.makeText(context, resultB.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * One ButterKnife handler serves the back icon, the tips text and the next button, branching
     * on the clicked view's id.
     */
    @OnClick({R.id.imgbtn_back, R.id.tips_tv, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.tips_tv:
                showTipsDialog();
                break;
            case R.id.next_btn:
                Log.e(TAG, "initWidget.universityTypes: " + universityTypes);
                Log.e(TAG, "initWidget.majorTypes: " + majorTypes);
                Log.e(TAG, "initWidget.provinceTypes: " + provinceTypes);
                // The three selection strings travel as collegeProvinceStr, collegeTypeStr and
                // professionNameStr, alongside the untouched original extras. finish() removes
                // this screen, so going back from the next screen skips it.
                startActivity(new Intent(context, ChooseAcademyActivity.class)
                        .putExtra("id", id)
                        .putExtra("year", year)
                        .putExtra("type", type)
                        .putExtra("minPercent", minPercent)
                        .putExtra("maxPercent", maxPercent)
                        .putExtra("volunteerType", volunteerType)
                        .putExtra("prevProfessionBatchArray", prevProfessionBatchArray)
                        .putExtra("collegeProvinceStr", provinceTypes)
                        .putExtra("collegeTypeStr", universityTypes)
                        .putExtra("professionNameStr", majorTypes));
                finish();
                break;
        }
    }

    /**
     * Builds a cancelable notice dialog from dialog_sp_notice. Both the close icon and the confirm
     * text only cancel it, so the dialog takes no action either way.
     */
    public void showTipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogActivityTheme);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_sp_notice, null);
        builder.setView(layout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // ViewHolder binds the two dialog controls from the inflated layout before their listeners
        // are set.
        ViewHolder holder = new ViewHolder(layout);
        holder.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        holder.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Runs on the worker thread started by mHandler. It reads the province.json asset, adds an
     * unselected "不限" first so province indexes start at 1, then appends each province name in
     * file order.
     */
    private void initJsonData() {
        //解析数据
        //获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        provinceList.add(new StrSelected("不限", false));
        for (int j = 0; j < jsonBean.size(); j++) {
            provinceList.add(new StrSelected(jsonBean.get(j).getName(), false));
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array, mapping each element through Gson into a ProvinceBean. Any exception,
     * such as a non-object element making optJSONObject return null, sends MSG_LOAD_FAILED. The
     * beans parsed before the failure are still returned, possibly none.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Adds nothing beyond the default teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Key events keep the default handling, so Back simply closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the dialog's close icon and confirm text, bound from the view passed to the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.cancel_img)
        ImageView cancelImg;
        @BindView(R.id.confirm_tv)
        TextView confirmTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
