/*
 * Shows the host app's launcher icon, its label and its version name. Like every page here, it
 * finds layouts and views by resource name through ResUtils instead of generated R ids. initViews
 * relies on BaseFragment having inflated the layout from getContainerView first.
 */
package com.lg.common.fragment.common;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;

/**
 * 关于: 应用图标、名称与版本
 */
public class AboutFragment extends BaseFragment {

    @Override
    protected int getContainerView() {
        return ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_fragment_about");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        ImageView imgLogo = (ImageView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_imgLogo"));
        TextView tvAppName = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvAppName"));
        TextView tvVersion = (TextView) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_tvVersion"));

        // applicationInfo.icon is the icon declared in the manifest of whichever app embeds this
        // page, so the logo follows the host app.
        imgLogo.setImageResource(getApplicationContext().getApplicationInfo().icon);
        tvAppName.setText(Utils.getApplicationName(getApplicationContext()));
        try {
            // Flag 0 asks only for basic PackageInfo. If the lookup throws, the version text stays
            // as the layout set it.
            String versionName = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            tvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getHeaderTitle() {
        return "关于";
    }
}
