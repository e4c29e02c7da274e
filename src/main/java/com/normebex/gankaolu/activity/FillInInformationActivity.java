/*
 * Collects and submits the user's profile: real name, location, school, grade, subject
 * combination, score, language and ideal area. onCreate starts three requests: the open province
 * list, the shared constants dictionary when AppData has not cached it, and the saved profile,
 * whose success and failure both lead to initData. initData fills the views from the shared string
 * fields and posts MSG_LOAD_DATA; mHandler then parses the bundled province asset on a worker
 * thread into three index-aligned picker lists, keeping only open provinces if that list has
 * already arrived. Pickers and the subject request update the shared fields, and the confirm
 * button checks the form in a fixed order before posting those fields as JSON.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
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
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.bean.modle.FillInUserInformation;
import com.normebex.gankaolu.bean.modle.FindSubjectListByGrade;
import com.normebex.gankaolu.bean.modle.UserInfo;
import com.normebex.gankaolu.bean.openProvinceBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.GetJsonDataUtil;
import com.normebex.gankaolu.util.GsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 *  信息完善页面
 */

public class FillInInformationActivity extends BaseActivity {

    /**
     * Log tag for request errors and for the province names logged while parsing.
     */
    private final static String TAG = "FillActivity";
    /**
     * Message codes for mHandler; handleMessage acts only on MSG_LOAD_DATA, while initJsonData
     * sends MSG_LOAD_SUCCESS and parseData sends MSG_LOAD_FAILED.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Rows the user taps to open pickers; ButterKnife binds them in onCreate and onViewClicked
     * dispatches on their ids.
     */
    @BindView(R.id.ll_subject)
    AutoLinearLayout llSubject;
    @BindView(R.id.ll_location)
    AutoLinearLayout llLocation;
    @BindView(R.id.ll_grade)
    AutoLinearLayout llGrade;
    @BindView(R.id.ll_language)
    AutoLinearLayout llLanguage;
    @BindView(R.id.ll_ideal_area)
    AutoLinearLayout llIdealArea;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Display texts of each choice; the confirm checks treat the literal text 请选择 as still
     * unchosen for location, language and ideal area.
     */
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_ideal_area)
    TextView tvIdealArea;
    /**
     * Free-text inputs; etGrade holds the score, not the grade, which only comes from the grade
     * picker.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_grade)
    EditText etGrade;


    /**
     * Worker that parses the province data; kept so that later MSG_LOAD_DATA messages never start
     * a second one.
     */
    private Thread thread;

    /**
     * Three-level picker data aligned by index: options2Items.get(i) lists the cities of province
     * i and options3Items.get(i).get(c) lists the districts of city c; initJsonData builds them
     * and showPickerView(2) reads them.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Refilled by findSubjectListByGrade on each SUCCESS reply and shown by picker level 1.
     */
    private ArrayList<String> subjectList = new ArrayList<>(); //根据所在地、年级，请求返回的选课组合
    /**
     * initData appends the three grade entries each time it runs.
     */
    private ArrayList<String> gradeList = new ArrayList<>(); //设置年级，假数据
    /**
     * Filled by openProvince(); when non-empty at parse time, initJsonData limits picker provinces
     * to names in it.
     */
    private ArrayList<String> openProvince = new ArrayList<>();
    /**
     * Receives every parsed province name in initJsonData, but only when openProvince was
     * non-empty at that moment.
     */
    private ArrayList<String> idelProvince = new ArrayList<>();


    /**
     * Previous values held while a new location or grade is picked, to decide whether the chosen
     * subject must be reset.
     */
    String oldProvince, oldGrade;

    /**
     * Profile values shared by the profile load, the pickers, the confirm checks and the update
     * request; they start empty, never null, so the length() checks in onViewClicked and the
     * contains() checks in showPickerView can run before anything is loaded.
     */
    String province = "", city = "", district = "",
            subject = "", phone = "", grade = "";
    String name = "", universityName = "", score = "", idealArea = "", language="", area ="", headImgUrl = "", pName = "", pPhoneNum = "";
    /**
     * Taken from the loaded profile and sent back unchanged; this screen has no control for it.
     */
    int sex = 1;
    /**
     * Set in onCreate; used for toasts and the login intent inside request callbacks.
     */
    Context context;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_information);

        // Binding comes before any request is started, so every callback finds the views in place.
        ButterKnife.bind(this);
        // Started first so the open province list may arrive before the worker parses the province
        // asset; the parse does not wait for it.
        openProvince();


        // The dictionary is fetched once per process: getConstantInfo sets AppData.getConstantInfo
        // only on success, so later screens skip the request.
        if (!AppData.getConstantInfo) {  //获取常量信息
            getConstantInfo();
        }

        context = this;

        // initData runs from this request's callbacks on both success and failure, so the form and
        // the picker data are prepared only after the reply.
        getMyInformation();

    }

    public void initData(){

        // A language longer than one character is taken as a sign that the profile was filled in
        // before; otherwise every view keeps its layout text.
        if (language != null && language.length() > 1) {
            etName.setText(name);
            tvLocation.setText(area);
            etSchool.setText(universityName);
            // Grade is shown only when it too has more than one character.
            if (grade != null && grade.length() > 1) tvGrade.setText(grade);
            // score holds the loaded number as a string, so a loaded profile shows it here.
            etGrade.setText(score);
            tvLanguage.setText(language);
            tvIdealArea.setText(idealArea);
        }

        //初始化年级选项
        gradeList.add("高一");
        gradeList.add("高二");
        gradeList.add("高三");


        // Parsing is handed to mHandler, which starts the worker thread on the main thread's
        // message loop.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


    }





    /**
     * 根据所在地、年级请求返回的选课组合
     */
    public void findSubjectListByGrade() {
        // Shows the loading dialog; every onSuccess and onError path closes it again.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.findSubjectListByGrade);
        // Province and grade come from the pickers or the loaded profile; onViewClicked calls this
        // only when both are non-empty.
        params.addParam("userProvince", province);
        params.addParam("userGrade", grade);
        RxNet.post(API.findSubjectListByGrade, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .<FindSubjectListByGrade, FindSubjectListByGrade>request(new AsyncCallBack<FindSubjectListByGrade, FindSubjectListByGrade>() {
                    @Override
                    public void onSuccess(FindSubjectListByGrade model) {
                        // A SUCCESS reply always clears the list; non-empty data opens the subject
                        // picker, empty data only shows a toast and leaves the stored subject as
                        // it was.
                        if (model.getStatus().equals("SUCCESS")) {
                            subjectList.clear();
                            if (model.getData().size() > 0) {
                                subjectList.addAll(model.getData());

                                showPickerView(1);

                            } else {
                                Toast.makeText(FillInInformationActivity.this, "当前年级下，无适合学科", Toast.LENGTH_SHORT).show();
                            }
                            closeDialog();
                        } else {
                            closeDialog();
                            // The server message is shown if it is non-empty, otherwise a generic
                            // network message.
                            if (model.getMsg() != null && model.getMsg().toString().length() > 0)
                                Toast.makeText(FillInInformationActivity.this, model.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(FillInInformationActivity.this, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // apply passes the parsed model unchanged to onSuccess.
                    @Override
                    public FindSubjectListByGrade apply(FindSubjectListByGrade bean) throws Exception {
                        return bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Toast.makeText(FillInInformationActivity.this, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 常量字典
     */
    @Override
    public void getConstantInfo() {
        // Stores each dictionary list in static AppData fields shared with other screens;
        // languageList and provinceList feed picker levels 0 and 3 here.
        RxNet.post(API.getConstantInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .<ConstantInfo, ConstantInfo> request(new AsyncCallBack<ConstantInfo,ConstantInfo>() {
                        @Override
                    public void onSuccess(ConstantInfo model) {
                        if (model.getStatus().equals("SUCCESS")){
                            AppData.languageList = model.getData().getLanguage();
                            AppData.educationalLevelList = model.getData().getEducationalLevel();
                            AppData.batchList = model.getData().getBatch();
                            AppData.subjectList = model.getData().getSubject();
                            AppData.collegeLabelList = model.getData().getCollegeLabel();
                            AppData.departmentList = model.getData().getDepartment();
                            AppData.collegeTypeList = model.getData().getCollegeType();
                            AppData.provinceList = model.getData().getProvince();
                            AppData.yearList = model.getData().getYear();
                            AppData.specialList = model.getData().getSpecial();
                            // Set last, so the flag becomes true only after every list has been
                            // stored.
                            AppData.getConstantInfo = true;
                        }else {
                            // A reply whose code equals AppData.ErrorCode clears the user
                            // preferences, sets AppData.TokenFals, opens LoginActivity and
                            // finishes this screen; the message toast still follows.
                            if (model.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(FillInInformationActivity.this, LoginActivity.class));
                                FillInInformationActivity.this.finish();
                            }
                            if (model.getMsg() != null)
                                Toast.makeText(FillInInformationActivity.this, model.getMsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public ConstantInfo apply(@NonNull ConstantInfo bean) throws Exception {
                        return bean;
                    }

                    // Failures are ignored, leaving AppData.getConstantInfo false so a later
                    // onCreate asks again.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * 开放高校省份列表
     */
    public void openProvince() {

        // GET request whose results are appended to openProvince without clearing it first.
        RxNet.get(API.openProvince)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .<openProvinceBean, openProvinceBean> request(new AsyncCallBack<openProvinceBean,openProvinceBean>() {
            @Override
            public void onSuccess(openProvinceBean model) {
                if (model.getStatus().equals("SUCCESS")){
                    // Null data leaves openProvince empty, which makes initJsonData keep every
                    // province.
                    if (model.getData() != null) {
                        openProvince.addAll(model.getData());
                    }

                }else {
                    if (model.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(FillInInformationActivity.this, LoginActivity.class));
                        FillInInformationActivity.this.finish();
                    }
                    if (model.getMsg() != null)
                        Toast.makeText(FillInInformationActivity.this, model.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public openProvinceBean apply(@NonNull openProvinceBean bean) throws Exception {
                return bean;
            }

            // Errors are only logged; the location picker then offers all provinces.
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e );
            }
        });
    }

    /**
     * 查找我的信息
     */
    public void getMyInformation() {
        // Looks up the profile by the phone number stored in the user preferences.
        Params params = new Params(API.API_BASE + API.getMyInformation);
        params.addParam("mobilePhone", SPUtils.getInstance("user").getString("phoneNum"));
        RxNet.post(API.getMyInformation, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .<UserInfo,UserInfo.DataBean> request(new AsyncCallBack<UserInfo, UserInfo.DataBean>() {
            // apply runs before onSuccess here and does the real unwrapping: it returns the data
            // on SUCCESS, and otherwise handles the token error code, toasts the message and
            // returns null.
            @Override
            public UserInfo.DataBean apply(@NonNull UserInfo bean) throws Exception {
                if (bean.getStatus().equals("SUCCESS")){
                    return bean.getData();
                }else {
                    if (bean.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(context, LoginActivity.class));
                        FillInInformationActivity.this.finish();
                    }
                    ToastUtils.showShort(bean.getMsg().toString());
                }
                return null;
            }

            // Each non-null value overwrites its default; sex and score are copied
            // unconditionally, score as its string form.
            @Override
            public void onSuccess(UserInfo.DataBean f) {
                if (f.getHeadImgUrl() != null) headImgUrl = f.getHeadImgUrl();
                if (f.getRealName() != null) name = f.getRealName();
                if (f.getMobilePhone() != null){
                    // The phone number is stored in the preferences and in AppData.PHONENUM, which
                    // myInformationUpdate sends back.
                    SPUtils.getInstance("user").put("phoneNum", f.getMobilePhone().toString());
                    AppData.PHONENUM = f.getMobilePhone();
                }
                if (f.getSexStr() != null) SPUtils.getInstance("user").put("sexStr",f.getSexStr());
                sex = f.getSex();
                score = f.getScore() + "";
                if (f.getSubject() != null) subject = f.getSubject();
                if (f.getUserArea() != null) area = f.getUserArea();
                if (f.getUniversityName() != null) universityName = f.getUniversityName();
                if (f.getIdeaArea() != null) idealArea = f.getIdeaArea();
                if (f.getParentName() != null) pName = f.getParentName();
                if (f.getParentPhone() != null) pPhoneNum = f.getParentPhone();
                if (f.getProvince() != null) province = f.getProvince();
                if (f.getCity() != null) city = f.getCity();
                if (f.getDistrict() != null) district = f.getDistrict();
                if (f.getLanguage() != null) language = f.getLanguage();
                if (f.getUserArea() != null) area = f.getUserArea();
                if (f.getGrade() != null) grade = f.getGrade();

                // Views are filled only now, once the fields hold the loaded values.
                initData();
            }
            // On failure initData still runs, so the grade list and the picker data are prepared
            // with the default field values.
            @Override public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e );
                initData();
            }
        });
    }

    @OnClick({R.id.ll_subject, R.id.ll_location, R.id.ll_grade, R.id.ll_language, R.id.ll_ideal_area, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_subject:
                // Subject combinations depend on province and grade, so both must be set first;
                // the subject picker opens only after the request's reply.
                if (province.length() > 0) {
                    if (grade.length() > 0) {
                        findSubjectListByGrade();
                    } else {
                        Toast.makeText(context, "请先选择年级", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请先选择所在地", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.ll_location:
                // Picker levels: 0 language, 1 subject, 2 province-city-district, 3 ideal area, 4
                // grade.
                showPickerView(2);
                break;
            case R.id.ll_grade:
                showPickerView(4);
                break;
            case R.id.ll_language:
                showPickerView(0);
                break;
            case R.id.ll_ideal_area:
                showPickerView(3);
                break;
            case R.id.btn_confirm:
                // The texts on screen are copied into the shared strings before checking, so the
                // update request sends what the user sees.
                name = etName.getText().toString();
                language = tvLanguage.getText().toString();
                idealArea = tvIdealArea.getText().toString();
                universityName = etSchool.getText().toString();
                score = etGrade.getText().toString();
                // A subject equal to the literal 六选三 counts as unchosen; after that the checks run
                // in the order name, location, school, grade, score, language, ideal area, and
                // only the first failing one is reported.
                if (subject.equals("六选三")) {
                    Toast.makeText(FillInInformationActivity.this, "请选择科目", Toast.LENGTH_SHORT).show();
                } else {
                    if (name.length() > 0) {
                        // Location, language and ideal area count as unset while their views still
                        // show 请选择.
                        if (tvLocation.getText().equals("请选择")) {
                            Toast.makeText(FillInInformationActivity.this, "请选择所在地", Toast.LENGTH_SHORT).show();
                        } else {
                            if (etSchool.getText().length() > 0) {
                                if (grade.length() > 0) {
                                    if (etGrade.getText().length() > 0) {
                                        if (tvLanguage.getText().equals("请选择")) {
                                            Toast.makeText(FillInInformationActivity.this, "请选择语种", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (tvIdealArea.getText().equals("请选择")) {
                                                Toast.makeText(FillInInformationActivity.this, "请选择理想区域", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Reached only when every check above has passed.
                                                myInformationUpdate();
                                            }
                                        }
                                    } else {
                                        Toast.makeText(FillInInformationActivity.this, "分数不能为空", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(FillInInformationActivity.this, "年级不能为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(FillInInformationActivity.this, "所在学校不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(FillInInformationActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    /**
     * Builds a FillInUserInformation from the shared fields and posts it as JSON; score goes
     * through Integer.parseInt, so it must hold digits, for example "540" is sent as 540.
     */
    @SuppressLint("LongLogTag")
    public void myInformationUpdate() {
        FillInUserInformation userV2 = new FillInUserInformation();
        userV2.setHeadImgUrl(headImgUrl);
        userV2.setRealName(name);
        // The phone comes from AppData.PHONENUM, set when the profile load returned one.
        userV2.setMobilePhone(AppData.PHONENUM);
        userV2.setSex(sex);
        userV2.setProvince(province);
        userV2.setCity(city);
        userV2.setDistrict(district);
        userV2.setUniversityName(universityName);
        userV2.setGrade(grade);
        userV2.setSubject(subject);
        userV2.setLanguage(language);
        userV2.setIdeaArea(idealArea);
        userV2.setScore(Integer.parseInt(score));
        userV2.setParentName(pName);
        userV2.setParentPhone(pPhoneNum);
        RxNet.post(API.myInformationUpdate)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .setJson(GsonUtils.ModuleTojosn(userV2))
                .<Base,Base> request(new AsyncCallBack<Base,Base>() {
            @Override
            public void onSuccess(Base mode) {
                Log.e(TAG, "onSuccess.getStatus: " + mode.getStatus());
                // On SUCCESS the preferences record the profile as complete, LoginActivity is
                // finished through its static helper and MainActivity replaces this screen.
                if (mode.getStatus().equals("SUCCESS")) {
                    SPUtils.getInstance("user").put("complete",true);
                    LoginActivity.finishActivity();
                    startActivity(new Intent(FillInInformationActivity.this, MainActivity.class));
                    FillInInformationActivity.this.finish();
                } else {
                    // The token error code clears the preferences and finishes this screen without
                    // opening the login screen; the message toast is shown either way.
                    if (mode.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        FillInInformationActivity.this.finish();
                    }
                    Toast.makeText(FillInInformationActivity.this, mode.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override public void onError(Throwable e) {
                Toast.makeText(FillInInformationActivity.this, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public Base apply(@NonNull Base bean) throws Exception {
                return bean;
            }
        });
    }


    /**
     * Builds a new picker on each call; level selects both the data set shown and the field the
     * selection callback writes.
     */
    private void showPickerView(final int level) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (level == 1) {
                    subject = subjectList.get(options1);
                    tvSubject.setText(subject);
                } else if (level == 2) {
                    // The label joins province, city and district with dashes, using the same
                    // indexes into the three aligned lists.
                    String tx = options1Items.get(options1).getPickerViewText()
                            + "-" + options2Items.get(options1).get(options2)
                            + "-" + options3Items.get(options1).get(options2).get(options3);

                    // Labels longer than 16 characters are cut to 16 plus an ellipsis; only the
                    // view text is shortened, not the stored fields. Example: a 20-character label
                    // shows its first 16 characters followed by ...
                    if (tx.length() > 16) {
                        tx = tx.substring(0, 16) + "...";
                    }
                    oldProvince = province;
                    province = options1Items.get(options1).getPickerViewText();
                    // The subject is cleared when the old province does not contain the new one,
                    // because combinations depend on province; picking the same province again
                    // keeps it.
                    if(!oldProvince.contains(province)){
                        tvSubject.setText("请选择");
                        subject = "";
                    }
                    city = options2Items.get(options1).get(options2);
                    district = options3Items.get(options1).get(options2).get(options3);
                    tvLocation.setText(tx);
                } else if (level == 3) {
                    // Only the view changes here; idealArea is read from this view when confirm is
                    // pressed.
                    tvIdealArea.setText(AppData.provinceList.get(options1));
                } else if (level == 4) {
                    oldGrade = grade;
                    grade = gradeList.get(options1);
                    // Same rule as for province: a grade change clears the subject, and re-picking
                    // the same grade keeps it.
                    if(!oldGrade.contains(grade)){
                        tvSubject.setText("请选择");
                        subject = "";
                    }
                    tvGrade.setText(grade);
                } else {
                    // Language likewise changes only the view until confirm reads it back.
                    tvLanguage.setText(AppData.languageList.get(options1));
                }

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scroll changes are not acted on; only the final selection matters.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {


                    }
                })
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The data set here must match the indexes the select callback reads; level 2 passes the
        // same aligned lists with one, two and then three levels.
        if (level == 1) {
            pvOptions.setPicker(subjectList);//一级选择器
        } else if (level == 2) {
            pvOptions.setPicker(options1Items);//一级选择器
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        } else if (level == 3) {
            pvOptions.setPicker(AppData.provinceList);
        } else if (level == 4) {
            pvOptions.setPicker(gradeList);
        } else {
            pvOptions.setPicker(AppData.languageList);
        }

        pvOptions.show();
    }


    /**
     * Runs on the worker thread: reads province.json from assets, parses it and fills the three
     * picker lists.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        ArrayList<ProvinceBean> provinceBeans = new ArrayList<>();
        // Filtering happens only if openProvince already holds names; provinces keep asset order,
        // and a name listed twice in openProvince adds that province twice.
        if(openProvince.size() > 0){ //若请求你希望就读的地区列表有值
            for (int i = 0; i < jsonBean.size(); i++) { //遍历
                idelProvince.add(jsonBean.get(i).getName());  //将所有省名保存在 idelProvince
                for(int j=0; j < openProvince.size(); j++){
                    if(jsonBean.get(i).getName().equals(openProvince.get(j))){
                        provinceBeans.add(jsonBean.get(i));
                    }
                }
            }
            jsonBean = provinceBeans;
        }

        // 添加选项内容 start  --------------------------------------------------
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            Log.e(TAG, "initJsonData: "+jsonBean.get(i).getName());
        }

        // options2Items and options3Items are appended in province order, and options1Items is
        // replaced with the filtered list afterwards, so index i means one province across all three.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为空 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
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
        // MSG_LOAD_SUCCESS is posted to mHandler, whose switch has no case for it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses a JSON array into ProvinceBean entries one element at a time; on any exception it
     * sends MSG_LOAD_FAILED and returns whatever was parsed before the failure, possibly an empty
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
     * On each touch down, the soft keyboard is hidden when the focused view is an EditText and the
     * touch lies outside it; the event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击键盘外的区域，收起输入法键盘代码块
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus never hides the keyboard. Edges count as outside because
        // the comparisons are strict: a field at left 0 with width 100 hides on a touch at x 100.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means the view is not attached to a window, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so the handler starts no parsing after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Created on the main thread, so its messages run there; only MSG_LOAD_DATA starts any work.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();//子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;


            }
        }
    };

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    long preTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms end the process with System.exit; a slower press shows
        // the hint and consumes the event. Example: a second press 1500 ms after the first exits,
        // one 2500 ms after shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currtime = new Date().getTime();
            if (currtime - preTime > 2000) {
                AppData.ToastInit();
                Toast.makeText(FillInInformationActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                preTime = currtime;
                return true;
            } else {
                System.exit(0);
            }
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }



}
