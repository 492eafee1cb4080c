/*
 * Shows transaction records, each row giving the amount, a type label and icon, the date and the
 * order id. Unlike the other adapters it keeps no Context, and inflates with the parent's context.
 */
package cyrevik.ll.android.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ViewHolderHelper;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.TransactionRecordInfo;

/**
 * 交易记录
 * 
 */
public class TransactionRecordAdapter extends BaseAdapter {

	private List<TransactionRecordInfo> mData;

	/**
	 * 交易记录Adapter
	 * 
	 * @param data
	 */
	public TransactionRecordAdapter(List<TransactionRecordInfo> data) {
		this.mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the record itself and uses its position as the id.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.listview_transaction, null);
		}
		// Each child is looked up through ViewHolderHelper on every bind instead of a holder class
		// kept here.
		TextView tv_account = ViewHolderHelper.getAdapterView(
				convertView, R.id.tv_account);
		TextView tv_type = ViewHolderHelper.getAdapterView(
				convertView, R.id.tv_type);
		TextView tv_time = ViewHolderHelper.getAdapterView(
				convertView, R.id.tv_time);
		TextView tv_jiaoyihao = ViewHolderHelper.getAdapterView(
				convertView, R.id.tv_jiaoyihao);
		ImageView headview = ViewHolderHelper.getAdapterView(
				convertView, R.id.user_head);
		TransactionRecordInfo info = mData.get(position);
		// Concatenating with "" turns orderMoney into text, so setText never reads it as a
		// resource id.
		tv_account.setText("" + info.orderMoney);
		// A String switch dereferences orderTransactionType, so it must be non-null.
		switch (info.orderTransactionType) {
		case "recharge":
			tv_type.setText("充值");
			headview.setImageResource(R.drawable.ic_recharge);
			break;
		case "pay":
			tv_type.setText("消费");
			headview.setImageResource(R.drawable.ic_recharge_general_narmal);
			break;
		// Any other type leaves the label and icon as the recycled row last set them.
		default:
			break;
		}
		tv_time.setText(info.orderDate);
		// The order id is shown after the "订单号：" prefix.
		tv_jiaoyihao.setText("订单号：" + info.orderId);

		return convertView;
	}
}
