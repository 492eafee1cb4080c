/*
 * Shows the user's favorite meal cards in a pull-to-refresh list, loaded from DataDriver eight at
 * a time, and opens a card's detail screen when the card is tapped. currentPage is shared by the
 * listeners, which set it before calling loadData, and by the reply callback, which reads it to
 * tell the first page from later ones. Cards collect in mealCardList, the list handed to the
 * adapter; each reply appends to it and then notifies the adapter.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MealCardDetailActivity;
import cyrevik.ll.android.user.adapter.ComboCardAdapter;
import cyrevik.ll.android.user.pojo.MealCardData;

/**
 * 我收藏的套餐卡界面
 */
public class FavorCardFragment extends LGFrameProgressFragment{


    @InjectView(R.id.listview)
    XListView listView;

    public static final int PAGE_SIZE = 8;
    //页数
    private int currentPage;

    private ArrayList<MealCardData> mealCardList;

    private ComboCardAdapter mealCardAdapter;

    public FavorCardFragment() {

    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.mine_massger);
        mealCardList = new ArrayList<MealCardData>();
        mealCardAdapter = new ComboCardAdapter(mealCardList, getActivity());

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(mealCardAdapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and turns load-more back on, since an earlier short
                // page may have turned it off.
                currentPage = 0;
                // Cleared before the request, so a page 0 reply fills an empty list.
                mealCardList.clear();
                mealCardAdapter.notifyDataSetChanged();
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
                Intent intent = new Intent(getActivity(), MealCardDetailActivity.class);
                // position is reduced by one to index mealCardList, so a tap at position 1 opens
                // card 0. The card is passed as a Serializable extra under mealCardDetail.
                intent.putExtra("mealCardDetail", (Serializable)mealCardList.get(position - 1));
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        DataDriver.selectMineStoreUpMealCard(1, currentPage, PAGE_SIZE, new GenericDataHasFailureCallBack<List<MealCardData>>() {
            @Override
            public void finish(final List<MealCardData> mealCard) {
                boolean hasData = mealCard != null && !mealCard.isEmpty();
                // Only a first-page reply chooses between the content and the empty message; later
                // pages only append.
                if(currentPage == 0) {
                    if (hasData) {
                        showContent();
                    }else {
                        showError("您没有收藏的套餐卡哦");
                    }
                }
                if(hasData) {
                    // A reply shorter than PAGE_SIZE, say 3 of 8, is the last page, so load-more
                    // is disabled after those cards are added.
                    if(mealCard.size() < PAGE_SIZE){
                        listView.setPullLoadEnable(false);
                    }
                    mealCardList.addAll(mealCard);
                    mealCardAdapter.notifyDataSetChanged();
                }else{
                    listView.setPullLoadEnable(false);
                }
                listView.stopLoadMore();
                // Both indicators are stopped because either gesture may have started this
                // request.
                listView.stopRefresh();
            }

            @Override
            public void fail(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // A failed later page steps currentPage back so the next pull retries it. A failed
                // page 0 stays at 0 and only shows the toast, without calling showContent or
                // showError.
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                }
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        });
    }
}
