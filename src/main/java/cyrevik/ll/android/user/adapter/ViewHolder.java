/*
 * Plain holder grouping three TextView and three ImageView references; it has no behavior of its
 * own.
 */
package cyrevik.ll.android.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView tv_face_value;
	TextView tv_valid_time;
	TextView tv_code;
	ImageView iv_bg;
	ImageView iv_delete;
	ImageView iv_check2;

}
