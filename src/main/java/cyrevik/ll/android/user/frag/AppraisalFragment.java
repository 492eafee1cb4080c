/*
 * Fills an XListView with comments fetched a page at a time through DataDriver.getCommments, and
 * draws each row with an inner adapter. initViews connects refresh and load-more to loadData and
 * requests page 0. The request callbacks change orderDetails directly, but hand the adapter
 * refresh and the load-more shutdown to a Handler. Both the callbacks and the Handler skip view
 * work once viewDestroyed is set. currentPage follows the latest requested page, and a failed
 * load-more steps it back.
 */
package cyrevik.ll.android.user.frag;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.Time;
import com.cyrevik.app.liliao.utils.ViewHolderHelper;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.EventBus;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.widget.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.EvaluateDetailData;

/**
 * Shows comments for the tid passed in the host activity's intent, loaded page by page. Page
 * numbers start at 0.
 */
public class AppraisalFragment extends LGFrameProgressFragment {


    /**
     * Page size per request. A non-empty reply shorter than this, for example 7 of 10, turns
     * load-more off.
     */
    private static final int RECORDS_PER_PAGE = 10;
    /**
     * Handler message codes: OK refreshes the adapter, NO turns load-more off.
     */
    private static final int DATA_RETURN_OK = 1;
    private static final int DATA_RETURN_NO = 2;


    /**
     * The adapter keeps this same list object, so changes made in loadData appear after
     * notifyDataSetChanged.
     */
    private List<EvaluateDetailData> orderDetails = new ArrayList<EvaluateDetailData>();
    private BaseAdapter listAdapter;
    @InjectView(R.id.listview)
    XListView mListView;
    private int tid;
    private int currentPage;
    private RequestHandle requestHandle;

    /**
     * With no Looper given, the Handler delivers on the looper of the thread that created the
     * fragment. Messages arrive later, so handleMessage checks viewDestroyed again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!viewDestroyed) {
                switch (msg.what) {

                    case DATA_RETURN_OK:
                        listAdapter.notifyDataSetChanged();
                        break;


                    case DATA_RETURN_NO:
                        mListView.setPullLoadEnable(false);
                        break;

                    default:
                        break;
                }
            }
        }
    };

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
        // Empties any items left from an earlier run, so the new adapter starts with no rows.
        orderDetails.clear();

        setErrorDrawable(R.drawable.ic_appraisa_normal);


        // A missing extra gives tid 0, and that value is still requested.
        tid = getActivity().getIntent().getIntExtra("tid",0);

        currentPage = 0;

        listAdapter = new EvaluateDetailAdapter(orderDetails);

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);

        mListView.setAdapter(listAdapter);

        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

                // Return to page 0 and re-enable load-more, which a short or empty page may have
                // turned off.
                currentPage = 0;
                mListView.setPullLoadEnable(true);
                loadData(currentPage);
            }

            @Override
            public void onLoadMore() {
                // Pre-increment so currentPage already holds the requested page. For example,
                // after page 0 this asks for page 1.
                loadData(++currentPage);
            }

        });

        loadData(currentPage);
    }


    private void loadData(final int page) {
        // The callback captures page, so it acts on the page it asked for even if currentPage
        // moves before the reply.
        requestHandle = DataDriver.getCommments(tid, page, RECORDS_PER_PAGE, new GenericDataHasFailureCallBack<List<EvaluateDetailData>>() {
            @Override
            public void finish(List<EvaluateDetailData> evaluateDetailDatas) {

                if (!viewDestroyed) {
                    if (evaluateDetailDatas != null && !evaluateDetailDatas.isEmpty()) {

                        if (evaluateDetailDatas.size() < RECORDS_PER_PAGE) {
                            mListView.setPullLoadEnable(false);
                        }

                        // Only page 0 replaces existing items; later pages append to them.
                        if (page == 0) {
                            orderDetails.clear();
                        }

                        // Items are added at once, but the adapter is only notified when the
                        // handler message runs.
                        showContent();
                        orderDetails.addAll(evaluateDetailDatas);
                        handler.sendEmptyMessage(DATA_RETURN_OK);

                    } else {
                        // An empty later page changes nothing. An empty page 0 shows the error
                        // view and turns load-more off.
                        if (page == 0) {
                            showError("该理疗师暂无评价");
                            handler.sendEmptyMessage(DATA_RETURN_NO);
                        }
                    }
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                }
            }

            @Override
            public void fail(String message) {
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                // For example, if page 3 fails while currentPage is still 3, currentPage goes back
                // to 2 and the next load-more retries page 3. If a refresh already reset it to 0,
                // it stays 0.
                if (page > 0 && currentPage == page) {
                    currentPage--;
                }
                if (!viewDestroyed) {
                    if (page == 0) showError(message);
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reads rows only from the list it was given; getItem returns null and getItemId 0 for every
     * position.
     */
    class EvaluateDetailAdapter extends BaseAdapter {

        private List<EvaluateDetailData> list;

        public EvaluateDetailAdapter(List<EvaluateDetailData> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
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
            EvaluateDetailData detailData = list.get(position);
            // A recycled row is reused; a new one is inflated only when convertView is null.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.listview_item_comment_detail, null);
            }

            ImageView iv_headImage = ViewHolderHelper.getAdapterView(convertView, R.id.iv_headImage);
            TextView tv_name = ViewHolderHelper.getAdapterView(convertView, R.id.tv_name);
            TextView tv_comment = ViewHolderHelper.getAdapterView(convertView, R.id.tv_comment);
            TextView tv_date = ViewHolderHelper.getAdapterView(convertView, R.id.tv_date);

            // Every bind sets all four views, so a recycled row keeps nothing from its previous
            // position.
            tv_name.setText(detailData.name);
            tv_comment.setText(detailData.comment);
            tv_date.setText(Time.detail(detailData.commentTime, "yyyy-MM-dd HH:mm"));
            ImageLoader.getInstance().displayImage(detailData.icon, iv_headImage, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));


            return convertView;
        }

    }

}
