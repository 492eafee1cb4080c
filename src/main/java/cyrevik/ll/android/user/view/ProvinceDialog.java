/*
 * Shows a bottom dialog with two linked wheel pickers, one listing provinces and one listing the
 * cities of the chosen province, and reports the pair when the commit button is pressed. onCreate
 * inflates the layout, registers this class as the change listener on both wheels and calls
 * initData. initData asks SelectCityManager for the province list and the province-to-cities map
 * and fills the province wheel. Each province change rebuilds the city wheel through updateCities
 * and resets it to its first city, while a city change updates mCurrentCityName. The commit
 * handler passes both current names to the caller and dismisses.
 */
package cyrevik.ll.android.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.lg.common.callback.OnRegionCallBack;
import com.lg.common.manager.SelectCityManager;
import com.lg.common.widget.wheel.OnWheelChangedListener;
import com.lg.common.widget.wheel.WheelView;
import com.lg.common.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;

/**
 * 省份对话框
 */
public class ProvinceDialog extends Dialog implements OnWheelChangedListener {
    Context mContext;
    private Button mBtnCommit;
    private WheelView mProvinceWheelView;
    private WheelView mCityWheelView;
    /**
     * 所有省
     */
    private List<String> mProvinces;
    /**
     * 所有市
     */
    private List<String> mCitys;
    /**
     * key - 省 value - 市s
     */
    private Map<String, List<String>> mCityList;

    /**
     * Both names are refreshed by updateCities and onChanged and read when commit is pressed.
     */
    protected String mCurrentProviceName;//当前的省份
    protected String mCurrentCityName;//当前城市

    public ProvinceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ProvinceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The views only exist after this runs, which happens on the first show() or create().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.lg_common_user_province_dialog);
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, combined with bottom gravity, place the pickers along the
        // bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBtnCommit = (Button) findViewById(R.id.lgc_btnCommit);

        mProvinceWheelView = (WheelView) findViewById(R.id.lgc_wheel_province);
        mCityWheelView = (WheelView) findViewById(R.id.lgc_wheel_city);

        mProvinceWheelView.addChangingListener(this);
        mCityWheelView.addChangingListener(this);
        // 设置可见条目数量
        mProvinceWheelView.setVisibleItems(5);
        mCityWheelView.setVisibleItems(5);
        initData();
    }

    /**
     * Both wheels are filled inside the callback, so they stay empty until SelectCityManager
     * delivers its data.
     */
    public void initData() {
        SelectCityManager.getInstance().initCityDatas(getContext(), new OnRegionCallBack() {
            @Override
            public void onRegion(List<String> provinces, Map<String, List<String>> citys) {
                mProvinces = provinces;
                mCityList = citys;
                // The province adapter is installed before updateCities so that the city wheel
                // matches the province wheel's current item.
                mProvinceWheelView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mProvinces.toArray(new String[provinces.size()])));
                updateCities();
            }
        });
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change replaces the whole city list. A city change looks up the new index in
        // the cities of the stored current province, which updateCities keeps in step with the
        // province wheel.
        if (wheel == mProvinceWheelView) {
            updateCities();
        } else if (wheel == mCityWheelView) {
            mProvinceWheelView.getCurrentItem();
            mCurrentCityName = mCityList.get(mCurrentProviceName).get(newValue);
        }
    }


    /**
     * For example, with the province wheel on index 2, the third province becomes current, its
     * cities are loaded and the first of them becomes the current city. A province missing from
     * the map yields an empty city wheel, and mCurrentCityName keeps its previous value because it
     * is only set when the list is non-empty.
     */
    private void updateCities() {

        int pCurrent = mProvinceWheelView.getCurrentItem();
        mCurrentProviceName = mProvinces.get(pCurrent);
        List<String> cities = mCityList.get(mCurrentProviceName);
        if (cities == null) {
            cities = new ArrayList<>();
        }
        if (cities.size() != 0) {
            mCurrentCityName = cities.get(0);
        }

        mCityWheelView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), cities.toArray(new String[cities.size()])));
        // Resetting to index 0 keeps the wheel's position in agreement with mCurrentCityName.
        mCityWheelView.setCurrentItem(0);
    }

    /**
     * Replaces any earlier click listener on the commit button. mBtnCommit is assigned in
     * onCreate, so this needs the dialog to have been created first. The callback receives
     * whichever province and city are current at click time, and then the dialog closes.
     */
    public void setOnConfirmClickListene(@NonNull final OnRegionCallback cb) {

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb != null) {
                    cb.onRegionResult(mCurrentProviceName, mCurrentCityName);
                }
                dismiss();

            }
        });
    }

    public interface OnRegionCallback {
        /**
         * Called once per commit with the two selected names.
         */
        void onRegionResult(String provinceName, String cityName);
    }
}
