/*
 * Lists videos with a title, a view count and a cover loaded by Glide, and shows an inline player
 * on at most one row. setShow stores a flag, a row position and a state, and convert reads them on
 * each bind. The host must call setShow and then refresh rows, since nothing here triggers a
 * rebind.
 */
package com.normebex.gankaolu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.FindVideoList;
import com.normebex.gankaolu.widget.AliyunVod.widget.AliyunVodPlayerView;

import java.util.List;

public class PopularityIntroduceAdapter extends BaseQuickAdapter<FindVideoList.DataBean, BaseViewHolder> {
    /**
     * These three fields are set together by setShow. While show is false, convert leaves player
     * and cover visibility as the layout or a recycled view left them.
     */
    boolean show = false;
    int position = 0;
    int state = 0;

    public PopularityIntroduceAdapter(int layoutResId, @Nullable List<FindVideoList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVideoList.DataBean item) {
        helper.setText(R.id.tv_title, item.getVideoTitle())
                .setText(R.id.tv_number, " 观看人数：" + item.getViewingNum());
        ImageView img = helper.getView(R.id.img);
        if (show) {
            // With state 0, the chosen row shows its player in place of the cover; e.g.
            // setShow(true, 2, 0) reveals the player only at adapter position 2, and every other
            // row is cleared, stopped and hidden.
            if (position == helper.getAdapterPosition() && state == 0) {
                ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            } else {
                AliyunVodPlayerView aliyunVodPlayerView = (AliyunVodPlayerView) helper.getView(R.id.videoplayer);
                aliyunVodPlayerView.clearAllSource();
                aliyunVodPlayerView.stop();
                img.setVisibility(View.VISIBLE);
                aliyunVodPlayerView.setVisibility(View.GONE);
            }
            // State 999 on the chosen row tears its player down and shows the cover again, as for
            // the other rows.
            if (state == 999 && position == helper.getAdapterPosition()) {
                AliyunVodPlayerView aliyunVodPlayerView = (AliyunVodPlayerView) helper.getView(R.id.videoplayer);
                aliyunVodPlayerView.clearAllSource();
                aliyunVodPlayerView.stop();
                aliyunVodPlayerView.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
            }
        }
        // The badge image stands in while loading and when the cover URL fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)
                .error(R.drawable.school_badge);
        Glide.with(mContext)
                .load(item.getVideoCoverUrl())
                .apply(options)
                .into(img);
    }

    public void setShow(boolean show, int position, int state) {
        this.show = show;
        this.position = position;
        this.state = state;
    }
}
