/*
 * Lets the user fill a simulated application form, one row per config entry, each holding a
 * university and a fixed number of major slots, then submits it or asks the server to generate one
 * in a single step. onCreate reads the inputs from the intent and preferences and loads the config
 * list, whose success path fills lists, dialogFlags and AppData.spSelectedMajorList together and
 * then calls initWidget. Tapping a row opens a choice dialog that starts the university or major
 * pickers, and their picks come back through static AppData fields that onResume writes into the
 * row at currentPosition and the slot at majorPosition. A horizontal tab bar mirrors the rows and
 * follows the scroll position. onDestroy resets the shared AppData fields.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseMajorActivity;
import com.normebex.gankaolu.activity.simulationProvided.major.MajorActivity;
import com.normebex.gankaolu.adapter.SimulationProvided.AcademyAndMajorAdapter;
import com.normebex.gankaolu.adapter.SimulationProvided.ResultTopBarRvAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.Simulated.AcademyAndMajorBean;
import com.normebex.gankaolu.bean.modle.Simulated.findReportConfigList;
import com.normebex.gankaolu.bean.modle.Simulated.submitSimulationReport;
import com.normebex.gankaolu.bean.modle.StrSelected;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row is edited at a time: currentPosition marks the row and majorPosition the slot, and every
 * returned pick lands on that pair.
 */
