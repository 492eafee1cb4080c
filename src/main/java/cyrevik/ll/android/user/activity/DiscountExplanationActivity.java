package cyrevik.ll.android.user.activity;

import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class DiscountExplanationActivity extends LiLiaoUserBaseActivity{
    @Override
    protected int tellMeLayout() {
        return 0;
    }

    @Override
    protected void initViews() {

    }
}
