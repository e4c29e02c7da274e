package com.normebex.gankaolu.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.manager.FinishActivityManager;
import com.normebex.gankaolu.util.AppData;

/**
 * What every screen shares: its log tag, a loading dialog, toasts from any thread, the count of a
 * paged list, the constants request, and its place among the open screens.
 */
public class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    /**
     * How many rows the paged list on this screen has in all, as the server last said.
     */
    protected int total;
    protected FinishActivityManager appManager = new FinishActivityManager();

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        appManager.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Opens the loading dialog with the text msg, in place of one still open.
     */
    public void createLoadingDialog(Context mContext, String msg) {
        closeDialog();
        loadingDialog = showLoadingDialog(mContext, msg);
    }

    /**
     * Closes the loading dialog, if one is open; may be called from any thread.
     */
    public void closeDialog() {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void toastShort(final String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public void toastLong(final String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private void toast(final String msg, final int duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, duration).show();
            }
        });
    }

    /**
     * Fetches the constants dictionary into AppData (see requestConstantInfo).
     */
    public void getConstantInfo() {
        requestConstantInfo();
    }

    /**
     * Fetches the constants dictionary and keeps its lists in AppData, setting
     * AppData.getConstantInfo; a refusal shows the server's message.
     */
    static void requestConstantInfo() {
        RxNet.post(API.getConstantInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ConstantInfo, ConstantInfo>() {
                    @Override
                    public ConstantInfo apply(ConstantInfo constantInfo) throws Exception {
                        return constantInfo;
                    }

                    @Override
                    public void onSuccess(ConstantInfo response) {
                        if ("SUCCESS".equals(response.getStatus()) && response.getData() != null) {
                            ConstantInfo.DataBean data = response.getData();
                            AppData.languageList = data.getLanguage();
                            AppData.educationalLevelList = data.getEducationalLevel();
                            AppData.batchList = data.getBatch();
                            AppData.subjectList = data.getSubject();
                            AppData.collegeLabelList = data.getCollegeLabel();
                            AppData.departmentList = data.getDepartment();
                            AppData.collegeTypeList = data.getCollegeType();
                            AppData.provinceList = data.getProvince();
                            AppData.yearList = data.getYear();
                            AppData.specialList = data.getSpecial();
                            AppData.getConstantInfo = true;
                        } else if (response.getMsg() != null) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The loading dialog: layout dialog_loading with the text msg, not cancelable, centred.
     * Nothing is shown for a screen that is already finishing.
     */
    static Dialog showLoadingDialog(Context context, String msg) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        dialog.show();
        return dialog;
    }
}
