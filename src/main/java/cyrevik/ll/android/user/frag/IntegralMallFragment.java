/*
 * Inflates the fragment_intergra_mall layout through BaseFragment and adds no views, data or
 * listeners of its own.
 */
package cyrevik.ll.android.user.frag;

import com.cyrevik.app.liliao.base.BaseFragment;

import cyrevik.ll.android.user.R;

/**
 * 积分商城
 */
public class IntegralMallFragment extends BaseFragment{

	public IntegralMallFragment() {
	}

	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_intergra_mall;
	}

	@Override
	public void initViews() {
	}
}
