/*
 * Binds one row of a draggable message list and adds a swipe gesture to it. Each bind starts the
 * row with its delete and read buttons hidden; a leftward swipe over the row layout reveals them
 * and a rightward swipe hides them. Clicks on both buttons are registered with the base adapter as
 * item-child clicks. The touch coordinates live in fields shared by all rows, written on down and
 * compared on up.
 */
package com.normebex.gankaolu.adapter.Message;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.MessageList;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MessageDetailAdapter extends BaseItemDraggableAdapter<MessageList.DataBean, BaseViewHolder> {

    /**
     * Coordinates from the latest touch on any row: oldX and oldY are set on down, newX on up, and
     * only the x values are compared.
     */
    int oldX;
    int oldY;
    int newX;

    public MessageDetailAdapter(int layoutResId, @Nullable List<MessageList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.DataBean item) {
        // Hiding both buttons on each bind closes a reused row that was left swiped open.
        helper.setText(R.id.tv_content, item.getDescribe())
                .setText(R.id.tv_time, item.getDateTime())
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.btn_read)
                .setVisible(R.id.btn_delete, false)
                .setVisible(R.id.btn_read, false);

        // The marker is shown for new messages and hidden otherwise.
        helper.setVisible(R.id.img_message_notice, !item.getHasNewMag().equals("0"));
        // msgType strings "0", "1" and "2" map to the same three icons as the numeric types; other
        // values leave the background unchanged.
        if (item.getMsgType().equals("0"))
            helper.setBackgroundRes(R.id.img, R.drawable.message_icon1);
        else if (item.getMsgType().equals("1"))
            helper.setBackgroundRes(R.id.img, R.drawable.message_icon4);
        else if (item.getMsgType().equals("2"))
            helper.setBackgroundRes(R.id.img, R.drawable.message_icon3);


        AutoLinearLayout ll = helper.getView(R.id.ll);
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean intercept = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldX = (int) event.getX();
                        oldY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        newX = (int) event.getX();
                        // An up at the same x as the down counts as a tap. Returning false leaves
                        // that up event unconsumed, so the view's own onTouchEvent receives it.
                        if (newX == oldX)
                            intercept = false;
                        else {
                            // A swipe must move more than 100 pixels. From a down at x=300, an up
                            // at 420 hides the buttons and an up at 150 shows them; shorter moves
                            // change nothing but are still consumed.
                            if ((newX - oldX) > 100)
                                helper.setVisible(R.id.btn_delete, false)
                                        .setVisible(R.id.btn_read, false);
                            else if ((oldX - newX) > 100)
                                helper.setVisible(R.id.btn_delete, true)
                                        .setVisible(R.id.btn_read, true);
                        }
                        break;
                }
                Log.e(TAG, "onTouch: " + intercept);
                return intercept;
            }
        });
    }


}
