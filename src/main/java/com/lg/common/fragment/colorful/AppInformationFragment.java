/*
 * Lists apps returned by the server in two sections, installed and not installed, and keeps each
 * not-installed row's download button in step with DownloadModel. initViews reuses a cached result
 * or requests one, then registers the fragment as a download listener, which onDestroy removes
 * again. disposeAppData sorts apps by install state and builds rows; initView stores each
 * not-installed row in mProgressViews under its download address, so every listener callback can
 * find the row through updateUI and DownloadStatusViewDispose and redraw it from the model's
 * current state. Tapping any row opens the detail screen with the app passed in a Bundle.
 */
package com.lg.common.fragment.colorful;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lg.common.bean.AppInformationResult;
import com.lg.common.callback.OnAppInformationCallback;
import com.lg.common.download.DownloadBean;
import com.lg.common.download.DownloadModel;
import com.lg.common.download.DownloadTask;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.LGCommonUtils;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.NetWorkUtils;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;
import com.lg.common.widget.CircleProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInformationFragment extends LGCommonProgressFragment implements DownloadModel.Listener {

    /**
     * Holds the last successful response; when already set before initViews runs, the rows are
     * rebuilt from it and no request is made.
     */
    public AppInformationResult mAppInformationResult;
    public static final String TAG = "Download";
    private List<AppInformationResult.AppInformation> mInstallApps = new ArrayList<AppInformationResult.AppInformation>();
    private List<AppInformationResult.AppInformation> mNotInstallApps = new ArrayList<AppInformationResult.AppInformation>();
    private LinearLayout mLLDownloadApp;
    private LinearLayout mLLNotDownloadApp;
    DisplayImageOptions mAPPImageOptions;
    /**
     * Maps download address to row view and is filled only by initView, so only not-installed rows
     * are redrawn by download events; two apps with the same address leave only the later row in
     * the map.
     */
    Map<String, View> mProgressViews = new HashMap<String, View>();

    @Override
    protected int getContainerView() {
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_appinformation");
    }

    @Override
    protected void initViews(View paramView) {
        mLLDownloadApp = (LinearLayout) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llDownloadApp"));
        mLLNotDownloadApp = (LinearLayout) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_llNoDownloadApp"));

        // Either path ends in disposeAppData; with no cached data the progress state stays up
        // until the request calls back.
        if (mAppInformationResult != null) {
            disposeAppData(mAppInformationResult.getData());
            showContent();
        } else
            obtainALLAppInformation();
        // Registered after both branches and removed in onDestroy, so download events arriving
        // between the two reach updateUI.
        DownloadModel.getInstance( getApplicationContext()).addDownloadListener(this);
    }

    public void obtainALLAppInformation() {


        showProgress();
        LgCommonHttpApi.requestLGApps(new OnAppInformationCallback() {

            @Override
            public void onSuccess(AppInformationResult appInformationResult) {
                // A null result, null list or empty list is routed through onFail with -1, so it
                // shows the error state and is never cached in mAppInformationResult.
                if (appInformationResult == null || appInformationResult.getData() == null || appInformationResult.getData().size() == 0)  {
                    onFail(-1,"没有数据");
                    return;
                }

                mAppInformationResult = appInformationResult;
                disposeAppData(appInformationResult.getData());
                showContent();
            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                // The error text comes straight from the failure message, including the no-data
                // text passed above.
                showError(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Install state is checked once, when the rows are built, and each app goes into exactly one
     * list. Both lists and both containers are emptied before rows are added.
     */
    public void disposeAppData(List<AppInformationResult.AppInformation> appInformations) {
        mInstallApps.clear();
        mNotInstallApps.clear();
        for (int i = 0; i < appInformations.size(); i++) {
            AppInformationResult.AppInformation appInformation = appInformations.get(i);
            // The result is also written onto the bean with setInstall, so the detail screen
            // receives the state found here.
            boolean isInstall = LGCommonUtils.checkIsInstallSoftware(getApplicationContext(), appInformation.getPkgName());
            appInformation.setInstall(isInstall);
            if (isInstall)
                mInstallApps.add(appInformation);
            else
                mNotInstallApps.add(appInformation);
        }
        // Clearing both containers lets this run again after a new response without duplicating
        // rows; mProgressViews is not cleared, and initView's put replaces the entry for an
        // address that comes back.
        mLLNotDownloadApp.removeAllViews();
        mLLDownloadApp.removeAllViews();

        for (int i = 0; i < mNotInstallApps.size(); i++) {
            View notInstallView = LayoutInflater.from(getApplicationContext()).inflate(ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_appinformation_nodownload"), null);
            final AppInformationResult.AppInformation appInformation = mNotInstallApps.get(i);
            // No task map is passed; initView reads download state from DownloadModel instead.
            initView(notInstallView, appInformation, null);
            mLLNotDownloadApp.addView(notInstallView);
            notInstallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(appInformation);
                }
            });

        }


        // Installed rows are not put in mProgressViews, so download callbacks never touch them;
        // their button launches the app.
        for (int i = 0; i < mInstallApps.size(); i++) {
            final AppInformationResult.AppInformation appInformation = mInstallApps.get(i);
            View installView = LayoutInflater.from(getApplicationContext()).inflate(ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_appinformation_download"), null);
            TextView tvAppName = (TextView) installView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvAppName"));
            ImageView imgAppLogo = (ImageView) installView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgAppLogo"));
            TextView tvDownload = (TextView) installView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvDownload"));
            tvAppName.setText(appInformation.getAppName());
            // One dimension is used for both width and height of the requested logo URL, giving a
            // square thumbnail.
            int w_h = getResources().getDimensionPixelSize(ResUtils.getDimenByName(getApplicationContext(), "lg_common_dimen_twenty"));
            ImageLoader.getInstance().displayImage(Utils.createPriUrl(appInformation.getAppPicture(), w_h, w_h), imgAppLogo, getAppLogoImageOptions());
            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //启动应用
                    PackageManager pm = getActivity().getPackageManager();
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, and the tap then does nothing.
                    Intent i = pm.getLaunchIntentForPackage(appInformation.getPkgName());
                    if (i != null) {
                        getActivity().startActivity(i);
                    }
                }
            });
            mLLDownloadApp.addView(installView);
            installView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(appInformation);
                }
            });
        }

    }

    /**
     * Fills one not-installed row, registers it, draws its current download state and wires the
     * button.
     */
    public void initView(View parentView, final AppInformationResult.AppInformation appInformation, Map<String, DownloadTask> allDownloadTasks) {
         TextView tvAppName = (TextView) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvAppName"));
        ImageView imgAppLogo = (ImageView) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgAppLogo"));
        final TextView tvDownload = (TextView) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvDownload"));
        final CircleProgressBar progressBar = (CircleProgressBar) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_Progressbar"));
        final TextView tvProgress = (TextView) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvProgress"));
        parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rlDownloadView"));

        tvAppName.setText(appInformation.getAppName());
        // Must come before updateUI, since DownloadStatusViewDispose finds the row only through
        // this map; with no bean for the address yet, the row keeps its layout defaults.
        mProgressViews.put(appInformation.getDownloadAddress(), parentView);

        DownloadBean downloadBean = DownloadModel.getInstance(getApplicationContext()).getDownloadBean(appInformation.getDownloadAddress());
        updateUI(downloadBean);

        int w_h = getResources().getDimensionPixelSize(ResUtils.getDimenByName(getApplicationContext(), "lg_common_dimen_twenty"));
        ImageLoader.getInstance().displayImage(Utils.createPriUrl(appInformation.getAppPicture(), w_h, w_h), imgAppLogo, getAppLogoImageOptions());
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up again on every tap rather than captured, so the choice reflects the
                // latest state: status 200 or 222 hands control to the bean's excute, anything
                // else starts a download.
                DownloadBean downloadBean = DownloadModel.getInstance(getApplicationContext()).getDownloadBean(appInformation.getDownloadAddress());
                // 200: 已下载完成, 222: 已安装
                if (downloadBean != null && (downloadBean.getStatus() == 200 || downloadBean.getStatus() == 222)) {
                    downloadBean.excute(getActivity());
                } else {
                    // On a non-Wi-Fi connection the download starts only after the user confirms;
                    // cancelling leaves everything unchanged.
                    if (!NetWorkUtils.isWifiConnected(getApplicationContext()))
                        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("当前网络是2G/3G/4G情况下,是否继续下载当前应用?").setNegativeButton("取消", null).setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addDownloadTask(appInformation, progressBar, tvProgress);
                            }
                        }).create().show();
                    else
                        addDownloadTask(appInformation, progressBar, tvProgress);
                }
            }
        });
    }

    public void toDetail(AppInformationResult.AppInformation appInformation) {
        Bundle bundle = new Bundle();
        // The detail screen must read this same key to get the app back; the object goes in as
        // Serializable.
        bundle.putSerializable("appinfomation", appInformation);
        LGFrameFragmentActivity.startCommonActivity(getActivity(), AppInformantionDetailFragment.class, true, bundle);
    }

    /**
     * Builds a new bean from the app's address, name, id and package and hands it to
     * DownloadModel.start; the row is then redrawn only through the listener callbacks, not here.
     */
    public void addDownloadTask(AppInformationResult.AppInformation appInformation, final ProgressBar progressBar, final TextView tvProgress) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setDownloadurl(appInformation.getDownloadAddress());
        downloadBean.setName(appInformation.getAppName());
        downloadBean.setDownloadId(appInformation.getId());
        downloadBean.setPackageName(appInformation.getPkgName());
        DownloadModel.getInstance(getApplicationContext()).start(downloadBean);
    }


    public DisplayImageOptions getAppLogoImageOptions() {
        // Built once on first use and shared by every logo in both sections; loading, empty URI
        // and failure all show the same default logo.
        if (mAPPImageOptions == null)
            mAPPImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo")) // resource
                    // or
                    // drawable
                    .showImageForEmptyUri(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo")) // resource or drawable
                    .showImageOnFail(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo")) // resource or drawable
                    .cacheInMemory(true).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(500)).displayer(new RoundedBitmapDisplayer(15)).build();

        return mAPPImageOptions;
    }


    /**
     * Null-safe entry used by initView and by every listener callback.
     */
    public void updateUI(DownloadBean downloadBean) {
        if (downloadBean != null) {
            DownloadStatusViewDispose(downloadBean);
        }
    }

    public void DownloadStatusViewDispose(DownloadBean downloadBean) {
        if (downloadBean != null) {
            View parentView = mProgressViews.get(downloadBean.getDownloadurl());
            // The status is read from DownloadModel by URL and written onto the bean, replacing
            // any status set on it before, including the 222 set in onInstalled.
            int status = DownloadModel.getInstance(getApplicationContext()).getState(downloadBean.getDownloadurl());
            downloadBean.setStatus(status);
            // Without a registered row only the bean's status is updated.
            if (parentView != null) {
                TextView tvDownload = (TextView) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvDownload"));
                CircleProgressBar progressBar = (CircleProgressBar) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_Progressbar"));
                TextView tvProgress = (TextView) parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvProgress"));
                View rlDownloadView = parentView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_rlDownloadView"));

                // 192: 下载中
                if (status != 192) {
                    // Every status other than 192 first hides the progress area, shows the button
                    // and clears its drawable, so only 200 adds an icon back; for example a row
                    // moving from 192 to 200 loses its ring and shows the install text with the
                    // icon.
                    rlDownloadView.setVisibility(View.GONE);
                    tvDownload.setVisibility(View.VISIBLE);
                    tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // A status with no case here keeps the button's old text, though the reset above
                // still applies.
                switch (status) {
                    case -1:
                        tvDownload.setText("下载");
                        break;
                    case 192:
                        rlDownloadView.setVisibility(View.VISIBLE);
                        tvDownload.setVisibility(View.GONE);
                        // Percent text and ring value both come from the bean passed to the
                        // callback, not from the model.
                        tvProgress.setText(downloadBean.getPercent());
                        progressBar.setProgress(downloadBean.getProgress());
                        break;
                    case 193:
                        tvDownload.setText("继续下载");
                        break;
                    case 200:
                        tvDownload.setText("安装");
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResUtils.getDrawableResIDByName(getApplicationContext(),"lg_common_ic_colorful"), 0);
                        break;
                    case 222:
                        tvDownload.setText("打开");
                        break;
                    case 190:
                        tvDownload.setText("准备中...");
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener and empties the row map, so a later lookup by address finds no
        // view of this fragment.
        DownloadModel.getInstance(getApplicationContext()).removeDownloadListener(this);
        if (mProgressViews != null)
            mProgressViews.clear();
    }


    /**
     * Every download callback logs under TAG and redraws the bean's row through updateUI.
     */
    @Override
    public void onStart(DownloadBean downloadBean) {
        Log.d(TAG, "onStart:" + downloadBean.getName());
        updateUI(downloadBean);
    }

    @Override
    public void onUpdate(DownloadBean downloadBean) {
        Log.d(TAG, "onUpdate:" + downloadBean.getName() + " progress:" + downloadBean.getPercent());
        updateUI(downloadBean);
    }

    @Override
    public void onStop(DownloadBean downloadBean) {
        Log.d(TAG, "onStop:" + downloadBean.getName());
        updateUI(downloadBean);
    }

    @Override
    public void onAdd(DownloadBean downloadBean) {
        Log.d(TAG, "onAdd:" + downloadBean.getName());
        updateUI(downloadBean);
    }

    @Override
    public void onPending(DownloadBean downloadBean) {
        Log.d(TAG, "onPending:" + downloadBean.getName());
        updateUI(downloadBean);
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public void onUninstalled(String packageName) {

    }

    /**
     * Marks every known bean whose package name equals the installed one, skipping beans with no
     * package name, and redraws it; DownloadStatusViewDispose then rereads the status from the
     * model.
     */
    @Override
    public void onInstalled(String packageName) {
        Log.d(TAG, "onInstalled:" + packageName);
        List<DownloadBean> downloadBeans = DownloadModel.getInstance(getApplicationContext()).getDownloadBeans();
        for (int i = 0; i < downloadBeans.size(); i++) {
            DownloadBean downloadBean = downloadBeans.get(i);
            if (downloadBean.getPackageName() != null && downloadBean.getPackageName().equals(packageName)) {
                downloadBean.setStatus(222);
                updateUI(downloadBean);
            }
        }
    }

}
