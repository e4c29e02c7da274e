/*
 * Binds PcLivePlayActivity's player, layout, barrage and info-tab views from a view tree, and
 * clears them in unbind. Every lookup is required, so a layout missing any id, or holding the
 * wrong view type, makes the constructor throw, with the quoted description naming the field in
 * the error. Only the top layout gets a click listener, a debounced one that calls
 * target.onPlayOnClick; that view is also kept here so unbind can detach it. unbind nulls every
 * bound field and can run only once.
 */
package com.bokecc.dwlivedemo_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.view.BarrageLayout;

import org.webrtc.SurfaceViewRenderer;

public class PcLivePlayActivity_ViewBinding implements Unbinder {
    private PcLivePlayActivity target;

    /**
     * The top layout view, kept so unbind can remove its listener; always set once the constructor
     * returns, because its lookup is required.
     */
    private View view7f0900cd;

    @UiThread
    public PcLivePlayActivity_ViewBinding(PcLivePlayActivity target) {
        // Defaults the root to the window's decor view, so setContentView must have run before
        // this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PcLivePlayActivity_ViewBinding(PcLivePlayActivity target, View source) {
        this.target = target;
        // Required and typed: a missing view or a view of another class aborts the whole binding
        // instead of leaving a null field.
        target.pc_live_main = Utils.findRequiredViewAsType(source, R.id.pc_live_main,
                "field 'pc_live_main'", LinearLayout.class);
        target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.textureview_pc_live_play,
                "field 'mPlayerContainer'", TextureView.class);
        // Looked up untyped first because the same view serves both the field and the click
        // method, as the description text says, and is then cast for the field.
        View view = Utils.findRequiredView(source, R.id.rl_pc_live_top_layout,
                "field 'rlLiveTopLayout' and method 'onPlayOnClick'");
        target.rlLiveTopLayout = Utils.castView(view, R.id.rl_pc_live_top_layout,
                "field 'rlLiveTopLayout'", RelativeLayout.class);
        view7f0900cd = view;
        // Debounced, so a click that comes while an earlier click is still being handled is
        // dropped before it reaches onPlayOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayOnClick(p0);
            }
        });
        target.rlLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_landscape_layout,
                "field 'rlLandscapeLayout'", RelativeLayout.class);
        target.rlPortraitLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_portrait_layout,
                "field 'rlPortraitLayout'", RelativeLayout.class);
        target.rlSoundLayout = Utils.findRequiredViewAsType(source, R.id.rl_sound_layout,
                "field 'rlSoundLayout'", RelativeLayout.class);
        target.rlLiveInfosLayout = Utils.findRequiredViewAsType(source, R.id.pc_live_infos_layout,
                "field 'rlLiveInfosLayout'", RelativeLayout.class);
        target.livingSign = Utils.findRequiredViewAsType(source, R.id.tv_living,
                "field 'livingSign'", TextView.class);
        // The two WebRTC render surfaces are only assigned here; nothing in this binding sets them
        // up.
        target.localRender = Utils.findRequiredViewAsType(source, R.id.svr_local_render,
                "field 'localRender'", SurfaceViewRenderer.class);
        target.remoteRender = Utils.findRequiredViewAsType(source, R.id.svr_remote_render,
                "field 'remoteRender'", SurfaceViewRenderer.class);
        target.tvPcPortraitStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_pc_portrait_prepare,
                "field 'tvPcPortraitStatusTips'", TextView.class);
        target.pcPortraitProgressBar = Utils.findRequiredViewAsType(source, R.id.pc_portrait_progressBar,
                "field 'pcPortraitProgressBar'", ProgressBar.class);
        target.blPcBarrage = Utils.findRequiredViewAsType(source, R.id.b_bl_pc_barrage,
                "field 'blPcBarrage'", BarrageLayout.class);
        // The tab group, its four tab buttons and the pager are bound as separate fields; linking
        // tabs to pages is left to the activity.
        target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag,
                "field 'tagRadioGroup'", RadioGroup.class);
        target.docTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_document,
                "field 'docTag'", RadioButton.class);
        target.chatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat,
                "field 'chatTag'", RadioButton.class);
        target.qaTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_qa,
                "field 'qaTag'", RadioButton.class);
        target.introTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_intro,
                "field 'introTag'", RadioButton.class);
        target.infoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager,
                "field 'infoLayoutContainer'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PcLivePlayActivity target = this.target;
        // A null target means unbind already ran, so repeating it throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pc_live_main = null;
        target.mPlayerContainer = null;
        target.rlLiveTopLayout = null;
        target.rlLandscapeLayout = null;
        target.rlPortraitLayout = null;
        target.rlSoundLayout = null;
        target.rlLiveInfosLayout = null;
        target.livingSign = null;
        target.localRender = null;
        target.remoteRender = null;
        target.tvPcPortraitStatusTips = null;
        target.pcPortraitProgressBar = null;
        target.blPcBarrage = null;
        target.tagRadioGroup = null;
        target.docTag = null;
        target.chatTag = null;
        target.qaTag = null;
        target.introTag = null;
        target.infoLayoutContainer = null;
        // No null check, unlike optional bindings: the required lookup in the constructor
        // guarantees this view was found and stored.
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}
