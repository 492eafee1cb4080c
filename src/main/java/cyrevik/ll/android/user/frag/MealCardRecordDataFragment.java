/*
 * Shows a paged list of meal cards in one of two modes, taken from the "flag" argument that
 * getInstance stores: UNSTARTED loads unused cards and STARTED loads used ones. initViews reads
 * the mode, sets up the list with load-more only and requests page 0, and each load-more raises
 * page before requesting again. Results arrive in CallBack, which shows content or an empty-state
 * message for the first page, appends data to the shared list, and turns load-more off once a page
 * comes back short or empty. Tapping a row opens a detail screen with that card's id.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MineMealCardDetailAcitivity;
import cyrevik.ll.android.user.adapter.ComboCardAdapter;
import cyrevik.ll.android.user.adapter.ComboCardIncludeTimesAdapter;
import cyrevik.ll.android.user.pojo.MealCardData;

/**
 * 套餐卡使用记录Fragment
 */
public class MealCardRecordDataFragment extends LGFrameProgressFragment {

    @InjectView(R.id.listview)
    XListView listView;

    public static final int UNSTARTED = 1;
    public static final int STARTED = 2;


    /**
     * Also the end-of-data threshold: a returned page with fewer than 8 items is treated as the
     * last one.
     */
    private static final int PAGE_SIZE = 8;
    private int flag;
    private List<MealCardData> list;
    private ComboCardAdapter adapter;
    /**
     * Zero-based page index. onLoadMore raises it before loading, fail lowers it again, and
     * onDestroyView resets it to 0.
     */
    private int page = 0;
    public int flags;






    /**
     * initViews reads the mode back from the "flag" key, so the fragment must be created with
     * these arguments.
     */
    public static MealCardRecordDataFragment getInstance(int flag){
        MealCardRecordDataFragment fragment = new MealCardRecordDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag",flag);
        fragment.setArguments(bundle);
        return  fragment;

    }


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public void initViews() {

        list = new ArrayList<>();
        flag = getArguments().getInt("flag");
        // Any other flag value keeps the default error drawable, and loadData then requests
        // nothing.
        if (flag == UNSTARTED){
            setErrorDrawable(R.drawable.ic_unuse_mealcard);
        } else if (flag == STARTED){
            setErrorDrawable(R.drawable.ic_done_mealcard);
        }
        // The adapter is given the same list object that CallBack appends to, so new rows appear
        // after notifyDataSetChanged.
        adapter = new ComboCardIncludeTimesAdapter(list, getActivity());
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                MealCardRecordDataFragment.this.page++;
                loadData();
            }
        });
        loadData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(),MineMealCardDetailAcitivity.class);
                Bundle bundle = new Bundle();
                // Subtracting one assumes a single row precedes the data rows, so position 1 maps
                // to list index 0.
                bundle.putInt("id",list.get(position - 1).id);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    private void loadData(){

        // Routes the current page request to the endpoint for the mode. An unknown flag falls
        // through to default and sends no request.
        switch (flag){
            case UNSTARTED:
                getUnUsedMealCard();
                break;
            case STARTED:
                getUsedMealCard();
                break;
            default:
                break;
        }

    }

    private void getUnUsedMealCard(){
        DataDriver.getUnUsedMealCards(1,page,PAGE_SIZE,new CallBack());
    }

    private void getUsedMealCard(){
        DataDriver.getUsedMealCards(1,page,PAGE_SIZE,new CallBack());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view then starts again from the first page, matching the new empty list
        // built in initViews.
        page = 0;
    }

    class CallBack implements GenericDataHasFailureCallBack<List<MealCardData>> {


        @Override
        public void finish(List<MealCardData> mealCardDatas) {

            boolean hasData;
            if(mealCardDatas != null && !mealCardDatas.isEmpty()){
                hasData = true;
            }else{
                hasData = false;
            }
            // Only the first page chooses between the list and the empty-state message. An empty
            // later page just ends paging below.
            if(page == 0){
                if(hasData){
                    showContent();
                }else{
                    if(flag == UNSTARTED){
                        showError("您还没有未使用的套餐卡哦");
                    }
                    if(flag == STARTED){
                        showError("您还没有已使用的套餐卡哦");
                    }
                }
            }
            if(hasData){
                // With PAGE_SIZE 8, a page of 5 items is appended and load-more is switched off. A
                // full page of 8 leaves it on, so a later empty page is what switches it off.
                if(mealCardDatas.size() < PAGE_SIZE){
                    listView.setPullLoadEnable(false);
                }
                list.addAll(mealCardDatas);
                adapter.notifyDataSetChanged();
            }else{
                listView.setPullLoadEnable(false);
            }
            // Runs on both branches so the footer leaves its loading state whether or not data
            // came back.
            listView.stopLoadMore();

        }

        @Override
        public void fail(String s) {
            Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            // On a later page, undoing the increment from onLoadMore makes the next load-more
            // retry the same page. On page 0 the error replaces the list instead.
            if (page > 0) {
                page--;
            } else {
                showError(s);
            }
            listView.stopLoadMore();
        }
    }
}
