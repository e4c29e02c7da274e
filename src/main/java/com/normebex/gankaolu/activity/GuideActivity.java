/*
 * Shows a paged list of videos in which tapping a row plays that row's video inline. findVideoList
 * posts the page request and appends the returned items to dataBeanList. On the first load (f ==
 * 0) it builds the list through initWidget; later loads only refresh the adapter. A tap fetches a
 * play credential through getPlayAuth and hands it to the row's AliyunVodPlayerView, which starts
 * once prepared. Full screen is a separate activity started with request code 6, and on return
 * playback resumes in the row. Lifecycle callbacks pass resume, stop and destroy on to the player
 * in every attached row.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.AcademyIntroduceAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindVideoList;
import com.normebex.gankaolu.bean.modle.PlayAuthInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.AliyunVod.view.control.ControlView;
import com.normebex.gankaolu.widget.AliyunVod.widget.AliyunVodPlayerView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private static final String TAG = "GuideActivity";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_academy_name)
    TextView tvAcademyName;

    /**
     * Null until the first initWidget runs. onResume and onPause check it, because they can run
     * before any response has arrived.
     */
    AcademyIntroduceAdapter mAdapter;
    /**
     * Backing list handed to the adapter. It grows by one page per load-more and is cleared on
     * refresh.
     */
    List<FindVideoList.DataBean> dataBeanList=new ArrayList<>();

    /**
     * Starts at 1, goes up by one before each load-more and resets to 1 on refresh.
     */
    int currentPage=1;//页数
    int total=0;

    /**
     * The last tapped row. The scroll listener resets that row's display once it scrolls out of
     * view.
     */
    int selectedPosition;

    /**
     * Set only in onPrepared. Together with playPending it forms the guard against repeat clicks
     * in the item click listener.
     */
    int playingPosition = 999;
    /**
     * The row that opened full screen, read back in onActivityResult.
     */
    int landscapePosition = 0;
    /**
     * While true, the next tap starts playback even on the row already playing. A tap clears it;
     * it is set again when the selected row scrolls out of view.
     */
    boolean playPending=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // initWidget is not called here. The f == 0 callbacks in findVideoList call it once the
        // first response or error arrives, and a loading dialog shows until then.
        findVideoList(0);
    }
    /**
     * Runs from findVideoList's callbacks, once the first load succeeds or fails. It
     * builds the adapter over dataBeanList and attaches the scroll, click and refresh listeners.
     */
    public void initWidget() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new AcademyIntroduceAdapter(R.layout.item_academy_introduce_all, dataBeanList));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                    int firstPosition=linearManager.findFirstVisibleItemPosition();

                    // When the selected row is outside the visible range, the adapter is told to
                    // reset it and playPending is set, so tapping it again restarts playback.
                    // Example: with row 3 selected and rows 5 to 9 visible, row 3 is reset.
                    if (selectedPosition < firstPosition|| lastVisiblePosition < selectedPosition) {
                        mAdapter.setShow(true, selectedPosition,999);
                        mAdapter.notifyDataSetChanged();
                        playPending=true;
                    }

                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Passes when a different row is tapped or playPending is set. Example: tapping
                // row 2 again while it is playing, without having scrolled it away, does nothing.
                if (playingPosition != position || playPending) {//防止重复点击
                    playPending=false;
                    // The adapter is told to show the tapped row and redraws before that row's
                    // player is looked up below.
                    mAdapter.setShow(true, position,0);
                    mAdapter.notifyDataSetChanged();

                    // The player is looked up inside the clicked row view. If the row has none,
                    // nothing further happens, but playPending has already been cleared.
                    final AliyunVodPlayerView mAliyunVodPlayerView = (AliyunVodPlayerView) view.findViewById(R.id.videoplayer);
                    selectedPosition = position;
                    if(mAliyunVodPlayerView!=null){

                        // The credential request is asynchronous. The player receives its auth
                        // info later, in getPlayAuth's onSuccess, while the listeners below are
                        // registered straight away.
                        getPlayAuth(dataBeanList.get(position).getVideoUrl(),mAliyunVodPlayerView);

                        //播放信息监听
                        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared() {
                                // The row counts as playing only after it is prepared, so a tap
                                // whose credential request failed leaves playingPosition
                                // unchanged.
                                playingPosition = position;
                                mAliyunVodPlayerView.start();
                            }
                        });
                        //停止播放监听
                        mAliyunVodPlayerView.setOnStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
                            @Override
                            public void onStopped() {

                            }
                        });
                        //播放出错监听
                        mAliyunVodPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
                            @Override
                            public void onError(int i, int i1, String s) {
                                Log.e(TAG, "onError: " );
                            }
                        });
                        //鉴权过期回调
                        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
                            @Override
                            public void onTimeExpiredError() {
                                Log.e(TAG, "onTimeExpiredError`: " );
                            }
                        });
                        //点击进入全屏
                        mAliyunVodPlayerView.getControlView().setOnScreenModeClickListener(new ControlView.OnScreenModeClickListener() {
                            @Override
                            public void onClick() {
                                // Saves which row went full screen. The playback time is passed on
                                // only while the video is playing; otherwise 0 is sent.
                                landscapePosition = position;
                                int currentPosition = 0;
                                if (mAliyunVodPlayerView.isPlaying()) {
                                    currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                                }
                                // The inline player is stopped before the full-screen activity
                                // takes over. The video id and credential are read from the tapped
                                // row, and code 6 is matched in onActivityResult.
                                mAliyunVodPlayerView.onStop();
                                startActivityForResult(new Intent(GuideActivity.this, ALiPlayerLandscapeActivity.class)
                                        .putExtra("vid", dataBeanList.get(position).getVideoUrl())
                                        .putExtra("playAuth", dataBeanList.get(position).getPlayAuth())
                                        .putExtra("position", currentPosition), 6);
                            }
                        });
                    }
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches the next page without the loading dialog. finishLoadMore is
                // called at once rather than when the response arrives.
                currentPage++;
                findVideoList(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list and requests page 1 again. The rows come back when
                // onSuccess appends them and notifies the adapter.
                dataBeanList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                findVideoList(1);
                refreshLayout.finishRefresh();
            }
        });
        // Shown while dataBeanList is empty, including after a failed first load.
        mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6 is the request code used when full screen was opened.
        if (requestCode == 6) {
            // Reads the player in the row view at adapter position landscapePosition.
            RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getLayoutManager().findViewByPosition(landscapePosition);
            final AliyunVodPlayerView mAliyunVodPlayerView = relativeLayout == null ? null : (AliyunVodPlayerView) relativeLayout.findViewById(R.id.videoplayer);
            if(mAliyunVodPlayerView!=null){
                // The resume point comes from AppData.VideoTime, not from the result Intent. The
                // player seeks to it and starts, and starts again if it reports prepared.
                int currentPosition = AppData.VideoTime;
                mAliyunVodPlayerView.seekTo(currentPosition);
                mAliyunVodPlayerView.start();
                //播放信息监听
                mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        mAliyunVodPlayerView.start();
                    }
                });
                mAliyunVodPlayerView.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
                    @Override
                    public void onAutoPlayStarted() {

                    }
                });
                mAliyunVodPlayerView.setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
                    @Override
                    public void onReplaySuccess() {

                    }
                });
            }
        }
    }


    //获取播放凭证
    public void getPlayAuth(final String vid, final AliyunVodPlayerView mAliyunVodPlayerView) {
        // The video id is the only parameter. The token header is sent with the request.
        Params params = new Params(API.API_BASE + API.findPlayAuth);
        params.addParam("vid", vid);
        RxNet.post(API.API_BASE + API.findPlayAuth, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<PlayAuthInfo, PlayAuthInfo>() {

                    @Override
                    public PlayAuthInfo apply(@NonNull PlayAuthInfo data) throws Exception {
                        // A "SUCCESS" status passes the response on to onSuccess. Otherwise, a
                        // code equal to AppData.ErrorCode clears the "user" preferences, sets
                        // TokenFals, opens LoginActivity and finishes this screen. The server
                        // message, or a fallback text if it is empty, is then shown, and null is
                        // returned.
                        if (data.getStatus().equals("SUCCESS")) {
                            return data;
                        } else {
                            if (data.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                                GuideActivity.this.finish();
                            }
                            if (data.getMsg() != null && data.getMsg().length() > 0) {
                                ToastUtils.showShort(data.getMsg());
                            } else {
                                ToastUtils.showShort("发生未知错误，请重试");
                            }
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(PlayAuthInfo data) {
                        // Builds the credential from the video id and the returned auth string at
                        // "LD" quality, and gives it to the player passed in.
                        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                        aliyunPlayAuthBuilder.setVid(vid);
                        aliyunPlayAuthBuilder.setPlayAuth(data.getData());
                        aliyunPlayAuthBuilder.setQuality("LD");
                        AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
                        mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuth);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("发生未知错误，请重试");
                    }
                });
    }


    /**
     * f == 0 is the first load: it shows the loading dialog and then builds the widgets. f == 1
     * serves load-more and refresh, and only refreshes the adapter.
     */
    public void findVideoList(int f) {
        if(f==0){
            createLoadingDialog(GuideActivity.this, "正在加载....");
        }
        Params params = new Params(API.API_BASE + API.findVideoList);
        // Page numbers are sent as strings with a fixed page size of 10. For example, after two
        // load-mores currentPage is sent as "3".
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("type", "1");
        params.addParam("sort", "all");

        RxNet.post(API.API_BASE + API.findVideoList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindVideoList, List<FindVideoList.DataBean>>() {

                    @Override
                    public List<FindVideoList.DataBean> apply(@NonNull FindVideoList data) throws Exception {
                        // Same status and expired-code handling as getPlayAuth, but without a
                        // toast.
                        if (data.getStatus().equals("SUCCESS")) {
                            return data.getData();
                        } else {
                            if (data.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                                GuideActivity.this.finish();
                            }

                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(List<FindVideoList.DataBean> data) {

                        closeDialog();
                        // New items are appended. On refresh the list was cleared before the
                        // request, so the result replaces the old rows.
                        dataBeanList.addAll(data);
                        if (f == 0) {
                            initWidget();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // On the first load the widgets are built even on failure, so it still
                        // gets a list with its empty view; a later failure leaves the list as
                        // refresh or the last page left it, already shown.
                        if (f == 0) {
                            initWidget();
                        }
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the rows currently attached to the RecyclerView are visited, and each row root is
        // cast to RelativeLayout. Views that have been recycled out are not reached.
        if (dataBeanList.size() > 0) {
            int index = 0;
            while (index < recyclerView.getChildCount()) {
                RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getChildAt(index);
                AliyunVodPlayerView videoView = (AliyunVodPlayerView) relativeLayout.findViewById(R.id.videoplayer);
                if (videoView != null) {
                    videoView.onDestroy();
                }
                index++;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Players are resumed only once the widgets exist, which requires a first response and a
        // non-null adapter.
        if (dataBeanList.size() > 0 && mAdapter != null) {
            if (recyclerView != null) {
                int index = 0;
                while (index < recyclerView.getChildCount()) {
                    RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getChildAt(index);
                    AliyunVodPlayerView videoView = (AliyunVodPlayerView) relativeLayout.findViewById(R.id.videoplayer);
                    if (videoView != null) {
                        videoView.onResume();
                    }
                    index++;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataBeanList.size() > 0 && mAdapter != null) {
            if (recyclerView != null) {
                int index = 0;
                while (index < recyclerView.getChildCount()) {
                    RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getChildAt(index);
                    AliyunVodPlayerView videoView = (AliyunVodPlayerView) relativeLayout.findViewById(R.id.videoplayer);
                    if (videoView != null) {
                        // On pause, every attached row's player is stopped. onResume resumes them.
                        videoView.onStop();
                    }
                    index++;
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The attached players are stopped before super.onStop runs.
        if (dataBeanList.size() > 0 && mAdapter != null) {
            if (recyclerView != null) {
                int index = 0;
                while (index < recyclerView.getChildCount()) {
                    RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getChildAt(index);
                    AliyunVodPlayerView videoView = (AliyunVodPlayerView) relativeLayout.findViewById(R.id.videoplayer);
                    if (videoView != null) {
                        videoView.onStop();
                    }
                    index++;
                }
            }
        }
        super.onStop();
    }
}
