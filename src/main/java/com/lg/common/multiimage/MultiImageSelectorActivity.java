/*
 * Shows every image path from the media store, newest first, in a grid. The user toggles check
 * marks up to a limit, and the checked paths are returned in the order they were picked. The
 * adapter draws each tile's check from the shared mSelected list, so a toggle only needs to
 * refresh the adapter.
 */
package com.lg.common.multiimage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 图片选择器: 从手机图片中选择 max_select_count 张(select_count_mode 0 为单选),
 * 以 "select_result" 返回所选路径
 */
public class MultiImageSelectorActivity extends Activity {

    /**
     * Paths in the order they were checked. This list is also the returned result.
     */
    private final ArrayList<String> mSelected = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Mode 0 forces one image; any other mode uses max_select_count, default 9. With no extras
        // the mode defaults to 1, so the limit is 9.
        final int max = getIntent().getIntExtra("select_count_mode", 1) == 0 ? 1 : getIntent().getIntExtra("max_select_count", 9);
        // Resource id 0 is passed because getView inflates its own tile layout and never uses the
        // adapter's default view.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.item_album_grid, null);
                }
                ImageLoader.getInstance().displayImage("file://" + getItem(position), (ImageView) convertView.findViewById(R.id.album_image));
                ((CheckBox) convertView.findViewById(R.id.album_check)).setChecked(mSelected.contains(getItem(position)));
                return convertView;
            }
        };
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With a null cursor the adapter stays empty and the grid shows album_empty.
        while (cursor != null && cursor.moveToNext()) {
            adapter.add(cursor.getString(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        GridView grid = (GridView) findViewById(R.id.album_gridview);
        grid.setEmptyView(findViewById(R.id.album_empty));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = adapter.getItem(position);
                // A checked tile can always be unchecked, even at the limit. A new check past max
                // only shows a toast.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < max) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.album_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may be empty if nothing was checked. Leaving without Done returns the
                // default canceled result.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", mSelected));
                finish();
            }
        });
    }
}
