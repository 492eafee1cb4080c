/*
 * Binds a list of MassageTypeData items to list rows, each showing a small rounded icon, a large
 * unrounded image, a project name and a description. The constructor stores the caller's list
 * without copying it, so the row count follows that list. It also takes an image loader from
 * ImageLoaderUtilsManager. getView inflates a row only when no recycled view is given, caches its
 * child views in a MyHolder attached with setTag, and then rebinds every field from the item at
 * that position.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 所有分类项目条目适配器
 * 
 */
public class SelectServerItemAdapter extends BaseAdapter {

	/**
	 * Used only to inflate row layouts in getView.
	 */
	private Context context;
	/*异步加载图片插件*/
	private ImageLoader imageLoader;
	/*默认显示显示*/
	private DisplayImageOptions options;

	/**
	 * 分类项目存活体
	 */
	private List<MassageTypeData> massageTypeDataList;

	/**
	 * 条目适配器
	 * @param context
	 * @param massageTypeDataList 分类项目数据
	 */
	public SelectServerItemAdapter(Context context,
			List<MassageTypeData> massageTypeDataList) {
		super();
		this.context = context;
		this.massageTypeDataList = massageTypeDataList;

		// The loader comes from ImageLoaderUtilsManager, but getView passes per-image options from
		// ImageLoaderUtils, so the stored options do not decide how rows look.
		ImageLoaderUtilsManager utils = ImageLoaderUtilsManager
				.getInstance(context);
		imageLoader = utils.imageLoader;
		options = utils.options;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so items the caller adds or removes change this count on
		// the next layout pass.
		return massageTypeDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup paramViewGroup) {
		MyHolder myHolder = null;
		// A null view means there is nothing to recycle, so the layout is inflated once and its
		// four children are looked up once; recycled rows get them back from the tag.
		if (view == null) {
			myHolder = new MyHolder();
			view = View.inflate(context, R.layout.listview_item_select_server_item, null);
			myHolder.ivBigIcon = (ImageView) view.findViewById(R.id.iv_big_icon);
			myHolder.ivSmallIcon = (ImageView) view
					.findViewById(R.id.iv_small_icon);
			myHolder.tvItemIntro = (TextView) view
					.findViewById(R.id.tv_item_intro);
			myHolder.tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
			view.setTag(myHolder);
		} else {
			myHolder = (MyHolder) view.getTag();
		}

		// The small icon uses the rounded option set and the big image the unrounded one, so the
		// two image slots keep different shapes.
		imageLoader.displayImage(
				massageTypeDataList.get(position).smallIcon,
				myHolder.ivSmallIcon,
						ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));

		imageLoader.displayImage(
				massageTypeDataList.get(position).maxImage,
				myHolder.ivBigIcon,
						ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));

		myHolder.tvItemIntro.setText(massageTypeDataList.get(position).projDesc);
		// Logs the big image URL with a size suffix added; the URL passed to displayImage above
		// has no suffix.
		LogUtils.e("SelectServerItemAdapter",
				massageTypeDataList.get(position).maxImage+"@340w_204h_1c_1e");
		myHolder.tvItemName.setText(massageTypeDataList.get(position).projName);

		return view;
	}

	/**
	 * Caches a row's child views so that recycled rows skip findViewById.
	 */
	class MyHolder {
		/*大图图标*/
		ImageView ivBigIcon;
		/*小图标*/
		ImageView ivSmallIcon;
		/*项目*/
		TextView tvItemName;
		/*简介*/
		TextView tvItemIntro;
	}
}
