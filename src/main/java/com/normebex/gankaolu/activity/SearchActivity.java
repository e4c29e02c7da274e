/*
 * Searches universities by name. FindAcademyActivity starts it from its search button. While the
 * box is empty it shows the search history (kept in the "search" preferences, newest first) and
 * the hot words, which are the names on the first page of the university list; typing asks
 * findUniversityList for the names holding the word (highlighted through AppData.SEARCHWORLD), and
 * a result opens the university's detail by its code.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.SearchHistoryAdapter;
import com.normebex.gankaolu.adapter.SearchHotAdapter;
import com.normebex.gankaolu.adapter.SearchResultAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.bean.modle.SearchHistoryBean;
import com.normebex.gankaolu.bean.modle.SearchList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * At most this many words are kept in the history.
     */
    private static final int HISTORY_SIZE = 10;
    EditText etSearch;
    LinearLayout llDefault;
    RecyclerView rvHistory, rvHot, rvResult;
    SearchHistoryAdapter historyAdapter;
    SearchHotAdapter hotAdapter;
    SearchResultAdapter resultAdapter;
    /**
     * The three lists back their adapters and are changed in place, so each change is followed by
     * a notify call; replacing a list object would detach it from its adapter.
     */
    List<SearchHistoryBean> historyList = new ArrayList<>();
    List<String> hotList = new ArrayList<>();
    List<SearchList.DataBean> resultList = new ArrayList<>();
    /**
     * True while the history rows show their delete icons.
     */
    boolean deleting = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        llDefault = findViewById(R.id.ll_default);
        rvHistory = findViewById(R.id.rv_history);
        rvHot = findViewById(R.id.rv_hot);
        rvResult = findViewById(R.id.rv_result);
        initWidget();
        loadHistory();
        // type 0 with an empty word fills the hot words; it runs only here, so the hot words are
        // not refreshed while the screen stays open.
        search("", 0);
    }

    public void initWidget() {
        findViewById(R.id.imgbtn_back).setOnClickListener(v -> finish());
        // Pressing search records the word in the history even though the text watcher has already
        // searched for it; an empty box only shows a toast.
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            String word = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                ToastUtils.showShort("请输入院校名称");
            } else {
                addHistory(word);
                search(word, 1);
            }
        });
        // Toggles delete mode; showDelete rebuilds every history entry with the new flag.
        findViewById(R.id.img_delete).setOnClickListener(v -> showDelete(!deleting));

        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, historyList);
        rvHistory.setAdapter(historyAdapter);
        // Setting the box text fires afterTextChanged, so tapping a history word (or a hot word
        // below) searches for it without pressing search.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> etSearch.setText(historyList.get(position).getName()));
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cancel icon removes entries only in delete mode, and the removal is saved at
            // once, so the stored history matches the list.
            if (view.getId() == R.id.img_cancel && deleting) {
                historyList.remove(position);
                saveHistory();
                adapter.notifyDataSetChanged();
            }
        });

        rvHot.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter = new SearchHotAdapter(R.layout.item_search_hot, hotList);
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> etSearch.setText(hotList.get(position)));

        rvResult.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultAdapter(R.layout.item_search_result, resultList);
        rvResult.setAdapter(resultAdapter);
        // Shown when resultList is empty, for example when a search finds no names.
        resultAdapter.setEmptyView(R.layout.item_no_data1, rvResult);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(resultList.get(position));
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a request; search drops answers for text the box no longer
                // holds. Clearing the box shows the history and hot words again and hides the
                // results.
                String word = s.toString().trim();
                if (word.length() > 0) {
                    search(word, 1);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    rvResult.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens the detail by code ("type" "z"), telling it whether the university is already picked
     * for comparison and how many are.
     */
    private void openDetail(SearchList.DataBean data) {
        // Opening a result also puts its name at the head of the history.
        addHistory(data.getSearch_name());
        AppData.universityCode = data.getUniversityCode();
        int selectedNum = 0;
        boolean isSelected = false;
        // Counts the schools picked in AppData.schoolList and sets isSelected when any picked
        // school's name equals this result's code; two picked with one matching gives selectedNum
        // 2 and isSelected true.
        for (School school : AppData.schoolList) {
            if (school.isSelect()) {
                selectedNum++;
                isSelected |= school.getName().equals(data.getUniversityCode());
            }
        }
        startActivity(new Intent(this, FindAcademyItemInfoActivity.class)
                .putExtra("type", "z")
                .putExtra("name", data.getSearch_name())
                .putExtra("isSelected", isSelected)
                .putExtra("selectedNum", selectedNum));
    }

    private void showDelete(boolean show) {
        deleting = show;
        // Entries are replaced rather than changed: each new bean keeps the name and carries the
        // new flag.
        for (int i = 0; i < historyList.size(); i++) {
            historyList.set(i, new SearchHistoryBean(historyList.get(i).getName(), show));
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void loadHistory() {
        historyList.clear();
        // The history is one string of names, each followed by a comma, newest first; "b,a,"
        // splits into b then a. Empty pieces are skipped.
        String saved = SPUtils.getInstance("search").getString("history");
        for (String word : saved.split(",")) {
            if (word.length() > 0) {
                historyList.add(new SearchHistoryBean(word, deleting));
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the word to the front of the history, dropping the oldest past HISTORY_SIZE.
     */
    private void addHistory(String word) {
        // Removing an earlier copy first keeps names unique; history [c, b, a] with b added
        // becomes [b, c, a].
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getName().equals(word)) {
                historyList.remove(i);
                break;
            }
        }
        // New entries take the current delete flag so they match the rows already shown.
        historyList.add(0, new SearchHistoryBean(word, deleting));
        // With ten entries and a new word the list reaches eleven, and the last (oldest) entry is
        // dropped.
        while (historyList.size() > HISTORY_SIZE) {
            historyList.remove(historyList.size() - 1);
        }
        saveHistory();
        historyAdapter.notifyDataSetChanged();
    }

    private void saveHistory() {
        StringBuilder saved = new StringBuilder();
        for (SearchHistoryBean bean : historyList) {
            saved.append(bean.getName()).append(",");
        }
        SPUtils.getInstance("search").put("history", saved.toString());
    }

    /**
     * type 0 loads the hot words (first page, no name); type 1 lists the names holding word. A
     * late answer for a word the box no longer holds is dropped.
     */
    public void search(final String word, final int type) {
        Params params = new Params(API.API_BASE + API.findUniversityList);
        params.addParam("currentPage", "1");
        // Hot words take the first 8 names and a search the first 20; no further pages are ever
        // requested.
        params.addParam("pageSize", type == 0 ? "8" : "20");
        // For the hot words this sends an empty name, so no name filter applies.
        params.addParam("universityName", word);
        params.addParam("collegeLabel", "");
        params.addParam("collegeType", "");
        params.addParam("department", "");
        params.addParam("province", "");
        // Every request carries the user's province from the "user" preferences.
        params.addParam("userProvince", SPUtils.getInstance("user").getString("province"));
        RxNet.post(API.API_BASE + API.findUniversityList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<SearchList, List<SearchList.DataBean>>() {
                    @Override
                    public List<SearchList.DataBean> apply(@NonNull SearchList response) throws Exception {
                        // Only a SUCCESS status yields data. A token error code clears the user
                        // preferences, sets AppData.TokenFals, opens LoginActivity and closes this
                        // screen; other failures return null.
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else if (response.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<SearchList.DataBean> response) {
                        // Hot words are applied whatever the box holds.
                        if (type == 0) {
                            hotList.clear();
                            for (SearchList.DataBean data : response) {
                                hotList.add(data.getSearch_name());
                            }
                            hotAdapter.notifyDataSetChanged();
                        } else if (word.equals(etSearch.getText().toString().trim())) {
                            // SEARCHWORLD is set only when results are actually shown, so the
                            // highlight word matches the listed names.
                            AppData.SEARCHWORLD = word;
                            resultList.clear();
                            resultList.addAll(response);
                            resultAdapter.notifyDataSetChanged();
                            llDefault.setVisibility(View.GONE);
                            rvResult.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a toast and leaves the current lists as they are.
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }
}
