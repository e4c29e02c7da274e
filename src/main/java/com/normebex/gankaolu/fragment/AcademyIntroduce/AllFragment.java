/*
 * Shows a paged list of videos from the server, plays a tapped row inline and can hand that video
 * to a landscape player activity. onActivityCreated asks for page 1 with code 0, and only that
 * first successful response calls initWidget, so the adapter, scroll listener and click handling
 * exist only after the first load; refresh and load-more pass 1 and just notify the adapter. A
 * click fetches a play-auth credential for the row's video, and the player starts once it reports
 * prepared. clickedPosition, playingPosition and needRefresh decide whether a click sets the
 * player up again. The lifecycle callbacks walk the attached row views to stop, resume or destroy
 * their players.
 */
package com.normebex.gankaolu.fragment.AcademyIntroduce;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.normebex.gankaolu.activity.ALiPlayerLandscapeActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.AcademyIntroduceAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindVideoList;
import com.normebex.gankaolu.bean.modle.PlayAuthInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.AliyunVod.view.control.ControlView;
import com.normebex.gankaolu.widget.AliyunVod.widget.AliyunVodPlayerView;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent to the server; onLoadMore raises it before the request, and
     * onError lowers it again when it is above 1.
     */
    int currentPage = 1;
    /**
     * Row handed to the landscape player; onActivityResult uses it to find the same row's player
     * again.
     */
    int fullScreenPosition = 0;
    int total = 0;
    boolean all = false;
    AcademyIntroduceAdapter mAdapter;
    List<FindVideoList.DataBean> dataBeanList = new ArrayList<>();
    private static final String TAG = "AllFragment";
    /**
     * While true, the next click sets the player up again even on the row already playing; the
     * scroll listener sets it when the clicked row leaves the screen.
     */
    boolean needRefresh = true;
    /**
     * Last row clicked; the scroll listener checks it against the visible range.
     */
    int clickedPosition;
    /**
     * Starts at 999, so the first click on any row below that index counts as a new row; it
     * changes only when a player reports prepared.
     */
    int playingPosition = 999;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 第一次运行的时候:界面还未初始化,setUserVisibleHint比OnCreateView更早执行，所以此时view还为空
        if (!isVisibleToUser) {
            // The null checks cover calls that come before onCreateView has bound the views or
            // before the first load has created mAdapter.
            if (dataBeanList.size() > 0 && mAdapter != null && recyclerView != null) {
                // Only attached child views are reached, not every data row, so rows already
                // recycled off screen are not stopped here.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    RelativeLayout contentView = ((RelativeLayout) recyclerView.getChildAt(i));
                    AliyunVodPlayerView mAliyunVodPlayerView = ((AliyunVodPlayerView) contentView.findViewById(R.id.videoplayer));
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.onStop();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Code 0 makes findVideoList build the widgets on success instead of only notifying the
        // adapter.
        findVideoList(0);
    }

    /**
     * Runs once, after dataBeanList holds the first page; another call would replace the adapter
     * and add a second scroll listener.
     */
    public void initWidget() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same dataBeanList instance, so later addAll and clear calls show
        // up after notifyDataSetChanged.
        recyclerView.setAdapter(mAdapter = new AcademyIntroduceAdapter(R.layout.item_academy_introduce_all, dataBeanList));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                //判断是当前layoutManager是否为LinearLayoutManager
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // Example: clickedPosition 5 with rows 0 to 3 visible puts row 5 off screen,
                    // so the adapter gets setShow(true, 5, 999) and needRefresh is set, and
                    // tapping row 5 again sets it up afresh.
                    if (clickedPosition < firstItemPosition || lastItemPosition < clickedPosition) {
                        mAdapter.setShow(true, clickedPosition, 999);
                        mAdapter.notifyDataSetChanged();
                        needRefresh = true;
                    }
                }
            }
        });
        mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        mAdapter.openLoadAnimation();
        mAdapter.setPreLoadNumber(8);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Setup is skipped only when the same row is already playing and has not scrolled
                // away; a first tap on row 2 passes because playingPosition is still 999.
                if (playingPosition != position || needRefresh) {
                    needRefresh = false;
                    mAdapter.setShow(true, position, 0);
                    mAdapter.notifyDataSetChanged();
                    // The player is looked up inside the clicked row view, not across the list.
                    final AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.videoplayer);
                    clickedPosition = position;
                    if (mAliyunVodPlayerView != null) {
                        // The request goes out with the row's video id; its onSuccess gives the
                        // credential to this player, and playback begins only in the prepared
                        // listener below.
                        getPlayAuth(dataBeanList.get(position).getVideoUrl(), mAliyunVodPlayerView);

                        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared() {
                                // playingPosition changes only here, so a row whose preparation
                                // never finishes can still be set up again on the next tap.
                                playingPosition = position;
                                mAliyunVodPlayerView.start();
                             }
                        });
                        mAliyunVodPlayerView.setOnStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
                            @Override
                            public void onStopped() {

                            }
                        });
                        mAliyunVodPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
                            @Override
                            public void onError(int i, int i1, String s) {
                                Log.e(TAG, "onError: ");
                            }
                        });
                        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
                            @Override
                            public void onTimeExpiredError() {
                                Log.e(TAG, "onTimeExpiredError`: ");
                            }
                        });

                        mAliyunVodPlayerView.getControlView().setOnScreenModeClickListener(new ControlView.OnScreenModeClickListener() {
                            @Override
                            public void onClick() {
                                // Records the row so onActivityResult can find it. currentPosition
                                // holds the playback offset, which is 0 when the player is not
                                // playing.
                                fullScreenPosition = position;
                                all = true;
                                // The offset starts at 0 and is read only while playing, so a
                                // paused video is handed over from the start.
                                int currentPosition = 0;
                                if (mAliyunVodPlayerView.isPlaying()) {
                                    currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                                }
                                mAliyunVodPlayerView.pause();
                                // Request code 6 sends the result to onActivityResult; the intent
                                // carries the video id, the playAuth stored on the row's data bean
                                // and the playback offset.
                                startActivityForResult(new Intent(getActivity(), ALiPlayerLandscapeActivity.class).putExtra("vid", dataBeanList.get(fullScreenPosition).getVideoUrl()).putExtra("playAuth", dataBeanList.get(fullScreenPosition).getPlayAuth()).putExtra("position", currentPosition), 6);
                            }
                        });


                    }
                }

            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request; a failed request moves it back, for
                // example from 3 to 2.
                currentPage++;
                findVideoList(1);
                // The load-more indicator is finished at once, not when the response comes back.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the reload, and the page
                // goes back to 1, so old rows are not mixed with the new first page.
                dataBeanList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                findVideoList(1);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Code 0 means first load, where success builds the widgets; any other code appends and
     * notifies. The shared AppData.isShowing flag lets only one loading dialog open at a time, and
     * both onSuccess and onError clear it.
     */
    public void findVideoList(final int code) {
        if (!AppData.isShowing) {
            createLoadingDialog(getActivity(), "加载中...");
            AppData.isShowing = true;
        }
        Params params = new Params(API.API_BASE + API.findVideoList);
        // Sends the page number, a fixed page size of 10, and fixed type and sort values.
        params.addParam("currentPage", "" + currentPage);
        params.addParam("pageSize", "10");
        params.addParam("type", "2");
        params.addParam("sort", "all");
        RxNet.post(API.API_BASE + API.findVideoList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<FindVideoList, List<FindVideoList.DataBean>>() {
            @Override
            public List<FindVideoList.DataBean> apply(@NonNull FindVideoList findVideoList) throws Exception {
                // A non-success response returns null. When its code equals AppData.ErrorCode, the
                // stored "user" preferences are cleared and login is opened; AppData.Finish makes
                // sure only the first such response opens it.
                if (findVideoList.getStatus().equals("SUCCESS")) {
                    total = findVideoList.getTotal();
                    return findVideoList.getData();
                }
                if (findVideoList.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    if (!AppData.Finish) {
                        closeDialog();
                        AppData.Finish = true;
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(List<FindVideoList.DataBean> data) {
                closeDialog();
                AppData.isShowing = false;
                // New rows are added after the existing ones; for a refresh, onRefresh has already
                // emptied the list.
                dataBeanList.addAll(data);
                if (code == 0) {
                    initWidget();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                AppData.isShowing = false;
                // Undoes the step onLoadMore made; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.showShort("发生未知错误，请重试");
            }
        });
    }

    /**
     * Fetches a playback credential for vid. On success it builds an AliyunPlayAuth from vid, the
     * credential returned by getData and quality "LD", and sets it on the given player.
     */
    public void getPlayAuth(final String vid, final AliyunVodPlayerView mAliyunVodPlayerView) {
        Params params = new Params(API.API_BASE + API.findPlayAuth);
        params.addParam("vid", vid);
        RxNet.post(API.API_BASE + API.findPlayAuth, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<PlayAuthInfo, PlayAuthInfo>() {
            @Override
            public PlayAuthInfo apply(@NonNull PlayAuthInfo playAuthInfo) throws Exception {
                if (playAuthInfo.getStatus().equals("SUCCESS")) {
                    return playAuthInfo;
                }
                if (playAuthInfo.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    if (!AppData.Finish) {
                        closeDialog();
                        AppData.Finish = true;
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                // The server's message is shown when it is non-empty; otherwise a generic error
                // text is shown.
                if (playAuthInfo.getMsg() != null && playAuthInfo.getMsg().length() > 0) {
                    ToastUtils.showShort(playAuthInfo.getMsg());
                } else {
                    ToastUtils.showShort("发生未知错误，请重试");
                }
                return null;
            }

            @Override
            public void onSuccess(PlayAuthInfo playAuthInfo) {
                AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                aliyunPlayAuthBuilder.setVid(vid);
                aliyunPlayAuthBuilder.setPlayAuth(playAuthInfo.getData());
                aliyunPlayAuthBuilder.setQuality("LD");
                AliyunPlayAuth mAliyunPlayAuth = aliyunPlayAuthBuilder.build();
                mAliyunVodPlayerView.setAuthInfo(mAliyunPlayAuth);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6 matches the landscape launch in the screen-mode click handler.
        if (requestCode == 6) {
            // 按列表位置取出对应的条目视图，条目不在屏幕上时为空
            RelativeLayout contentView = ((RelativeLayout) recyclerView.getLayoutManager().findViewByPosition(fullScreenPosition));
            final AliyunVodPlayerView mAliyunVodPlayerView = contentView == null ? null : ((AliyunVodPlayerView) contentView.findViewById(R.id.videoplayer));
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.enableNativeLog();
                // Playback resumes at the shared AppData.VideoTime. The seek and start happen now
                // and again each time this player next reports prepared.
                mAliyunVodPlayerView.seekTo(AppData.VideoTime);
                mAliyunVodPlayerView.start();
                mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        Log.e(TAG, "VideoTime: " + AppData.VideoTime);
                        mAliyunVodPlayerView.seekTo(AppData.VideoTime);
                        mAliyunVodPlayerView.start();
                    }
                });
            }
        }
    }


    /**
     * 判断当前设备是否为列出的特殊机型
     */
    protected boolean isStrangePhone() {
        // True when Build.DEVICE matches one of the listed names, ignoring case; two of them count
        // only when Build.MANUFACTURER also matches.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        return strangePhone;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same walk as in setUserVisibleHint: every attached row player is stopped when the
        // fragment stops.
        if (dataBeanList.size() > 0 && mAdapter != null && recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RelativeLayout contentView = ((RelativeLayout) recyclerView.getChildAt(i));
                AliyunVodPlayerView mAliyunVodPlayerView = ((AliyunVodPlayerView) contentView.findViewById(R.id.videoplayer));
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Attached row players are destroyed before unbind, because unbinding releases the bound
        // recyclerView this loop walks.
        if (dataBeanList.size() > 0) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RelativeLayout contentView = ((RelativeLayout) recyclerView.getChildAt(i));
                AliyunVodPlayerView mAliyunVodPlayerView = ((AliyunVodPlayerView) contentView.findViewById(R.id.videoplayer));
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.onDestroy();
                }
            }
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the players of the attached rows only.
        if (dataBeanList.size() > 0 && mAdapter != null && recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RelativeLayout contentView = ((RelativeLayout) recyclerView.getChildAt(i));
                AliyunVodPlayerView mAliyunVodPlayerView = ((AliyunVodPlayerView) contentView.findViewById(R.id.videoplayer));
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment calls onStop on each attached player, not pause, the same as when
        // the tab becomes hidden.
        if (dataBeanList.size() > 0 && mAdapter != null && recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RelativeLayout contentView = ((RelativeLayout) recyclerView.getChildAt(i));
                AliyunVodPlayerView mAliyunVodPlayerView = ((AliyunVodPlayerView) contentView.findViewById(R.id.videoplayer));
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.onStop();
                }
            }
        }
    }
}
