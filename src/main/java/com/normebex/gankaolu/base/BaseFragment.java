package com.normebex.gankaolu.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.normebex.gankaolu.manager.FinishActivityManager;

/**
 * What every page fragment shares: a loading dialog, the count of a paged list, the constants
 * request, and the open screens (to close the one holding it).
 */
public class BaseFragment extends Fragment {

    /**
     * How many rows the paged list of this page has in all, as the server last said.
     */
    protected int total;
    protected FinishActivityManager appManager = new FinishActivityManager();

    private Dialog loadingDialog;

    @Override
    public void onDestroy() {
        closeDialog();
        super.onDestroy();
    }

    /**
     * Opens the loading dialog with the text msg, in place of one still open.
     */
    public void createLoadingDialog(Context mContext, String msg) {
        closeDialog();
        loadingDialog = BaseActivity.showLoadingDialog(mContext, msg);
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

    /**
     * Fetches the constants dictionary into AppData, as BaseActivity.getConstantInfo does.
     */
    public void getConstantInfo() {
        BaseActivity.requestConstantInfo();
    }
}
