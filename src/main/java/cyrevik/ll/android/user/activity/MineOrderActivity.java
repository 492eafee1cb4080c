/*
 * Shows the user's orders as four tabs, each backed by its own fragment placed in the
 * mine_order_content container. initViews wires the tab containers to this activity's click
 * handler, resolves the tab colors and shows the current-order fragment first. A click maps the
 * tab to its position. Only when that position differs from currentIndex does clickTabChange
 * recolor the old and new tab and swap in a fresh fragment. currentIndex, currentText and
 * currentImageView together track the selected tab and change together.
 */
package cyrevik.ll.android.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.frag.MineCurrentOrderFragment;
import cyrevik.ll.android.user.frag.MineFinishedOrderFragment;
import cyrevik.ll.android.user.frag.MinePendingPaymentOrderFragment;
import cyrevik.ll.android.user.frag.MineToEvaluteOrderFragment;

public class MineOrderActivity extends LiLiaoUserBaseActivity{

    
    /**
     * These values serve two roles. onClick passes them as tab positions, so tab1 gets
     * FINISHED_FRAGMENT_TAG, i.e. 1. They also serve as fragment tags, where each tab uses a
     * different constant, e.g. tab1 shows MineCurrentOrderFragment tagged "2".
     */
    public static final int FINISHED_FRAGMENT_TAG=1;
    public static final int CURRENT_FRAGMENT_TAG=2;
    public static final int PENDING_PAYMENT_FRAGMENT_TAG=3;
    public static final int EVALUATE_FRAGMENT_TAG=4;
    /**
     * Fetched on the first replaceFragment call and reused after that.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds only the most recently begun transaction, which is committed straight away.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Position of the selected tab, 1 to 4. It starts at 1 because initViews shows tab1's fragment
     * without going through clickTabChange.
     */
    private int currentIndex=1;
    @InjectView(R.id.mine_order_tab1) RelativeLayout mine_order_tab1;
    @InjectView(R.id.mine_order_tab_text1) TextView mine_order_tab_text1;
    @InjectView(R.id.mine_order_tab_image1) ImageView mine_order_tab_image1;
    @InjectView(R.id.mine_order_tab2) RelativeLayout mine_order_tab2;
    @InjectView(R.id.mine_order_tab_text2) TextView mine_order_tab_text2;
    @InjectView(R.id.mine_order_tab_image2) ImageView mine_order_tab_image2;
    @InjectView(R.id.mine_order_tab3) RelativeLayout mine_order_tab3;
    @InjectView(R.id.mine_order_tab_text3) TextView mine_order_tab_text3;
    @InjectView(R.id.mine_order_tab_image3) ImageView mine_order_tab_image3;
    @InjectView(R.id.mine_order_tab4) RelativeLayout mine_order_tab4;
    @InjectView(R.id.mine_order_tab_text4) TextView mine_order_tab_text4;
    @InjectView(R.id.mine_order_tab_image4) ImageView mine_order_tab_image4;
    
    /**
     * Resolved once in initViews. The selected color serves both as the image background and as
     * the label color.
     */
    private int TAB_SELECT_COLOR;
    private int TAB_NORMAL_COLOR;
    private int TAB_TEXT_NORMAL_COLOR;
    /**
     * Views of the selected tab. They are set to tab1's in initViews and must be non-null before
     * updateTextOrImageColor runs.
     */
    TextView currentText;
    ImageView currentImageView;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_order;
    }

    @Override
    public String getHeaderTitle() {
        return "我的订单";
    }

    @Override
    public boolean isShowToolBar() {
        return true;
    }

    @Override
    protected void initViews() {
        mine_order_tab1.setOnClickListener(this);
        mine_order_tab2.setOnClickListener(this);
        mine_order_tab3.setOnClickListener(this);
        mine_order_tab4.setOnClickListener(this);
        TAB_SELECT_COLOR=getResources().getColor(R.color.mine_order_text_title);
        TAB_NORMAL_COLOR=getResources().getColor(R.color.evaluation_edittext_bg);
        TAB_TEXT_NORMAL_COLOR=getResources().getColor(R.color.gray);
        currentText=mine_order_tab_text1;
        currentImageView=mine_order_tab_image1;
        // Shown directly rather than through clickTabChange, so currentIndex stays 1 and a later
        // tab1 click changes nothing.
        replaceFragment(new MineCurrentOrderFragment(), CURRENT_FRAGMENT_TAG);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
        case R.id.mine_order_tab1:
            // Tab positions run 1 to 4 in tab order. With currentIndex 1, a tab3 click passes 3,
            // marks tab3 and shows MineToEvaluteOrderFragment tagged "4". A second tab3 click
            // finds 3 equal and does nothing.
            clickTabChange(mine_order_tab_image1, mine_order_tab_text1, FINISHED_FRAGMENT_TAG,new MineCurrentOrderFragment(),CURRENT_FRAGMENT_TAG); 
            break;
        case R.id.mine_order_tab2:
            clickTabChange(mine_order_tab_image2, mine_order_tab_text2, CURRENT_FRAGMENT_TAG,new MinePendingPaymentOrderFragment(),PENDING_PAYMENT_FRAGMENT_TAG); 
            break;
        case R.id.mine_order_tab3:
            clickTabChange(mine_order_tab_image3, mine_order_tab_text3, PENDING_PAYMENT_FRAGMENT_TAG,new MineToEvaluteOrderFragment(),EVALUATE_FRAGMENT_TAG); 
            break;
        case R.id.mine_order_tab4:
            clickTabChange(mine_order_tab_image4, mine_order_tab_text4, EVALUATE_FRAGMENT_TAG,new MineFinishedOrderFragment(),FINISHED_FRAGMENT_TAG); 
            break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void clickTabChange(ImageView imageview,TextView textview,int index,android.support.v4.app.Fragment fragment,int fragmentTag){
        // Guards against a repeat click on the selected tab. In that case the fragment the caller
        // built is dropped unused and neither colors nor content change.
        if(currentIndex!=index){
            currentIndex=index;
            updateTextOrImageColor(imageview,textview);
            replaceFragment(fragment,fragmentTag);
        }
    }
    private void updateTextOrImageColor(ImageView imageview,TextView textview){
        // The previous tab is reset first. Swapping the references in between is what makes the
        // last two calls apply to the new tab.
        currentImageView.setBackgroundColor(TAB_NORMAL_COLOR);
        this.currentText.setTextColor(TAB_TEXT_NORMAL_COLOR);
        this.currentImageView=imageview;
        this.currentText=textview;
        currentImageView.setBackgroundColor(TAB_SELECT_COLOR);
        this.currentText.setTextColor(TAB_SELECT_COLOR);
    }
    private void replaceFragment(android.support.v4.app.Fragment fragment,int fragmnetTag){
        // A null fragment is ignored without error.
        if(fragment!=null){
            if(fragmentManager==null){
                fragmentManager=getSupportFragmentManager();
            }
            fragmentTransaction=fragmentManager.beginTransaction();
            // replace removes the fragments in the container and adds this one, tagged by the
            // decimal text of the tag. commit schedules the change rather than running it at once.
            fragmentTransaction.replace(R.id.mine_order_content, fragment, ""+fragmnetTag).commit();
        }
    }
}
