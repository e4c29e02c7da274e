/*
 * Binds one message row with its title, content and time text. It also sets an icon chosen by
 * message type and shows a notice marker when the message is flagged.
 */
package com.normebex.gankaolu.adapter.Message;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.content,item.getContent())
                .setText(R.id.tv_time,item.getTime());
        // Types 0, 1 and 2 map to message_icon1, message_icon4 and message_icon3. Any other type
        // leaves the background as it was.
        if (item.getType() == 0)
            helper.setBackgroundRes(R.id.img,R.drawable.message_icon1);
        else if (item.getType() == 1)
            helper.setBackgroundRes(R.id.img,R.drawable.message_icon4);
        else if (item.getType()==2)
            helper.setBackgroundRes(R.id.img,R.drawable.message_icon3);
        if (item.isNotice())
            helper.setVisible(R.id.img_message_notice,true);
        else
            helper.setVisible(R.id.img_message_notice,false);

    }


}
