/*
 * Binds the activity's single list field, lv_pending_order_message, to its view in the layout,
 * failing if the id is missing, and reset nulls it again.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class PendingOrdersActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.PendingOrdersActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_pending_order_message, "field 'lv_pending_order_message'");
        // The cast is to LgListView, so the layout has to declare that list class for this id.
        target.lv_pending_order_message = (LgListView) finder.castView(view, R.id.lv_pending_order_message, "field 'lv_pending_order_message'");
    }

    @Override public void reset(T target) {
        target.lv_pending_order_message = null;
    }
}
