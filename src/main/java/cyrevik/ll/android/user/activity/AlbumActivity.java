/*
 * Shows every device image in a grid and lets the user check images into the shared pick list
 * Bimp.tempSelectBitmap. The total, including picks that are not album images, is capped at
 * PublicWay.num. On start it loads paths newest first and pre-checks the album images already in
 * the shared list, and each tap toggles a check within the cap. Done rebuilds the shared list,
 * keeping existing items and decoding thumbnails only for new picks. While alive, the activity is
 * listed in PublicWay.activityList.
 */
package cyrevik.ll.android.user.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.utils.Bimp;
import cyrevik.ll.android.user.utils.ImageItem;
import cyrevik.ll.android.user.utils.PublicWay;

/**
 * 相册: 从手机图片中勾选评价要上传的图片(最多PublicWay.num张), 完成后放入Bimp.tempSelectBitmap
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Smallest size a thumbnail side may shrink to. decodeThumbnail halves the image only while
     * both sides stay at or above this.
     */
    private static final int THUMB_SIZE = 240;
    /** Paths of every image on the device, newest first. */
    private List<String> imagePaths = new ArrayList<String>();
    /** Checked paths; starts with the pictures already picked. */
    private Set<String> selected = new LinkedHashSet<String>();
    private AlbumAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_album;
    }

    @Override
    public String getHeaderTitle() {
        return "相册";
    }

    @Override
    protected void initViews() {
        // destoryActivity in PhotoActivity finishes every activity in this list.
        PublicWay.activityList.add(this);
        // Paths must be loaded before the pre-check below, which keeps only shared picks whose
        // path appears among them.
        loadImagePaths();
        for (ImageItem item : Bimp.tempSelectBitmap) {
            if (imagePaths.contains(item.imagePath)) selected.add(item.imagePath);
        }
        GridView gridView = (GridView) findViewById(R.id.album_gridview);
        gridView.setEmptyView(findViewById(R.id.album_empty));
        adapter = new AlbumAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = imagePaths.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() + otherPicks() < PublicWay.num) {
                    selected.add(path);
                } else {
                    showToast("最多选择" + PublicWay.num + "张图片");
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.album_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.album_done) {
            // Picks that are not album images (camera photos) are kept; album picks follow the
            // check marks, keeping the bitmaps already made.
            List<ImageItem> result = new ArrayList<ImageItem>();
            // The result lists non-album picks first, in their old order, then checked paths in
            // the set's insertion order: earlier picks first, then new checks in the order tapped.
            for (ImageItem item : Bimp.tempSelectBitmap) {
                if (!imagePaths.contains(item.imagePath)) result.add(item);
            }
            for (String path : selected) {
                // An existing item is reused, so its bitmap is not decoded again.
                ImageItem item = findPicked(path);
                if (item == null) {
                    item = new ImageItem();
                    item.setImagePath(path);
                    item.setBitmap(decodeThumbnail(path));
                }
                result.add(item);
            }
            // The list is cleared and refilled in place, so code holding the same list object sees
            // the new contents.
            Bimp.tempSelectBitmap.clear();
            Bimp.tempSelectBitmap.addAll(result);
            // Bimp.max is lowered to the new list size when it is larger, and is left alone
            // otherwise.
            if (Bimp.max > Bimp.tempSelectBitmap.size()) Bimp.max = Bimp.tempSelectBitmap.size();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity so the shared list does not keep a finished one.
        PublicWay.activityList.remove(this);
        super.onDestroy();
    }

    /**
     * Counts shared picks whose path is not among the album images, such as camera photos. They
     * never appear in the grid but still use up the cap.
     */
    private int otherPicks() {
        int n = 0;
        for (ImageItem item : Bimp.tempSelectBitmap) {
            if (!imagePaths.contains(item.imagePath)) n++;
        }
        return n;
    }

    /**
     * Returns the first shared item with this exact path, or null.
     */
    private ImageItem findPicked(String path) {
        for (ImageItem item : Bimp.tempSelectBitmap) {
            if (path.equals(item.imagePath)) return item;
        }
        return null;
    }

    private void loadImagePaths() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Without a cursor the path list stays empty and the grid shows album_empty.
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows without a path are skipped, so every entry can be shown and compared.
            if (path != null) imagePaths.add(path);
        }
        cursor.close();
    }

    /**
     * 按缩略图大小解码, 供评价页面的九宫格显示
     */
    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000x3000 image the loop stops at sample 8, because one more halving would make
        // the height 187, below 240. The decoded bitmap is 500x375.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Grid adapter over imagePaths. Each bind reads the check state from the selected set, so
     * recycled tiles show the right mark.
     */
    private class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AlbumActivity.this, R.layout.item_album_grid, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.album_image);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.album_check);
            String path = imagePaths.get(position);
            ImageLoader.getInstance().displayImage("file://" + path, image,
                    ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            check.setChecked(selected.contains(path));
            return convertView;
        }
    }
}
