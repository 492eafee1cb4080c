/*
 * Binds the four views that WaitResponseActivity marks with @InjectView to its fields, looking
 * each one up by resource id in the given source and casting it to the field's type. The
 * description string passed with each id names the field in the error ButterKnife reports when a
 * view is missing. reset clears the same four fields so the activity no longer references the
 * views after unbinding.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.view.SearchRadarView;

public class WaitResponseActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.WaitResponseActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required, so a layout lacking any of these ids fails injection instead
     * of leaving a field null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
        target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
        view = finder.findRequiredView(source, R.id.tv_countdown_seconds, "field 'tv_countdown_seconds'");
        target.tv_countdown_seconds = (TextView) finder.castView(view, R.id.tv_countdown_seconds, "field 'tv_countdown_seconds'");
        view = finder.findRequiredView(source, R.id.tv_current_location, "field 'tv_current_location'");
        target.tv_current_location = (TextView) finder.castView(view, R.id.tv_current_location, "field 'tv_current_location'");
        view = finder.findRequiredView(source, R.id.radar, "field 'radar'");
        target.radar = (SearchRadarView) finder.castView(view, R.id.radar, "field 'radar'");
    }

    @Override public void reset(T target) {
        target.label_title = null;
        target.tv_countdown_seconds = null;
        target.tv_current_location = null;
        target.radar = null;
    }
}
