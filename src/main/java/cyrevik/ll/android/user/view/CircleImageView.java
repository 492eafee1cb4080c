/*
 * Exposes only the two-argument constructor used for layout inflation and adds nothing to
 * CircleImage.
 */
package cyrevik.ll.android.user.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrevik.app.liliao.view.CircleImage;

/**
 * 圆形头像: 把图片裁成控件内切的圆
 */
public class CircleImageView extends CircleImage {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
