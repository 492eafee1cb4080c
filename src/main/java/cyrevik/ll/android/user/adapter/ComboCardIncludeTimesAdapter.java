/*
 * Combo card rows whose corner image shows how many uses remain: after the base rendering, the
 * card's remainingTime selects one of eleven drawables.
 */
package cyrevik.ll.android.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.cyrevik.app.liliao.utils.ViewHolderHelper;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MealCardData;

public class ComboCardIncludeTimesAdapter extends ComboCardAdapter {

    /**
     * The array index is the remaining count, so valid values run from 0 to 10; for example,
     * remainingTime 3 shows sanjiao3.
     */
    private int[] remainTimes = {
            R.drawable.sanjiao0,
            R.drawable.sanjiao1,
            R.drawable.sanjiao2,
            R.drawable.sanjiao3,
            R.drawable.sanjiao4,
            R.drawable.sanjiao5,
            R.drawable.sanjiao6,
            R.drawable.sanjiao7,
            R.drawable.sanjiao8,
            R.drawable.sanjiao9,
            R.drawable.sanjiao10
    };

    public ComboCardIncludeTimesAdapter(List<MealCardData> list, Activity context) {
        super(list, context);
    }

    @Override
    protected void setCardDetails(View convertView,int position) {
        super.setCardDetails(convertView,position);

        ImageView remainingTime = ViewHolderHelper.getAdapterView(convertView,R.id.iv_sanjiao);

        MealCardData detail = list.get(position);



        // A count outside 0..10 throws ArrayIndexOutOfBoundsException here.
        remainingTime.setImageResource(remainTimes[detail.remainingTime]);

    }
}
