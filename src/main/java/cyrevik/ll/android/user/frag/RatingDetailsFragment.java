/*
 * Shows the rating summary for one item. initViews reads tid from the host activity's intent and
 * asks DataDriver.getRatingScoreDetail for that item's scores. On a reply it fills the header
 * texts, the five per-star counts and the five share bars; on failure it shows the server message
 * as a toast.
 */
package cyrevik.ll.android.user.frag;

import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.ProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.EvaluateScoreDetailData;

public class RatingDetailsFragment extends ProgressFragment {

    @InjectView(R.id.tv_total_score)
    TextView tv_total_score;
    @InjectView(R.id.tv_total_score_counts)
    TextView tv_total_score_counts;
    @InjectView(R.id.scorebar1)
    RatingBar scorebar1;
    @InjectView(R.id.progressBar1)
    ProgressBar progressBar1;
    @InjectView(R.id.score_num1)
    TextView score_num1;
    @InjectView(R.id.scorebar2)
    RatingBar scorebar2;
    @InjectView(R.id.progressBar2)
    ProgressBar progressBar2;
    @InjectView(R.id.score_num2)
    TextView score_num2;
    @InjectView(R.id.scorebar3)
    RatingBar scorebar3;
    @InjectView(R.id.progressBar3)
    ProgressBar progressBar3;
    @InjectView(R.id.score_num3)
    TextView score_num3;
    @InjectView(R.id.scorebar4)
    RatingBar scorebar4;
    @InjectView(R.id.progressBar4)
    ProgressBar progressBar4;
    @InjectView(R.id.score_num4)
    TextView score_num4;
    @InjectView(R.id.scorebar5)
    RatingBar scorebar5;
    @InjectView(R.id.progressBar5)
    ProgressBar progressBar5;
    @InjectView(R.id.score_num5)
    TextView score_num5;
    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_rating_details;
    }

    @Override
    public void initViews() {
        // A missing extra gives tid 0, and that value is still sent to the server.
        int tid = getActivity().getIntent().getIntExtra("tid", 0);
        DataDriver.getRatingScoreDetail(tid, new GenericDataHasFailureCallBack<EvaluateScoreDetailData>() {

            @Override
            public void finish(EvaluateScoreDetailData scoreData) {
                // Returns early if the view was already torn down or no data came back; in either
                // case this call does not show the content.
                if(viewDestroyed == true || scoreData == null)return;
                setContentShown(true);
                // Concatenating with the empty string turns each value into its text form.
                tv_total_score.setText("" + scoreData.avgScore);
                tv_total_score_counts.setText("" + scoreData.scoreSum);
                // Rows run from high to low: row 1 shows the five-star count and row 5 the
                // one-star count. The rating bars keep the stars the layout gives them.
                score_num1.setText("" + scoreData.five);
                score_num2.setText("" + scoreData.four);
                score_num3.setText("" + scoreData.three);
                score_num4.setText("" + scoreData.two);
                score_num5.setText("" + scoreData.one);
                // Each bar is that row's share of all ratings in percent; none without ratings.
                if (scoreData.scoreSum != 0) {
                    progressBar1.setProgress(scoreData.five * 100 / scoreData.scoreSum);
                    progressBar2.setProgress(scoreData.four * 100 / scoreData.scoreSum);
                    progressBar3.setProgress(scoreData.three * 100 / scoreData.scoreSum);
                    progressBar4.setProgress(scoreData.two * 100 / scoreData.scoreSum);
                    progressBar5.setProgress(scoreData.one * 100 / scoreData.scoreSum);
                }
            }

            @Override
            public void fail(String message) {
                // setContentShown is only called on success, so on failure the progress state
                // stays as it was.
                Toast.makeText(getApplicationContext(), message,
                        Toast.LENGTH_LONG).show();
            }
        });
    }
}
