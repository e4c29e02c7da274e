/*
 * Shows video entries with a title, a viewer count and a cover loaded by Glide, and can switch one
 * row from its cover to an embedded player. setShow stores a flag, a target adapter position and
 * an index mode, and convert reads them on each bind, so the caller must refresh the rows
 * afterwards. With show set and index 0, the row at the stored position shows its player and hides
 * the cover. Every other row, and every row when the index is anything other than 0, has its
 * player cleared, reset and hidden, with its cover shown.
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

public class AcademyIntroduceAdapter extends BaseQuickAdapter<FindVideoList.DataBean, BaseViewHolder> {
    /**
     * With these defaults no row is switched, so convert only fills the text and the cover until
     * setShow(true, ...) is called.
     */
    boolean show = false;
    int position = 0;
    int index = 0;

    public AcademyIntroduceAdapter(int layoutResId, @Nullable List<FindVideoList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVideoList.DataBean item) {
        helper.setText(R.id.tv_title, item.getVideoTitle())
                .setText(R.id.tv_number, " 观看人数：" + item.getViewingNum());
        ImageView img = helper.getView(R.id.img);


        if (show) {

            // Rows are recycled, so the else branch must reset the player on every row that is not
            // the target, or a reused holder would keep playing.
            if (position == helper.getAdapterPosition() && index == 0) {

                ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            } else {

                ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).clearAllSource();
                ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).mReset();
                img.setVisibility(View.VISIBLE);
                ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).setVisibility(View.GONE);
            }
            // An index of 999 already reaches the reset in the else branch above; this block
            // repeats the reset for the stored row.
            if (index == 999 ){
                if (position ==helper.getAdapterPosition()){
                    ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).clearAllSource();
                    ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).mReset();
                    ((AliyunVodPlayerView) helper.getView(R.id.videoplayer)).setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                }
            }

        }
        // The same badge drawable is shown while the cover loads and if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.school_badge)//加载成功之前占位图
                .error(R.drawable.school_badge);//加载错误之后的错误图

        Glide.with(mContext)
                .load(item.getVideoCoverUrl())
                .apply(options)
                .into(img);


    }

    /**
     * Stores the state only; nothing is redrawn until the adapter is notified.
     */
    public void setShow(boolean show, int position, int index) {
        this.show = show;
        this.position = position;
        this.index = index;
    }


}
