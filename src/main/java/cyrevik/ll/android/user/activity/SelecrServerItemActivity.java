/*
 * Shows the service-item picker. initViews titles the toolbar and puts a new
 * SelectServerItemFragment into the container view, replacing any fragment already there, so all
 * the screen's content comes from that fragment.
 */
package cyrevik.ll.android.user.activity;

import com.cyrevik.app.liliao.base.BaseActivity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.SelectServerItemFragment;

public class SelecrServerItemActivity extends BaseActivity {

    private SelectServerItemFragment selectServerItemFragment;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_select_server_item;
    }

    @Override
    protected void initViews() {
        getToolBar().setTitle("选项目");
        selectServerItemFragment = new SelectServerItemFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, selectServerItemFragment).commit();
    }


}
