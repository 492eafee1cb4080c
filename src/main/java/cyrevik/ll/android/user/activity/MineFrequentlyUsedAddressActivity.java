/*
 * Manages the user's saved addresses. It loads them from the server into a list, marks the default
 * one, and lets the user tap a row to open a dialog that sets that entry as default or deletes it.
 * loadData appends to addressDatas, so every reload path (refresh event, activity result, delete)
 * clears the list first. defPosition drives the adapter's radio icon, while selectedPosition and
 * addressId hold the tapped row until the dialog calls addCallback or deleteCallback. The
 * default's address text is also kept in shared preferences.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.RefreshEvent;
import cyrevik.ll.android.user.pojo.UserAddressData;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.MineAddOrDeleteAddressDialog;

/**
 * @功能描述: 常用地址管理
 */
public class MineFrequentlyUsedAddressActivity extends LGFrameProgressActivity implements MineAddOrDeleteAddressDialog.OnClickAddOrDeleteButtonCallback, AdapterView.OnItemClickListener {

    /**
     * Index into addressDatas of the default address, or -1 when none is known; it only holds for
     * the current list contents.
     */
    private int defPosition = -1;
    /**
     * Index of the last tapped row, set in onItemClick and read by both dialog callbacks.
     */
    private int selectedPosition = -1;
    @InjectView(R.id.lv_address)
    ListView lv_address;
    private ArrayList<UserAddressData> addressDatas;
    private AddressAdapter adapter;
    private ImageView selectedImageView;
    public ImageView defaultImageView;
    /**
     * Server id of the last tapped entry, sent by addCallback and deleteCallback.
     */
    private String addressId;
    private String address;

    private String longitude;
    private String latitude;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_frequently_used_address;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each RefreshEvent; the list is cleared first
     * because loadData appends instead of replacing.
     */
    public void onEventMainThread(RefreshEvent re) {
        addressDatas.clear();
        loadData();
    }

    @Override
    protected void initViews() {
        getToolBar().setTitle("常用地址");
        setErrorDrawable(R.drawable.frequently_address);
        getToolBar().setRightBtn(-1, "+添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转选择地址页面
                Intent intent = new Intent(
                        MineFrequentlyUsedAddressActivity.this,
                        ServiceAddressActivity.class);
                intent.putExtra("type", "OffenUsedAddress");
                // Request code 0; whatever comes back, onActivityResult reloads the list.
                startActivityForResult(intent, 0);
            }
        });
        addressDatas = new ArrayList<UserAddressData>();
        adapter = new AddressAdapter();
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(this);
        // Registered here and unregistered in onDestroy, so refresh events only reach this screen
        // while it exists.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * 获取默认位置
     */
    private void getDefaultAddress() {
        // Takes the first entry whose isdefult is "1"; if none matches, defPosition keeps its
        // earlier value, such as -1 after a delete. A null isdefult would make equals throw.
        for (int i = 0; i < addressDatas.size(); i++) {
            if (addressDatas.get(i).isdefult.equals("1")) {
                defPosition = i;
                break;
            }
        }
    }

    private void loadData() {
        // Results are added to addressDatas without clearing it, so each caller clears the list
        // first or entries would show twice.
        DataDriver.selectAddress(1,
                new GenericDataHasFailureCallBack<List<UserAddressData>>() {
                    @Override
                    public void finish(List<UserAddressData> data) {
                        // showContent runs before the empty check, so an empty result goes
                        // straight on to the error view with its message.
                        showContent();
                        addressDatas.addAll(data);
                        if (data.size() == 0) {
                            showError("您暂未添加常用地址");

                        } else {
                            // The default index is found before notifyDataSetChanged so getView
                            // draws the radio icon on the right row.
                            getDefaultAddress();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(String errorMsg) {
                        // On failure the list stays as it was, which may be empty right after a
                        // clear, and only a toast is shown.
                        showToast(errorMsg);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        selectedPosition = i;
        selectedImageView = (ImageView) view.findViewById(R.id.iv_select);
        defaultImageView = (ImageView) view.findViewById(R.id.iv_select);
        if (i < addressDatas.size() || i == addressDatas.size()) {
            // The id captured here is what the later dialog callback sends to the server.
            addressId = addressDatas.get(i).addressId;
            showDialog(i, defPosition);
        }
    }

    /**
     * 显示弹框
     *
     * @param selectPosition
     * @param defPosition
     */
    private void showDialog(int selectPosition, int defPosition) {
        MineAddOrDeleteAddressDialog dialog = new MineAddOrDeleteAddressDialog(this, selectPosition, defPosition);
        // The activity is the dialog's callback, so its buttons end in addCallback or
        // deleteCallback.
        dialog.setListenerCallback(this);
        dialog.show();
    }

    /**
     * 添加默认地址
     */
    @Override
    public void addCallback() {
        DataDriver.setDefaultAddress(1, addressId, new HasFailureCallback() {

            @Override
            public void onFinish() {
                Toast.makeText(MineFrequentlyUsedAddressActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                // Toggles the default: confirming on the current default clears it to -1, and any
                // other row becomes the new default. Example: with default 2, tapping 2 gives -1,
                // and tapping 4 gives 4.
                if (selectedPosition == defPosition) {
                    defPosition = -1;
                } else {
                    defPosition = selectedPosition;
                }

                // 使用sp存储默认地址
                SharedPreferences sp = getSharedPreferences("defFrequentlys", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The tapped entry's address text is stored in both branches of the toggle above,
                // and notifyDataSetChanged then redraws the icon from the new defPosition.
                editor.putString("defFrequetly", addressDatas.get(selectedPosition).address);
                editor.commit();
                LogUtils.e("常用地址", "" + addressDatas.get(selectedPosition).address);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailured(String error) {
                showToast(error);
            }

        });
    }

    /**
     * 删除地址
     */
    @Override
    public void deleteCallback() {
        DataDriver.deleteAddress(addressId, new HasFailureCallback() {

            @Override
            public void onFinish() {
                // The stored default text is emptied when the deleted entry was the default.
                if (selectedPosition == defPosition) {
                    SharedPreferences sp = getSharedPreferences("defFrequentlys", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("defFrequetly", "");
                    editor.commit();
                }
                Toast.makeText(MineFrequentlyUsedAddressActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // Indices shift after a delete, so defPosition is reset and getDefaultAddress
                // works it out again from the server flags after the reload.
                defPosition = -1;
                addressDatas.clear();
                loadData();
            }

            @Override
            public void onFailured(String error) {
                showToast(error);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("onActivityResult");
        // Runs for any request and result code, a cancelled pick included; the list is emptied on
        // screen before loadData refills it.
        addressDatas.clear();
        adapter.notifyDataSetChanged();
        loadData();
        super.onActivityResult(requestCode, resultCode, data);
    }


    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows addressDatas, so clearing it and notifying empties the list.
            return addressDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1;
            // A new row is inflated on each call, so every row starts from the layout's unselected
            // look and only the row at defPosition gets radio_btn_1.
            view1 = View.inflate(MineFrequentlyUsedAddressActivity.this,
                    R.layout.listview_item_address, null);
            ImageView iv_Isselected = (ImageView) view1.findViewById(R.id.iv_select);
            TextView tv = (TextView) view1.findViewById(R.id.tv_address);
            tv.setText(addressDatas.get(i).address);
            if (defPosition == i) {
                iv_Isselected.setBackgroundResource(R.drawable.radio_btn_1);
                // After drawing, defaultImageView points at the default row's icon.
                defaultImageView = iv_Isselected;
            }
            return view1;
        }
    }
}
