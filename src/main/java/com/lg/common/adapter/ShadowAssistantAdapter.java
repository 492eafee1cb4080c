/*
 * List adapter for assistant rows. The layout, view ids, default drawable and size dimension are
 * all resolved by name at runtime through ResUtils. The constructor builds one shared image option
 * set and reads the logo size in pixels. getView inflates a row or reuses one along with the
 * ViewHolder in its tag, fills four texts, and asks ImageLoader for a picture URL resized to that
 * logo size.
 */
package com.lg.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.bean.ShadowAssistant;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 影子助手列表: 头像、昵称、英文名、服务日和服务时间
 */
public class ShadowAssistantAdapter extends ArrayAdapter<ShadowAssistant> {

    private DisplayImageOptions mOptions;
    private int mLogoSize;

    public ShadowAssistantAdapter(Context context) {
        super(context, 0);
        // The same default logo covers the loading, empty-URL and failed states, so a reused row
        // shows it instead of the previous row's picture while a new one loads.
        int defaultLogo = ResUtils.getDrawableResIDByName(context, "lg_common_small_default_logo");
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultLogo)
                .showImageForEmptyUri(defaultLogo).showImageOnFail(defaultLogo)
                .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(15)).build();
        // Converted to pixels once. The same value is passed as both width and height to
        // Utils.createPriUrl.
        mLogoSize = context.getResources().getDimensionPixelSize(ResUtils.getDimenByName(context, "lg_common_dimen_fortyNine"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is created and stored in the tag only for a new view; recycled views get theirs
        // back from the tag. Every field is set on each call, so no values from the previous row
        // remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    ResUtils.getLayoutResIDByName(getContext(), "lg_common_shadow_assistant_item"), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShadowAssistant shadowAssistant = getItem(position);
        holder.tvName.setText(shadowAssistant.getNickname());
        holder.tvEName.setText(shadowAssistant.getShadowName());
        holder.tvServiceDay.setText(shadowAssistant.getServiceDay());
        holder.tvServiceTime.setText(shadowAssistant.getServiceTime());
        // ImageLoader loads asynchronously and ties the request to this ImageView, so when the row
        // is reused the newer request takes its place.
        ImageLoader.getInstance().displayImage(Utils.createPriUrl(shadowAssistant.getPicture(), mLogoSize, mLogoSize), holder.imgLogo, mOptions);
        return convertView;
    }

    /**
     * Non-static inner class so it can call the adapter's getContext() to resolve ids by name.
     */
    private class ViewHolder {
        ImageView imgLogo;
        TextView tvName;
        TextView tvEName;
        TextView tvServiceDay;
        TextView tvServiceTime;

        /**
         * These lookups run once for each inflated row, because the holder is then kept in the
         * row's tag.
         */
        ViewHolder(View view) {
            imgLogo = (ImageView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_imgLogo"));
            tvName = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvName"));
            tvEName = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvEName"));
            tvServiceDay = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvServiceDay"));
            tvServiceTime = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvServiceTime"));
        }
    }
}
