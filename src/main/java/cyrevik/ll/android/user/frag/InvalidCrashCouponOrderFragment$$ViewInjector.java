/*
 * ButterKnife injector for InvalidCrashCouponOrderFragment: inject finds the required listview
 * view in the source, casts it to the field's XListView type and stores it in listView; reset
 * clears that field again.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class InvalidCrashCouponOrderFragment$$ViewInjector<T extends InvalidCrashCouponOrderFragment>
        implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    }

    public void reset(T target) {
        target.listView = null;
    }
}
