/*
 * Shows and edits the signed-in user's profile. onCreate loads the profile from the server into
 * info and the views. The text rows are EditTexts whose values are read back only when saving;
 * every other row opens a picker whose listener writes into info and the matching TextView at
 * once. info is the state all handlers share, so every row except back is ignored until the load
 * has answered. Province and grade feed the subject request, and changing either one clears the
 * chosen subject. save checks the name and score, copies the text fields into info, posts it as
 * JSON and finishes with RESULT_OK on success.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.gson.reflect.TypeToken;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.ProvinceBean;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.FillInUserInformation;
import com.normebex.gankaolu.bean.modle.FindSubjectListByGrade;
import com.normebex.gankaolu.bean.modle.UserInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.GetJsonDataUtil;
import com.normebex.gankaolu.util.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 个人信息: the profile that the my page's avatar opens. It loads the saved profile
 * (getMyInformation); the text rows are edited in place, the others with pickers (gender, grade,
 * the subject combinations of the province and grade, language, province-city-district, ideal
 * area); the tick in the title bar saves it (myInformationUpdate) and goes back.
 */
public class PersonalInfoActivity extends BaseActivity {
    private static final String TAG = "PersonalInfoActivity";

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_score)
    EditText tvScore;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.rl_language)
    RelativeLayout rlLanguage;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_school)
    EditText tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_ideal_location)
    TextView tvIdealLocation;
    @BindView(R.id.rl_ideal_location)
    RelativeLayout rlIdealLocation;
    @BindView(R.id.tv_p_name)
    EditText tvPName;
    @BindView(R.id.rl_p_name)
    RelativeLayout rlPName;
    @BindView(R.id.tv_p_phone_number)
    EditText tvPPhoneNumber;
    @BindView(R.id.rl_p_phone_number)
    RelativeLayout rlPPhoneNumber;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;

    /**
     * The profile being edited, as myInformationUpdate sends it; null until it is loaded.
     */
    FillInUserInformation info;
    /**
     * The picked index plus one is stored as sex, so this order matters: 男 is sent as 1 and 女 as
     * 2.
     */
    private static final List<String> GENDERS = Arrays.asList("男", "女");
    /**
     * The grade is stored as the label text itself.
     */
    private static final List<String> GRADES = Arrays.asList("高一", "高二", "高三");
    /**
     * Parsed from province.json on the first location pick and reused afterwards; only the picker
     * lists are rebuilt on each pick.
     */
    private List<ProvinceBean> provinces;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // getConstantInfo is called only while AppData.getConstantInfo is false; the language and
        // ideal-area pickers below read their items from AppData.languageList and
        // AppData.provinceList.
        if (!AppData.getConstantInfo) {
            getConstantInfo();
        }
        // The profile load runs on every creation; until it answers, info stays null and the row
        // handlers ignore taps.
        getMyInformation();
    }

    @OnClick({R.id.imgbtn_back, R.id.img, R.id.rl_name, R.id.rl_gender, R.id.rl_score, R.id.tv_subject, R.id.rl_subject,
            R.id.rl_language, R.id.rl_location, R.id.rl_school, R.id.rl_ideal_location, R.id.rl_p_name,
            R.id.rl_p_phone_number, R.id.rl_grade})
    public void onViewClicked(View view) {
        // Back is checked first so that it works even before the profile has loaded.
        if (view.getId() == R.id.imgbtn_back) {
            finish();
            return;
        }
        // Every other handler reads or writes info, so taps are dropped until getMyInformation has
        // built it.
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            // R.id.img is the tick in the title bar and the only path to save.
            case R.id.img:
                save();
                break;
            // The text rows only move focus to their EditText; save reads their values, not this
            // handler.
            case R.id.rl_name:
                etName.requestFocus();
                break;
            case R.id.rl_score:
                tvScore.requestFocus();
                break;
            case R.id.rl_school:
                tvSchool.requestFocus();
                break;
            case R.id.rl_p_name:
                tvPName.requestFocus();
                break;
            case R.id.rl_p_phone_number:
                tvPPhoneNumber.requestFocus();
                break;
            case R.id.rl_gender:
                // o1 is the picked index: 0 gives sex 1 and 男, 1 gives sex 2 and 女.
                pick(GENDERS, (o1, o2, o3, v) -> {
                    info.setSex(o1 + 1);
                    tvGender.setText(GENDERS.get(o1));
                });
                break;
            case R.id.rl_grade:
                pick(GRADES, (o1, o2, o3, v) -> {
                    // Picking the grade already set, say 高二 again, keeps the subject; any other
                    // grade clears it first, because the combinations depend on the grade.
                    if (!GRADES.get(o1).equals(info.getGrade())) {
                        clearSubject();
                    }
                    info.setGrade(GRADES.get(o1));
                    tvGrade.setText(info.getGrade());
                });
                break;
            case R.id.tv_subject:
            case R.id.rl_subject:
                // Province is checked before grade, so with neither set only the location prompt
                // shows; the list is fetched only when both are set.
                if (isEmpty(info.getProvince())) {
                    ToastUtils.showShort("请先选择所在地");
                } else if (isEmpty(info.getGrade())) {
                    ToastUtils.showShort("请先选择年级");
                } else {
                    findSubjectListByGrade();
                }
                break;
            case R.id.rl_language:
                pick(AppData.languageList, (o1, o2, o3, v) -> {
                    info.setLanguage(AppData.languageList.get(o1));
                    tvLanguage.setText(info.getLanguage());
                });
                break;
            case R.id.rl_ideal_location:
                // The ideal area is a single province name from AppData.provinceList, not a
                // province-city-district path.
                pick(AppData.provinceList, (o1, o2, o3, v) -> {
                    info.setIdeaArea(AppData.provinceList.get(o1));
                    tvIdealLocation.setText(info.getIdeaArea());
                });
                break;
            case R.id.rl_location:
                pickLocation();
                break;
        }
    }

    private static boolean isEmpty(String s) {
        // Null and zero-length both count as empty; a string of spaces does not.
        return s == null || s.length() == 0;
    }

    /**
     * The combinations depend on the province and the grade, so a change of either clears it.
     */
    private void clearSubject() {
        // The empty string, not null, goes into info, and the view shows the same 请选择 placeholder
        // that show uses.
        info.setSubject("");
        tvSubject.setText("请选择");
    }

    /**
     * Shows a one-column picker of the items.
     */
    private OptionsPickerView<String> pick(List<String> items, OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, listener)
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The items are set before show; pickLocation then replaces them with three linked columns
        // on the returned picker.
        picker.setPicker(items);
        picker.show();
        // Returned so that pickLocation can call the three-argument setPicker on the same view.
        return picker;
    }

    /**
     * Province, city and district from the assets' province.json.
     */
    private void pickLocation() {
        // province.json is read and parsed only once for each activity instance.
        if (provinces == null) {
            provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                    new TypeToken<List<ProvinceBean>>() {
                    }.getType());
        }
        // names, cities and areas are parallel: cities.get(i) holds the cities of province i, and
        // areas.get(i).get(j) holds the districts of city j in that province.
        final List<String> names = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> areas = new ArrayList<>();
        for (ProvinceBean p : provinces) {
            List<String> c = new ArrayList<>();
            List<List<String>> a = new ArrayList<>();
            for (ProvinceBean.CityBean city : p.getCityList()) {
                c.add(city.getName());
                // A city with no district list gets a single empty entry, so the third column
                // always has an index 0 for get(o3); picking it stores an empty district.
                a.add(city.getArea() == null || city.getArea().isEmpty() ? Collections.singletonList("") : city.getArea());
            }
            names.add(p.getName());
            cities.add(c);
            areas.add(a);
        }
        OptionsPickerView<String> picker = pick(names, (o1, o2, o3, v) -> {
            // A new province clears the subject, as a grade change does; picking the same province
            // again with another city keeps it.
            if (!names.get(o1).equals(info.getProvince())) {
                clearSubject();
            }
            info.setProvince(names.get(o1));
            // o2 and o3 index into the chosen province's cities and that city's districts; for
            // example, o1=0, o2=1, o3=2 reads cities[0][1] and areas[0][1][2].
            info.setCity(cities.get(o1).get(o2));
            info.setDistrict(areas.get(o1).get(o2).get(o3));
            tvLocation.setText(info.getProvince() + "-" + info.getCity() + "-" + info.getDistrict());
        });
        // This turns the one-column picker built above into the linked three-column one.
        picker.setPicker(names, cities, areas);
    }

    /**
     * 查找我的信息
     */
    public void getMyInformation() {
        Params params = new Params(API.API_BASE + API.getMyInformation);
        // The phone number saved under phoneNum in the user preferences decides whose profile is
        // returned.
        params.addParam("mobilePhone", SPUtils.getInstance("user").getString("phoneNum"));
        RxNet.post(API.getMyInformation, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<UserInfo, UserInfo.DataBean>() {
                    // Set when the server answered with a failure status, so that an onError call
                    // after that does not add the network toast on top of the server's message.
                    boolean answered;

                    @Override
                    public UserInfo.DataBean apply(@NonNull UserInfo bean) throws Exception {
                        // Only a SUCCESS status passes data on; any other status is handled by
                        // refused, and null is returned.
                        if (bean.getStatus().equals("SUCCESS")) {
                            return bean.getData();
                        }
                        answered = true;
                        refused(bean.getCode(), bean.getMsg());
                        return null;
                    }

                    @Override
                    public void onSuccess(UserInfo.DataBean f) {
                        // info is built from all loaded fields so that save sends everything back,
                        // including the head image URL, which no view shows.
                        info = new FillInUserInformation(f.getHeadImgUrl(), f.getRealName(), f.getMobilePhone(), f.getSex(),
                                f.getProvince(), f.getCity(), f.getDistrict(), f.getUniversityName(), f.getGrade(),
                                f.getSubject(), f.getLanguage(), f.getIdeaArea(), f.getScore(), f.getParentName(), f.getParentPhone());
                        etName.setText(f.getRealName());
                        tvPhoneNumber.setText(f.getMobilePhone());
                        tvGender.setText(f.getSexStr());
                        // Adding the empty string turns the numeric score into text, so a score of
                        // 0 shows as 0.
                        tvScore.setText(f.getScore() + "");
                        tvSchool.setText(f.getUniversityName());
                        tvPName.setText(f.getParentName());
                        tvPPhoneNumber.setText(f.getParentPhone());
                        // The picker-backed rows go through show, which puts 请选择 in place of a
                        // null or empty value.
                        show(tvSubject, f.getSubject());
                        show(tvLanguage, f.getLanguage());
                        // The location row shows the server's combined area string, while info
                        // keeps province, city and district apart.
                        show(tvLocation, f.getUserArea());
                        show(tvIdealLocation, f.getIdeaArea());
                        show(tvGrade, f.getGrade());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (!answered) {
                            ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                        }
                    }
                });
    }

    private static void show(TextView view, String value) {
        view.setText(isEmpty(value) ? "请选择" : value);
    }

    /**
     * A FAIL answer: a refused token sends the user to sign in again; the message is shown.
     */
    private void refused(String code, String msg) {
        // Only AppData's token-error code signs the user out: it clears the user preferences, sets
        // AppData.TokenFals and replaces this screen with LoginActivity.
        if (code.equals(AppData.ErrorCode)) {
            SPUtils.getInstance("user").clear();
            AppData.TokenFals = true;
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // The server's message is shown for every refusal, the token error included.
        ToastUtils.showShort(msg);
    }

    /**
     * 根据所在地、年级请求返回的选课组合
     */
    public void findSubjectListByGrade() {
        // The loading dialog is closed in both onSuccess and onError.
        createLoadingDialog(this, "加载中...");
        Params params = new Params(API.API_BASE + API.findSubjectListByGrade);
        params.addParam("userProvince", info.getProvince());
        params.addParam("userGrade", info.getGrade());
        RxNet.post(API.findSubjectListByGrade, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindSubjectListByGrade, FindSubjectListByGrade>() {
                    @Override
                    public FindSubjectListByGrade apply(@NonNull FindSubjectListByGrade bean) throws Exception {
                        return bean;
                    }

                    @Override
                    public void onSuccess(final FindSubjectListByGrade model) {
                        closeDialog();
                        // apply passes the whole response through, so the status is checked here
                        // in onSuccess rather than in apply.
                        if (!model.getStatus().equals("SUCCESS")) {
                            refused(model.getCode(), model.getMsg());
                        } else if (model.getData().isEmpty()) {
                            ToastUtils.showShort("当前年级下，无适合学科");
                        } else {
                            pick(model.getData(), (o1, o2, o3, v) -> {
                                // The picked combination is read from the same response list the
                                // picker showed, so the indices match.
                                info.setSubject(model.getData().get(o1));
                                tvSubject.setText(info.getSubject());
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }

    /**
     * Saves the profile; the name and the score may not be empty.
     */
    public void save() {
        // Name and score are checked in that order, and either failure stops the save before info
        // is touched.
        String score = tvScore.getText().toString().trim();
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("真实姓名不能为空");
            return;
        }
        if (score.length() == 0) {
            ToastUtils.showShort("分数不能为空");
            return;
        }
        // The text rows are copied into info only here; the picker rows have already written into
        // it.
        info.setRealName(etName.getText().toString().trim());
        // The trimmed score text is parsed as an int, so " 580 " becomes 580.
        info.setScore(Integer.parseInt(score));
        info.setUniversityName(tvSchool.getText().toString().trim());
        info.setParentName(tvPName.getText().toString().trim());
        info.setParentPhone(tvPPhoneNumber.getText().toString().trim());
        // The whole info object goes as a JSON body, not as form parameters.
        RxNet.post(API.myInformationUpdate)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .setJson(GsonUtils.ModuleTojosn(info))
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(@NonNull Base bean) throws Exception {
                        return bean;
                    }

                    @Override
                    public void onSuccess(Base base) {
                        if (base.getStatus().equals("SUCCESS")) {
                            ToastUtils.showShort("保存成功");
                            // RESULT_OK tells the caller that the profile changed before this
                            // screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A failure status goes through refused; the screen stays open unless
                            // the token was rejected.
                            refused(base.getCode(), base.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the screen stays open and the edits are kept.
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }
}
