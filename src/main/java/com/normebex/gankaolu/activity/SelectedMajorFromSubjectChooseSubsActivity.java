/*
 * Lets the user pick one to three subjects and then opens
 * SelectedMajorFromSubjectQueryMajorActivity with them. onCreate binds the views, and initData
 * reads the launch mode "i" and the saved subject string. initWidget then shows either the
 * six-subject list or the seven-subject list that includes 技术, and preselects the subjects already
 * saved. Every click on a row or radio goes through onViewClicked into setSelectedSize. That
 * method keeps stringList and the radio check states in step and enforces the three-subject cap.
 * When i is 2, it also keeps the physics/history exclusion. The button joins stringList with
 * commas, checks it, and starts the next screen.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio check states follow stringList. A tap on a radio checks it before onViewClicked runs, so
 * setSelectedSize first sets the radio back from stringList.
 */
public class SelectedMajorFromSubjectChooseSubsActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;
    @BindView(R.id.top_tv)
    TextView topTv;
    @BindView(R.id.ll_subject_special)
    LinearLayout llSubjectSpecial;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.radio_5)
    RadioButton radio5;
    @BindView(R.id.radio_6)
    RadioButton radio6;
    @BindView(R.id.radio_1_special)
    RadioButton radio1Special;
    @BindView(R.id.ll_1_special)
    LinearLayout ll1Special;
    @BindView(R.id.radio_2_special)
    RadioButton radio2Special;
    @BindView(R.id.ll_2_special)
    LinearLayout ll2Special;
    @BindView(R.id.radio_3_special)
    RadioButton radio3Special;
    @BindView(R.id.ll_3_special)
    LinearLayout ll3Special;
    @BindView(R.id.radio_4_special)
    RadioButton radio4Special;
    @BindView(R.id.ll_4_special)
    LinearLayout ll4Special;
    @BindView(R.id.radio_5_special)
    RadioButton radio5Special;
    @BindView(R.id.ll_5_special)
    LinearLayout ll5Special;
    @BindView(R.id.radio_6_special)
    RadioButton radio6Special;
    @BindView(R.id.ll_6_special)
    LinearLayout ll6Special;
    @BindView(R.id.radio_7_special)
    RadioButton radio7Special;
    @BindView(R.id.ll_7_special)
    LinearLayout ll7Special;

    Context context;
    int i = 0;
    int selectedSize = 0;
    boolean select = false;
    String subject;
    String[] strArr;
    /**
     * Holds the subject names in the order they were selected. Entries can repeat if the saved
     * subject string repeats a name.
     */
    List<String> stringList = new ArrayList<>();//选中的科目
    String id;
    String grade;


    /**
     * ButterKnife.bind must run before initWidget, because initWidget and the radio setup use the
     * bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major_from_subject_choose_subs);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }


    public void initData() {
        context = this;
        // "i" picks the layout mode: 0 and 2 use the six-subject list, and any other value uses
        // the seven-subject list. A missing extra falls back to 0.
        i = getIntent().getIntExtra("i", 0);
        id = getIntent().getStringExtra("id");
        grade = SPUtils.getInstance("user").getString("grade");

        subject = SPUtils.getInstance("user").getString("subject");
        // Splits the saved subject string on "/", for example "物理/化学/生物" becomes three entries.
        // Entries that match no case in the radio setup are ignored there.
        strArr = subject.split("/");
    }


    /**
     * Only one of llSubject and llSubjectSpecial is visible, so only the matching radio set can
     * receive clicks.
     */
    public void initWidget() {

        if (i == 0) {
            llSubject.setVisibility(View.VISIBLE);
            llSubjectSpecial.setVisibility(View.GONE);
            radio1.setVisibility(View.VISIBLE);
            radio2.setVisibility(View.VISIBLE);
            radio3.setVisibility(View.VISIBLE);
            radio4.setVisibility(View.VISIBLE);
            radio5.setVisibility(View.VISIBLE);
            radio6.setVisibility(View.VISIBLE);
            initRadioBtn();
        } else if (i == 2) {//物理和历史二选一
            llSubject.setVisibility(View.VISIBLE);
            llSubjectSpecial.setVisibility(View.GONE);
            radio1.setVisibility(View.VISIBLE);
            radio2.setVisibility(View.VISIBLE);
            radio3.setVisibility(View.VISIBLE);
            radio4.setVisibility(View.VISIBLE);
            radio5.setVisibility(View.VISIBLE);
            radio6.setVisibility(View.VISIBLE);
            String s1 = "*请从以下6门可选学科中选择1~3个，查询对应的可报专业信息（物理和历史为必选项，请二选一！）";
            topTv.setText(s1);
            initRadioBtn();
        } else {//含技术的七门科目
            llSubject.setVisibility(View.GONE);
            llSubjectSpecial.setVisibility(View.VISIBLE);
            radio1Special.setVisibility(View.VISIBLE);
            radio2Special.setVisibility(View.VISIBLE);
            radio3Special.setVisibility(View.VISIBLE);
            radio4Special.setVisibility(View.VISIBLE);
            radio5Special.setVisibility(View.VISIBLE);
            radio6Special.setVisibility(View.VISIBLE);
            radio7Special.setVisibility(View.VISIBLE);
            initSpecialRadioBtn();
        }
    }

    /**
     * Preselects the six-subject radios from the saved subjects and seeds stringList in saved
     * order. The three-item cap is not applied here, so a longer saved list can exceed it. The
     * button's size > 3 check catches that case.
     */
    public void initRadioBtn() {
        for (String s : strArr) {
            Log.e(TAG, "initRadioBtn: " + s);
            switch (s) {
                case "地理":
                    stringList.add(s);
                    radio1.setChecked(true);
                    break;
                case "历史":
                    stringList.add(s);
                    radio2.setChecked(true);
                    break;
                case "思想政治":
                    stringList.add(s);
                    radio3.setChecked(true);
                    break;
                case "生物":
                    stringList.add(s);
                    radio4.setChecked(true);
                    break;
                case "物理":
                    stringList.add(s);
                    radio5.setChecked(true);
                    break;
                case "化学":
                    stringList.add(s);
                    radio6.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Same as initRadioBtn, but it maps onto the seven special radios, with 技术 on radio4Special.
     */
    public void initSpecialRadioBtn() {
        for (String s : strArr) {
            Log.e(TAG, "initSpecialRadioBtn: " + s);
            switch (s) {
                case "地理":
                    stringList.add(s);
                    radio1Special.setChecked(true);
                    break;
                case "历史":
                    stringList.add(s);
                    radio2Special.setChecked(true);
                    break;
                case "思想政治":
                    stringList.add(s);
                    radio3Special.setChecked(true);
                    break;
                case "技术":
                    stringList.add(s);
                    radio4Special.setChecked(true);
                    break;
                case "生物":
                    stringList.add(s);
                    radio5Special.setChecked(true);
                    break;
                case "物理":
                    stringList.add(s);
                    radio6Special.setChecked(true);
                    break;
                case "化学":
                    stringList.add(s);
                    radio7Special.setChecked(true);
                    break;
            }
        }
    }


    /**
     * Toggles one subject. A subject already in stringList is unchecked and its first entry is
     * removed. Any other subject is checked and its name appended, but only if stringList holds
     * fewer than 3 entries and, in mode 2, the opposite of 物理/历史 is absent.
     */
    public void setSelectedSize(RadioButton radioButton, String s) {
        radioButton.setChecked(stringList.contains(s));
        if (radioButton.isChecked()) {
            radioButton.setChecked(false);
            stringList.remove(s);
        } else {
            // The cap is checked before the physics/history rule. With three items already chosen,
            // adding any subject only shows the limit toast.
            if (stringList.size() >= 3) {
                Toast.makeText(context, "您只能选择1-3个科目哦~", Toast.LENGTH_SHORT).show();
            } else {
                // flag stays true unless 历史 is already in the list. The block refuses 物理 only when
                // 历史 is present and i is 2, so other modes allow both.
                if (s.equals("物理")) {
                    boolean flag = true;//true代表未选中历史
                    for (String s1 : stringList) {
                        if (s1.equals("历史")) {
                            flag = false;
                            break;
                        }
                    }
                    if (!flag && i == 2) {
                        Toast.makeText(context, "物理和历史不能同时选择哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        radioButton.setChecked(true);
                        stringList.add(s);
                    }
                } else if (s.equals("历史")) {
                    boolean flag = true;
                    for (String s1 : stringList) {
                        if (s1.equals("物理")) {
                            flag = false;
                            break;
                        }
                    }
                    if (!flag && i == 2) {
                        Toast.makeText(context, "物理和历史不能同时选择哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        radioButton.setChecked(true);
                        stringList.add(s);
                    }
                } else {
                    radioButton.setChecked(true);
                    stringList.add(s);
                }
            }
        }
    }

    /**
     * Row layouts and their radios are wired to the same handler. Tapping either one toggles the
     * same subject through setSelectedSize.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5,
            R.id.ll_6, R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_5, R.id.radio_6,
            R.id.ll_1_special, R.id.ll_2_special, R.id.ll_3_special, R.id.ll_4_special, R.id.ll_5_special,
            R.id.ll_6_special, R.id.ll_7_special, R.id.radio_1_special, R.id.radio_2_special, R.id.radio_3_special,
            R.id.radio_4_special, R.id.radio_5_special, R.id.radio_6_special, R.id.radio_7_special, R.id.btn, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Validates stringList, builds a comma-separated subject string, and opens the query
            // screen. On success this screen finishes, so going back skips it.
            case R.id.btn:
                // setSelectedSize never lets the list grow past 3, so more than 3 items can only
                // come from the preselection in initRadioBtn or initSpecialRadioBtn.
                if (stringList.size() > 3) {
                    Toast.makeText(context, "您只能选择1-3个科目哦~", Toast.LENGTH_SHORT).show();
                } else if (stringList.size() == 0) {
                    Toast.makeText(context, "您需要选择1-3个科目哦~", Toast.LENGTH_SHORT).show();
                } else {
                    // flag records whether 物理 or 历史 appears anywhere in the selection, whichever
                    // branch appends the name.
                    String subs = "";
                    boolean flag = false;
                    for (String s1 : stringList) {
                        // The first name goes in without a separator because subs is still empty.
                        // Every shown subject name has at least two characters, so later names get
                        // a comma. For example, [物理, 化学, 生物] gives "物理,化学,生物".
                        if (subs.length() < 2) {
                            if (s1.equals("物理") || s1.equals("历史")) {
                                flag = true;
                            }
                            subs += s1;
                        } else {
                            if (s1.equals("物理") || s1.equals("历史")) {
                                flag = true;
                            }
                            subs += "," + s1;
                        }
                    }
                    // In mode 2, exactly one of 物理 or 历史 must be present before leaving. Preselection
                    // can bring in both, so that case is refused here as well.
                    if (i == 2) {
                        if (flag && !(stringList.contains("物理") && stringList.contains("历史"))) {
                            startActivity(new Intent(context, SelectedMajorFromSubjectQueryMajorActivity.class)
                                    .putExtra("subjects", subs).putExtra("id", id).putExtra("type", 0));
                            finish();
                        } else {
                            Toast.makeText(context, "物理和历史为必选项，请二选一！", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Other modes skip the physics/history check and pass the same extras: the
                        // joined subjects, the id from the launching intent, and type 0.
                        startActivity(new Intent(context, SelectedMajorFromSubjectQueryMajorActivity.class).putExtra("subjects", subs)
                                .putExtra("id", id).putExtra("type", 0));
                        finish();
                    }
                }
                break;
            case R.id.imgbtn_back:
                finish();
                break;

            // Each radio case passes its own radio and a fixed subject name. The name must match
            // the string used in initRadioBtn, or removal from stringList will miss.
            case R.id.radio_1:
                setSelectedSize(radio1, "地理");
                break;
            case R.id.radio_2:
                setSelectedSize(radio2, "历史");
                break;
            case R.id.radio_3:
                setSelectedSize(radio3, "思想政治");
                break;
            case R.id.radio_4:
                setSelectedSize(radio4, "生物");
                break;
            case R.id.radio_5:
                setSelectedSize(radio5, "物理");
                break;
            case R.id.radio_6:
                setSelectedSize(radio6, "化学");
                break;
            // The row cases repeat the radio cases, so tapping anywhere on a row acts like tapping
            // its radio.
            case R.id.ll_1:
                setSelectedSize(radio1, "地理");
                break;
            case R.id.ll_2:
                setSelectedSize(radio2, "历史");
                break;
            case R.id.ll_3:
                setSelectedSize(radio3, "思想政治");
                break;
            case R.id.ll_4:
                setSelectedSize(radio4, "生物");
                break;
            case R.id.ll_5:
                setSelectedSize(radio5, "物理");
                break;
            case R.id.ll_6:
                setSelectedSize(radio6, "化学");
                break;
            // In the special layout, 技术 sits at position 4, which shifts 生物, 物理 and 化学 to
            // positions 5 to 7.
            case R.id.radio_1_special:
                setSelectedSize(radio1Special, "地理");
                break;
            case R.id.radio_2_special:
                setSelectedSize(radio2Special, "历史");
                break;
            case R.id.radio_3_special:
                setSelectedSize(radio3Special, "思想政治");
                break;
            case R.id.radio_4_special:
                setSelectedSize(radio4Special, "技术");
                break;
            case R.id.radio_5_special:
                setSelectedSize(radio5Special, "生物");
                break;
            case R.id.radio_6_special:
                setSelectedSize(radio6Special, "物理");
                break;
            case R.id.radio_7_special:
                setSelectedSize(radio7Special, "化学");
                break;
            case R.id.ll_1_special:
                setSelectedSize(radio1Special, "地理");
                break;
            case R.id.ll_2_special:
                setSelectedSize(radio2Special, "历史");
                break;
            case R.id.ll_3_special:
                setSelectedSize(radio3Special, "思想政治");
                break;
            case R.id.ll_4_special:
                setSelectedSize(radio4Special, "技术");
                break;
            case R.id.ll_5_special:
                setSelectedSize(radio5Special, "生物");
                break;
            case R.id.ll_6_special:
                setSelectedSize(radio6Special, "物理");
                break;
            case R.id.ll_7_special:
                setSelectedSize(radio7Special, "化学");
                break;
            // Any other id is ignored.
            default:
        }
    }
}
