/*
 * Collects the profile a user submits before a VIP volunteer-application consultation and posts it
 * to the server. On creation it fills the form from the "user" SPUtils store, starts parsing the
 * bundled province/city JSON on a worker thread, and requests the second-level major list for the
 * current batch. Only after that request succeeds does initWidget build the university-type and
 * major tag groups, whose clicks keep the selected labels in universityTypes and majorTypes.
 * Picker dialogs set subject, location, ideal area and batch. The confirm button validates the
 * fields, then saveUserInformation sends everything and opens VolunteerVipTeacherActivity with
 * this screen's intent extras.
 */
package com.normebex.gankaolu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.google.gson.Gson;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.ProvinceBean;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.FindTeacherList;
import com.normebex.gankaolu.bean.modle.StrSelected;
import com.normebex.gankaolu.bean.modle.VolunteerVipSaveUserInformation;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.GetJsonDataUtil;
import com.normebex.gankaolu.util.GsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 志愿填报-vip-填写个人信息页面
 */


public class VolunteerVipFillInInfoActivity extends BaseActivity {
    /**
     * Set to this activity in initData; the loading dialogs, tag inflation and intents all use it,
     * so it must be assigned before the major request starts.
     */
    Context context;
    String gender;      //性别
    String province;   //省份
    /**
     * Comma-joined "province,city" form, which is what gets submitted; userArea holds the same
     * pair joined with "-" for display.
     */
    String updateArea;  //所在地区
    /**
     * Left unset until the user picks an ideal area, because the value from preferences only goes
     * into idealArea.
     */
    String updateIdealArea;  //理想区域
    String name;         //真实姓名
    String score;        //分数
    String ranking;      //排名
    String phone;        //联系电话
    String subject;      //所在科目
    String userArea;     //用户选择地区
    String idealArea;    //想要选择地区
    String batch;       //专科，本科

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.radio_boy)
    RadioButton radioBoy;
    @BindView(R.id.rl_boy)
    RelativeLayout rlBoy;
    @BindView(R.id.radio_girl)
    RadioButton radioGirl;
    @BindView(R.id.rl_girl)
    RelativeLayout rlGirl;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.scoreEt)
    EditText scoreEt;
    @BindView(R.id.rankingEt)
    EditText rankingEt;
    @BindView(R.id.tv_ideal_area)
    TextView tvIdealArea;
    @BindView(R.id.ll_ideal_area)
    LinearLayout llIdealArea;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tf_university)
    TagFlowLayout tfUniversity;
    @BindView(R.id.tf_major)
    TagFlowLayout tfMajor;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.ll_major_batch)
    LinearLayout llMajorBatch;
    @BindView(R.id.tv_major_batch)
    TextView tvMajorBatch;
    @BindView(R.id.et_plan)
    EditText etPlan;


    /**
     * Both adapters are created in initWidget, so they are null until the major list request has
     * succeeded.
     */
    TagAdapter<StrSelected> universityAdapter;

    TagAdapter<StrSelected> majorAdapter;
    /**
     * Only MSG_LOAD_DATA has a case in mHandler; it starts the background parse of the province
     * data.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parsing thread.
     */
    private Thread thread;
    /**
     * Parallel lists filled by initJsonData: options2Items.get(p) holds the cities of province p,
     * and options3Items.get(p).get(c) holds the districts of city c, so the pickers can index all
     * three with the same positions.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private ArrayList<String> subjectList = new ArrayList<>();


    private ArrayList<StrSelected> universityList = new ArrayList<>();

    private ArrayList<StrSelected> majorList = new ArrayList<>();
    /**
     * Counts the specific majors that are selected, never including the "不限" entry at index 0; the
     * major click handler caps it at 4.
     */
    int majorNum = 0;
    /**
     * Counts the selected specific university types, again not counting index 0.
     */
    int universityNum = 0;

    /**
     * Rebuilt from the selected labels after every tag click and sent as-is in
     * saveUserInformation.
     */
    List<String> universityTypes = new ArrayList<>();
    List<String> majorTypes = new ArrayList<>();
    List<String> batchList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_vip_fill_in_info);
        // Binding has to come before initData, which writes straight into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Sets defaults, reads the saved profile, starts the area parse and the major request; the tag
     * UI itself is finished later by the request's success callback.
     */
    public void initData() {
        batchList.add("本科");
        batchList.add("专科");
        // The first major request uses this default, so the list first shown is the one for "本科".
        batch = batchList.get(0);
        context = this;
        //添加院校类型
        universityList.add(new StrSelected("不限", false));
        universityList.add(new StrSelected("综合类", false));
        universityList.add(new StrSelected("理工类", false));
        universityList.add(new StrSelected("师范类", false));
        universityList.add(new StrSelected("体育类", false));
        universityList.add(new StrSelected("语言类", false));
        universityList.add(new StrSelected("财经类", false));
        universityList.add(new StrSelected("农林类", false));
        universityList.add(new StrSelected("林业类", false));
        universityList.add(new StrSelected("政法类", false));
        universityList.add(new StrSelected("艺术类", false));
        universityList.add(new StrSelected("民族类", false));
        universityList.add(new StrSelected("医药类", false));
        universityList.add(new StrSelected("军事类", false));
        subjectList.add("理科");
        subjectList.add("文科");

        //选择地区
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        //理想区域
        idealArea = SPUtils.getInstance("user").getString("idealArea");
        //分数
        score = SPUtils.getInstance("user").getInt("score") + "";
        //姓名
        name = SPUtils.getInstance("user").getString("name");
        province = SPUtils.getInstance("user").getString("province");
        //所在科目
        subject = SPUtils.getInstance("user").getString("subject");
        //所在地区 2个参数
        updateArea = province.isEmpty() && SPUtils.getInstance("user").getString("city").isEmpty() ? "" : SPUtils.getInstance("user").getString("province") + "," + SPUtils.getInstance("user").getString("city");
        //所在地区 减号拼接
        userArea = SPUtils.getInstance("user").getString("province") + "-" + SPUtils.getInstance("user").getString("city");
        nameEt.setText(name);
        scoreEt.setText(score);
        tvIdealArea.setText("请选择");
        tvLocation.setText(userArea);
        tvSubject.setText(subject);


        gender = SPUtils.getInstance("user").getString("sexStr");

        // Only the exact value "女" checks the girl button; any other stored value, including an
        // unset one, checks the boy button.
        if (gender.equals("女")) {
            radioGirl.setChecked(true);
        } else {

            gender = "男";
            radioBoy.setChecked(true);
        }
        //获取二级专业
        getTwoLevelByProfessionType();

    }

    /**
     * Called only from the success callback of the major request, once majorList holds "不限" plus
     * the server entries.
     */
    public void initWidget() {
        universityAdapter = new TagAdapter<StrSelected>(universityList) {

            @Override
            public View getView(FlowLayout parent, int position, StrSelected o) {
                // Inflated with attachToRoot false because TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_volunteer_reported_choose, tfUniversity, false);
                tv.setText(o.getStr());
                // Reads the flag from the list rather than from o; the click handlers replace list
                // entries, and notifyDataChanged then re-renders from this list.
                if (universityList.get(position).isSelect()) {
                    tv.setBackgroundResource(R.drawable.yuanjiao1);
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setBackgroundResource(R.drawable.yuanjiao2);
                    tv.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                return tv;
            }
        };


        majorAdapter = new TagAdapter<StrSelected>(majorList) {

            @Override
            public View getView(FlowLayout parent, int position, StrSelected str) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_volunteer_vip_fill_info, tfMajor, false);
                tv.setText(str.getStr());
                if (majorList.get(position).isSelect()) {
                    tv.setBackgroundResource(R.drawable.shape_corners16_green_bg);
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_pane_green_16);
                    tv.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                return tv;
            }
        };

        // Works because onSuccess always adds "不限" first, so both lists have an index 0; this
        // marks "no restriction" as the starting state of each group.
        majorAdapter.getItem(0).setSelect(true);
        universityAdapter.getItem(0).setSelect(true);
        tfUniversity.setAdapter(universityAdapter);
        tfMajor.setAdapter(majorAdapter);

        // Index 0 clears every other choice; any other index toggles itself. For example, with 综合类
        // and 理工类 selected (count 2), tapping 理工类 lowers the count to 1 and "不限" stays off, and
        // tapping 综合类 after that brings the count to 0, which turns "不限" back on.
        tfUniversity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (i == 0) {
                    for (int j = 0; j < universityList.size(); j++) {
                        // Entries are replaced with new StrSelected objects rather than changed in
                        // place; each keeps its label and only the flag changes.
                        universityList.set(j, new StrSelected(universityList.get(j).getStr(), false));
                    }
                    universityNum = 0;
                    universityTypes.clear();
                    universityList.set(0, new StrSelected(universityList.get(0).getStr(), true));
                } else {
                    if (universityList.get(i).isSelect()) {
                        universityNum--;
                        universityList.set(i, new StrSelected(universityList.get(i).getStr(), false));
                    } else {
                        universityNum++;
                        universityList.set(i, new StrSelected(universityList.get(i).getStr(), true));
                    }
                    // Keeps "不限" selected exactly when no specific type is chosen, so it never
                    // shows together with a real choice.
                    if (universityNum > 0) {
                        universityList.set(0, new StrSelected(universityList.get(0).getStr(), false));
                    } else {
                        universityList.set(0, new StrSelected(universityList.get(0).getStr(), true));
                    }
                }
                // Clearing and refilling after every click keeps universityTypes in step with the
                // flags, in list order; when only "不限" is on, it holds just that label.
                universityTypes.clear();
                // Triggers getView again for every tag so the colours follow the updated flags.
                universityAdapter.notifyDataChanged();
                for (int k = 0; k < universityList.size(); k++) {
                    if (universityList.get(k).isSelect()) {
                        universityTypes.add(universityList.get(k).getStr());
                    }
                }
                return true;
            }
        });
        tfMajor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {

                // 已选满四个时仍允许取消选择或点击“不限”
                if (majorNum < 4 || i == 0 || majorList.get(i).isSelect()) {
                    if (i == 0) {
                        for (int j = 0; j < majorList.size(); j++) {
                            majorList.set(j, new StrSelected(majorList.get(j).getStr(), false));
                        }
                        majorNum = 0;
                        majorTypes.clear();
                        majorList.set(0, new StrSelected(majorList.get(0).getStr(), true));
                    } else {
                        if (majorList.get(i).isSelect()) {
                            majorNum--;
                            majorList.set(i, new StrSelected(majorList.get(i).getStr(), false));
                        } else {
                            majorNum++;
                            majorList.set(i, new StrSelected(majorList.get(i).getStr(), true));
                        }
                        if (majorNum > 0) {
                            majorList.set(0, new StrSelected(majorList.get(0).getStr(), false));
                        } else {
                            majorList.set(0, new StrSelected(majorList.get(0).getStr(), true));
                        }
                    }
                    // Rebuilt here for the same reason as universityTypes, and stays at most five
                    // labels long because of the cap of four.
                    majorTypes.clear();
                    majorAdapter.notifyDataChanged();
                    for (int k = 0; k < majorList.size(); k++) {
                        if (majorList.get(k).isSelect()) {
                            majorTypes.add(majorList.get(k).getStr());
                        }
                    }
                } else {
                    Toast.makeText(context, "最多可选四个专业哦~", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }


    /**
     * A single handler for every clickable row; each picker row passes its own tag to
     * showPickerView.
     */
    @OnClick({R.id.btn_confirm, R.id.imgbtn_back, R.id.ll_ideal_area, R.id.ll_location, R.id.ll_major_batch, R.id.ll_subject, R.id.rl_boy, R.id.rl_girl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:

                // Read from the inputs at submit time because the text fields are not listened to
                // while the user types.
                name = nameEt.getText().toString();
                score = scoreEt.getText().toString();
                ranking = rankingEt.getText().toString();

                name = nameEt.getText().toString();

                phone = phoneEt.getText().toString();


                // The checks run in this order and only the first failing one shows a toast;
                // nothing is sent unless all of them pass.
                if (name == null || name.length() <= 0) {
                    Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();

                } else if (updateArea == null || updateArea.length() <= 0) {
                    Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();

                } else if (subject == null || subject.length() <= 0) {
                    Toast.makeText(this, "请选择科目", Toast.LENGTH_SHORT).show();

                } else if (score == null || score.length() <= 0) {
                    Toast.makeText(this, "分数不能为空", Toast.LENGTH_SHORT).show();

                } else if (ranking == null || ranking.length() <= 0) {
                    Toast.makeText(this, "位次不能为空", Toast.LENGTH_SHORT).show();

                } else if (phone == null || phone.length() <= 0) {
                    Toast.makeText(this, "有效联系方式不能为空", Toast.LENGTH_SHORT).show();

                } else {
                    // Values left out of the checks, such as ideal area, school, plan and the tag
                    // lists, are sent as they stand.
                    saveUserInformation();
                }


                break;
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.rl_boy:
                // Sets the stored value and both radio buttons together, because the rows, not the
                // radio buttons, receive the clicks.
                gender = "男";
                radioBoy.setChecked(true);
                radioGirl.setChecked(false);
                break;
            case R.id.rl_girl:
                gender = "女";
                radioGirl.setChecked(true);
                radioBoy.setChecked(false);
                break;


            case R.id.ll_location:
                //选择省市
                showPickerView(2);

                break;

            case R.id.ll_ideal_area:
                //选择理想区域
                showPickerView(3);
                break;

            case R.id.ll_subject:
                // Tag 1 picks from subjectList; tag 0 in the next case picks the batch.
                showPickerView(1);
                break;

            case R.id.ll_major_batch:
                showPickerView(0);
                break;
        }
    }

    /**
     * Requests the majors that belong to the current batch and, on success, adds them after "不限"
     * in majorList and builds both tag groups.
     */
    public void getTwoLevelByProfessionType() {

        createLoadingDialog(context, "加载中....");


        Params params = new Params();
        // batch holds the label "本科" or "专科" and is sent as the professionType value.
        params.addParam("professionType", batch);

        RxNet.post(API.getTwoLevelByProfessionType, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindTeacherList, FindTeacherList>() {
                    @Override
                    public FindTeacherList apply(@NonNull FindTeacherList findTeacherList) throws Exception {

                        // Passes the list on only when the status is SUCCESS; when the code equals
                        // AppData.ErrorCode it clears the stored user, sets AppData.TokenFals,
                        // opens LoginActivity and closes this screen; in every other case it
                        // returns null.
                        if (findTeacherList.getStatus().equals("SUCCESS")) {
                            return findTeacherList;
                        } else if (findTeacherList.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindTeacherList data) {
                        closeDialog();
                        // Refills the list in place, so the tag entries and their indexes follow
                        // the list built here.
                        majorList.clear();
                        majorNum = 0;
                        majorTypes.clear();
                        majorList.add(new StrSelected("不限", false));
                        for (String str : data.getData()) {
                            majorList.add(new StrSelected(str, false));
                        }
                        // The tag groups are only built from this callback, since both adapters
                        // need the filled lists.
                        if (majorAdapter == null) {
                            initWidget();
                        } else {
                            majorList.get(0).setSelect(true);
                            majorAdapter.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed and a message shown; the major tags are never built
                        // after a failed request.
                        closeDialog();
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");

                    }
                });
    }


    /**
     * Puts every field into one VolunteerVipSaveUserInformation, serialises it with GsonUtils and
     * posts it as the single "userData" parameter.
     */
    public void saveUserInformation() {

        createLoadingDialog(context, "加载中....");

        // The constructor arguments are positional, so the order here has to match the bean's
        // constructor; school and plan are read straight from their inputs.
        VolunteerVipSaveUserInformation volunteerVipSaveUserInformation = new VolunteerVipSaveUserInformation(name, gender, updateArea, subject, score,
                ranking, updateIdealArea, phone, etSchool.getText().toString(), batch, etPlan.getText().toString(), universityTypes, majorTypes);


        Log.e(TAG, "saveUserInformation: " + GsonUtils.ModuleTojosn(volunteerVipSaveUserInformation));
        Params params = new Params();
        params.addParam("userData", GsonUtils.ModuleTojosn(volunteerVipSaveUserInformation));
        RxNet.post(API.saveUserInformation, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, String>() {
                    @Override
                    public String apply(@NonNull Base base) throws Exception {
                        Log.e(TAG, "apply.getCode: " + base.getCode());
                        Log.e(TAG, "apply.SUCCESS: " + base.getStatus());

                        // A non-null " " marks success; the logout handling for AppData.ErrorCode
                        // matches the major request.
                        if (base.getStatus().equals("SUCCESS")) {
                            return " ";
                        } else if (base.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(String data) {
                        closeDialog();
                        // Passes along the extras this activity was started with, unchanged, so
                        // the next screen gets them without fetching them again.
                        startActivity(new Intent(context, VolunteerVipTeacherActivity.class)
                                .putExtra("img", getIntent().getStringExtra("img"))
                                .putExtra("name", getIntent().getStringExtra("name"))
                                .putExtra("describe", getIntent().getStringExtra("describe"))
                                .putExtra("area", getIntent().getStringExtra("area"))
                                .putExtra("introduction", getIntent().getStringExtra("introduction"))
                                .putExtra("id", getIntent().getStringExtra("id"))

                        );
                        // Finishing means the back button from the next screen skips this form.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        closeDialog();
                        // On failure the form stays open with everything still filled in, so the
                        // user can submit again.
                        ToastUtils.showShort("提交失败，请检查网络或稍后再试");

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * tag selects the data and what gets written: 0 batch, 1 subject, 2 current location, 3 ideal
     * area. options1 and option2 are positions in the lists given to setPicker.
     */
    private void showPickerView(final int tag) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (tag == 1) {
                    subject = subjectList.get(options1);
                    tvSubject.setText(subject);
                } else if (tag == 2) {
                    // For a province "A" and city "B" this gives updateArea "A,B" and userArea
                    // "A-B"; the two forms are built from the same indexes so they always agree.
                    updateArea = options1Items.get(options1).getPickerViewText() + "," + options2Items.get(options1).get(option2);
                    userArea = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2);
                    // Only the displayed text is shortened: a 20-character label becomes its first
                    // 16 characters plus "...", which is 19 characters, while updateArea stays
                    // whole.
                    if (userArea.length() > 16) {
                        userArea = userArea.substring(0, 16) + "...";
                    }
                    province = options1Items.get(options1).getPickerViewText();
                    tvLocation.setText(userArea);
                } else if (tag == 3) {
                    // Sets the submitted value updateIdealArea, which until now held nothing.
                    updateIdealArea = options1Items.get(options1).getPickerViewText() + "," + options2Items.get(options1).get(option2);
                    idealArea = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2);
                    tvIdealArea.setText(idealArea);
                } else {
                    // Changing the batch updates the field and label and requests majorList again
                    // for the new batch.
                    batch = batchList.get(options1);
                    tvMajorBatch.setText(batch);
                    getTwoLevelByProfessionType();
                }


            }
        })
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Subject and batch use single-level pickers; location and ideal area pass the province
        // list together with the per-province city lists, so option2 indexes
        // options2Items.get(options1).
        if (tag == 1) {
            pvOptions.setPicker(subjectList);
        } else if (tag == 2) {
            pvOptions.setPicker(options1Items);
            pvOptions.setPicker(options1Items, options2Items);
        } else if (tag == 3) {
            pvOptions.setPicker(options1Items);
            pvOptions.setPicker(options1Items, options2Items);
        } else {
            pvOptions.setPicker(batchList);
        }


        pvOptions.show();
    }

    /**
     * Created on the main thread, so handleMessage runs there while the parsing work moves to its
     * own thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_LOAD_DATA:
                    // The null check makes a repeated MSG_LOAD_DATA a no-op once the thread
                    // exists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread; reads province.json from assets, parses it, then fills the three
     * parallel picker lists in matching order.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        // Each province adds exactly one entry to options2Items and one to options3Items, which
        // keeps the position p pointing at the same province in all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数组越界
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        options1Items = jsonBean;

        // Posted when parsing and list building are done; handleMessage has no case for this code.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Turns each element of the JSON array into a ProvinceBean; if any step throws, it posts
     * MSG_LOAD_FAILED and returns whatever was parsed before the error, which may be an empty
     * list.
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
     * On each ACTION_DOWN, hides the soft keyboard when the touch lands outside the focused
     * EditText, then always passes the event on so normal handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch is outside its window
     * bounds. For a field at left 40, top 300, 600 wide and 100 tall, a touch at (50, 450) is
     * below bottom 400, so the result is true; the checks are strict, so a touch exactly on an
     * edge also counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * A null token, for a view no longer attached to a window, is ignored; HIDE_NOT_ALWAYS does
     * not hide a keyboard the user opened explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
