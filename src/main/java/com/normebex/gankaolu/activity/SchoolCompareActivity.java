/*
 * Shows a side-by-side comparison of up to four universities picked in the shared
 * AppData.schoolList, for a year taken from AppData.yearList and the user's stored subject and
 * province. onCreate builds ids from the selected schools in initData, then findUniversityCompare
 * posts them to the server. onSuccess refills the parallel lists schoolCompareBeanArrayList and
 * idList and calls initWidget, which switches between the empty prompt and the grid and installs a
 * fresh four-column adapter. Removing a column through resetList edits AppData.schoolList in place
 * and rebuilds ids, picking a year repeats the request, and the chart screen receives the same ids
 * string.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SchoolCompareAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.SchoolCompareBean;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.bean.modle.UniversityCompareInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SchoolCompareActivity extends BaseActivity {
    private static final String TAG="SchoolCompareActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.img_null)
    ImageView imgNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_ideal_area)
    TextView tvIdealArea;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_item0)
    TextView tvItem0;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.tv_item4)
    TextView tvItem4;
    @BindView(R.id.tv_item5)
    TextView tvItem5;
    @BindView(R.id.tv_item6)
    TextView tvItem6;
    @BindView(R.id.tv_item7)
    TextView tvItem7;
    @BindView(R.id.tv_item8)
    TextView tvItem8;
    @BindView(R.id.tv_item9)
    TextView tvItem9;
    @BindView(R.id.tv_item10)
    TextView tvItem10;
    @BindView(R.id.tv_item11)
    TextView tvItem11;
    @BindView(R.id.tv_item12)
    TextView tvItem12;
    @BindView(R.id.tv_item13)
    TextView tvItem13;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.show_chart_img)
    ImageView showChartImg;
SchoolCompareAdapter mAdapter;
    /**
     * Parallel to idList: entry i of each describes the same grid column, so both are cleared,
     * filled, shifted and padded together and must stay the same length.
     */
    ArrayList<SchoolCompareBean> schoolCompareBeanArrayList =new ArrayList<>();
    ArrayList<String> idList=new ArrayList<>();
    int item=0;
    /**
     * Comma-joined names of the selected schools, built by initData; empty means nothing is
     * selected and makes initWidget show the empty prompt.
     */
    String ids="";
    String year="";
    String subject="";
    String province="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_school_compare);
        ButterKnife.bind(this);
        // The first entry of AppData.yearList is the default year, so that list must be non-empty
        // before this screen opens.
        year=AppData.yearList.get(0);
        tvYear.setText(year);
        // initData has to run before the request so that ids already holds the selection sent as
        // the universitys parameter.
        initData();
        findUniversityCompare(year);

    }
    /**
     * Runs after each successful response. Picks the subject icon from the stored subject: one
     * drawable for each of the two recognised values and a third for any other value, an empty one
     * included.
     */
    public void initWidget(){
        if (SPUtils.getInstance("user").getString("subject").equals("理科")) {
            tvSubject.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.like),null,null,null);

        } else if(SPUtils.getInstance("user").getString("subject").equals("文科")){
            tvSubject.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wenke),null,null,null);
        }else {
            tvSubject.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.liu),null,null,null);
        }
        tvSubject.setText(" "+subject);
        tvIdealArea.setText(" "+province);
        // A non-empty ids shows the comparison area; otherwise an HTML-styled prompt is shown, and
        // tapping it opens the school search screen through onViewClicked.
        if(ids.length()>0){
            tvNull.setVisibility(View.GONE);
            imgNull.setVisibility(View.GONE);
            llShow.setVisibility(View.VISIBLE);
        }else {
            tvNull.setText(Html.fromHtml("您还没有选择对比的高校，快<font color='#FF0000'><u>去添加></u></font>您感兴趣的高校吧"));
            tvNull.setVisibility(View.VISIBLE);
            imgNull.setVisibility(View.VISIBLE);
            llShow.setVisibility(View.GONE);
        }
        // With nested scrolling off, the grid scrolls with its parent; the four spans fit at most
        // four schools, or fewer schools plus one padding column.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(SchoolCompareActivity.this,4));
        // A new adapter and item listener are created on every call over the same list object, so
        // the old adapter is dropped each time.
        mAdapter=new SchoolCompareAdapter(R.layout.item_school_vs,schoolCompareBeanArrayList,SchoolCompareActivity.this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the img child act: if the AppData.schoolList entry at this position
                // is selected, the column is removed through resetList; otherwise the screen
                // closes through addList.
                if (view.getId()==R.id.img){
              if (AppData.schoolList.get(position).isSelect()) {

                  Log.e(TAG, "onItemChildClick.position: "+ position);
                  Log.e(TAG, "onItemChildClick.position: "+ schoolCompareBeanArrayList.get(position).getName());
                  resetList(position);
              } else {
                  addList();


              }

                }
            }
        });

    }
    /**
     * 请求高校对比数据
     */
    public void findUniversityCompare(String year) {
        // The loading dialog opened here is closed on every path: in apply when the status is not
        // SUCCESS, and in onSuccess or onError.
        createLoadingDialog(this, "加载中...");
        Params params = new Params(API.API_BASE + API.findUniversityCompare);
        params.addParam("universitys", ids);
        params.addParam("year", year);
        // Province and subject are read from the user preferences at request time, not from the
        // fields that initData fills.
        params.addParam("province", SPUtils.getInstance("user").getString("province"));
        params.addParam("subject", SPUtils.getInstance("user").getString("subject"));
        Log.e(TAG, "findUniversityCompare.ids: "+ids );
        RxNet.post(API.API_BASE + API.findUniversityCompare, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<UniversityCompareInfo, List<UniversityCompareInfo.DataBean>>() {
            @Override
            public List<UniversityCompareInfo.DataBean> apply(@NonNull UniversityCompareInfo universityCompareInfo) throws Exception {
                // On SUCCESS apply passes the data list on. Any other status returns null; if the
                // code also equals AppData.ErrorCode, the user preferences are cleared,
                // AppData.TokenFals is set and the login screen replaces this one.
                if (universityCompareInfo.getStatus().equals("SUCCESS")) {
                    return universityCompareInfo.getData();
                } else {
                    closeDialog();
                    if (universityCompareInfo.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        startActivity(new Intent(SchoolCompareActivity.this, LoginActivity.class));
                        finish();
                    }
                    return null;
                }

            }

            @Override
            public void onSuccess(List<UniversityCompareInfo.DataBean> datas) {
                closeDialog();
                // Both lists are cleared first, so a repeated request for another year replaces
                // the columns instead of adding to them.
                schoolCompareBeanArrayList.clear();
                idList.clear();
                 for (UniversityCompareInfo.DataBean dataBean:datas){
                    SchoolCompareBean schoolCompareBean;
                    schoolCompareBean=new SchoolCompareBean(dataBean.getUniversityName(),dataBean.getNationalRanking(),dataBean.getHeat(),
                            dataBean.getAdmissionScore(),dataBean.getAdmissionNum(),dataBean.getProvince(),
                            dataBean.getCollegeProperty(),dataBean.getCollegeType(),dataBean.getCollegeLabel211(),dataBean.getCollegeLabel985(),
                            dataBean.getCollegeLabelTwo11(),dataBean.getEducationDirect(),dataBean.getPostgraduateStationNum(),dataBean.getDoctorStationNum());
                    schoolCompareBeanArrayList.add(schoolCompareBean);
                    idList.add(dataBean.getUniversityCode());
                }
                // With fewer than four results, one placeholder column of dashes and zeros with an
                // empty id is appended: two schools give three columns, while four results get no
                // padding.
                if(schoolCompareBeanArrayList.size()<4){
                    schoolCompareBeanArrayList.add(new SchoolCompareBean("",0,0, 0,0,"----","----","----","----","----","----","----",0, 0));
                    idList.add("");
                }

                // initWidget runs after the lists are filled, so the new adapter sees the current
                // data.
                initWidget();

            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                // On a network error the lists and the grid keep whatever they showed before.
                Toast.makeText(SchoolCompareActivity.this,"访问失败，请检查网络或稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Rebuilds subject, province and ids. Only the first four entries of AppData.schoolList are
     * scanned, and each selected name is appended with a comma before every name but the first: A
     * and C selected give "A,C". ids is only appended to here, so a caller must empty it first, as
     * resetList does.
     */
    public void initData() {
        subject=SPUtils.getInstance("user").getString("subject");
        province=SPUtils.getInstance("user").getString("province");
        if(AppData.schoolList.size()>0){
            for(int i=0;i<4;i++){
                if(AppData.schoolList.get(i).isSelect()){
                    if(ids.length()>0){
                        ids=ids+","+AppData.schoolList.get(i).getName();
                    }else {
                        ids=ids+AppData.schoolList.get(i).getName();
                    }
                }
            }
        }

    }
    /**
     * 选择器
     */
    private void showPickerView(String title, final TextView textView, final List<String> list) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list given to the picker, so the chosen year updates
                // the field and the label and triggers a new request.
                year=list.get(options1);
                textView.setText(year);
                findUniversityCompare(year);

            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    private void addList(){
        finish();
    }
    /**
     * Removes the column at position: drops the first AppData.schoolList entry whose name equals
     * idList at that position, then appends an unselected empty School so the shared list keeps
     * its length. Both parallel lists lose that column and gain one placeholder, so they stay
     * aligned; ids is then emptied and rebuilt.
     */
    private void resetList(int position ){
        Log.e(TAG, "resetList1: "+AppData.schoolList.size() );
        for (int k = 0; k < AppData.schoolList.size(); k++) {
            if(AppData.schoolList.get(k).getName().equals(idList.get(position))){
                AppData.schoolList.remove(k);
                break;
            }

        }
        AppData.schoolList.add(new School("",false));
        Log.e(TAG, "resetList2: "+AppData.schoolList.size() );
        schoolCompareBeanArrayList.remove(position);
        idList.remove(position);
        idList.add("");
        schoolCompareBeanArrayList.add(new SchoolCompareBean("",0,0, 0,0,"----","----","----","----","----","----","----",0, 0));
        ids="";
        initData();
        Log.e(TAG, "schoolList.size: "+AppData.schoolList.size() );
        // Counts the schools still selected: if any remain, the grid is redrawn from the edited
        // lists without a new request; if none remain, result code 777 is set and the screen
        // closes.
        int k=0;
        for (School school:AppData.schoolList){
            if(school.isSelect()){
                k++;
            }
            Log.e(TAG, "schoolList.isSelect: "+school.isSelect() );
        }
        if(k>0){
            mAdapter.notifyDataSetChanged();
        }else {
            setResult(777);
            finish();
        }

    }

    @OnClick({R.id.imgbtn_back, R.id.ll_year,R.id.show_chart_img,R.id.tv_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_year:
                showPickerView("请选择",tvYear,AppData.yearList);
                break;
            case R.id.tv_null:
                // The search screen is started for a result with request code 66.
                startActivityForResult(new Intent(SchoolCompareActivity.this,FindAcademyActivity.class),66);
                break;
            case R.id.show_chart_img:
                //查看详情 跳转统计图表界面
                startActivity(new Intent(SchoolCompareActivity.this, SchoolCompareChartActivity.class).putExtra("universitys",ids));
                overridePendingTransition(R.anim.activity_open_buttom, 0);// 页面切换动画
                break;
        }

    }

}
