/*
 * Supplies an expandable list with three fixed groups, each with exactly one child, where the
 * group position serves as the view type, as the index into the holder's icon array and as the
 * case chosen in the child holder's switch. Group and child rows are recycled through holders
 * stored on the row view under separate tag keys, and every bind calls setData with the group
 * position. The TYPE_MOBILE child is hidden, the TYPE_QQ child opens a chat URI when the checked
 * package is installed and otherwise copies the shown number, and the TYPE_WX child opens the QR
 * code screen.
 */
package com.lg.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.common.fragment.common.QRCodeFragment;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.ResUtils;

/**
 * 客服联系方式列表
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * 上下文
     */
    public Activity mContext;
    /**
     * Built once from the activity and reused for every group and child row.
     */
    private LayoutInflater mLayoutInflater;


    /**
     * These are compile-time constants, which is what lets them serve as case labels in
     * ViewChildHolder.setData; their values must equal the group positions 0, 1 and 2.
     */
    public final int TYPE_MOBILE = 0;       //官方电话号
    public final int TYPE_QQ = 1;           //官方QQ号
    public final int TYPE_WX = 2;           //官方微信公众号


    /**
     * Returned by getGroupTypeCount; because getGroupType returns the position itself, this must
     * stay above the largest position, so it has to grow with GROUPS (3 entries, types 0 to 2).
     */
    public int TYPE_COUNT = 3;      //共三类数据
    //组数
    public String[] GROUPS = {"影子在线", "影子在线", "影子在线"};

    public ExpandableListAdapter(Activity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }


    /**
     * Giving each group its own type means a recycled group view handed back here was last used
     * for the same position.
     */
    @Override
    public int getGroupType(int groupPosition) {
        //每个组各自一种类型
        return groupPosition;
    }

    /**
     * 获得组数
     */
    @Override
    public int getGroupCount() {
        // Adding an entry here also needs a matching icon in ViewGroupHolder, a case in
        // ViewChildHolder.setData and a larger TYPE_COUNT, or binding the new position fails or
        // shows nothing.
        return GROUPS.length;
    }


    /*获取每组位置*/
    @Override
    public Object getGroup(int groupPosition) {
        return GROUPS[groupPosition];
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no data object; their content is set directly in ViewChildHolder.setData
        // from the group position.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取分组试图
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewHolder = null;
        // A view is reused only when it already carries a group holder under this key; otherwise a
        // fresh row is inflated without a parent and the holder is attached to it.
        if (convertView != null && convertView.getTag(895768114) != null) {
            viewHolder = (ViewGroupHolder) convertView.getTag(895768114);
        } else {
            convertView = mLayoutInflater.inflate(ResUtils.getLayoutResIDByName(mContext,"lg_common_service_group_item"), null);
            viewHolder = new ViewGroupHolder(convertView);
            convertView.setTag(895768114, viewHolder);
        }

        // Rebound on every call, because a reused view keeps whatever icon it showed before.
        viewHolder.setData(groupPosition);

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Clicks on children are handled by the listener that ViewChildHolder.setData puts on the
        // row view, not by list selection.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewChildHolder viewHolder = null;
        // Same reuse pattern as getGroupView, with its own tag key so group and child holders are
        // never mixed up.
        if (convertView != null && convertView.getTag(895768115) != null) {
            viewHolder = (ViewChildHolder) convertView.getTag(895768115);
        } else {
            convertView = mLayoutInflater.inflate(ResUtils.getLayoutResIDByName(mContext,"lg_common_service_child_item"), null);
            viewHolder = new ViewChildHolder(convertView);
            convertView.setTag(895768115, viewHolder);
        }
        viewHolder.setData(groupPosition);
        return convertView;
    }

    /**
     * 获取孩子个数（1个）
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, so childPosition is always 0 and the child's content depends only
        // on the group.
        return 1;
    }


    /**
     * The icons array is ordered to match TYPE_MOBILE, TYPE_QQ and TYPE_WX.
     */
    public class ViewGroupHolder {

        //各组的分组图标
        public Integer[] icons = {ResUtils.getDrawableResIDByName(mContext,"lg_common_mobile_icon"), ResUtils.getDrawableResIDByName(mContext,"lg_common_qq_icon"), ResUtils.getDrawableResIDByName(mContext,"lg_common_wx_icon")};

        private ImageView mImgGroupIcon;


        public ViewGroupHolder(View view) {
            mImgGroupIcon = (ImageView) view.findViewById(ResUtils.getIdResIDByName(mContext,"lgc_imgGroupIcon"));
        }

        public void setData(int groupposition) {
            // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
            mImgGroupIcon.setImageResource(icons[groupposition]);
        }

    }

    public class ViewChildHolder {

        private View mView;               //view
        private ImageView mImgServiceIcon;  //相关图标
        private ImageView mImgTdc;  //二维码标识
        private TextView mTvTitle;          //服务内容标题
        private TextView mTvContent;        //服务内容描述

        public ViewChildHolder(View view) {
            mView = view;
            mImgServiceIcon = (ImageView) view.findViewById(ResUtils.getIdResIDByName(mContext,"lgc_imgServiceIcon"));
            mImgTdc = (ImageView) view.findViewById(ResUtils.getIdResIDByName(mContext,"lgc_imgTdc"));
            mTvTitle = (TextView) view.findViewById(ResUtils.getIdResIDByName(mContext,"lgc_tvTitle"));
            mTvContent = (TextView) view.findViewById(ResUtils.getIdResIDByName(mContext,"lgc_tvContent"));
        }

        /**
         * Each case sets visibility explicitly because the row view can be reused; TYPE_MOBILE
         * hides the whole row, while the other two make it visible again and replace its click
         * listener.
         */
        public void setData(int groupposition) {
            switch (groupposition) {
                //官方电话号
                case TYPE_MOBILE:
                    //先隐藏
                    mView.setVisibility(View.GONE);
                    mImgTdc.setVisibility(View.GONE);
                    break;
                //官方QQ号
                case TYPE_QQ:
                    //显示
                    mView.setVisibility(View.VISIBLE);
                    mTvTitle.setText("示例官方QQ号");
                    mTvContent.setText("123450000");
                    mImgServiceIcon.setImageResource(ResUtils.getDrawableResIDByName(mContext,"lg_common_qq_logo"));
                    mImgTdc.setVisibility(View.GONE);
                    mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // With the package installed the chat URI opens it; otherwise the text
                            // shown in mTvContent is copied, so the copied number follows the text
                            // set above while the URI carries its own copy of the number.
                            if (isApkInstalled(mContext, "com.tencent.mobileqq")) {

                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123450000";//uin是发送过去的qq号码
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                            } else {
                                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                clip.setText(mTvContent.getText().toString().trim());
                                Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();

                            }

                        }
                    });

                    break;
                //官方微信号
                case TYPE_WX:
                    //显示
                    mView.setVisibility(View.VISIBLE);
                    mTvTitle.setText("微信公众号");
                    mTvContent.setText("Example-Official");
                    mImgServiceIcon.setImageResource(ResUtils.getDrawableResIDByName(mContext,"lg_common_wx_logo"));
                    // Only the TYPE_WX row shows the QR mark, matching its click action, which
                    // opens QRCodeFragment without arguments.
                    mImgTdc.setVisibility(View.VISIBLE);

                    mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LGFrameFragmentActivity.startCommonActivity(mContext, QRCodeFragment.class, true, null);
                        }
                    });


                    break;

            }

        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, which is turned into
     * false.
     */
    public static final boolean isApkInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
