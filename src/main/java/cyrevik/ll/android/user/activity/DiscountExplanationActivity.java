/*
 * Screen that shows R.layout.activity_empty inside the LiLiaoUserBaseActivity frame and sets up no
 * views of its own.
 */
package cyrevik.ll.android.user.activity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class DiscountExplanationActivity extends LiLiaoUserBaseActivity{
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initViews() {

    }
}
