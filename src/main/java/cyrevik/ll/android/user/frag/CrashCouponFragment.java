/*
 * Shows a paged list of coupons fetched through DataDriver, appending each page to crashCouponList
 * as the list view asks for more. initViews wires the listeners and adapter and requests the first
 * page. Each fetch callback updates page and the list, then posts a message to myhandler. In
 * handleMessage the list view's loading state is ended, and the adapter is refreshed or the list
 * is marked as fully loaded. Tapping a row's buy button opens BuyCrashCouponActivity with that
 * row's coupon, and tapping the illustration text opens UseIntroductionActivirty.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.BuyCrashCouponActivity;
import cyrevik.ll.android.user.activity.UseIntroductionActivirty;
import cyrevik.ll.android.user.pojo.CrashCouponData;

public class CrashCouponFragment extends LGFrameProgressFragment implements LgListView.OnloadData, View.OnClickListener {

    @InjectView(R.id.listView)
    LgListView lgListView;
    @InjectView(R.id.tv_illustration)
    TextView tv_illustration;
    private CrashCouponAdapter adapter;

    /**
     * This one list is shared by the fetch callbacks, which append to it, and the adapter, which
     * reads it by position. It is created in initViews before the first request.
     */
    private ArrayList<CrashCouponData> crashCouponList;
    
    /**
     * Index of the next page to request. It advances by one after each non-empty page and returns
     * to 0 when an empty page comes back. For example, after two pages of 8 items, page is 2.
     */
    private int page = 0;
    /**
     * Number of items requested per page.
     */
    private int size = 8;
    /**
     * Message codes that the fetch callbacks send to myhandler.
     */
    private static final int LOAD_DATA_SUCCESS = 0x1001;
    private static final int LOAD_DATA_FAIL = 0x1002;
    private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_crash_coupon;
    }

    @Override
    public void initViews() {
        lgListView.setOnloadData(this);
        tv_illustration.setOnClickListener(this);
        // Paging restarts from the first page, and the list and adapter are recreated, so the view
        // starts empty.
        page = 0;
        crashCouponList = new ArrayList<>();
        adapter = new CrashCouponAdapter();
        lgListView.setAdapter(adapter);
        // Fetches the first page right away; later pages come through onload.
        loadData();
    }
    
    /**
     * Requests the current page without changing page itself; only the callbacks below move it.
     */
    private void loadData() {
        DataDriver.getCrashCoupons(page, size, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
            @Override
            public void finish(List<CrashCouponData> crashCouponDatas) {
                showContent();
                int itemSize = crashCouponDatas.size();
                
                // A non-empty page is kept and page moves on. An empty page means nothing is left:
                // page goes back to 0 and LOAD_DATA_ALL_SUCCESS tells the list view it is done.
                if (itemSize > 0) {
                    page = page+1;
                    crashCouponList.addAll(crashCouponDatas);
                    // The list view and adapter are touched only in handleMessage, not in this
                    // callback.
                    myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
                } else {
                    page = 0;
                    myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
                }
            }

            @Override
            public void fail(String s) {
                // Shows a toast and ends the loading state. page is left as it was, so the next
                // onload retries the same page.
                showContent();
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                myhandler.sendEmptyMessage(LOAD_DATA_FAIL);
            }
        });
    }

    /**
     * Called by LgListView when it wants more rows; it fetches whatever page currently holds.
     */
    @Override
    public void onload() {
        loadData();
    }

    /**
     * Holds a row's child views so findViewById runs only once per inflated row.
     */
    class ViewHolder{
        TextView tv_facePrice, tv_discountPrice;
        ImageView iv_bg;
        Button btn_buy;
    }

    class CrashCouponAdapter extends BaseAdapter{
        private ImageLoader imageLoader = ImageLoader.getInstance();
        
        /**
         * These fields are overwritten on every getView call and hold only the row bound most
         * recently.
         */
        CrashCouponData detail;
        ViewHolder holder;
        @Override
        public int getCount() {
            return crashCouponList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            detail = crashCouponList.get(position);
            // A new row is inflated only when no recycled view is given; a recycled row gets its
            // holder back from the view's tag.
            if(null == convertView){
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.listview_item_crash_coupon, null);
                holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
                holder.tv_facePrice = (TextView) convertView.findViewById(R.id.tv_facePrice);
                holder.tv_discountPrice = (TextView) convertView.findViewById(R.id.tv_discountPrice);
                holder.btn_buy = (Button) convertView.findViewById(R.id.btn_buy);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Appending "" turns each value into a string before it is set as text.
            holder.tv_facePrice.setText(detail.faceValue +"");
            holder.tv_discountPrice.setText(detail.salePrice +"");

            // This is set on every bind, because a recycled row's button would otherwise still
            // carry the coupon of the row it showed before.
            holder.btn_buy.setTag(detail);
            holder.btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BuyCrashCouponActivity.class);
                    // the coupon of the clicked row is kept in the button's tag
                    intent.putExtra("crashCouponDetail", (CrashCouponData) v.getTag());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Only the illustration text is handled here; type 2 is the same value DiscountRecordFragment
     * passes for its coupon list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_illustration:
                Intent intent = new Intent(getActivity(), UseIntroductionActivirty.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    public static final int LOAD_DATA_EVALUTE_SUCCESS =  0x1004;

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the fragment.
     */
    public Handler myhandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case LOAD_DATA_SUCCESS:
                // Success ends loading and refreshes the rows from crashCouponList. Failure only
                // ends loading and keeps the rows already shown.
                lgListView.loadCompelete();
                adapter.notifyDataSetChanged();
                break;
            case LOAD_DATA_FAIL:
                lgListView.loadCompelete();
                break;
            case LOAD_DATA_ALL_SUCCESS:
                // All pages are loaded: a short toast is shown, setIsShowAll(false) is called on
                // the list view, and loading ends.
                Toast.makeText(getActivity(), "加载完毕", Toast.LENGTH_SHORT).show();
                lgListView.setIsShowAll(false);
                lgListView.loadCompelete();
                break;
            }
        };
    };
}
