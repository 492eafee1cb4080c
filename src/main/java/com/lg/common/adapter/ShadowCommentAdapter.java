/*
 * Adapter for comment rows, built like the assistant list. The layout, ids and default head
 * drawable are resolved by name through ResUtils, and rows are recycled with a ViewHolder kept in
 * the tag. Each getView call fills the nickname, time and content and starts an ImageLoader
 * request for the commenter's photo. Unlike the assistant list, the photo URL is passed on
 * unchanged and no size is read.
 */
package com.lg.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.common.bean.ShadowCommentListResult;
import com.lg.common.libary.util.ResUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 影子评论列表: 评论人头像、昵称、时间和内容
 */
public class ShadowCommentAdapter extends ArrayAdapter<ShadowCommentListResult.ShadowComment> {

    private DisplayImageOptions mOptions;

    public ShadowCommentAdapter(Context context) {
        super(context, 0);
        // This one default drawable stands in while the photo loads, when the URL is empty and
        // when loading fails.
        int defaultHead = ResUtils.getDrawableResIDByName(context, "lg_common_logo_default");
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultHead)
                .showImageForEmptyUri(defaultHead).showImageOnFail(defaultHead)
                .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(90 * 2)).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is created only for a new view; recycled rows reuse the one in their tag, and
        // all four views are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    ResUtils.getLayoutResIDByName(getContext(), "lg_common_shadow_comment_item"), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShadowCommentListResult.ShadowComment comment = getItem(position);
        holder.tvNickName.setText(comment.getNickName());
        holder.tvTime.setText(comment.getCreateTime());
        holder.tvContent.setText(comment.getContent());
        // The photo URL goes to the loader as is; a null or empty value shows the default head
        // through showImageForEmptyUri.
        ImageLoader.getInstance().displayImage(comment.getPhoto(), holder.imgHead, mOptions);
        return convertView;
    }

    private class ViewHolder {
        ImageView imgHead;
        TextView tvNickName;
        TextView tvTime;
        TextView tvContent;

        /**
         * These lookups run once for each inflated row, because the holder is then kept in the
         * row's tag.
         */
        ViewHolder(View view) {
            imgHead = (ImageView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_imgHead"));
            tvNickName = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvNickName"));
            tvTime = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvTime"));
            tvContent = (TextView) view.findViewById(ResUtils.getIdResIDByName(getContext(), "lgc_tvContent"));
        }
    }
}
