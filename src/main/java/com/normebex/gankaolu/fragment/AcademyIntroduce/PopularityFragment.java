/*
 * Loads a paged list of videos from the app server and shows them in a RecyclerView whose items
 * hold inline Aliyun VOD players. The first load builds the list through initWidget, and later
 * refresh and load-more calls reuse the same dataBeanList and adapter. Tapping an item first
 * fetches a play credential for its vid, and the player starts once it reports prepared. The
 * full-screen button stops the inline player and opens a landscape player for result; on return
 * the inline player seeks to AppData.VideoTime. The visibility and lifecycle callbacks stop or
 * destroy every player among the currently attached item views.
 */
package com.normebex.gankaolu.fragment.AcademyIntroduce;

import android.content.Intent;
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
import com.d.lib.rxnet.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.ALiPlayerLandscapeActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.adapter.PopularityIntroduceAdapter;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindVideoList;
import com.normebex.gankaolu.bean.modle.PlayAuthInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.AliyunVod.view.control.ControlView;
import com.normebex.gankaolu.widget.AliyunVod.widget.AliyunVodPlayerView;

import java.util.ArrayList;
import java.util.List;

public class PopularityFragment extends BaseFragment {
    private static final String TAG = "PopularityFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    PopularityIntroduceAdapter mAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent to the server. Load-more increments it, refresh resets it to 1,
     * and a failed load beyond the first page steps it back.
     */
    int currentPage = 1;
    int total = 0;
    /**
     * Adapter position of the item whose full-screen button was pressed last; onActivityResult
     * uses it to find that item view again.
     */
    int fullScreenPosition = 0;
    /**
     * When true, the next tap runs the player setup even on the item that is already playing. It
     * starts true, is set again when the selected item scrolls out of view, and is cleared by each
     * tap that proceeds.
     */
    boolean needShowUpdate = true;
    /**
     * Position whose player last reported prepared. Taps are compared against it so that a repeat
     * tap on the playing item does nothing.
     */
    int playingPosition = 999;
    /**
     * Last tapped position, 0 by default. The scroll listener checks whether it is still inside
     * the visible range.
     */
    int selectedPosition;
    /**
     * The adapter is built over this same list, so loads change it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    List<FindVideoList.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {  //但前页面为不可见的时候
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks cover calls made before the view or adapter exists. Only attached child
        // views are reached, and each child root is cast to RelativeLayout.
        if (!isVisibleToUser) {
            if (dataBeanList.size() > 0 && mAdapter!=null && recyclerView!=null) {
                RelativeLayout relativeLayout;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
                    AliyunVodPlayerView mAliyunVodPlayerView11 = relativeLayout.findViewById(R.id.videoplayer);
                    if (mAliyunVodPlayerView11 != null) {
                        mAliyunVodPlayerView11.onStop();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popularity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // AppData.isShowing keeps a second loading dialog from being created while one is marked
        // as open. Both callbacks of findVideoList clear it.
        if (!AppData.isShowing) {
            createLoadingDialog(getActivity(), "加载中...");
            AppData.isShowing = true;
        }
        // Type 0 marks the first load, whose callbacks build the list through initWidget.
        findVideoList(0);
    }


    /**
     * Runs once, from the first load's success or error callback, so the refresh and load-more
     * listeners exist only after that first response. Type 0 sets the no-data empty view and type
     * 1 sets the error one.
     */
    public void initWidget(int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PopularityIntroduceAdapter(R.layout.item_academy_introduce_all, dataBeanList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {

                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //可以看见的最后一个位置
                    int lastItem = linearManager.findLastVisibleItemPosition();
                    //可以看见的第一个位置
                    int firstItem = linearManager.findFirstVisibleItemPosition();


                    // Runs on every scroll-state change. For example, if item 3 is selected and
                    // items 5 to 9 are visible, the adapter is re-flagged and needShowUpdate is
                    // set so that tapping item 3 again redoes its setup.
                    if (selectedPosition < firstItem || lastItem < selectedPosition) {
                        mAdapter.setShow(true, selectedPosition, 999);
                        mAdapter.notifyDataSetChanged();
                        needShowUpdate = true;
                    }
                }
            }
        });
        if (type == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else if (type == 1) {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        mAdapter.openLoadAnimation();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With item 2 playing and needShowUpdate false, a second tap on item 2 is ignored,
                // while a tap on item 4 proceeds.
                if (playingPosition != position || needShowUpdate) {
                    needShowUpdate = false;
                    mAdapter.setShow(true, position, 0);
                    mAdapter.notifyDataSetChanged();
                    // The player is looked up inside the tapped item's own view. Items without one
                    // skip the setup.
                    AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.videoplayer);
                    selectedPosition = position;
                    if (mAliyunVodPlayerView != null) {
                        // The credential request is asynchronous and ends in setAuthInfo. The
                        // listeners below are registered before it answers, and the prepared
                        // listener is what starts playback.
                        getPlayAuth(dataBeanList.get(position).getVideoUrl(), mAliyunVodPlayerView);
                        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared() {
                                // playingPosition changes only when the player is prepared.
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
                                // The playback offset is read only while playing and is otherwise
                                // 0. The inline player is stopped before the landscape activity
                                // opens with request code 66. The playAuth extra comes from the
                                // list item, not from getPlayAuth.
                                fullScreenPosition = position;
                                int currentPosition = 0;
                                if (mAliyunVodPlayerView.isPlaying()) {
                                    currentPosition = mAliyunVodPlayerView.getCurrentPosition();
                                }
                                mAliyunVodPlayerView.onStop();
                                startActivityForResult(new Intent(getActivity(), ALiPlayerLandscapeActivity.class)
                                        .putExtra("vid", dataBeanList.get(position).getVideoUrl())
                                        .putExtra("playAuth", dataBeanList.get(position).getPlayAuth())
                                        .putExtra("position", currentPosition), 66);
                            }
                        });
                    }
                }
            }
        });
        // Both actions request with type 1, so results go to the existing adapter. A refresh sets
        // page 1, so onSuccess clears the list first. finishLoadMore and finishRefresh run as soon
        // as the request is sent, not when it completes.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                currentPage++;
                findVideoList(1);
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                findVideoList(1);
                refreshlayout.finishRefresh();
            }
        });
    }

    public void findVideoList(int type) {
        // Posts the page number, a fixed page size of 10, type "2" and sort "num" with the token
        // headers. With currentPage 3, this asks for the third page of ten.
        Params params = new Params(API.API_BASE + API.findVideoList);
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("type", "2");
        params.addParam("sort", "num");

        PostRequest.PostRequestF postRequestF = (PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findVideoList, params).
                headers(AppData.paramsToken).baseUrl(API.API_BASE);

        postRequestF.request(new AsyncCallBack<FindVideoList, List<FindVideoList.DataBean>>() {
            @Override
            public List<FindVideoList.DataBean> apply(@NonNull FindVideoList findVideoList) throws Exception {
                if (findVideoList.getStatus().equals("SUCCESS")) {
                    total = findVideoList.getTotal();
                    return findVideoList.getData();
                }

                return null;
            }

            @Override
            public void onSuccess(List<FindVideoList.DataBean> data) {
                closeDialog();
                AppData.isShowing = false;
                // a reload from the first page replaces the old items
                if (currentPage == 1) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(data);
                // Only the first load builds the widget; later loads just refresh the adapter that
                // already exists.
                if (type == 0) {
                    initWidget(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                AppData.isShowing = false;
                // If a load-more from page 2 to page 3 fails, the page goes back to 2 so the next
                // load-more asks for page 3 again. Page 1 stays at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.showShort("发生未知错误，请重试");
                // On a first-load failure the list is built with the error layout as its empty view.
                if (type == 0) {
                    initWidget(1);
                }
            }
        });
    }

    /**
     * Posts the vid to the server. On success it builds an AliyunPlayAuth from the vid, the
     * returned credential and a fixed quality, then hands it to the given player view.
     */
    public void getPlayAuth(final String vid, final AliyunVodPlayerView mAliyunVodPlayerView) {
        /*根据vid向您的应用服务器申请该视频的播放凭证*/
        Params params = new Params(API.API_BASE + API.findPlayAuth);
        params.addParam("vid", vid);

        PostRequest.PostRequestF postRequestF = (PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findPlayAuth, params).
                headers(AppData.paramsToken).baseUrl(API.API_BASE);

        postRequestF.request(new AsyncCallBack<PlayAuthInfo, PlayAuthInfo>() {
            @Override
            public PlayAuthInfo apply(@NonNull PlayAuthInfo data) throws Exception {
                if (data.getStatus().equals("SUCCESS")) {
                    return data;
                }
                // When the code equals AppData.ErrorCode, this clears the "user" preferences, sets
                // AppData.TokenFals, opens the login screen and finishes the host activity. Any
                // non-empty message is then shown as a toast.
                if (data.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
                if (data.getMsg() != null && data.getMsg().length() > 0) {
                    ToastUtils.showShort(data.getMsg());
                }
                return null;
            }

            @Override
            public void onSuccess(PlayAuthInfo data) {
                AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                aliyunPlayAuthBuilder.setVid(vid);

                aliyunPlayAuthBuilder.setPlayAuth(data.getData());
                aliyunPlayAuthBuilder.setQuality("LD"); //清晰度
                AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
                mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuth);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getPlayAuth onError: ", e);
                ToastUtils.showShort("发生未知错误，请重试");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code used by the full-screen launch. The player is restored only if
        // that item is still laid out, since findViewByPosition returns null otherwise.
        if (requestCode == 66) {
            // The item view is looked up by the adapter position fullScreenPosition as saved on the
            // full-screen click. The item root must be a RelativeLayout or this cast throws.
            final View fullScreenItem = recyclerView.getLayoutManager().findViewByPosition(fullScreenPosition);
            final AliyunVodPlayerView mAliyunVodPlayerView = fullScreenItem == null ? null : (AliyunVodPlayerView) ((RelativeLayout) fullScreenItem).findViewById(R.id.videoplayer);
            if (mAliyunVodPlayerView != null) {
                // Seeks to where the full-screen player got, which it left in AppData.VideoTime,
                // and starts playback once the player reports it is prepared.
                mAliyunVodPlayerView.seekTo(AppData.VideoTime);
                mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        mAliyunVodPlayerView.start();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each attached player gets onResume followed by onStop, so returning to this screen
        // leaves the visible players stopped rather than playing.
        if (dataBeanList.size() > 0 && mAdapter!=null && recyclerView!=null) {
            RelativeLayout relativeLayout;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
                final AliyunVodPlayerView mAliyunVodPlayerView11 = relativeLayout.findViewById(R.id.videoplayer);
                if (mAliyunVodPlayerView11 != null) {
                    mAliyunVodPlayerView11.onResume();
                    mAliyunVodPlayerView11.onStop();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The same stop loop as in setUserVisibleHint and onStop, run for every attached item when
        // the fragment pauses.
        if (dataBeanList.size() > 0 && mAdapter!=null && recyclerView!=null) {
            RelativeLayout relativeLayout;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
                AliyunVodPlayerView mAliyunVodPlayerView11 = relativeLayout.findViewById(R.id.videoplayer);
                if (mAliyunVodPlayerView11 != null) {
                    mAliyunVodPlayerView11.onStop();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dataBeanList.size() > 0 && mAdapter!=null && recyclerView!=null) {
            RelativeLayout relativeLayout;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
                AliyunVodPlayerView mAliyunVodPlayerView11 = relativeLayout.findViewById(R.id.videoplayer);
                if (mAliyunVodPlayerView11 != null) {
                    mAliyunVodPlayerView11.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players are destroyed before unbind because the loop still reads the bound
        // recyclerView. The loop has only the list-size guard.
        if (dataBeanList.size() > 0) {
            RelativeLayout relativeLayout;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
                AliyunVodPlayerView mAliyunVodPlayerView11 = relativeLayout.findViewById(R.id.videoplayer);
                if (mAliyunVodPlayerView11 != null) {
                    mAliyunVodPlayerView11.onDestroy();
                }
            }
        }
        unbinder.unbind();
    }
}
