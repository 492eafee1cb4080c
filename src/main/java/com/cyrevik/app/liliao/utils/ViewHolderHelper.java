/*
 * Caches child view lookups for each list item in a SparseArray kept as the item view's tag, so
 * findViewById runs once per id for each recycled view.
 */
package com.cyrevik.app.liliao.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的子视图缓存(放在convertView的tag里)
 */
public class ViewHolderHelper {

    @SuppressWarnings("unchecked")
    public static <T extends View> T getAdapterView(View convertView, int id) {
        // Precondition: the tag must be unused or already hold this cache; any other tag object
        // makes this cast throw.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            // An id that is not found caches null, so it is looked up again on the next call.
            holder.put(id, child);
        }
        return (T) child;
    }
}
