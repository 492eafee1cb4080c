/*
 * Base ListView adapter for combo cards. getView inflates item_meal_card_detail only when no
 * recycled view is passed, then calls setCardDetails. Subclasses override setCardDetails, call
 * super first and then adjust the same row. The base method finds each child through
 * ViewHolderHelper, loads the background and rounded head images through Universal Image Loader,
 * and fills in the name, grade, price, project name and validity period.
 */
package cyrevik.ll.android.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.ViewHolderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MealCardData;

public class ComboCardAdapter extends BaseAdapter {

    /**
     * Held by reference and shared with subclasses, which index it with the same positions the
     * ListView passes.
     */
    protected List<MealCardData> list;
    private Activity context;

    public ComboCardAdapter(List<MealCardData> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the card's own id as the stable item id.
        return list.get(position).id;
    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {

        // A recycled row is reused as is; setCardDetails rewrites every field it shows.
        if(convertView == null)
                convertView = View.inflate(context , R.layout.item_meal_card_detail , null);

        // This is the hook subclasses extend to add per-row state after the base fields are
        // filled.
        setCardDetails(convertView,position);

        return convertView;
    }

    protected void setCardDetails(View convertView , int position) {

        MealCardData detail = list.get(position);
        //卡券
        ImageView ivBg = ViewHolderHelper.getAdapterView(convertView,R.id.iv_bg);
        ImageView ivHeadPicture = ViewHolderHelper.getAdapterView(convertView,R.id.iv_head_picture);
        TextView tvTherpistName = ViewHolderHelper.getAdapterView(convertView,R.id.tv__therpist_name);
        TextView tvGrade = ViewHolderHelper.getAdapterView(convertView,R.id.tv_grade);
        TextView tvMealcardPrice = ViewHolderHelper.getAdapterView(convertView,R.id.tv_mealcard_price);
        TextView tvMealcardItemname = ViewHolderHelper.getAdapterView(convertView,R.id.tv_mealcard_itemname);
        TextView tvValidPeriod = ViewHolderHelper.getAdapterView(convertView,R.id.tv_valid_period);
        //图片加载

        ImageLoader.getInstance().displayImage(detail.backImg, ivBg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
        ImageLoader.getInstance().displayImage(detail.icon , ivHeadPicture , ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));

        tvTherpistName.setText(detail.name);

        // Concatenating with "" passes a string to setText, so a number is shown as text rather
        // than taken as a resource id.
        tvGrade.setText(""+detail.grade);
        // The price is shown with "/10" appended, so a price of 98 reads "98/10".
        tvMealcardPrice.setText(detail.price+"/10");
        tvMealcardItemname.setText(detail.projName);

        // Both times must be non-null and at least 10 characters long, and only the first 10
        // characters of each are shown. If either is empty the text is cleared.
        if(!detail.lineStarTime.isEmpty() && !detail.lineEndTime.isEmpty())
            tvValidPeriod.setText(detail.lineStarTime.substring(0,10) + "至" + detail.lineEndTime.substring(0,10));
        else
            tvValidPeriod.setText("");

    }

}
