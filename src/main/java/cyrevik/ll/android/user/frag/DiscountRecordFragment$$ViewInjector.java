/*
 * Binds DiscountRecordFragment's listview and illustration text views into its listView and
 * tvIllustration fields, failing if a required id is missing. reset clears both fields.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class DiscountRecordFragment$$ViewInjector<T extends DiscountRecordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_illustration, "field 'tvIllustration'");
    target.tvIllustration = finder.castView(view, R.id.tv_illustration, "field 'tvIllustration'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.tvIllustration = null;
  }
}
