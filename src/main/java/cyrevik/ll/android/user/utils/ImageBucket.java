/*
 * Plain holder of a bucket name, its image list and a count.
 */
package cyrevik.ll.android.user.utils;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

}
