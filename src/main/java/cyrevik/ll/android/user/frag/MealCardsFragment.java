/*
 * Lists meal cards page by page in an LgListView. Tapping a card opens a detail screen, and
 * tapping the illustration text opens an instructions screen. initViews wires the listeners,
 * resets page and the list, and loads the first page; after that, the list view's onload callback
 * loads further pages. Each network result is passed through myhandler, which either refreshes the
 * adapter or shows a "loaded all" toast, and then ends the list view's loading state.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MealCardDetailActivity;
import cyrevik.ll.android.user.activity.UseIntroductionActivirty;
import cyrevik.ll.android.user.adapter.MealCardAdapter;
import cyrevik.ll.android.user.pojo.MealCardData;

public class MealCardsFragment extends LGFrameProgressFragment implements LgListView.OnloadData, AdapterView.OnItemClickListener, View.OnClickListener {

@InjectView(R.id.listView)
    LgListView  lgListView;
    @InjectView(R.id.tv_illustration)
    TextView tv_illustration;// 套餐卡说明

    private MealCardAdapter adapter;
    private ArrayList<MealCardData> mealCardList;
    /**
     * Message codes for myhandler. LOAD_DATA_FAIL is matched in handleMessage but takes no action.
     */
    private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
    private static final int LOAD_DATA_SUCCESS = 0x1001;
    private static final int LOAD_DATA_FAIL = 0x1002;
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;
    private int page =0;
    private int size =8;

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment, so handleMessage runs on that thread.
     */
    public  Handler myhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS:
                    adapter.notifyDataSetChanged();
                    lgListView.loadCompelete();
                    break;
                case LOAD_DATA_ALL_SUCCESS:
                    // Reached when a page comes back empty: nothing is appended, and the user only
                    // sees the toast before loading ends.
                    Toast.makeText(getActivity(), "加载完毕", Toast.LENGTH_SHORT).show();
                    lgListView.loadCompelete();
                    break;
                case LOAD_DATA_FAIL:
                    break;
            }
        };
    };


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_crash_coupon;
    }

    @Override
    public void initViews() {

        tv_illustration.setOnClickListener(this);
        lgListView.setOnloadData(this);
        // Reset here so that a rebuilt view starts from page 0 alongside the new empty list.
        page = 0;
        mealCardList = new ArrayList<MealCardData>();
        // onItemClick indexes mealCardList directly, while finish appends through
        // adapter.mealCardList. Positions line up only while the adapter keeps this same list.
        adapter = new MealCardAdapter(getActivity(), mealCardList);
        lgListView.setAdapter(adapter);
        lgListView.setOnItemClickListener(this);
        loadData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_illustration:
                Intent intent = new Intent(getActivity(), UseIntroductionActivirty.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(),MealCardDetailActivity.class);
        // The whole MealCardData object is put into the intent, which requires it to be
        // Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("mealCardDetail", mealCardList.get(position));
        startActivity(intent);
    }
    private void loadData(){

        // Requests page number page with size 8. The fixed first argument is passed as given.
        DataDriver.getMealCards(1, page, size, new GenericDataHasFailureCallBack<List<MealCardData>>() {
            @Override
            public void finish(List<MealCardData> mealCardDatas) {
                // showContent runs on every result, even an empty one. A non-empty page is
                // appended and advances page. An empty page leaves page as it is, so the next
                // onload requests the same page again.
                int itemSize = mealCardDatas.size();
                showContent();
                if(itemSize > 0){
                    page++;
                    adapter.mealCardList.addAll(mealCardDatas);
                    // The adapter refresh and the end of loading are posted through myhandler
                    // rather than done directly in the callback.
                    myhandler.sendMessage((myhandler.obtainMessage(LOAD_DATA_SUCCESS)));
                }else{
                    myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
                }

            }

            @Override
            public void fail(String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                // A failure still shows content, even on the first page, and leaves page
                // unchanged, so the next onload retries the same page.
                showContent();
                lgListView.loadCompelete();
            }
        });
    }

    @Override
    public void onload() {
        loadData();
    }
}
