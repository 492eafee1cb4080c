/*
 * Shows a tabbed favorites screen. initViews builds a TabView with two tabs, places it in
 * R.id.container and registers this activity as its click listener. Each click reaches
 * onXHItemClick, which finds or creates that tab's fragment in the TabView's child fragment
 * manager under a tag made from the tab index. It then detaches the fragment shown before and adds
 * or reattaches the chosen one in R.id.tab_content, with mLastFragment remembering what is
 * showing.
 */
package cyrevik.ll.android.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.FavorCardFragment;
import cyrevik.ll.android.user.frag.FavorTherpistFragment;
import cyrevik.ll.android.user.frag.StoreFavorItemFragment;

public class MineStoreUpActivity extends BaseActivity implements TabView.onXHItemClickListener{

	 /** Currently selected tab fragment **/
    private Fragment mLastFragment;
	private TabView mTabView;
	
	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_storeup;
	}

	@Override
	public String getHeaderTitle() {
		return "我的收藏";
	}

	@Override
	protected void initViews() {
		  mTabView = new TabView()
          .addTab("理疗项目")
          .addTab("理疗师");
        
       mTabView.addOnItemClickListener(this);
       // The TabView is itself a fragment, so the tab fragments live in its child fragment manager
       // rather than the activity's.
       getSupportFragmentManager().beginTransaction().replace(R.id.container, mTabView).commit();
       

	}

	@Override
	public void onXHItemClick(int key) {
        // The tag is the tab index as text, e.g. key 1 gives "1", so a later click on the same tab
        // finds the same fragment.
        String Tag= String.valueOf(key);
        FragmentTransaction ft = mTabView.getChildFragmentManager().beginTransaction();

        Fragment newFragment = mTabView.getChildFragmentManager().findFragmentByTag(Tag);
        // A fragment found by tag was only detached before, so it needs attach; a fresh one needs
        // add with its tag.
        boolean isNew=false;
        if (newFragment == null) {
        	isNew=true;
            switch (key) {
            case 0: {
                newFragment = new StoreFavorItemFragment();
                break;
            }
            case 1: {
                newFragment = new FavorTherpistFragment();
                break;
            }
            case 2: {
                newFragment = new FavorCardFragment();
                break;
            }
            default:
                break;
            }
        }

        // A key outside 0 to 2, e.g. 3, leaves newFragment null, so a toast appears and nothing is
        // committed.
        if (newFragment == null) {
            Toast.makeText(this, "No tab known for tag "+key, Toast.LENGTH_SHORT).show();
        } else {
            if (newFragment != mLastFragment) {
                if (mLastFragment != null) {
                    ft.detach(mLastFragment);
                }
                if(isNew){
                    ft.add(R.id.tab_content, newFragment, Tag);
                }else{
                    ft.attach(newFragment);
                }

                mLastFragment = newFragment;
            }
            // commitAllowingStateLoss lets the switch happen even after state is saved, and
            // executePendingTransactions applies it now so the next tag lookup sees it.
            ft.commitAllowingStateLoss();
            mTabView.getChildFragmentManager().executePendingTransactions();
        }
	
	}

}
