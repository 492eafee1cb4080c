/*
 * Shows a list of reservable massagers fetched from the server and opens a detail screen for a
 * tapped entry. initViews creates an empty list and an adapter over it, attaches the adapter,
 * requests data and sets the click handler. getPopularMechans sends the query fields to
 * DataDriver.getReserMassagerInfo, appends a non-empty reply to the shared list and refreshes the
 * adapter. On page 0 it leaves the progress state whether the call succeeds or fails.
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

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassagerNewDetail;
import cyrevik.ll.android.user.adapter.PopularMechanicsAdapter;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.wheelview.adapter.ListViewForScrollView;

public class PopularMechanicsFragment extends LGFrameProgressFragment {



    @InjectView(R.id.listview)
    ListViewForScrollView listView;
    /**
     * Query parameters sent unchanged with every request; nothing in this class assigns them after
     * construction, so each call asks for page 0 with pageSize 10 and sort 9.
     */
    private int page = 0;
    private int userId = -1;
    private double lgtd = 0;
    private double lttd = 0;
    private String searchName = "";
    private String resStartTime = "";
    private int projId = -1;
    private int sort = 9;
    private int pageSize = 10;
    private int area = -1;
    private PopularMechanicsAdapter ppAdapter;
    /**
     * Backing list handed to the adapter; replies are appended here, so a repeated call adds rows
     * after the earlier ones instead of replacing them.
     */
    private ArrayList<ReserveMassagerData> reserveMassagerlist;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_mylistview;
    }
    @Override
    public void initViews() {
        reserveMassagerlist = new ArrayList<>();
        ppAdapter = new PopularMechanicsAdapter(getActivity(),reserveMassagerlist);
        listView.setAdapter(ppAdapter);

        getPopularMechans();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("Common","listView被点击了");
                // Reads the tapped row from the adapter's own list, then passes its tid and the
                // whole item to MassagerNewDetail as the extras tid and massagerDetail.
                ReserveMassagerData msdata = ppAdapter.list.get(position);

                Intent intent = new Intent(getBaseActivity(), MassagerNewDetail.class);
                intent.putExtra("tid", msdata.tid);
                intent.putExtra("massagerDetail",msdata);
                startActivity(intent);
            }
        });
    }

    public void getPopularMechans(){
        LogUtils.e(" userId:"+userId," lgtd:"+lgtd+" lttd:"+lttd+" searchName"+searchName+" projId"+projId+" sort"+sort+" page"+page+" pageSize"+pageSize+" area"+area);
        DataDriver.getReserMassagerInfo(userId,lgtd,lttd,searchName,resStartTime,projId,sort,page,pageSize,area,new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {
            @Override
            public void finish(List<ReserveMassagerData> reserveMassagerDatas) {
                LogUtils.e("Common","reserveMassagerDatas:"+(reserveMassagerDatas == null ? 0 : reserveMassagerDatas.size()));
                boolean notEmpty =reserveMassagerDatas != null && !reserveMassagerDatas.isEmpty();
                // Content is shown for the first page, even when it is null or empty.
                if(page == 0)showContent();

                // A null or empty reply leaves the list and the adapter untouched.
                if (notEmpty) {
                    reserveMassagerlist.addAll(reserveMassagerDatas);
                    ppAdapter.notifyDataSetChanged();
                }

            }
            @Override
            public void fail(String message) {
                // On failure the server message is shown and the first page leaves the progress
                // state. The list stays as it was.
                if(page == 0)showContent();
                Toast.makeText(getApplicationContext(), message,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }
}
