/*
 * Shows the user's favorite therapy items in a pull-to-refresh list and opens an item's detail
 * screen when the item is tapped. Refresh and load-more each set currentPage and then call
 * loadData, and initViews calls loadData once at its end. massageItemList backs the adapter and is
 * read by the tap handler to pick the tapped item.
 */
package cyrevik.ll.android.user.frag;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassageItemDetailsWithMassengerActivity;
import cyrevik.ll.android.user.adapter.ReserveMassageItemAdapter;
import cyrevik.ll.android.user.pojo.MassageItemData;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 我收藏的理疗项目界面
 */
public class FavorPhyItemFragment extends LGFrameProgressFragment {

    @InjectView(R.id.listview)
    XListView listView;

    private List<MassageItemData> massageItemList;
    private ReserveMassageItemAdapter listAdapter;

    public static final int PAGE_SIZE = 8;
    //页数
    private int currentPage;

    public FavorPhyItemFragment() {

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.ic_collect_project_normal);
        massageItemList = new ArrayList<MassageItemData>();
        listAdapter = new ReserveMassageItemAdapter(getActivity(), massageItemList);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(listAdapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from page 1 and turns load-more back on before loading.
                currentPage = 1;
                listView.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                currentPage = currentPage + 1;
                loadData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MassageItemDetailsWithMassengerActivity.class);
                // position is reduced by one to index massageItemList, so a tap at position 1
                // opens item 0. The project id goes out as a string and the duration extra as 0.
                intent.putExtra("therapistProjectid", "" + massageItemList.get(position - 1).phyProjId);
                intent.putExtra("physioDuration", 0);

                // The item's small image is saved to the ordermessage preferences under itemIcon
                // before the next screen starts. commit writes synchronously, so the write
                // finishes before startActivity runs.
                SharedPreferences sp = getActivity().getSharedPreferences("ordermessage", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("itemIcon", massageItemList.get(position - 1).smallDescImage);
                editor.commit();
                LogUtils.d("MineStoreUpActivity", massageItemList.get(position - 1).smallDescImage);

                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
    }

}
