/*
 * Binds the password field, confirm button and forgot-password text of a PayPasswordActivity to
 * its fields by resource id. findRequiredView fails when any of the three is missing from source.
 * reset sets those three fields back to null.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class PayPasswordActivity$$ViewInjector<T extends PayPasswordActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
        // castView fails with an error naming the field if the view found does not fit the field's
        // declared type.
        target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
        view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'btn_forget_password'");
        target.btn_forget_password = finder.castView(view, R.id.btn_forget_password, "field 'btn_forget_password'");
    }

    @Override public void reset(T target) {
        target.et_password = null;
        target.btn_sure = null;
        target.btn_forget_password = null;
    }
}
