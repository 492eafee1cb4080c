/*
 * ButterKnife injector for MainFragment: inject looks up each annotated view by its id in the
 * source, reports the quoted field description if the view is absent, casts it to the field's
 * declared type and assigns it to the target; reset sets every field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MainFragment$$ViewInjector<T extends MainFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines fetches one required view and assigns it, covering the title, pager,
     * container, icons, the two pick buttons and the indicator layout.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.label_title, "field 'labelTitle'");
        target.labelTitle = finder.castView(view, R.id.label_title, "field 'labelTitle'");
        view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.img_icon_three, "field 'imgIconThree'");
        target.imgIconThree = finder.castView(view, R.id.img_icon_three, "field 'imgIconThree'");
        view = finder.findRequiredView(source, R.id.iv_pick_massage_item, "field 'ivPickMassageItem'");
        target.ivPickMassageItem = finder.castView(view, R.id.iv_pick_massage_item, "field 'ivPickMassageItem'");
        view = finder.findRequiredView(source, R.id.img_icon_two, "field 'imgIconTwo'");
        target.imgIconTwo = finder.castView(view, R.id.img_icon_two, "field 'imgIconTwo'");
        view = finder.findRequiredView(source, R.id.iv_pick_massager, "field 'ivPickMassager'");
        target.ivPickMassager = finder.castView(view, R.id.iv_pick_massager, "field 'ivPickMassager'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
        target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
    }

    /**
     * Called through ButterKnife.reset from MainFragment.onDestroyView, so no view outlives the
     * destroyed view hierarchy.
     */
    public void reset(T target) {
        target.btnBack = null;
        target.labelTitle = null;
        target.viewPager = null;
        target.container = null;
        target.imgIconThree = null;
        target.ivPickMassageItem = null;
        target.imgIconTwo = null;
        target.ivPickMassager = null;
        target.llIndicator = null;
    }
}
