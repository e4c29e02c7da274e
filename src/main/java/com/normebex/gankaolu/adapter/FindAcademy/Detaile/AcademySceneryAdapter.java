/*
 * Binds each string in the list as an image source into one picture slot per row, loading it
 * through Glide with the same drawable as both the loading placeholder and the failure image.
 */
package com.normebex.gankaolu.adapter.FindAcademy.Detaile;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;

import java.util.List;

public class AcademySceneryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AcademySceneryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Built anew on every bind; one drawable fills both roles, so a row never shows a blank
        // slot.
        RequestOptions requestOptions2 = new RequestOptions()
                .placeholder(R.drawable.jiazai)
                .error(R.drawable.jiazai);
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item).apply(requestOptions2).into((ImageView) helper.getView(R.id.img_academy_scenery));
    }
}
