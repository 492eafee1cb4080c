/*
 * Lists the user's saved addresses and lets one be picked. initViews adds a toolbar button that
 * opens ServiceAddressActivity and starts loadData. loadData appends the server result to
 * addressDatas, refreshes AddressAdapter and moves defPosition to the default entry. Tapping a row
 * marks it, closes SearchPlaceActivity, posts the address on ManagedEventBus and finishes. Coming
 * back from the add screen clears the list and loads it again.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.util.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.UserAddressData;
import cyrevik.ll.android.user.pojo.eventbus.FruquentlyAdressEvent;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 常用地址
 */
public class FrequentlyUsedAddressActivity extends LGFrameProgressActivity implements AdapterView.OnItemClickListener{
    private ArrayList<UserAddressData> addressDatas;//地址数据
    private AddressAdapter adapter;

    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is marked until a
     * default entry or a tap changes it.
     */
    private int defPosition;
    /**
     * page stays 0 in this class, so every load goes through the first-load branch that picks the
     * content view or the empty message.
     */
    private int page=0;
    /**
     * A single map is reused for each tap, and its "tag" key is overwritten with the tapped
     * address.
     */
    private Map<String,String> args = new HashMap<>();
    @InjectView(R.id.lv_address)
    ListView lv_address;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_frequently_used_address;
    }

    @Override
    protected void initViews() {
        setErrorDrawable(R.drawable.frequently_address);
        getToolBar().setTitle("常用地址");
        getToolBar().setRightBtn(-1, "+添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FrequentlyUsedAddressActivity.this,ServiceAddressActivity.class);
                intent.putExtra("type","OffenUsedAddress");
                // Request code 0. onActivityResult reloads whatever the request or result code is.
                startActivityForResult(intent,0);
            }
        });
        // The callback writes to addressDatas and adapter, so it must arrive after the next lines
        // have set them.
        loadData();
        addressDatas = new ArrayList<>();
        adapter = new AddressAdapter();
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(this);
    }

    //加载网络数据
    private void loadData() {
        DataDriver.selectAddress(1,
                new GenericDataHasFailureCallBack<List<UserAddressData>>() {
                    @Override
                    public void finish(List<UserAddressData> userAddressDatas) {
                        // A null list and an empty list both count as no data.
                        boolean hasData = userAddressDatas!=null&&!userAddressDatas.isEmpty();
                        if(page==0){
                            if(hasData){
                                showContent();
                            }else{
                                // With no data the error view shows this message, and the list is
                                // left untouched.
                                showError("您暂未添加常用地址");
                            }
                        }
                        // loadData only appends, so callers that want a fresh list must clear
                        // addressDatas first, as onActivityResult does.
                        if(hasData){
                            addressDatas.addAll(userAddressDatas);
                            //数据适配器刷新数据
                            adapter.notifyDataSetChanged();
                            getDefaultAddress();
                        }
                    }

                    @Override
                    public void fail(String s) {
                        // On failure only a toast appears. The view state set by the progress
                        // frame is not changed here.
                        showToast(s);
                    }
                });
    }

    //有数据 获取默认地址
    private void getDefaultAddress() {
        // Scans from the start and keeps the first entry whose isdefult is "1". If no entry
        // matches, defPosition keeps its old value. For flags "0","1","1", defPosition becomes 1.
        for (int i = 0; i < addressDatas.size(); i++) {
            if(addressDatas.get(i).isdefult.equals("1")){
                defPosition=i;
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //利用EventBus仅传一个数据（常用地址）
        defPosition = position;
        // The tapped row is redrawn as selected before SearchPlaceActivity is closed and the event
        // is posted.
        adapter.notifyDataSetChanged();
        AppManager.getAppManager().finishActivity(SearchPlaceActivity.class);  //结束上一层的自动补全
        // The event carries a map whose only key is "tag", holding the tapped row's address. For
        // example, tapping row 2 puts addressDatas.get(2).address under "tag".
        args.put("tag",addressDatas.get(defPosition).address);
        LogUtils.e("放入的常用地址", addressDatas.get(defPosition).address);
        ManagedEventBus.getInstance().post(new FruquentlyAdressEvent(args));
        finish();
    }

    class AddressAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count follows addressDatas. getItem returning null and getItemId returning 0
            // are not used by this class, which reads addressDatas by position.
            return addressDatas.size();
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
            // Each row is inflated fresh and convertView is ignored. Only the row at defPosition
            // gets radio_btn_1, and every other row keeps the layout's own background.
            View view = View.inflate(FrequentlyUsedAddressActivity.this, R.layout.listview_item_address,null);
            ImageView iv_Isselected = (ImageView) view.findViewById(R.id.iv_select);
            TextView tv = (TextView) view.findViewById(R.id.tv_address);
            tv.setText(addressDatas.get(position).address);
            if(defPosition==position){
                iv_Isselected.setBackgroundResource(R.drawable.radio_btn_1);
            }
            return view;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        System.out.println("onActivityResult");
        // The list is cleared and redrawn before loadData, because loadData appends. Without this,
        // the old entries would appear twice after a reload.
        addressDatas.clear();
        adapter.notifyDataSetChanged();
        loadData();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
