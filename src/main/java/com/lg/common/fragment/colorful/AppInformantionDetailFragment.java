/*
 * Detail page for one app, with a single button driven by DownloadModel state. initViews reads the
 * AppInformation argument, fills the views, registers this fragment as a listener for the app's
 * download address and sets the first label. Every listener callback simply recomputes the label
 * through refreshButton. Taps go through onButtonClick, which opens, installs or starts a download
 * based on the same state. Both places ask the package manager whether the app is installed before
 * looking at DownloadModel's codes.
 */
package com.lg.common.fragment.colorful;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.bean.AppInformationResult;
import com.lg.common.download.DownloadBean;
import com.lg.common.download.DownloadModel;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.LGCommonUtils;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 单个应用的详情: 图标、名称、介绍; 按钮按状态 下载 / 下载中 / 安装 / 打开
 * 参数 "appinfomation" = AppInformationResult.AppInformation
 */
public class AppInformantionDetailFragment extends BaseFragment implements DownloadModel.Listener {

    private AppInformationResult.AppInformation mAppInformation;
    private Button mBtnDownload;

    @Override
    protected int getContainerView() {
        // Called inside onCreateView, so getApplicationContext needs the fragment to be attached
        // here.
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_appinformation_detail");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Required: if there are no arguments or this key is missing, the getters that follow
        // throw NullPointerException.
        mAppInformation = (AppInformationResult.AppInformation) getArguments().getSerializable("appinfomation");
        ImageView imgAppLogo = (ImageView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgAppLogo"));
        TextView tvAppName = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvAppName"));
        TextView tvDescription = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvDescription"));
        mBtnDownload = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnDownload"));

        tvAppName.setText(mAppInformation.getAppName());
        tvDescription.setText(mAppInformation.getDescription());
        // Icon size in pixels, read from a dimension resource and passed to Utils.createPriUrl as
        // both width and height.
        int w_h = getResources().getDimensionPixelSize(ResUtils.getDimenByName(getApplicationContext(), "lg_common_dimen_eighty_seven"));
        int defaultLogo = ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_small_default_logo");
        // The same default logo is used for loading, an empty URI and a failure, and corners are
        // rounded with a 15 px radius.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultLogo).showImageForEmptyUri(defaultLogo).showImageOnFail(defaultLogo)
                .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(15)).build();
        ImageLoader.getInstance().displayImage(Utils.createPriUrl(mAppInformation.getAppPicture(), w_h, w_h), imgAppLogo, options);

        mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });
        // Removed again in onDestroy.
        DownloadModel.getInstance(getApplicationContext()).addDownloadListener(this);
        refreshButton();
    }

    private boolean isInstalled() {
        return LGCommonUtils.checkIsInstallSoftware(getApplicationContext(), mAppInformation.getPkgName());
    }

    private void onButtonClick() {
        // An installed app is opened even when no download record exists for it.
        if (isInstalled()) {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(mAppInformation.getPkgName());
            if (intent != null) {
                startActivity(intent);
            }
            return;
        }
        DownloadModel model = DownloadModel.getInstance(getApplicationContext());
        int state = model.getState(mAppInformation.getDownloadAddress());
        // 200 opens the installer for the saved file, and 190 or 192 do nothing, so taps during a
        // download are ignored. Every other state (-1, 193 or 222) builds a new bean, which
        // DownloadModel ignores while a task for the URL is still running.
        if (state == 200) {
            model.getDownloadBean(mAppInformation.getDownloadAddress()).excute(getActivity());
        } else if (state != 190 && state != 192) {
            // A new bean is built each time. start replaces any stored bean for this URL, so a
            // retry after 193 downloads from byte zero.
            DownloadBean downloadBean = new DownloadBean();
            downloadBean.setDownloadurl(mAppInformation.getDownloadAddress());
            downloadBean.setName(mAppInformation.getAppName());
            // The id also names the saved file when the URL has no usable last segment.
            downloadBean.setDownloadId(mAppInformation.getId());
            downloadBean.setPackageName(mAppInformation.getPkgName());
            model.start(downloadBean);
        }
    }

    private void refreshButton() {
        if (mBtnDownload == null) {
            return;
        }
        if (isInstalled()) {
            mBtnDownload.setText("打开");
            return;
        }
        DownloadModel model = DownloadModel.getInstance(getApplicationContext());
        // getState returns -1 for a URL that was never started, which falls through to the default
        // label.
        switch (model.getState(mAppInformation.getDownloadAddress())) {
            case 190:
                mBtnDownload.setText("准备中...");
                break;
            case 192:
                // The percentage comes from getProgress, so an unknown total shows 0%.
                mBtnDownload.setText("下载中 " + model.getDownloadBean(mAppInformation.getDownloadAddress()).getPercent());
                break;
            case 193:
                mBtnDownload.setText("继续下载");
                break;
            case 200:
                mBtnDownload.setText("安装");
                break;
            default:
                mBtnDownload.setText("下载");
                break;
        }
    }

    @Override
    public void onStart(DownloadBean downloadBean) {
        refreshButton();
    }

    @Override
    public void onUpdate(DownloadBean downloadBean) {
        refreshButton();
    }

    @Override
    public void onStop(DownloadBean downloadBean) {
        refreshButton();
    }

    @Override
    public void onAdd(DownloadBean downloadBean) {
        refreshButton();
    }

    @Override
    public void onPending(DownloadBean downloadBean) {
        refreshButton();
    }

    @Override
    public String getDownloadUrl() {
        // Limits download callbacks to this app's address; before initViews it returns null, which
        // means callbacks for every download. Install and uninstall callbacks arrive for any
        // package either way.
        return mAppInformation == null ? null : mAppInformation.getDownloadAddress();
    }

    @Override
    public void onUninstalled(String packageName) {
        refreshButton();
    }

    @Override
    public void onInstalled(String packageName) {
        refreshButton();
    }

    @Override
    public String getHeaderTitle() {
        return "应用详情";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DownloadModel is a singleton, so without this removal it would keep calling
        // refreshButton on a destroyed page.
        DownloadModel.getInstance(getApplicationContext()).removeDownloadListener(this);
    }
}
