/*
 * Backs a list of cash coupons. Each row shows a coupon's code, face value and end date over a
 * background chosen by the static viewtype, with a check mark driven by the activity's static
 * ischeck array. In delete mode (setCanDelete(true)) each row also shows a checkbox whose state
 * lives in mChecked, keyed by list position. setInstan, chooseAll, cancleAllChoose and toggleCheck
 * write that map, and getAllChecked turns it into a comma-separated list of coupon ids.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.AvaliableMealCardOrCrashCouponAcitivity;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 可选现金券适配器
 */
public class MineCrashCouponAdapter extends BaseAdapter {
    private String TAG = "MineCrashCouponAdapter";
    private Context context;
    public ArrayList<CrashCouponData> crashCouponList;
    private int type;

    private boolean canDelete; // 是否可删除

    /**
     * Entries are keyed by index, not by coupon, so each flag refers to whatever coupon sits at
     * that index in crashCouponList.
     */
    private Map<Integer, Boolean> mChecked = new HashMap<Integer, Boolean>(); // 记录是否被选中

    /**
     * Reused by every getView call for the row being bound; they hold meaning only during that
     * call.
     */
    ViewHolder holder;
    CrashCouponData detail;
    /**
     * Shared by all instances: 1 picks the cash coupon background and 2 the other one, the same
     * values as NO_ICON and WITH_ICON. Any other value sets no image, so a recycled row keeps its
     * previous one.
     */
    public static int viewtype = 1;
    public static int NO_ICON = 1;
    public static int WITH_ICON = 2;

    public MineCrashCouponAdapter(Context context, ArrayList<CrashCouponData> crashCouponList, int type) {
        super();
        this.context = context;
        this.crashCouponList = crashCouponList;
        this.type = type;
    }

    /**
     * Puts false for every index from 0 to size-1; three coupons give {0:false, 1:false, 2:false}.
     * Call it after the list is loaded and before drawing in delete mode, because getView unboxes
     * mChecked.get(position) to a boolean.
     */
    public void setInstan() {

        int sizetemp = crashCouponList.size();
        for (int i = 0; i < sizetemp; i++) {
            mChecked.put(i, false);
        }
        LogUtils.e(TAG, "mChecked的初始化size为：" + mChecked.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        detail = crashCouponList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_item_mine_crash_coupon, null);
            holder = new ViewHolder();
            holder.ckDelete = (CheckBox) convertView
                    .findViewById(R.id.cb_rl_delete_message);
            holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_face_value = (TextView) convertView.findViewById(R.id.tv_face_value);
            holder.tv_valid_time = (TextView) convertView.findViewById(R.id.tv_valid_time);
            holder.iv_check2 = (ImageView) convertView.findViewById(R.id.iv_check2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (viewtype == 1) {
            holder.iv_bg.setImageResource(R.drawable.bg_crash_coupon);
        } else if (viewtype == 2) {
            holder.iv_bg.setImageResource(R.drawable.bg_dai);
        }
        // ischeck is indexed by the same position, so it must be at least as long as
        // crashCouponList.
        if (!AvaliableMealCardOrCrashCouponAcitivity.ischeck[position]) {
            holder.iv_check2.setVisibility(View.GONE);
        } else {
            holder.iv_check2.setVisibility(View.VISIBLE);
        }
        if (canDelete) {
            holder.ckDelete.setVisibility(View.VISIBLE);
            LogUtils.e(TAG, "mChecked的size为：" + mChecked.size());
            if (mChecked.get(position)) {
                holder.ckDelete.setChecked(true);
            } else {
                holder.ckDelete.setChecked(false);
            }
        } else {
            holder.ckDelete.setVisibility(View.GONE);
        }
        // String concatenation turns any field type into text.
        holder.tv_code.setText("" + detail.couponSn);
        holder.tv_face_value.setText("" + detail.faceValue);
        // Keeps the first ten characters of endDate; a string shorter than ten throws
        // StringIndexOutOfBoundsException.
        holder.tv_valid_time.setText(detail.endDate.substring(0, 10));

        return convertView;
    }

    public int getCount() {
        return crashCouponList.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        ImageView iv_bg , iv_check2;
        TextView tv_code, tv_face_value, tv_valid_time;
        CheckBox ckDelete;
        ImageView iv_delete;

    };

    public void toggleCheck(int pos) {
        // 如有则对换状态 没有则添加该key并且设为true
        if (mChecked.containsKey(pos))
            mChecked.put(pos, !mChecked.get(pos));
        else
            mChecked.put(pos, true);
        // 通知adapter重新加载 不然不刷新
        this.notifyDataSetChanged();
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * 取消全选
     */
    public void cancleAllChoose() {
        int sizetemp = crashCouponList.size();
        for (int i = 0; i < sizetemp; i++) {
            mChecked.put(i, false);
        }
        // Unlike setInstan, this also redraws the rows so the checkboxes clear at once.
        this.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void chooseAll() {
        int sizetemp = crashCouponList.size();
        for (int i = 0; i < sizetemp; i++) {
            mChecked.put(i, true);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 得到选中项的id，以逗号分隔
     */
    public String getAllChecked() {
        // Collects the id of each coupon whose flag is true and joins them with commas. For
        // example, flags {0:true, 1:false, 2:true} over coupons with ids 5, 8 and 9 give "5,9".
        // The order follows the HashMap's key iteration, and with nothing checked the result is
        // empty.
        List<Integer> deleteId = new ArrayList<Integer>();
        for (int key : mChecked.keySet()) {
            if (mChecked.get(key))
                deleteId.add(crashCouponList.get(key).id);
        }
        return TextUtils.join(",", deleteId);
    }

}
