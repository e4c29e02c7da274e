/*
 * onCreate builds the whole screen first and only then calls DWLive.getInstance().start(this), so
 * room callbacks find every view ready. The four info pages are made once and kept in an array
 * that the ViewPager adapter reuses. The tab radio buttons and the pager keep each other in step
 * through two listeners. onStreamStart and onPublicChatMessage update the tip, the sign, the chat
 * list and the barrage. The barrage runs only between onResume and onPause, and onDestroy stops
 * DWLive.
 */
package com.bokecc.dwlivedemo_new.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.BarrageLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;

import org.webrtc.SurfaceViewRenderer;

/**
 * The room signed into (DWLive), watched upright: its stream on top, with the "preparing" tip and
 * progress until it starts, the "live" sign while a live broadcast (not a replay) plays, and the
 * chat flying across it as a barrage; a tap on the stream shows or hides its controls. Under it
 * the room's tabs: document, chat (with a box to send to the room), questions and introduction.
 */
public class PcLivePlayActivity extends AppCompatActivity implements DWLiveListener {

    @BindView(R.id.pc_live_main)
    LinearLayout pc_live_main;
    @BindView(R.id.textureview_pc_live_play)
    TextureView mPlayerContainer;
    @BindView(R.id.rl_pc_live_top_layout)
    RelativeLayout rlLiveTopLayout;
    @BindView(R.id.rl_pc_landscape_layout)
    RelativeLayout rlLandscapeLayout;
    @BindView(R.id.rl_pc_portrait_layout)
    RelativeLayout rlPortraitLayout;
    @BindView(R.id.rl_sound_layout)
    RelativeLayout rlSoundLayout;
    @BindView(R.id.pc_live_infos_layout)
    RelativeLayout rlLiveInfosLayout;
    @BindView(R.id.tv_living)
    TextView livingSign;
    @BindView(R.id.svr_local_render)
    SurfaceViewRenderer localRender;
    @BindView(R.id.svr_remote_render)
    SurfaceViewRenderer remoteRender;
    @BindView(R.id.tv_pc_portrait_prepare)
    TextView tvPcPortraitStatusTips;
    @BindView(R.id.pc_portrait_progressBar)
    ProgressBar pcPortraitProgressBar;
    @BindView(R.id.b_bl_pc_barrage)
    BarrageLayout blPcBarrage;
    @BindView(R.id.rg_infos_tag)
    RadioGroup tagRadioGroup;
    @BindView(R.id.live_portrait_info_document)
    RadioButton docTag;
    @BindView(R.id.live_portrait_info_chat)
    RadioButton chatTag;
    @BindView(R.id.live_portrait_info_qa)
    RadioButton qaTag;
    @BindView(R.id.live_portrait_info_intro)
    RadioButton introTag;
    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager infoLayoutContainer;

    /**
     * Set in onCreate before DWLive starts, so onPublicChatMessage always has a list to append to.
     */
    private TextView chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_live_play);
        ButterKnife.bind(this);
        // Inflated with the pager as parent only for its layout params and not attached, because
        // the adapter adds it itself in instantiateItem.
        final View chat = getLayoutInflater().inflate(R.layout.pc_live_chat_page, infoLayoutContainer, false);
        chatList = chat.findViewById(R.id.chat_list);
        final EditText chatInput = chat.findViewById(R.id.chat_input);
        // Sends the box's text as typed, then empties the box for the next message.
        chat.findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DWLive.getInstance().sendPublicChatMsg(chatInput.getText().toString());
                chatInput.setText("");
            }
        });
        // Order pairs each page with the tag at the same index (document 0, chat 1, questions 2,
        // introduction 3); both listeners below depend on it.
        final View[] pages = {page("暂无文档"), chat, page("暂无问答"), page("暂无简介")};
        final RadioButton[] tags = {docTag, chatTag, qaTag, introTag};
        infoLayoutContainer.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same view instances are reused each time; destroyItem removes them first, so
                // a page is never added while it still has a parent.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        infoLayoutContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking tag i fires onCheckedChanged, which sets the pager to i; that page is
                // already current, so the two listeners do not bounce back and forth.
                tags[position].setChecked(true);
            }
        });
        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Linear search for the index of the checked button; an id matching no tag, such
                // as -1 when the group is cleared, leaves the pager where it is.
                for (int i = 0; i < tags.length; i++) {
                    if (tags[i].getId() == checkedId) {
                        infoLayoutContainer.setCurrentItem(i);
                    }
                }
            }
        });
        // Comes after the adapter and both listeners, so the check also moves the pager to page 1,
        // the chat page.
        chatTag.setChecked(true);
        // Last step, so the activity is fully built before it receives room callbacks.
        DWLive.getInstance().start(this);
    }

    /**
     * Placeholder page showing a fixed text, padded by 32 px on every side.
     */
    private TextView page(String text) {
        TextView page = new TextView(this);
        page.setText(text);
        page.setPadding(32, 32, 32, 32);
        return page;
    }

    @OnClick(R.id.rl_pc_live_top_layout)
    void onPlayOnClick(View view) {
        // Flips between VISIBLE and GONE; any other state, such as INVISIBLE, becomes VISIBLE.
        rlPortraitLayout.setVisibility(rlPortraitLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStreamStart(boolean live) {
        // The preparing tip and progress go away on the first stream start, whatever kind it is.
        pcPortraitProgressBar.setVisibility(View.GONE);
        tvPcPortraitStatusTips.setVisibility(View.GONE);
        livingSign.setVisibility(live ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPublicChatMessage(String viewerName, String message) {
        // The list gets "name：message" lines, while the barrage gets only the message text.
        chatList.append(viewerName + "：" + message + "\n");
        blPcBarrage.addNewInfo(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only between onResume and onPause does the barrage accept messages; chat still reaches
        // the list while it is paused.
        blPcBarrage.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping also clears every message still flying, so a return to the screen starts with
        // an empty barrage.
        blPcBarrage.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the room session when the screen is destroyed.
        DWLive.getInstance().stop();
    }
}
