/*
 * Shows a usage-instructions page titled "使用说明" in a WebView. initViews reads the "type" extra
 * and, for types 1 and 2, fetches the page through DataDriver.getUseIntroduction. The callback
 * then loads the returned HTML content into the WebView.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.UseIntroductionBean;

public class UseIntroductionActivirty extends BaseActivity implements View.OnClickListener {
    @Override
    public String getHeaderTitle() {
        return "使用说明";
    }

    @InjectView(R.id.wb_content)
    WebView wb;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_use_introduction;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", -1);
        // Any other type, including the default -1 used when the extra is absent, sends no request
        // and leaves the WebView empty.
        if (type == 1 || type == 2) {
            DataDriver.getUseIntroduction(type, new GenericDataCallBack<UseIntroductionBean>() {
                @Override
                public void finish(UseIntroductionBean useIntroductionBean) {
                    WebSettings ws = wb.getSettings();
                    // Single-column layout fits the returned HTML to the screen width.
                    ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    StringBuffer sb = new StringBuffer();
                    sb.append(useIntroductionBean.content);
                    // A null base URL loads the content as UTF-8 HTML without a page origin.
                    wb.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
