/*
 * Binds FrequentlyUsedAddressActivity's one ListView field to R.id.lv_address and nulls it in
 * reset. A missing view, or one that is not a ListView, fails injection with the field named in
 * the message.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class FrequentlyUsedAddressActivity$$ViewInjector<T extends FrequentlyUsedAddressActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
        target.lv_address = (ListView) finder.castView(view, R.id.lv_address, "field 'lv_address'");
    }

    @Override
    public void reset(T target) {
        target.lv_address = null;
    }
}
