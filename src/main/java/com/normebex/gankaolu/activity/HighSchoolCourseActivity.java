/*
 * Shows a list of course entries with four filter rows above it. Each filter row opens a
 * one-column picker whose chosen text is written into the row's label. onCreate binds the views
 * and then calls initData before initWidget. That order matters: initData builds the option lists
 * and the course list, and the adapter must receive that course list. Clicks on the back button
 * and on the four rows all go through onViewClicked.
 */
package com.normebex.gankaolu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.HighSchoolCourseAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.HighSchoolCourseBean;

import java.util.ArrayList;
import java.util.List;

public class HighSchoolCourseActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;

    /**
     * Created in initWidget over highSchoolCourseBeanList, so it sees whatever that list holds at
     * that moment.
     */
    HighSchoolCourseAdapter highSchoolCourseAdapter;
    List<HighSchoolCourseBean> highSchoolCourseBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_school_course);
        ButterKnife.bind(this);

        // Must come first: otherwise highSchoolCourseBeanList is still null when initWidget hands
        // it to the adapter.
        initData();
        initWidget();
    }

    public void initWidget() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        highSchoolCourseAdapter = new HighSchoolCourseAdapter(R.layout.item_high_school_course, highSchoolCourseBeanList);
        recyclerView.setAdapter(highSchoolCourseAdapter);
    }

    /**
     * Option lists for the four filter rows. type2, type3 and type4 start with the same word as
     * their picker title, so choosing index 0 puts that heading back into the label. type1 has no
     * such heading entry.
     */
    ArrayList<String> type1, type2, type3, type4;

    public void initData() {
        type1 = new ArrayList<>();
        type2 = new ArrayList<>();
        type3 = new ArrayList<>();
        type4 = new ArrayList<>();
        type1.add("视频");
        type1.add("直播");

        type2.add("年级");
        type2.add("初一");
        type2.add("初二");
        type2.add("初三");
        type2.add("高一");
        type2.add("高二");
        type2.add("高三");
        type2.add("考研");
        type2.add("教师资格证");
        type2.add("医考");
        type2.add("司法考");

        type3.add("课程");
        type3.add("语文");
        type3.add("数学");
        type3.add("英语");
        type3.add("物理");
        type3.add("化学");
        type3.add("生物");
        type3.add("政治");
        type3.add("历史");
        type3.add("地理");
        type3.add("高考冲刺课程");

        type4.add("价格");
        type4.add("免费");
        type4.add("付费");

        // Fixed sample entries. They are identical except for the final boolean flag.
        highSchoolCourseBeanList = new ArrayList<>();
        highSchoolCourseBeanList.add(new HighSchoolCourseBean("", "2018年护士执业考试", "护理学基础", "1", "233", false));
        highSchoolCourseBeanList.add(new HighSchoolCourseBean("", "2018年护士执业考试", "护理学基础", "1", "233", true));
    }

    /**
     * One handler for all five ids. It switches on the clicked view's id to pick the matching
     * label and option list.
     */
    @OnClick({R.id.imgbtn_back, R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_01:
                // Pairs ll_01 with tv01 and type1, ll_02 with tv02 and type2, and so on. A
                // mismatch would write options from the wrong list into a label.
                showPickerView("请选择", tv01, type1);
                break;
            case R.id.ll_02:
                showPickerView("年级", tv02, type2);
                break;
            case R.id.ll_03:
                showPickerView("课程", tv03, type3);
                break;
            case R.id.ll_04:
                showPickerView("价格", tv04, type4);
                break;
        }
    }

    /**
     * Builds a new picker on every call, using title for the header and list as its only column.
     * The TextView and list are final so the selection callback can use them.
     */
    private void showPickerView(String title, final TextView textView, final List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                // Only options1 is read because just one level was given to setPicker. For
                // example, picking the third row of type4 gives options1 = 2, and the label shows
                // type4.get(2).
                textView.setText(tx);
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        //一级联动效果
        pvOptions.setPicker(list);
        // show is non-blocking. The label changes later, only if the user confirms a selection in
        // the picker.
        pvOptions.show();
    }
}
