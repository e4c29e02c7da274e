/*
 * Runs the app's four-tab main screen. On creation it binds views, fetches shared constant lists
 * into AppData (once per process), posts a device login record, checks for a newer app version,
 * and adds all four tab fragments to one container. Tab clicks go through onViewClicked, which
 * swaps the tab icons and calls switchContent to hide the fragment held in mTempFragment and show
 * the target. The classroom tab stays closed until AppData.checkResult turns true, which happens
 * only when the permission request started from showPermissionDialog comes back with no denials.
 * When a newer version exists, a download starts at once on Wi-Fi; on other networks the user is
 * asked first through a custom dialog.
 */
package com.normebex.gankaolu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.umeng.analytics.MobclickAgent;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.base.VersionInfo;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.ConstantInfo;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.fragment.ClassroomFragment;
import com.normebex.gankaolu.fragment.HomePageFragment;
import com.normebex.gankaolu.fragment.MyFragment;
import com.normebex.gankaolu.fragment.NewsFragment;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.util.FileUtil;
import com.normebex.gankaolu.util.PermissionUtils;
import com.normebex.gankaolu.util.UpDate;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * Container that all four tab fragments are added to; this and the other bound views are
     * filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.ll_home_page)
    AutoLinearLayout llHomePage;
    @BindView(R.id.ll_headline)
    AutoLinearLayout llHeadline;
    @BindView(R.id.ll_community)
    AutoLinearLayout llCommunity;
    @BindView(R.id.ll_my)
    AutoLinearLayout llMy;
    @BindView(R.id.img_homePage)
    ImageView imgHomePage;
    @BindView(R.id.img_classroom)
    ImageView imgClassroom;
    @BindView(R.id.img_headline)
    ImageView imgHeadline;
    @BindView(R.id.img_my)
    ImageView imgMy;

    /**
     * Created once in initFragment and kept for the activity's life; tab switches only hide and
     * show these instances.
     */
    HomePageFragment homePageFragment;
    NewsFragment newsFragment;
    ClassroomFragment classroomFragment;
    MyFragment myFragment;
    /**
     * Fragment treated as the visible one; switchContent hides it before showing the next tab and
     * starts as homePageFragment.
     */
    Fragment mTempFragment;
    /**
     * Set to this in onCreate; exit uses it to build and inflate the update dialog.
     */
    Context context;

    private static final String TAG = "MainActivity";

    /**
     * Update mission built either on the Wi-Fi path or by the dialog's confirm button; each new
     * build replaces the previous one.
     */
    private DownloadBuilder downloadBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // Binding must happen before any code touches the image views or initFragment adds
        // fragments into idContent.
        ButterKnife.bind(this);


        // The flag turns true only inside a successful getConstantInfo response, so a failed or
        // rejected fetch is tried again on the next creation.
        if (!AppData.getConstantInfo) {
            getConstantInfo();
        }

        // The login record and the version check are separate asynchronous requests; neither waits
        // for the other or for the fragments.
        logRecord();

        getVersionInfoByType();

        initFragment();
    }


    /**
     * Each branch sets all four icons so only the chosen tab shows its selected drawable; for
     * example headline gives zhuye_1, ketang, toutiao, my_normal.
     */
    @OnClick({R.id.ll_home_page, R.id.ll_headline, R.id.ll_community, R.id.ll_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_page:
                switchContent(homePageFragment);
                imgHomePage.setImageDrawable(getResources().getDrawable(R.drawable.zhuye));
                imgClassroom.setImageDrawable(getResources().getDrawable(R.drawable.ketang));
                imgHeadline.setImageDrawable(getResources().getDrawable(R.drawable.toutiao_normal));
                imgMy.setImageDrawable(getResources().getDrawable(R.drawable.my_normal));
                break;
            case R.id.ll_headline:
                imgHomePage.setImageDrawable(getResources().getDrawable(R.drawable.zhuye_1));
                imgClassroom.setImageDrawable(getResources().getDrawable(R.drawable.ketang));
                imgHeadline.setImageDrawable(getResources().getDrawable(R.drawable.toutiao));
                imgMy.setImageDrawable(getResources().getDrawable(R.drawable.my_normal));

                switchContent(newsFragment);
                break;
            case R.id.ll_community:
                // Without the permission flag, only the dialog is shown and the break leaves icons
                // and the visible fragment unchanged.
                if(!AppData.checkResult){
                    showPermissionDialog();
                    break;
                }
                imgHomePage.setImageDrawable(getResources().getDrawable(R.drawable.zhuye_1));
                imgClassroom.setImageDrawable(getResources().getDrawable(R.drawable.ketang_select));
                imgHeadline.setImageDrawable(getResources().getDrawable(R.drawable.toutiao_normal));
                imgMy.setImageDrawable(getResources().getDrawable(R.drawable.my_normal));
                switchContent(classroomFragment);
                break;
            case R.id.ll_my:
                imgHomePage.setImageDrawable(getResources().getDrawable(R.drawable.zhuye_1));
                imgClassroom.setImageDrawable(getResources().getDrawable(R.drawable.ketang));
                imgHeadline.setImageDrawable(getResources().getDrawable(R.drawable.toutiao_normal));
                imgMy.setImageDrawable(getResources().getDrawable(R.drawable.wo));
                switchContent(myFragment);
                break;
        }
    }

    /**
     * Marks AppData.Login and replaces this screen with LoginActivity; finish removes MainActivity
     * so back does not return to it.
     */
    public void fragmentChangeActivity() {
        AppData.Login = true;
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Resets AppData.schoolList to exactly four entries, each with an empty name and false, then
     * builds the fragments.
     */
    public void initFragment() {
        AppData.schoolList.clear();
        AppData.schoolList.add(new School("", false));
        AppData.schoolList.add(new School("", false));
        AppData.schoolList.add(new School("", false));
        AppData.schoolList.add(new School("", false));
        Log.e(TAG, "initFragment.schoolList: " + AppData.schoolList.size());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        homePageFragment = new HomePageFragment();
        newsFragment = new NewsFragment();
        classroomFragment = new ClassroomFragment();
        myFragment = new MyFragment();

        // All four fragments are added under tags "1" to "4" and hidden in one transaction, so
        // later tab switches only need hide and show.
        transaction.add(R.id.id_content, homePageFragment, "1");
        transaction.add(R.id.id_content, newsFragment, "2");
        transaction.add(R.id.id_content, classroomFragment, "3");
        transaction.add(R.id.id_content, myFragment, "4");
        transaction.hide(homePageFragment);
        transaction.hide(newsFragment);
        transaction.hide(classroomFragment);
        transaction.hide(myFragment);
        transaction.commit();
        // Home is recorded as current so the first switchContent call has a fragment to hide.
        mTempFragment = homePageFragment;
        transaction.show(mTempFragment);

    }

    /**
     * After initFragment all four fragments are added, so tab clicks take the else branch: hide
     * the current one, show the target, then record the target as current.
     */
    public void switchContent(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!to.isAdded()) {
            //先判断是否被add过
            transaction.hide(mTempFragment).add(R.id.id_content, to).commit();
            //隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(mTempFragment).show(to).commit();
            //隐藏当前的fragment，显示下一个
            mTempFragment = to;
        }
    }


    /**
     * 处理回调结果.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used by showPermissionDialog is handled; other request codes leave
        // checkResult untouched.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了
                AppData.checkResult = true;
            }
        }
    }

    /**
     * Ties the request made in showPermissionDialog to the check in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Created on first use and reused afterwards; the isShowing check keeps a second tap on the
     * classroom tab from showing it twice.
     */
    AlertDialog openAppDetDialog = null;
    /**
     * 显示提示信息
     *
     */
    private void showPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(getString(R.string.app_name) + "需要访问 \"外部存储器读写权限\",否则会影响视频功能使用, 请到 \"应用信息 -> 权限\" 中设置！");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.requestPermissions(MainActivity.this, AppData.permission, PERMISSION_REQUEST_CODE);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) { }
        });

        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }


    /**
     * Time in milliseconds of the last back press that showed the hint; starting at 0 makes the
     * first press always show it.
     */
    long preTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = (new Date()).getTime();
            // Example: a press at 10000 shows the toast and stores 10000. A press at 11500 gives
            // 1500, which is not above 2000, so the process exits. A press at 12500 instead gives
            // 2500, which shows the toast again. Returning true consumes the event so the activity
            // stays open.
            if (nowTime - preTime > 2000) {
                AppData.ToastInit();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                preTime = nowTime;
                return true;
            }
            System.exit(0);
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts type=android with the token headers. apply screens out non-SUCCESS replies, and
     * onSuccess compares the server version with the installed one.
     */
    public void getVersionInfoByType() {
        Params paramsB = new Params(API.API_BASE + API.getVersionInfoByType);
        paramsB.addParam("type", "android");
        RxNet.post(API.getVersionInfoByType, paramsB)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<VersionInfo, VersionInfo>() {
                    @Override
                    public VersionInfo apply(@io.reactivex.annotations.NonNull VersionInfo s) throws Exception {
                        // Non-SUCCESS replies show the server message, or a generic network
                        // message when it is empty, and return null instead of the response.
                        if (s.getStatus().equals("SUCCESS")) {
                            return s;
                        } else {
                            if (s.getMsg().toString() != null && s.getMsg().toString().length() > 0) {
                                ToastUtils.showShort(s.getMsg().toString());
                            } else {
                                ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(VersionInfo response) {
                        Log.e(TAG, "onSuccess: " + response.getData().getVersion());
                        Log.e(TAG, "AppUtils.getAppVersionName(): "+AppUtils.getAppVersionName() );
                        // Only a compareVersion result of 1 leads to an update; any other result
                        // ends the check silently.
                        if (UpDate.compareVersion(response.getData().getVersion(), AppUtils.getAppVersionName()) == 1) {
                            // On Wi-Fi the download mission starts without asking; otherwise exit
                            // shows a confirm dialog first.
                            if (NetworkUtils.isWifiConnected()) {
                                // Clears the AllenVersionPath folder under external storage, and
                                // setForceRedownload below asks the library to fetch the package
                                // again.
                                FileUtil.delete(FileUtil.externalStoragePath + "/AllenVersionPath");
                                // The request URL only drives the library's request step; the
                                // result string is ignored and the dialog text and link come from
                                // the earlier server response.
                                downloadBuilder = AllenVersionChecker
                                        .getInstance()
                                        .requestVersion()
                                        .setRequestUrl("https://www.baidu.com")
                                        .request(new RequestVersionListener() {
                                            @Nullable
                                            @Override
                                            public UIData onRequestVersionSuccess(String result) {
                                                UIData crashUIData = UIData.create();
                                                crashUIData.setTitle("发现新版本");
                                                crashUIData.setDownloadUrl(response.getData().getDownloadUrl().toString());
                                                // Appending a space turns an empty description into
                                                // " " (length 1), which is below 2 and becomes the
                                                // default text. Any non-empty description, such as
                                                // "x" giving "x " (length 2), is kept.
                                                String msg = response.getData().getDescription().toString() + " ";
                                                if (msg.length() < 2)
                                                    msg = "请立即更新";
                                                crashUIData.setContent(msg);
                                                return crashUIData;
                                            }

                                            @Override
                                            public void onRequestVersionFailure(String message) {
                                                Log.e(TAG, "onRequestVersionFailure: " + message);
                                            }
                                        });
                                downloadBuilder.setForceRedownload(true);
                                downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                                    @Override
                                    public void onShouldForceUpdate() {
                                        Log.e(TAG, "onShouldForceUpdate: ");
                                    }
                                });
                                // Starts the check, the dialog and the download, with this
                                // activity as the host.
                                downloadBuilder.executeMission(MainActivity.this);
                            } else {
                                // No space is appended here, so a one-character description such
                                // as "x" (length 1) is replaced by the default text, unlike on the
                                // Wi-Fi path.
                                String msg = response.getData().getDescription().toString();
                                if (msg.length() < 2)
                                    msg = "请立即更新";
                                exit(response.getData().getDownloadUrl().toString(), msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }
                });
    }

    /**
     * Shows the alert_update layout as a cancelable dialog. Confirm builds the same mission as the
     * Wi-Fi path from the url and content passed in; cancel only closes the dialog.
     */
    public void exit(final String url, final String content) {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(
                context, R.style.MyDialogActivityTheme);
        View view = View.inflate(context, R.layout.alert_update, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        // btnOR11111 holds the btn_cancel view and btnCANCEL holds btn_confirm; the listeners
        // below follow the ids, not the names.
        Button btnOR11111 = view.findViewById(R.id.btn_cancel);
        Button btnCANCEL = view.findViewById(R.id.btn_confirm);
        final android.support.v7.app.AlertDialog dialog = alertDialog.create();
        btnCANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed and the old download folder cleared before the mission is
                // built and executed.
                dialog.cancel();
                FileUtil.delete(FileUtil.externalStoragePath + "/AllenVersionPath");
                downloadBuilder = AllenVersionChecker
                        .getInstance()
                        .requestVersion()
                        .setRequestUrl("https://www.baidu.com")
                        .request(new RequestVersionListener() {
                            @Nullable
                            @Override
                            public UIData onRequestVersionSuccess(String result) {
                                UIData crashUIData = UIData.create();
                                crashUIData.setTitle("发现新版本");
                                crashUIData.setDownloadUrl(url);
                                crashUIData.setContent(content);
                                return crashUIData;
                            }

                            @Override
                            public void onRequestVersionFailure(String message) {
                                Log.e(TAG, "onRequestVersionFailure: " + message);
                            }
                        });
                downloadBuilder.setForceRedownload(true);
                downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        Log.e(TAG, "onShouldForceUpdate: ");
                    }
                });
                downloadBuilder.executeMission(MainActivity.this);
            }
        });

        btnOR11111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();

            }
        });
        dialog.show();
    }


    /**
     * 记录登录设备信息
     */
    public void logRecord() {
        Log.e(TAG, "手机厂商：" + android.os.Build.BRAND);
        Log.e(TAG, "手机型号：" + android.os.Build.MODEL);
        Params paramsB = new Params(API.API_BASE + API.logRecord);
        paramsB.addParam("loginDevice", android.os.Build.BRAND + "-" + android.os.Build.MODEL);
        paramsB.addParam("loginProgramType", "安卓APP");
        RxNet.get(API.logRecord, paramsB)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base, Base>() {
                    @Override
                    public void onSuccess(Base response) {
                        if (response.getStatus().equals("SUCCESS")) {
                            Log.e(TAG, "apply: " + response.getStatus());
                        } else {
                            if (response.getMsg() != null) {
                                Log.e(TAG, "apply1: " + response.getStatus());
                                Log.e(TAG, "getMsg: " + response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public Base apply(@io.reactivex.annotations.NonNull Base basc) throws Exception {
                        return basc;
                    }
                });
    }


    @Override
    public void getConstantInfo() {
        RxNet.post(API.getConstantInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ConstantInfo, ConstantInfo>() {


                    @Override
                    public ConstantInfo apply(@io.reactivex.annotations.NonNull ConstantInfo s) throws Exception {
                        return s;
                    }

                    @Override
                    public void onSuccess(ConstantInfo response) {
                        if (response.getStatus().equals("SUCCESS")) {
                            AppData.languageList = response.getData().getLanguage();
                            AppData.educationalLevelList = response.getData().getEducationalLevel();
                            AppData.batchList = response.getData().getBatch();
                            AppData.subjectList = response.getData().getSubject();
                            AppData.collegeLabelList = response.getData().getCollegeLabel();
                            AppData.departmentList = response.getData().getDepartment();
                            AppData.collegeTypeList = response.getData().getCollegeType();
                            AppData.provinceList = response.getData().getProvince();
                            AppData.yearList = response.getData().getYear();
                            AppData.specialList = response.getData().getSpecial();

                            AppData.getConstantInfo = true;
                        } else {
                            // A reply whose code equals AppData.ErrorCode opens LoginActivity and
                            // finishes this screen; the message toast below still runs for that
                            // same reply.
                            if (response.getCode().equals(AppData.ErrorCode)){
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            if (null != response.getMsg())
                                ToastUtils.showShort(response.getMsg().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getConstantInfo onError: " + e);
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
