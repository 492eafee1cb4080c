/*
 * Binds the twelve tab views of MineOrderActivity's layout to its fields, and clears them again.
 * inject looks up each view by resource id in the source, checks that it is present and of the
 * field's type, and stores it on the target. reset sets the same fields back to null. The fields
 * come in four groups of container, label and image, one group per tab.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * Generic over T, so subclasses of MineOrderActivity reuse this binding. Being in the same package
 * is what lets it assign the activity's package-private fields directly.
 */
public class MineOrderActivity$$ViewInjector<T extends MineOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field's lookup and cast run in turn. The first id missing from the source, or whose view
   * has the wrong class, stops injection with a ButterKnife exception naming the quoted field, and
   * fields assigned before it stay set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_order_tab1, "field 'mine_order_tab1'");
    // The cast target is inferred from the field's declared type, RelativeLayout here. Changing a
    // field's type therefore changes which view class the layout must provide for that id.
    target.mine_order_tab1 = finder.castView(view, R.id.mine_order_tab1, "field 'mine_order_tab1'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_text1, "field 'mine_order_tab_text1'");
    target.mine_order_tab_text1 = finder.castView(view, R.id.mine_order_tab_text1, "field 'mine_order_tab_text1'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_image1, "field 'mine_order_tab_image1'");
    target.mine_order_tab_image1 = finder.castView(view, R.id.mine_order_tab_image1, "field 'mine_order_tab_image1'");
    view = finder.findRequiredView(source, R.id.mine_order_tab2, "field 'mine_order_tab2'");
    target.mine_order_tab2 = finder.castView(view, R.id.mine_order_tab2, "field 'mine_order_tab2'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_text2, "field 'mine_order_tab_text2'");
    target.mine_order_tab_text2 = finder.castView(view, R.id.mine_order_tab_text2, "field 'mine_order_tab_text2'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_image2, "field 'mine_order_tab_image2'");
    target.mine_order_tab_image2 = finder.castView(view, R.id.mine_order_tab_image2, "field 'mine_order_tab_image2'");
    view = finder.findRequiredView(source, R.id.mine_order_tab3, "field 'mine_order_tab3'");
    target.mine_order_tab3 = finder.castView(view, R.id.mine_order_tab3, "field 'mine_order_tab3'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_text3, "field 'mine_order_tab_text3'");
    target.mine_order_tab_text3 = finder.castView(view, R.id.mine_order_tab_text3, "field 'mine_order_tab_text3'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_image3, "field 'mine_order_tab_image3'");
    target.mine_order_tab_image3 = finder.castView(view, R.id.mine_order_tab_image3, "field 'mine_order_tab_image3'");
    view = finder.findRequiredView(source, R.id.mine_order_tab4, "field 'mine_order_tab4'");
    target.mine_order_tab4 = finder.castView(view, R.id.mine_order_tab4, "field 'mine_order_tab4'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_text4, "field 'mine_order_tab_text4'");
    target.mine_order_tab_text4 = finder.castView(view, R.id.mine_order_tab_text4, "field 'mine_order_tab_text4'");
    view = finder.findRequiredView(source, R.id.mine_order_tab_image4, "field 'mine_order_tab_image4'");
    target.mine_order_tab_image4 = finder.castView(view, R.id.mine_order_tab_image4, "field 'mine_order_tab_image4'");
  }

  /**
   * Nulls exactly the twelve fields inject assigns, so the activity stops holding those views.
   * Nothing else on the target is touched.
   */
  @Override public void reset(T target) {
    target.mine_order_tab1 = null;
    target.mine_order_tab_text1 = null;
    target.mine_order_tab_image1 = null;
    target.mine_order_tab2 = null;
    target.mine_order_tab_text2 = null;
    target.mine_order_tab_image2 = null;
    target.mine_order_tab3 = null;
    target.mine_order_tab_text3 = null;
    target.mine_order_tab_image3 = null;
    target.mine_order_tab4 = null;
    target.mine_order_tab_text4 = null;
    target.mine_order_tab_image4 = null;
  }
}
