/*
 * Runs a two-page form that confirms a student's profile and then submits a volunteer report to
 * the server. On create it prefills the form from the "user" SharedPreferences store and fetches
 * the province's batch list. It also starts a background parse of a province/city JSON asset
 * through the handler, and builds a tag list of university types. The first page (messageLl)
 * validates every field on "next" and swaps to the second page (ll), where the selected tags are
 * joined into universityTypes. Picker dialogs keyed by a level number write into the shared fields
 * subject, userArea/province, idealArea and batch1/batch2, which volunteerFinish posts before
 * opening the result screen. Either request, on the token error code, clears the stored user and
 * sends the student to LoginActivity.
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
import com.normebex.gankaolu.bean.modle.BatchByProvinceListBean;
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

public class VolunteerReportedConfirmActivity extends BaseActivity {

    private static final String TAG = "VolunteerReportedConfirmActivity";
    /**
     * Field initializer bound to this activity; it is used for tag inflation, loading dialogs,
     * toasts and intents throughout.
     */
    Context  context = VolunteerReportedConfirmActivity.this;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.radio_arts)
    RadioButton radioArts;
    @BindView(R.id.radio_arts_rl)
    RelativeLayout radioArtsRl;
    @BindView(R.id.radio_science)
    RadioButton radioScience;
    @BindView(R.id.radio_science_rl)
    RelativeLayout radioScienceRl;
    @BindView(R.id.tv_select_3)
    TextView tvSelect3;
    @BindView(R.id.ll_select_3)
    LinearLayout llSelect3;
    @BindView(R.id.scoreEt)
    EditText scoreEt;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_ideal_area)
    TextView tvIdealArea;
    @BindView(R.id.ll_ideal_area)
    LinearLayout llIdealArea;
    @BindView(R.id.rankingEt)
    EditText rankingEt;
    @BindView(R.id.batchLl)
    LinearLayout batchLl;
    @BindView(R.id.batchTv)
    TextView batchTv;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.tf_university)
    TagFlowLayout  tfUniversity; //选择院校特点
    @BindView(R.id.btn_update)
    Button btnUpdate; //上报
    @BindView(R.id.ll)
    LinearLayout ll;  //填写目标

    /**
     * Form values copied from the inputs when "next" is pressed; volunteerFinish posts whatever
     * they hold at that moment.
     */
    String name;
    /**
     * arts and science mirror the two radio buttons and are never both true; both are false when
     * subject holds a three-subject combination.
     */
    private boolean science = false;
    private boolean arts = false;
    private boolean unlimited = false;
    /**
     * Either "文科", "理科" or one of the select3 combinations, depending on which control set it
     * last.
     */
    String subject;
    String province;
    /**
     * Display text "province-city", cut to 16 characters plus "..." when longer; only province is
     * sent to the server.
     */
    String  userArea;
    String  idealArea;
    String score;
    private static final int    MSG_LOAD_DATA      = 0x0001;
    private static final int    MSG_LOAD_SUCCESS   = 0x0002;
    private static final int    MSG_LOAD_FAILED    = 0x0003;
    String batch1 ; //显示的批次
    String batch2;  //提交的批次参数
    String majorTypes;
    /**
     * Parallel lists filled by getBatchByProvinceList: index i of batchList1 is the shown name and
     * index i of batchList2 is its query value, so one picker index selects a matching pair.
     */
    List<String> batchList1;
    List<String> batchList2;
    String ranking;  //高考位次

    /**
     * Background thread that runs initJsonData; the handler creates it at most once.
     */
    private Thread thread;
    private boolean finished = false;
    /**
     * Built by initJsonData on the background thread and set on the main thread; index i of
     * options2Items and options3Items belongs to province i of options1Items.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>(); //省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>(); // 城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();  //市 二级联动列表数据
    /**
     * Three-subject combinations offered by picker level 1; the chosen entry becomes subject.
     */
    private ArrayList<String> select3  = new ArrayList<>();  //6选3集合

    /**
     * Tag state for the second page; entry 0 is "不限" and is selected exactly when no other tag is.
     */
    private ArrayList<StrSelected> universityList  = new ArrayList<>();  //院校特点
    TagAdapter<StrSelected> universityAdapter;
    /**
     * Count of selected tags other than "不限"; only onTagClick changes it.
     */
    int  universityNum =0; //选择了几个
    /**
     * Comma-joined names of the selected tags, or "" when only "不限" is selected.
     */
    String  universityTypes = ""; //选择了哪几个
    /**
     * Set by the submit callback when it has already told the user about a failure; onError toasts
     * only while it is false.
     */
    boolean   showed = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field guards against a second MSG_LOAD_DATA starting a second
                    // parse that would append the same provinces again.
                    if (thread == null) { //如果已创建就不再重新创建子线程了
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_confirmation_message);
        ButterKnife.bind(this);
        // initData must run first: it fills universityList, which initWidget reads at index 0, and
        // sets province, which the batch request sends.
        initData(); //初始化数据
        getBatchByProvinceList();  //批次
        initWidget(); //tag布局
    }

    /**
     * 添加院校特点布局
     */
    public void  initWidget(  ){
        // getView rebuilds every tag from universityList on each notifyDataChanged, so the filled
        // or outlined green style always follows isSelect.
        universityAdapter = new TagAdapter<StrSelected>(universityList) {
            @Override
            public View getView(FlowLayout parent, int position, StrSelected o) {
                TextView tvItem = (TextView) LayoutInflater.from(context).inflate(R.layout.item_volunteer_reported_choose,
                        tfUniversity, false);
                tvItem.setText(o.getStr());
                if (universityList.get(position).isSelect()){
                    tvItem.setBackgroundResource( R.drawable.shape_corners16_green_bg );
                    tvItem.setTextColor(getResources().getColor( R.color.colorWhite ));
                }else{
                    tvItem.setBackgroundResource( R.drawable.shape_pane_green_16 );
                    tvItem.setTextColor(getResources().getColor( R.color.colorGreen));
                }
                return tvItem;
            }
        };
        // Marks "不限" as selected at start; this needs initData to have filled the list already, or
        // getItem(0) has nothing to return.
        universityAdapter.getItem(0).setSelect( true );
        tfUniversity.setAdapter(universityAdapter);
        tfUniversity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Picking "不限" clears every tag, resets the count and the joined string, then
                // selects only entry 0.
                if (position ==0) { //选择了不限
                    for (int i=0;i<universityList.size();i++){
                        universityList.set( i, new StrSelected(universityList.get(i).getStr(), false)  ); //false 改变每一个
                    }
                    universityNum = 0;
                    universityTypes =   "";
                    universityList.set( 0, new StrSelected(universityList.get(0).getStr(), true) );//true改变第0个

               }else{ //点击的不是0
                    // Any other tag toggles; entries are replaced with new StrSelected objects
                    // rather than changed in place, and the count moves with each toggle.
                    if (universityList.get(position).isSelect()){  //已选中则取消
                        universityNum--;
                        universityList.set( position, new StrSelected(universityList.get(position).getStr(), false) ); //按我点按的假一个
                    }else {
                        universityNum++;
                        universityList.set( position, new StrSelected(universityList.get(position).getStr(), true) ); //按我点按的真一个
                    }
                    // "不限" and specific types exclude each other: one specific tag deselects "不限",
                    // and removing the last one reselects it.
                    if (universityNum>0){ //有院校，所以我把不限去除啦..
                        universityList.set( 0, new StrSelected(universityList.get(0).getStr(), false) ); //第0个 false
                    }else { //啥院校都没有，说明要加上不限啦...
                        universityList.set( 0, new StrSelected(universityList.get(0).getStr(), true) ); //第0个 true
                    }
                }

                // Rebuilds universityTypes from scratch after every click so it always matches the
                // current selection.
                universityTypes = "";
                universityAdapter.notifyDataChanged();
                for (int j=0;j<universityList.size();j++){
                    if(universityList.get(j).isSelect( )){ //被选择
                        // Every tag name is at least two characters, so only the first name is
                        // appended without a comma; selecting 综合类 then 理工类 yields "综合类,理工类".
                        if ( universityTypes.length()>1){
                            universityTypes = universityTypes+","+universityList.get(j).getStr();
                        }else{
                            universityTypes = universityTypes+universityList.get(j).getStr();
                        }
                    }
                }
                // When only "不限" remains, an empty string is sent instead.
                if (universityTypes.equals( "不限" )){
                    universityTypes = "";
                }
                return true;
            }
        });
    }

    public void  initData(  ){
         batchList1 = new ArrayList<>();
         batchList2 = new ArrayList<>();

        // Starts the province JSON parse in the background; the pickers at levels 2 and 3 read its
        // result.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA); //解析省市数据
        // Order matters: index 0 must stay "不限" because onTagClick and initWidget treat position 0
        // as the no-preference tag.
        universityList.add(  new StrSelected("不限",false)) ;
        universityList.add(  new StrSelected("综合类",false)) ;
        universityList.add(  new StrSelected("理工类",false)) ;
        universityList.add(  new StrSelected("师范类",false)) ;
        universityList.add(  new StrSelected("体育类",false)) ;
        universityList.add(  new StrSelected("语言类",false)) ;
        universityList.add(  new StrSelected("财经类",false)) ;
        universityList.add(  new StrSelected("农林类",false)) ;
        universityList.add(  new StrSelected("林业类",false)) ;
        universityList.add(  new StrSelected("政法类",false)) ;
        universityList.add(  new StrSelected("艺术类",false)) ;
        universityList.add(  new StrSelected("民族类",false)) ;
        universityList.add(  new StrSelected("医药类",false)) ;
        universityList.add(  new StrSelected("军事类",false)) ;

          // Prefills the form from the saved profile; every read uses the "user" store.
          idealArea = SPUtils.getInstance("user").getString("idealArea");
          nameEt.setText(SPUtils.getInstance("user").getString("name"));
        scoreEt.setText(SPUtils.getInstance("user").getInt("score") + "");
        tvIdealArea.setText(idealArea);
        province = SPUtils.getInstance("user").getString("province");
        // Example: a 20-character "province-city" string is cut to its first 16 characters plus
        // "...", giving 19 characters on screen.
        userArea = province+"-"+ SPUtils.getInstance("user").getString("city");

        if (userArea.length() > 16) {
            userArea = userArea.substring(0, 16) + "...";
        }
        tvLocation.setText(userArea);

        // A saved "文科" or "理科" checks the matching radio and shows "六选三" as a placeholder; any
        // other value is treated as a subject combination and shown as is.
        if (SPUtils.getInstance("user").getString("subject").equals("文科") ){
            arts = true;
            science = false;
            radioArts.setChecked(true);
            radioScience.setChecked(false);
            tvSelect3.setText("六选三");
            subject = "文科";
        }else if (SPUtils.getInstance("user").getString("subject").equals("理科") ){
            arts = false;
            science = true;
            radioScience.setChecked(true);
            radioArts.setChecked(false);
            tvSelect3.setText("六选三");
            subject = "理科";
        }else{ //不是文理科，那就是选科了嘛...比如什么:地物化
          subject = SPUtils.getInstance("user").getString("subject");
            tvSelect3.setText(subject);
            radioArts.setChecked(false);
            radioScience.setChecked(false);
            arts = false;
            science = false;
        }

        // Fills the 20 combinations offered by picker level 1; the list is appended once per
        // initData call.
        select3.add("物化生");
        select3.add("物化史");
        select3.add("物化地");
        select3.add("物化政");
        select3.add("物生史");
        select3.add("物生地");
        select3.add("物生政");
        select3.add("化生史");
        select3.add("化生地");
        select3.add("化生政");
        select3.add("史地政");
        select3.add("史地物");
        select3.add("史地化");
        select3.add("史地生");
        select3.add("史政物");
        select3.add("史政化");
        select3.add("史政生");
        select3.add("地政物");
        select3.add("地政化");
        select3.add("地政生");
    }


    @OnClick({R.id.batchLl, R.id.btn_update,  R.id.imgbtn_back, R.id.btn_next, R.id.radio_arts_rl,
            R.id.radio_science_rl, R.id.ll_select_3, R.id.ll_ideal_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                // Back acts as page navigation: on the first page it closes the screen, on the
                // second it returns to the first page.
                if (messageLl.getVisibility()== View.VISIBLE){ //第一页就导出页面..
                    finish();
                }else{ //否则回第一页
                    title.setText("确认信息");
                    messageLl.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_next:
                // Reads the three text inputs fresh on each tap, so edits made after an earlier
                // failed attempt are used.
                name = nameEt.getText().toString();
                score = scoreEt.getText().toString();
                ranking = rankingEt.getText().toString();
                // Checks run in a fixed order and only the first empty field is reported; the page
                // changes only when all seven are non-empty.
                if (name != null && name.length() > 0) {
                    if (subject != null && subject.length() > 0) {
                        if (score != null && score.length() > 0) {
                            if (userArea != null && userArea.length() > 0) {
                                if (idealArea != null && idealArea.length() > 0) {
                                    if ( ranking != null && ranking.length() > 0){
                                        // batch1 is only set by picker level 0, so the user must
                                        // have picked a batch at least once before moving on.
                                        if (batch1 != null && batch1.length() > 0) {

                                            title.setText("选择目标");
                                            messageLl.setVisibility(View.GONE);
                                            ll.setVisibility(View.VISIBLE);

                                        } else {
                                            Toast.makeText(this, "批次不能为空", Toast.LENGTH_SHORT).show();
                                        }
                                    }else{
                                        Toast.makeText(this, "位次不能为空", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(this, "理想区域不能为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "所在地不能为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "分数不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请选择科目", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_update: //填写目标布局--开始上报
                // Submits the values captured by the last successful "next"; universityTypes
                // reflects the current tag selection.
                volunteerFinish(); //志愿填报的结束--查看结果
                break;

            case R.id.ll_ideal_area:
                showPickerView(3);
                break;
            case R.id.ll_select_3:
                showPickerView(1);
                break;
            case R.id.radio_arts_rl:
                // Does nothing when arts is already chosen; otherwise it switches subject to "文科"
                // and resets the combination text to the placeholder.
                if (!arts) {
                    arts = true;
                    science = false;
                    radioArts.setChecked(true);
                    radioScience.setChecked(false);
                    tvSelect3.setText("六选三");
                    subject = "文科";
                }
                break;
            case R.id.radio_science_rl:
                // Mirror of the arts branch for "理科".
                if (!science) {
                    arts = false;
                    science = true;
                    radioScience.setChecked(true);
                    radioArts.setChecked(false);
                    tvSelect3.setText("六选三");
                    subject = "理科";
                }
                break;
            case R.id.batchLl:
                showPickerView(0);
                break;
        }
    }

    public void getBatchByProvinceList(  ) {
        // The loading dialog opened here is closed in both onSuccess and onError.
        createLoadingDialog(context, "正在加载..." );
        Params params = new Params(API.API_BASE + API.getBatchByProvinceList);
        // An empty year is sent, together with the province read from the saved profile.
        params.addParam("year", "");
        params.addParam("province",  province);
        Log.e( TAG, "getBatchByProvinceList: "+params );
        RxNet.post(API.API_BASE + API.getBatchByProvinceList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<BatchByProvinceListBean, List<BatchByProvinceListBean.DataBean>>() {
                    @Override
                    public List<BatchByProvinceListBean.DataBean> apply(@NonNull BatchByProvinceListBean postResult) throws Exception {
                        // apply maps a SUCCESS response to its data list; any other status yields
                        // null.
                        if (postResult.getStatus().equals( "SUCCESS" )){
                            return  postResult.getData();
                        }else{  if (postResult.getCode().equals( AppData.ErrorCode )){ //token失效
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }  return null; }

                    }
                    @Override
                    public void onSuccess(List<BatchByProvinceListBean.DataBean> result) {
                        Log.e( TAG, "onSuccess:"+result.size() );
                        // Appends to both batch lists at the same index so picker positions line
                        // up; an empty result leaves them empty and shows a toast instead.
                        if (result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                batchList1.add(result.get(i).getShowName());
                                batchList2.add(result.get(i).getQueryValue());
                                Log.e(TAG, "onSuccess: "  + i + ":" +   result.get(i).getShowName());
                            }
                        } else {
                            toastLong("该省份暂无批次数据");
                        }
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(context, "访问失败，请退出重试", Toast.LENGTH_SHORT).show();
                        closeDialog();
                    }

                });
    }

    /**
     * Posts the collected form, shows a loading dialog and, on success, hands the returned report
     * id to the result screen.
     */
    public void volunteerFinish(  ) {
        createLoadingDialog(context, "加载中...." );
        showed = false;
        Params params = new Params(API.API_BASE + API.volunteerFinish);
        // The parameter names are what the server reads; note "ideaArea" carries idealArea and
        // "positionSort" carries ranking.
        params.addParam("universityType", universityTypes);
         params.addParam("realName", name);
        params.addParam("subject", subject);
        params.addParam("score", score);
        params.addParam("province", province );
        params.addParam("ideaArea", idealArea);
        params.addParam("positionSort", ranking);
        // batch2 is the query value and batch1 its display name, taken from the same picker index.
        params.addParam("batch", batch2);//提交的批次
        params.addParam("showBatch", batch1); //显示的批次

        Log.e( TAG, "volunteerFinish: "+params );
        RxNet.post(API.API_BASE + API.volunteerFinish, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, String>() {
                    @Override
                    public String apply(@NonNull Base postResult) throws Exception {
                        if (postResult.getStatus().equals( "SUCCESS" )){

                            // On success the response's data is turned into a string and later
                            // passed on as the report id.
                            return  postResult.getData().toString();
                        }else{
                            if (postResult.getCode().equals( AppData.ErrorCode )){ //token失效
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                // showed is set on both failure paths so that onError, if it then
                                // runs, skips its own toast.
                                showed = true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }else{
                                showed = true;
                                toastShort("提交失败，请检查网络或稍后再试");
                            }
                            return null;
                        }
                    }
                    @Override
                    public void onSuccess(String result) {
                        closeDialog();
                        // The report id goes to the result screen as the "reportId" extra, and
                        // this screen finishes so back navigation skips it.
                        startActivityForResult( new Intent( context, VolunteerReportedResultActivity.class )
                                .putExtra( "reportId",result), 0 );
                        VolunteerReportedConfirmActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        closeDialog();
                        // Toasts only when apply has not already shown a failure message.
                        if(!showed){
                            ToastUtils.showShort("提交失败，请检查网络或稍后再试");
                            showed = false;
                        }

                    }
                });

    }

    /**
     * level picks both the list shown and the fields written: 1 sets a subject combination, 2 sets
     * province and location, 3 sets the ideal area, and any other value sets the batch pair.
     */
    private void showPickerView( final int level ) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (level == 1) {
                    // Choosing a combination clears both radios, since subject is now neither
                    // plain arts nor plain science.
                    subject = select3.get(options1);
                    tvSelect3.setText(subject);
                    radioArts.setChecked(false);
                    radioScience.setChecked(false);
                    arts = false;
                    science = false;
                }else if (level == 2) {
                   // options2Items.get(options1) holds the cities of the province at the same
                   // index, so options2 indexes into that province's list.
                   userArea = options1Items.get(options1).getPickerViewText() +"-"+
                            options2Items.get(options1).get(options2);
                    // Same 16-character cut as in initData, applied to the picked location.
                    if (userArea.length() > 16) {
                        userArea = userArea.substring(0, 16) + "...";
                    }
                    province = options1Items.get(options1).getPickerViewText();
                    tvLocation.setText(userArea);
                } else  if( level == 3  ){
                    if (options1 < options1Items.size()) {
                        idealArea = options1Items.get(options1).getPickerViewText();
                        tvIdealArea.setText(idealArea);
                    }
                }else if (options1 < batchList1.size()){
                    // One index reads both parallel batch lists, keeping the shown name and the
                    // submitted value paired.
                    batch1 = batchList1.get(options1);
                    batch2 =  batchList2.get(options1);
                    batchTv.setText(batch1);
                }
            }
        })
                .setTitleText("请选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
       // Each level's list here must match the list its callback indexes above, or the selected
       // positions would point at the wrong data.
       if (  level == 1  ){
           pvOptions.setPicker(select3);
       }else if  (  level == 2  ){
           pvOptions.setPicker(options1Items);
           // The two-list call links each province to the city list at the same index, giving the
           // second column of level 2.
           pvOptions. setPicker(options1Items, options2Items );
       }else  if( level == 3  ){
           pvOptions.setPicker(options1Items);
       }else{
        pvOptions.setPicker(batchList1);
       }
        pvOptions.show();

    }

    /**
     * Runs on the background thread started by the handler and builds the three linked option
     * lists, which are then set on the main thread.
     */
    private void initJsonData() {// 解析数据
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        // A parse failure returns the entries read so far, possibly none, so the loop below may
        // see a short or empty list.
        final ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cities = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        // For each province it collects city names and, per city, that city's areas, keeping every
        // list index-aligned with its parent.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets one empty string, so every city has at least one
                    // third-level entry.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cities.add(CityList);
            /**
             * 添加地区数据
             */
            areas.add(Province_AreaList);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cities;
                options3Items = areas;
            }
        });
        // Posted once all three lists have been filled.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Reads the text as a JSON array and converts each object to a ProvinceBean with Gson, one
     * element at a time.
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
            // Any failure stops the loop; the partly filled list is still returned and
            // MSG_LOAD_FAILED is posted.
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops queued handler messages so none is handled after the activity is gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on touch-down, before the touch is dispatched, so the keyboard can close
        // while the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {      // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // The keyboard is hidden only when the focused view is an EditText and the touch lands
            // outside it.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    /*根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏*/
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Any other focused view, or none, returns false and keeps the keyboard as it is.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0}; //获取输入框当前的location位置
            // Uses window coordinates, the same frame as the event's x and y.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: an EditText at left 40, top 300, width 600, height 100 covers x 40–640 and
            // y 300–400; a touch at (100, 350) returns false, one at (100, 500) returns true. The
            // bounds are strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom); // 点击的是输入框区域，保留点击EditText的事件
        }
        return false;
    }
    //获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide a keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
