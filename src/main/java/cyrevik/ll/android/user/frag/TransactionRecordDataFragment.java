/*
 * Lists the user's transactions of one type in a paged pull-to-refresh list and opens a recharge
 * or consumption screen for a tapped row. getInstance stores the type in the arguments. initViews
 * reads it, resets paging and the list, wires the adapter and listeners, and loads page 0. Refresh
 * and load-more set page and call loadData. Its callback replaces or appends Infos and turns
 * load-more off once a page comes back shorter than pageSize or empty.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataCallBack;
import com.cyrevik.serverapi.data.MineDataDriver;
import com.lg.common.libary.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.ConsumeActivity;
import cyrevik.ll.android.user.activity.RechangeActivity;
import cyrevik.ll.android.user.adapter.TransactionRecordAdapter;
import cyrevik.ll.android.user.pojo.TransactionRecordInfo;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 交易记录
 */
public class TransactionRecordDataFragment extends LGFrameProgressFragment {
    @InjectView(R.id.lv_evaluate) XListView lv_evaluate;
    /**
     * Each instance keeps its own list. initViews clears it, so a recreated view starts empty.
     */
    private List<TransactionRecordInfo> Infos = new ArrayList<>();
    private TransactionRecordAdapter adapter ;
    /**
     * Zero-based page index. 0 makes loadData replace the list instead of appending to it.
     */
    private int page = 0;//当前页数
    /**
     * Filled from the arguments in initViews. 0, 1 and -1 each pick their own empty-list message
     * in loadData.
     */
    private int type = 0;//当前项类型值
    private int pageSize = 8;
    private String TAG="TransactionRecordDataFragment";

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * initViews reads "type" from these arguments, so instances should be made through this method
     * rather than the plain constructor.
     */
    public static TransactionRecordDataFragment getInstance(int type){
        TransactionRecordDataFragment frag = new TransactionRecordDataFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadData(){
        // Note the argument order: type, then pageSize, then page.
        MineDataDriver.queryTransactionOfMine(type, pageSize, page, new GenericDataCallBack<List<TransactionRecordInfo>>() {
            @Override
            public void finish(List<TransactionRecordInfo> transactionRecordInfos) {
                LogUtils.e(TAG, "type:::" + type);
                boolean hasData = transactionRecordInfos != null && !transactionRecordInfos.isEmpty();
                // Page 0 replaces the list. Later pages append to it.
                if(page == 0){
                    Infos.clear();
                    if(hasData){
                        showContent();
                    }else{
                        // A type other than 0, 1 or -1 shows no error view when the first page is
                        // empty.
                        if(type == 0) showError("暂无交易记录");
                        else if(type == 1) showError("暂无充值记录");
                        else if(type == -1) showError("暂无消费记录");
                    }
                }
                if(hasData){
                    // A page shorter than pageSize is treated as the last one. For example, 3 of 8
                    // rows turns load-more off.
                    if(transactionRecordInfos.size()<pageSize){
                        lv_evaluate.setPullLoadEnable(false);
                    }
                    Infos.addAll(transactionRecordInfos);
                    adapter.notifyDataSetChanged();
                }else{
                    lv_evaluate.setPullLoadEnable(false);
                }
                // Both spinners stop after every response, whether it came from refresh or
                // load-more.
                lv_evaluate.stopRefresh();
                lv_evaluate.stopLoadMore();
            }
        });
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void initViews() {
        // Paging and the list are reset before the adapter wraps Infos, so a recreated view
        // starts again at page 0.
        this.page = 0;
        Infos.clear();
        setErrorDrawable(R.drawable.mine_business);
        // getArguments() must hold "type", as set by getInstance.
        this.type = getArguments().getInt("type");
        adapter = new TransactionRecordAdapter(Infos);
        lv_evaluate.setPullLoadEnable(true);
        lv_evaluate.setPullRefreshEnable(true);
        lv_evaluate.setAdapter(adapter);
        lv_evaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the list view's first row. Rows whose type is neither
                // "recharge" nor "pay" open nothing.
                if (Infos.get(position - 1).getOrderTransactionType()
                        .equals("recharge")) {
                    Intent intent = new Intent(getApplicationContext(),
                            RechangeActivity.class);
                    intent.putExtra("infos", (Serializable) Infos.get(position - 1));
                    startActivity(intent);
                } else if (Infos.get(position - 1).getOrderTransactionType()
                        .equals("pay")) {
                    Intent intent = new Intent(getApplicationContext(),
                            ConsumeActivity.class);
                    intent.putExtra("infos", (Serializable) Infos.get(position - 1));
                    startActivity(intent);
                }
            }
        });
        lv_evaluate.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 0 and re-enables load-more, which an earlier short page may
                // have disabled.
                page = 0;
                lv_evaluate.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page. The response then appends to Infos.
                page = page + 1;
                loadData();
            }
        });
        loadData();
    }
}
