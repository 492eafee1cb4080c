/*
 * Shows a reviewed worker's overall rating, identified by the "tid" intent extra. initViews reads
 * the id, requests the score breakdown, sets the toolbar title and places a fragment given the
 * same id into the container. When the server replies, the callback fills the average score,
 * rating bar, total count and per-star counts, and sets each bar's share in percent. The bound
 * views are filled by ButterKnife.inject in onCreate.
 */
package cyrevik.ll.android.user.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.AllCountFragment;
import cyrevik.ll.android.user.pojo.EvaluateScoreDetailData;
import cyrevik.ll.android.user.utils.LogUtils;

public class AllconmentCountActivity extends BaseActivity {


    @InjectView(R.id.tv_conment_socre)
    TextView tvConmentSocre;
    @InjectView(R.id.rb_massager_score)
    RatingBar rbMassagerScore;
    @InjectView(R.id.tv_all_conment)
    TextView tvAllConment;
    @InjectView(R.id.score_num1)
    TextView scoreNum1;
    @InjectView(R.id.score_num2)
    TextView scoreNum2;
    @InjectView(R.id.score_num3)
    TextView scoreNum3;
    @InjectView(R.id.score_num4)
    TextView scoreNum4;
    @InjectView(R.id.score_num5)
    TextView scoreNum5;
    /**
     * Id read from the intent in initViews and used both for the score request and the fragment;
     * stays -1 when the extra is absent.
     */
    private int tid;
    @InjectView(R.id.progressBar5)
    ProgressBar progressBar5;
    @InjectView(R.id.progressBar4)
    ProgressBar progressBar4;
    @InjectView(R.id.progressBar3)
    ProgressBar progressBar3;
    @InjectView(R.id.progressBar2)
    ProgressBar progressBar2;
    @InjectView(R.id.progressBar1)
    ProgressBar progressBar1;
    @InjectView(R.id.container)
    FrameLayout container;
    private AllCountFragment allCountFragment;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_all_conment_count;
    }

    @Override
    protected void initViews() {

        tid = getIntent().getIntExtra("tid", -1);
        // Only starts the asynchronous request; the views are filled later in the callback's
        // finish method.
        getMassageAllConmentCount();
        getToolBar().setTitle("评价");
        allCountFragment = new AllCountFragment();
        allCountFragment.setMassagerTid(tid);
        // Replaces whatever fragment already sits in the container, so the list view shows only
        // this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, allCountFragment).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields once the parent's onCreate has returned; the callback below writes
        // to these fields.
        ButterKnife.inject(this);
    }

    public void getMassageAllConmentCount() {

        // On failure the server's response text is shown as a toast and no view is changed.
        DataDriver.getRatingScoreDetail(tid, new GenericDataHasFailureCallBack<EvaluateScoreDetailData>() {
            @Override
            public void fail(String response) {
                showToast(response);
            }

            @Override
            public void finish(EvaluateScoreDetailData response) {

                LogUtils.e("设置技师的总分", "" + response.avgScore);
                tvConmentSocre.setText("" + response.avgScore);
                rbMassagerScore.setRating(response.avgScore);
                tvAllConment.setText(response.scoreSum + "评价");
                scoreNum1.setText("" + response.one);
                scoreNum2.setText("" + response.two);
                scoreNum3.setText("" + response.three);
                scoreNum4.setText("" + response.four);
                scoreNum5.setText("" + response.five);
                // With no reviews the divisions below would throw ArithmeticException, so the bars
                // keep their earlier progress.
                if (response.scoreSum != 0) {
                    // Multiplying before dividing keeps the integer percentage: five = 3 and
                    // scoreSum = 8 gives 300 / 8 = 37, while dividing first would give 0.
                    progressBar5.setProgress(response.five * 100 / response.scoreSum);
                    progressBar4.setProgress(response.four * 100 / response.scoreSum);
                    progressBar3.setProgress(response.three * 100 / response.scoreSum);
                    progressBar2.setProgress(response.two * 100 / response.scoreSum);
                    progressBar1.setProgress(response.one * 100 / response.scoreSum);
                }
            }
        });

    }


}
