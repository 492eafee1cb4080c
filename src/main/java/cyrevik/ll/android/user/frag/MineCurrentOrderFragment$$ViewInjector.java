/*
 * Binds the current-order fragment's XListView from the view with id listview into xListView and
 * nulls it on reset. Injection throws if that id is missing or the view is not an XListView.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class MineCurrentOrderFragment$$ViewInjector<T extends MineCurrentOrderFragment> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'xListView'");
        target.xListView = (XListView) finder.castView(view, R.id.listview, "field 'xListView'");
    }

    @Override public void reset(T target) {
        target.xListView = null;
    }
}
