/*
 * Binds WriteAddressActivity's address input and result list to their layout views by resource id,
 * failing with the named field if either id is missing. reset clears both fields so the activity
 * no longer references the views.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class WriteAddressActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.WriteAddressActivity>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_input_address, "field 'et_input_address'");
        target.et_input_address = (EditText) finder.castView(view, R.id.et_input_address, "field 'et_input_address'");
        view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
        target.lv_address = (ListView) finder.castView(view, R.id.lv_address, "field 'lv_address'");
    }

    @Override public void reset(T target) {
        target.et_input_address = null;
        target.lv_address = null;
    }
}