public class AcademyAndMajorActivity extends BaseActivity {
    private static final String TAG = "AcademyAndMajorActivity";

    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.top_bar_rv)
    RecyclerView topBarRv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.produce_btn)
    Button produceBtn;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.imgbtn_back)
    ImageView imgbtnBack;


    /**
     * Recreated on each initWidget call, so listeners are attached to the new instance each time.
     */
    AcademyAndMajorAdapter adapter;
    ResultTopBarRvAdapter resultTopBarRvAdapter;
    /**
     * Set in initData, and read by the dialogs and the network callbacks, so initData has to run
     * before any request starts.
     */
    Context context;
    String subject;
    String province;
    String score;
    String name;
    String year;
    /**
     * Forwarded to both pickers and to the one-key request.
     */
    String id;
    String professionBatch;
    /**
     * Sent with the config load and the one-key request, and passed on to both pickers.
     */
    String prevProfessionBatchArray;
    List<findReportConfigList.DataBean> dataBeanList = new ArrayList<>();

    /**
     * One entry per config row; its index matches the entries of dialogFlags and stringList at the
     * same position.
     */
    List<AcademyAndMajorBean> lists = new ArrayList<>();
    boolean fastChooseSelected = false;
    boolean hasPendingSelection = false;
    /**
     * Starts at 0, so a pick made from the dialog that opens automatically for row 0 is written to
     * row 0 even before any tap.
     */
    int currentPosition = 0;
    /**
     * Slot index 0 to 7, taken from major1_tv to major8_tv. It keeps its last value after taps
     * that are not on a major slot.
     */
    int majorPosition = 0;

    /**
     * Config type of the last tapped row, passed to ChooseMajorActivity; onResume also compares it
     * with 2.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_academy_and_major);
        // Binding must follow setContentView and come before initData, which writes into the bound
        // views. The request comes last because it needs context and prevProfessionBatchArray,
        // which initData sets.
        ButterKnife.bind(this);
        initData();
        spFindReportConfigList();
    }

    public void initData() {
        // The province comes from the "user" preferences file, not from the intent.
        SPUtils spUtils = SPUtils.getInstance("user");
        province = spUtils.getString("province");

        // getStringExtra returns null for an absent key, and string concatenation then shows it as
        // the text null.
        subject = getIntent().getStringExtra("subject");
        score = getIntent().getStringExtra("score");
        name = getIntent().getStringExtra("name");
        year = getIntent().getStringExtra("year");
        id = getIntent().getStringExtra("id");
        professionBatch = getIntent().getStringExtra("professionBatch");
        prevProfessionBatchArray = getIntent().getStringExtra("prevProfessionBatchArray");
        tvArea.setText(province);
        tvScore.setText(score);
        context = this;
        nameTv.setText(province + year + "年普通类" + name);
        // The <u> tags make Html.fromHtml underline the text. The subject is inserted unescaped,
        // so any markup it contains is parsed as well.
        tvSubject.setText(Html.fromHtml("<u>" + subject + "</u>"));
        tipsTv.setText(Html.fromHtml("<u>" + "注意事项" + "</u>"));

        Log.e(TAG, "id: " + id);
    }

    public void initWidget(int loadResult) {

        // initWidget can run more than once (config success, config failure, one-key failure), so
        // the tab labels are rebuilt from scratch; without clear they would duplicate.
        stringList.clear();
        if (lists.size() > 0){
            for (int i = 0; i < lists.size(); i++) {
                stringList.add(new StrSelected(lists.get(i).getData().getName(),false));
            }
            if (stringList.size() > 0){
                // The first tab starts selected to match the list, which opens at its top.
                stringList.set(0,new StrSelected(stringList.get(0).getStr(),true));
            }
        }

        topBarRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // Kept in a local because the scroll listener captures it to find the first visible row.
        LinearLayoutManager manager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(manager);
        resultTopBarRvAdapter = new ResultTopBarRvAdapter(R.layout.item_sp_result_top_bar_rv,stringList,context);
        topBarRv.setAdapter(resultTopBarRvAdapter);

        adapter = new AcademyAndMajorAdapter(R.layout.item_sp_academy_and_major, lists, context);
        // 0 means the load succeeded, so an empty list means no rows; any other value shows the
        // error layout instead. Either view appears only while lists is empty.
        if (loadResult == 0) {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);//空列表
        } else {
            adapter.setEmptyView(R.layout.item_error, recyclerView);//访问失败
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row index is kept both here and in AppData.spPosition, which code outside
                // this class can read.
                currentPosition = position;
                AppData.spPosition = position;
                Log.e(TAG, "点击时 AppData.spPosition: " + AppData.spPosition);
                // While this row's flag is false (no path chosen in the choice dialog yet, or it
                // was cancelled), any tap in the row reopens the dialog instead of acting on the
                // tapped view.
                if (dialogFlags.get(position)){
                    boolean del = false;
                    // A university counts as chosen only when its name is longer than one
                    // character; null, empty or one-character names all leave del false.
                    if (lists.get(position).getUniversity().getName()!= null && lists.get(position).getUniversity().getName().length() > 1) {
                        del = true;
                    } else {
                        del = false;
                    }
                    // currentPosition equals position at this point, so this is the tapped row's
                    // type.
                    type = lists.get(currentPosition).getData().getType();
                    switch (view.getId()) {
                        case R.id.academy_tv://选择院校
                            for (int j = 0; j < lists.get(position).getMajors().size(); j++) {
                            }
                            showChooseDialog(position);
                            break;

                        case R.id.major1_tv:
                            majorPosition = 0;
                            onClickMajor(del);
                            break;

                        case R.id.major2_tv:
                            majorPosition = 1;
                            onClickMajor(del);
                            break;

                        case R.id.major3_tv:
                            majorPosition = 2;
                            onClickMajor(del);
                            break;

                        case R.id.major4_tv:
                            majorPosition = 3;
                            onClickMajor(del);
                            break;

                        case R.id.major5_tv:
                            majorPosition = 4;
                            onClickMajor(del);
                            break;

                        case R.id.major6_tv:
                            majorPosition = 5;
                            onClickMajor(del);
                            break;

                        case R.id.major7_tv:
                            majorPosition = 6;
                            onClickMajor(del);
                            break;

                        case R.id.major8_tv:
                            majorPosition = 7;
                            onClickMajor(del);
                            break;

                        // y_btn and n_btn replace the row bean, keeping majors, data and
                        // university and setting the last argument to 1 or 0. Rows start at 1 from
                        // the config load.
                        case R.id.y_btn://专业服从
                            lists.set(position, new AcademyAndMajorBean(lists.get(position).getMajors(), lists.get(position).getData(), lists.get(position).getUniversity(), 1));
                            break;

                        case R.id.n_btn:
                            lists.set(position, new AcademyAndMajorBean(lists.get(position).getMajors(), lists.get(position).getData(), lists.get(position).getUniversity(), 0));
                            break;

                    }
                    // Redraws every row, so the toggled value and any cleared state show at once.
                    adapter.notifyDataSetChanged();
                } else {
                    showChooseDialog(position);
                }
                // Runs for every tap, including university and toggle taps, so it holds the last
                // major slot tapped rather than always the current one.
                AppData.sppPosition = majorPosition;

            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step clears all tabs first and then marks only the tab of the first
                // visible row.
                for (int i = 0; i < stringList.size(); i++) {
                    stringList.set(i,new StrSelected(stringList.get(i).getStr(),false));
                }
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when no item is laid out, and a row
                // index beyond the labels has no tab to mark.
                if (firstVisibleItem < 0 || firstVisibleItem >= stringList.size()) {
                    return;
                }
                stringList.set(firstVisibleItem,new StrSelected(stringList.get(firstVisibleItem).getStr(),true));
                resultTopBarRvAdapter.notifyDataSetChanged();
                // Scrolls the tab bar so the highlighted tab stays visible.
                topBarRv.scrollToPosition(firstVisibleItem);
            }
        });

        resultTopBarRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one tab ends up selected: the tapped one.
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == position){
                        stringList.set(i,new StrSelected(stringList.get(i).getStr(),true));
                    }else {
                        stringList.set(i,new StrSelected(stringList.get(i).getStr(),false));
                    }
                }
                resultTopBarRvAdapter.notifyDataSetChanged();
                // Brings the matching row into view in the vertical list.
                recyclerView.scrollToPosition(position);
            }
        });

        // Dismisses the loading dialog opened by the request that led here.
        closeDialog();
        if (lists.size() > 0) {
            // Opens the choice dialog for the first row straight away whenever at least one row
            // exists.
            showChooseDialog(0);
        }
    }

    public void onClickMajor(boolean del) {
        // The row's college code and year go into AppData before ChooseMajorActivity is started.
        AppData.spCollegeCode = lists.get(currentPosition).getUniversity().getCollegeCode();
        AppData.spYear = lists.get(currentPosition).getUniversity().getYear();
        if (del) {
            switch (majorPosition) {
                case 0:
                    // The first slot can always be filled once a university is chosen.
                    startActivityForResult(new Intent(context, ChooseMajorActivity.class).putExtra("type", type), 7);
                    break;
                default:
                    // Slots must be filled in order: with majors ["A", "", ""], tapping the third
                    // slot (majorPosition 2) checks the second slot "", which is too short, so
                    // only the toast appears.
                    if (lists.get(currentPosition).getMajors().get(majorPosition-1).length() > 1) {
                        startActivityForResult(new Intent(context, ChooseMajorActivity.class).putExtra("type", type), 7);
                    } else {
                        toastShort("请按顺序选择专业");
                    }
                    break;
            }
        } else {
            // Without a named university no major slot can be opened.
            toastShort("请先选择院校");
        }
    }

    //选择结果通过AppData传回，在onResume中写入列表
    @Override
    public void onResume() {
        // AppData.spSelected is raised outside this class when a picker returns something to
        // apply.
        super.onResume();
        Log.e(TAG, "onResume: ");
        if (AppData.spSelected) {
            if (!hasPendingSelection) {
                hasPendingSelection = true;
            }

            // With spSelected raised, this indexes lists at currentPosition, so it relies on the
            // config rows having been loaded.
            for (int i = 0; i < lists.get(currentPosition).getMajors().size(); i++) {
                Log.e(TAG, "修改前第" + i + "个：" + lists.get(currentPosition).getMajors().get(i));
            }

            // A different university name resets the row. For example, university A with majors
            // ["X", "Y", ""] picked again as university B becomes B with ["", "", ""].
            if (lists.get(currentPosition).getUniversity().getName() != null
                    && !lists.get(currentPosition).getUniversity().getName().equals(AppData.spUniversityName)) {
                //位置
                Log.e(TAG, "p: " + currentPosition);
                Log.e(TAG, "前size: " + lists.get(currentPosition).getMajors().size());
                for (int i = 0; i < lists.get(currentPosition).getMajors().size(); i++) {
                    Log.e(TAG, "前: " + lists.get(currentPosition).getMajors().get(i));
                    Log.e(TAG, "前size: " + lists.get(currentPosition).getMajors().size());
                    // Clearing in place keeps the slot count equal to the row's level count.
                    lists.get(currentPosition).getMajors().set(i, "");
                }
                // The row's university is rebuilt from the AppData university fields and spYear.
                lists.get(currentPosition).setUniversity(new AcademyAndMajorBean.University(AppData.spUniversityCode, AppData.spUniversityName, AppData.spUniversityType, AppData.spUniversityScore, AppData.spUniversityRanking, AppData.spUniversityRisk, AppData.spUniversitySuggest, AppData.spYear));
                for (int i = 0; i < lists.get(currentPosition).getMajors().size(); i++) {
                    Log.e(TAG, "后: " + lists.get(currentPosition).getMajors().get(i));
                    Log.e(TAG, "后:size: " + lists.get(currentPosition).getMajors().size());
                }
            } else {
                // Same university, or none before: only the tapped slot gets a returned major,
                // and the university fields are refreshed.
                if (AppData.spMajorName != null && AppData.spMajorName.length() > 0) {
                    // Writes only into the slot tapped last; an empty spMajorName leaves the slots
                    // untouched.
                    lists.get(currentPosition).getMajors().set(majorPosition, AppData.spMajorName);
                }
                lists.get(currentPosition).setUniversity(new AcademyAndMajorBean.University(AppData.spUniversityCode, AppData.spUniversityName, AppData.spUniversityType, AppData.spUniversityScore, AppData.spUniversityRanking, AppData.spUniversityRisk, AppData.spUniversitySuggest, AppData.spYear));

                for (int i = 0; i < lists.get(currentPosition).getMajors().size(); i++) {
                    Log.e(TAG, "修改后第" + i + "个：" + lists.get(currentPosition).getMajors().get(i));
                }
            }

            // Both resets stop the same pick from being applied again on the next resume, and stop
            // an old major name from filling a slot after a later university-only pick.
            adapter.notifyDataSetChanged();
            AppData.spMajorName = "";
            AppData.spSelected = false;
        } else {
            if (type != 2) {
                hasPendingSelection = false;
            }
        }
    }


    public void spFindReportConfigList() {
        // The loading dialog is closed by initWidget, which both callbacks call.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spFindReportConfigList);
        params.addParam("prevProfessionBatchArray", prevProfessionBatchArray);

        ((PostRequest.PostRequestF) RxNet.post(API.spFindReportConfigList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<findReportConfigList, List<findReportConfigList.DataBean>>() {
                    @Override
                    public List<findReportConfigList.DataBean> apply(findReportConfigList s) throws Exception {
                        // Only the exact status "SUCCESS" passes the data on; any other status
                        // shows the server message, or a generic one when the message is empty.
                        if (s.getStatus().equals("SUCCESS")) {
                            return s.getData();
                        } else {
                            if (s.getMsg() != null && s.getMsg().toString().length() > 0) {
                                Toast.makeText(context, s.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<findReportConfigList.DataBean> dataBeans) {


                        // Each config entry becomes one row whose major slots number
                        // getLevelNum(); a levelNum of 3 gives ["", "", ""].
                        for(findReportConfigList.DataBean dataBean : dataBeans){
                            // The flag is added in the same loop so dialogFlags and lists stay
                            // index-aligned.
                            dialogFlags.add(false);
                            List<String> list = new ArrayList<>();
                            // AppData.spSelectedMajorList receives this same list object, so it
                            // also holds the empty slots added below.
                            AppData.spSelectedMajorList.add(list);
                            for (int i = 0; i < dataBean.getLevelNum(); i++) {
                                list.add("");
                            }
                            // New rows start with an empty University and the value 1 that y_btn
                            // also sets.
                            lists.add(new AcademyAndMajorBean(list, dataBean, new AcademyAndMajorBean.University(), 1));
                        }
                        initWidget(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error empty view and closes the loading dialog before the
                        // toast.
                        initWidget(1);
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void spSubmitSimulationReport() {
        List<submitSimulationReport> submitSimulationReports = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // Only rows with a university name longer than one character are sent; with five rows
            // and two named universities, reportInfo holds two entries.
            if (lists.get(i).getUniversity().getName() != null && lists.get(i).getUniversity().getName().length() > 1) {
                // The score and year strings must parse as integers; Integer.parseInt throws
                // NumberFormatException otherwise.
                submitSimulationReports.add(new submitSimulationReport(lists.get(i).getUniversity().getCollegeCode(), lists.get(i).getUniversity().getRisk(),
                        Integer.parseInt(lists.get(i).getUniversity().getScore()), lists.get(i).getUniversity().getRanking(),
                        lists.get(i).getUniversity().getName(), lists.get(i).getUniversity().getType(), Integer.parseInt(lists.get(i).getUniversity().getYear()),
                        lists.get(i).getHasToOtherProfession(), lists.get(i).getData().getName(), lists.get(i).getMajors()));
            }
        }
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spSubmitSimulationReport);
        params.addParam("subject", subject);
        params.addParam("score", score);
        params.addParam("year", year);
        // The batch parameter takes the name extra.
        params.addParam("batch", name);
        // The collected rows are sent as one JSON string.
        params.addParam("reportInfo", GsonUtils.ModuleTojosn(submitSimulationReports));

        ((PostRequest.PostRequestF) RxNet.post(API.spSubmitSimulationReport, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(Base s) throws Exception {
                        if (s.getStatus().equals("SUCCESS")) {
                            return s;
                        } else {
                            if (s.getMsg() != null && s.getMsg().toString().length() > 0) {
                                Toast.makeText(context, s.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Base base) {
                        // The returned data becomes the report id, and finish closes the form, so
                        // Back from the result screen does not return to it.
                        startActivity(new Intent(context, ResultActivity.class).putExtra("reportId", base.getData().toString()));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list stays as it is, so the user can retry.
                        closeDialog();
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void spOneKeySimulationReport() {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.spOneKeySimulationReport);
        // The server receives only these identifiers and batch values; none of the rows entered on
        // this screen are sent.
        params.addParam("id", id);
        params.addParam("professionBatch", professionBatch);
        params.addParam("prevProfessionBatchArray", prevProfessionBatchArray);
        params.addParam("year", year);

        ((PostRequest.PostRequestF) RxNet.post(API.spOneKeySimulationReport, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public Base apply(Base s) throws Exception {
                        if (s.getStatus().equals("SUCCESS")) {
                            return s;
                        } else {
                            if (s.getMsg() != null && s.getMsg().toString().length() > 0) {
                                Toast.makeText(context, s.getMsg().toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Base base) {
                        startActivity(new Intent(context, ResultActivity.class).putExtra("reportId", base.getData().toString()));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // initWidget(1) rebuilds both lists, sets the error empty view, closes the
                        // loading dialog and, if rows exist, reopens the choice dialog for row 0.
                        initWidget(1);
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    int chooseType = 0;


    @OnClick({R.id.imgbtn_back, R.id.tips_tv, R.id.produce_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.tips_tv://注意事项
                showTipsDialog();
                break;
            case R.id.produce_btn:
                // Needs at least one row, at least one chosen university, and every chosen
                // university with at least one major longer than one character. For example, two
                // universities with majors only under the first fail with the single-major
                // message.
                if (lists.size() > 0) {
                    // university counts rows with a named university, and majorNum counts those of
                    // them with at least one filled slot; the submit runs only when the two are
                    // equal and nonzero.
                    int university = 0;
                    int majorNum = 0;
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getUniversity().getName() != null && lists.get(i).getUniversity().getName().length() > 1) {
                            university++;
                            int hasMajorNum = 0;
                            for (int j = 0; j < lists.get(i).getMajors().size(); j++) {
                                if (lists.get(i).getMajors().size() > 0 && lists.get(i).getMajors().get(j).length() > 1) {
                                    hasMajorNum++;
                                }
                            }
                            if (hasMajorNum > 0) {
                                majorNum++;
                            }
                        }
                    }

                    Log.e(TAG, "university: " + university);
                    Log.e(TAG, "majorNum: " + majorNum);
                    if (university > 0) {
                        if (majorNum == university) {
                            spSubmitSimulationReport();
                        } else {
                            toastShort("请至少选择一个专业");
                        }
                    } else {
                        toastShort("请至少选择一所大学");
                    }
                } else {
                    toastShort("至少选择一所大学和专业");
                }
                break;
        }
    }

    /**
     * One flag per row, true once the university or major path was taken from the choice dialog
     * for that row, false again after cancel.
     */
    List<Boolean> dialogFlags = new ArrayList<>();
    /**
     * Tab labels with a selection mark, one per row, in the same order as lists.
     */
    List<StrSelected> stringList = new ArrayList<>();
    //选择院校，专业dialog
    public void showChooseDialog(final int position) {
        // Captured when the dialog opens, so the university picker receives the name the row had
        // before any new pick.
        final String s = lists.get(position).getUniversity().getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogActivityTheme);
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_sp_choose_type, null);
        builder.setView(inflate);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        ViewHolder1 viewHolder = new ViewHolder1(inflate);
        viewHolder.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the flag makes the next tap in this row open the dialog again.
                dialogFlags.set(position,false);
                dialog.cancel();
            }
        });
        viewHolder.academyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "viewHolder.academyBtn.onClick: " + lists.get(currentPosition).getData().getType());
                // Started without a result code; its extras come from the row at currentPosition,
                // and getTypeMin and getTypeMax are turned into strings by adding "".
                startActivity(new Intent(context, ChooseAcademyActivity.class)
                        .putExtra("id", id)
                        .putExtra("year", year)
                        .putExtra("type", lists.get(currentPosition).getData().getType())
                        .putExtra("minPercent", lists.get(currentPosition).getData().getTypeMin() + "")
                        .putExtra("maxPercent", lists.get(currentPosition).getData().getTypeMax() + "")
                        .putExtra("volunteerType", lists.get(currentPosition).getData().getName())
                        .putExtra("collageName", s)
                        .putExtra("prevProfessionBatchArray", prevProfessionBatchArray)
                );
                // With the flag set, later taps in this row reach the university and major
                // handlers in the list listener.
                dialogFlags.set(position,true);
                dialog.cancel();
                chooseType = 1;
            }
        });
        viewHolder.majorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses request code 7, the same code as the ChooseMajorActivity launches in
                // onClickMajor.
                startActivityForResult(new Intent(context, MajorActivity.class)
                        .putExtra("id", id)
                        .putExtra("name", name)
                        .putExtra("year", year)
                        .putExtra("type", lists.get(currentPosition).getData().getType())
                        .putExtra("minPercent", lists.get(currentPosition).getData().getTypeMin() + "")
                        .putExtra("maxPercent", lists.get(currentPosition).getData().getTypeMax() + "")
                        .putExtra("volunteerType", lists.get(currentPosition).getData().getName())
                        .putExtra("prevProfessionBatchArray", prevProfessionBatchArray)
                        , 7);

                dialogFlags.set(position,true);
                dialog.cancel();
                chooseType = 2;
            }
        });

        // Leaves the row's flag unchanged; the one-key request starts only if the user confirms in
        // showChooseTips.
        viewHolder.fastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fastChooseSelected = true;
                showChooseTips();
                dialog.cancel();
            }
        });
        Log.e(TAG, "showChooseDialog: ");
        dialog.show();
    }

    public void showTipsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogActivityTheme);
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_sp_notice, null);
        builder.setView(inflate);
        builder.setCancelable(true);

        final AlertDialog tipDialog = builder.create();
        ViewHolder0 viewHolder = new ViewHolder0(inflate);
        viewHolder.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.cancel();
            }
        });
        viewHolder.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.cancel();
            }
        });

        tipDialog.show();
        // The size is set after show(), once the dialog window exists; dp2px turns 373 by 443 dp
        // into pixels for the device density.
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ConvertUtils.dp2px(373f);
        attributes.height = ConvertUtils.dp2px(443f);
        window.setAttributes(attributes);
    }

    public void showChooseTips() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogActivityTheme);
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_sp_tips, null);
        builder.setView(inflate);
        builder.setCancelable(true);

        final AlertDialog chooseDialog = builder.create();
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Confirming closes the dialog and starts the one-key request, which on success leaves
        // this screen.
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.cancel();
                spOneKeySimulationReport();
            }
        });
        viewHolder.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.cancel();
            }
        });
        viewHolder.cancleIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.cancel();
            }
        });

        chooseDialog.show();
        Window window = chooseDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A fixed 301 by 202 dp window, converted to pixels after show() like the notice dialog.
        attributes.width = ConvertUtils.dp2px(301f);
        attributes.height = ConvertUtils.dp2px(202f);
        window.setAttributes(attributes);
    }

    //智能选择专业
    static class ViewHolder {
        @BindView(R.id.cancle_ibtn)
        ImageButton cancleIbtn;
        @BindView(R.id.cancle_btn)
        Button cancleBtn;
        @BindView(R.id.confirm_btn)
        Button confirmBtn;

        ViewHolder(View view) {
            // Binding needs the matching ViewHolder binding class, and it throws if the inflated
            // dialog lacks one of the bound ids.
            ButterKnife.bind(this, view);
        }
    }

    //注意事项
    static class ViewHolder0 {
        @BindView(R.id.cancel_img)
        ImageView cancelImg;
        @BindView(R.id.confirm_tv)
        TextView confirmTv;

        ViewHolder0(View view) {
            // Binds the close image and confirm text of the notice layout; both only cancel the
            // dialog.
            ButterKnife.bind(this, view);
        }
    }

    //选择院校种类
    static class ViewHolder1 {
        @BindView(R.id.cancle_btn)
        ImageButton cancleBtn;
        @BindView(R.id.academy_btn)
        Button academyBtn;
        @BindView(R.id.major_btn)
        Button majorBtn;
        @BindView(R.id.fast_btn)
        Button fastBtn;

        ViewHolder1(View view) {
            // Binds the four buttons of the choice dialog; showChooseDialog sets their listeners
            // on each call.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs; super keeps the default key handling, so Back still finishes the activity.
        Log.e(TAG, "onKeyDown: ");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These AppData fields are static and shared with the pickers, so they are reset here to
        // keep one session's picks out of the next.
        AppData.spUniversityName = "";
        AppData.spUniversityCode = "";
        AppData.spUniversityScore = "";
        AppData.spUniversityRanking = "";
        AppData.spUniversityType = "";
        AppData.spUniversityRisk = "";
        AppData.spUniversitySuggest = "";
        AppData.spPrevProfessionBatchArray = "";
        AppData.spYear = "";
        AppData.spId = "";
        AppData.spCollegeCode = "";
        AppData.spMajorName = "";

        // Drops the per-row lists that the config load added, one per row.
        AppData.spSelectedMajorList.clear();
        // With the flag cleared, a later instance does not apply a leftover pick on its first
        // onResume.
        AppData.spSelected = false;
        Log.e(TAG, "onDestroy: ");
    }
}
