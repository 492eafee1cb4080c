package cyrevik.ll.android.user.activity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

/**
 * 选择城市
 */
public class SelectCityActivity extends LiLiaoUserBaseActivity {

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initViews() {

    }



    @Override
    public boolean isShowToolBar() {
        // Hides the base-class toolbar. This screen binds no views.
        return false;
    }
}
