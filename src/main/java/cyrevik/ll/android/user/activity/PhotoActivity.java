/*
 * Lets a user rate a finished order with one to five stars, write a comment of up to 100
 * characters and attach up to five photos, then submits the rating. Setup reads the order from an
 * intent extra, fills the therapist summary and the star buttons, and builds a photo grid that
 * reads the shared list Bimp.tempSelectBitmap, which the camera result adds to. Submitting first
 * uploads the selected photos one at a time and collects the returned URLs in photoUrl, then a
 * message on myhandler sends the comment with those URLs. On success the screen posts an event,
 * sets a result code and finishes every activity registered in PublicWay.activityList.
 */
package cyrevik.ll.android.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.DataCallback;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.PhotoUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.libary.util.AppManager;
import com.lg.common.manager.UserManager;
import com.lg.common.multiimage.LGMultiImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.eventbus.OrderToEvaluteEventbus;
import cyrevik.ll.android.user.utils.Bimp;
import cyrevik.ll.android.user.utils.FileUtils;
import cyrevik.ll.android.user.utils.ImageItem;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.utils.PublicWay;
import cyrevik.ll.android.user.utils.Res;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static bitmap of the add-photo icon, decoded in initViews.
     */
    public static Bitmap bimap;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult:
     * SELECT_PICTURE for the album screen, TAKE_PICTURE for the camera.
     */
    private static final int SELECT_PICTURE = 0;
    private static final int TAKE_PICTURE = 1;

    private GridView noScrollgridview;
    private GridAdapter adapter;


    private OrderDetailsCurrentOrderActivity orderDetailsCurrentOrderActivity;

    private View parentView;
    private PopupWindow pop = null;

    /**
     * Maximum number of photos; the grid, the camera path in onActivityResult and the selector in
     * getImagePaths all use it.
     */
    private static final int IMAGE_CONUNTS = 5;    //上传图片数
    private List<String> imagePath;
    private LinearLayout ll_popup;
    private String TAG = "PhotoActivity";

    /**
     * Number of stars currently selected, from 0 to 5. changeStarEvaluation compares each new
     * level against it to decide which buttons change, and uploadPicture sends it as decimal text.
     */
    private int starLevel = 0;

    private String orderId;
    private int tid;
    private String msg;
    private int isOrderDetels;//为1时表示从OrderDetailsCurrentOrderActivity跳转过来
    private static final int START_LEVEL_ONE = 1;
    private static final int START_LEVEL_TWO = 2;
    private static final int START_LEVEL_THREE = 3;
    private static final int START_LEVEL_FOUR = 4;
    private static final int START_LEVEL_FIVE = 5;
    /**
     * Message codes for myhandler. EVALUTE_RESULT_CODE is the result code that closeActivity hands
     * back to the caller.
     */
    private static final int EVALUTE_SUCCESS = 0x00001001;
    private static final int EVALUTE_FALIL = 0x00001002;
    public static final int EVALUTE_RESULT_CODE = 0x00001022;


    /**
     * The five star buttons in order, so index i is star i+1. It is filled in initViews and
     * indexed by the ranges in changeStarEvaluation.
     */
    List<Button> starList;

    @InjectView(R.id.start_1)
    Button start_1;
    @InjectView(R.id.start_2)
    Button start_2;
    @InjectView(R.id.start_3)
    Button start_3;
    @InjectView(R.id.start_4)
    Button start_4;
    @InjectView(R.id.start_5)
    Button start_5;
    @InjectView(R.id.evaluation_edittext)
    EditText evaluation_edittext;
    @InjectView(R.id.order_evaluation_button)
    Button order_evaluation_button;
    @InjectView(R.id.edittextlabel)
    TextView medittextlabel;
    @InjectView(R.id.tv_hint_upload)
    TextView tvHintUpload;
    @InjectView(R.id.imageview)
    ImageView imageView;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.ratingbar)
    RatingBar ratingBar;
    @InjectView(R.id.tv_duration)
    TextView tvDuration;
    @InjectView(R.id.tv_major)
    TextView tvMajor;
    @InjectView(R.id.no_order_evaluation_button)
    Button noOrderEvaluationButton;
    /**
     * The order being rated, from the "orderDetailData" extra.
     */
    public static OrderDetailData orderDetailData;


    @Override
    protected void initViews() {

        LogUtils.e(TAG, "可以执行刷新的方法");

        // photoUrl has to exist before any upload callback adds to it.
        photoUrl = new ArrayList<>();
        getToolBar().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destoryActivity();
            }
        });
        // The extra must be present, because the lines below read orderId, tid and the display
        // fields from this object without a null check.
        orderDetailData = (OrderDetailData) getIntent().getSerializableExtra("orderDetailData");

        Res.init(this);
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.icon_addpic_unfocused);
        // Registers this activity so that destoryActivity, which finishes every entry in the list,
        // also finishes this screen. onDestroy removes it again.
        PublicWay.activityList.add(this);

        parentView = getLayoutInflater().inflate(R.layout.activity_selectimg, null);
        orderId = orderDetailData.orderId;
        tid = orderDetailData.tid;
        getToolBar().setTitle("评价");
        starList = new ArrayList<>();
        isOrderDetels = getIntent().getIntExtra("isOrderDetels", -1);
        name.setText(orderDetailData.therapistName);
        tvDuration.setText(orderDetailData.phyDuration + "分钟");
        ImageLoader.getInstance().displayImage(orderDetailData.getTherapistIconURL(), imageView, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
        ratingBar.setRating(orderDetailData.therapistScore);
        tvMajor.setText(orderDetailData.projName);
        start_1.setOnClickListener(this);
        start_2.setOnClickListener(this);
        start_3.setOnClickListener(this);
        start_4.setOnClickListener(this);
        start_5.setOnClickListener(this);
        order_evaluation_button.setOnClickListener(this);
        starList.add(start_1);
        starList.add(start_2);
        starList.add(start_3);
        starList.add(start_4);
        starList.add(start_5);
        // starLevel is still 0 here, so this selects all five buttons as the default rating.
        changeStarEvaluation(START_LEVEL_FIVE);
        // When flag is true, the earlier comment text and star level are restored from the extras
        // and replace the five-star default.
        flag = getIntent().getBooleanExtra("flag", false);
        if (flag) {
            evaluation_edittext.setText(getIntent().getStringExtra("msg"));
            changeStarEvaluation(getIntent().getIntExtra("level", -1));
        }

        evaluation_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text. Above 100 characters, the first 100 are written back,
                // which fires this listener again with the shorter text. The label shows the
                // trimmed length, for example "37/100".
                String content = s.toString().trim();
                int length = content.length();
                if (length > 100) {
                    content = content.substring(0, 100);
                    evaluation_edittext.setText(content);
                }

                // The no-comment button is hidden as soon as any non-blank text exists and is
                // shown again when the text is blank.
                if (length > 0) {
                    noOrderEvaluationButton.setVisibility(View.GONE);
                } else {
                    noOrderEvaluationButton.setVisibility(View.VISIBLE);
                }

                medittextlabel.setText(content.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Init also starts the grid adapter's loading thread through update().
        Init();

    }

    @Override
    protected int tellMeLayout() {
        // The same layout resource that initViews inflates into parentView.
        return R.layout.activity_selectimg;
    }


    private String[] urls;

    public void getImagePaths() {
        LGMultiImage.getInstance().openMultiImageSelector(this, IMAGE_CONUNTS, new LGMultiImage.OnImageSelectedCallBack() {
            @Override
            public void onSelectedResult(List<String> strings) {
                // The selection replaces the imagePath field as a whole, while the grid adapter
                // keeps the list it was given in Init.
                imagePath = strings;
                // Asks for a decode with a target size of 300 by 300 and, once loaded, shows the
                // bitmap in imageView.
                ImageSize imageSize = new ImageSize(300, 300);
                ImageLoader.getInstance().loadImage("file://", imageSize, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        imageView.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        });
    }


    /**
     * Finishes every non-null activity in PublicWay.activityList, this one included. It then
     * empties the shared photo selection and resets Bimp.max to 0, so the adapter's loading pass
     * counts again from zero.
     */
    public void destoryActivity() {
        for (int i = 0; i < PublicWay.activityList.size(); i++) {
            if (null != PublicWay.activityList.get(i)) {
                PublicWay.activityList.get(i).finish();
                LogUtils.e("activity", "" + PublicWay.activityList.get(i));
            }
        }
        if (Bimp.tempSelectBitmap.size() > 0) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
        }
    }

    public void Init() {

        // Binds the grid to a new adapter and starts its loading pass. The transparent selector
        // removes the pressed highlight on cells, and tapping any cell, a photo cell included,
        // opens AlbumActivity.
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imagePath = new ArrayList<>();
        adapter = new GridAdapter(this, imagePath);
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Request code SELECT_PICTURE makes onActivityResult refresh the grid when
                // the picker returns.
                Intent intent = new Intent(PhotoActivity.this, AlbumActivity.class);
                startActivityForResult(intent, SELECT_PICTURE);
            }
        });
    }

    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return path;
    }

    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private boolean shape;
        private int selectedPosition = -1;
        private List<String> imagePath;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context, List<String> imagePath) {
            inflater = LayoutInflater.from(context);

            this.imagePath = imagePath;
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // One cell for each selected photo plus one add cell, capped at IMAGE_CONUNTS. For
            // example, 3 photos give 4 cells, and 5 photos give 5 cells with no add cell.
            return (Bimp.tempSelectBitmap.size() == IMAGE_CONUNTS) ? IMAGE_CONUNTS : Bimp.tempSelectBitmap.size() + 1;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each bind also sets the outer activity's upload hint: it is hidden once any photo is
            // selected.
            if (Bimp.tempSelectBitmap.size() > 0) {
                tvHintUpload.setVisibility(View.GONE);
            } else {
                tvHintUpload.setVisibility(View.VISIBLE);
            }
            // The cell right after the last photo is the add button. Earlier cells show the
            // selected photos' bitmaps in selection order.
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                if (position == IMAGE_CONUNTS) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * Bound to the looper of the thread that built the adapter, so refreshes requested by the
         * loading thread run there. Message 1 refreshes the activity's adapter field, which is the
         * instance created in Init.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * On a new thread, raises Bimp.max one step at a time until it equals the number of
         * selected photos. It posts message 1 after each step and once more when the two match.
         * Example: with max 0 and 2 photos it posts three refreshes and leaves max at 2.
         */
        public void loading() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (Bimp.max == Bimp.tempSelectBitmap.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onRestart() {
        // Runs the loading pass again when the user returns to this screen, so the grid shows the
        // current selection.
        adapter.update();
        super.onRestart();
    }

    public void photo() {
        // The captured thumbnail comes back through onActivityResult under TAKE_PICTURE.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case TAKE_PICTURE:
                // Adds a photo only when the camera returned OK and fewer than IMAGE_CONUNTS are
                // selected. The "data" extra holds the camera's small bitmap. The file is saved
                // under the current millisecond time as its name, and that name is recorded as the
                // path.
                if (Bimp.tempSelectBitmap.size() < IMAGE_CONUNTS && resultCode == RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);

                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    takePhoto.setImagePath(fileName);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
            case SELECT_PICTURE:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key keeps all keys from the default handling. The back key
        // instead closes all registered activities through destoryActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            destoryActivity();
        }
        return true;
    }

    private int uploadIndex = 0;


    /**
     * 更改星级标签
     */
    private void changeStarEvaluation(int level) {
        // Changes only the buttons between the old level and the new one. Example: from 2 to 4,
        // indices 2 and 3 (stars 3 and 4) are selected; from 4 to 1, indices 1 to 3 are cleared;
        // an equal level changes nothing. level must lie between 0 and 5 so that the indices stay
        // inside starList.
        int startIndedx = 0;
        int endIndex = 0;

        if (level > starLevel) {
            startIndedx = starLevel;
            endIndex = level;
            changeStarStatusSelect(startIndedx, endIndex);
        } else if (level < starLevel) {
            startIndedx = level;
            endIndex = starLevel;
            changeStarStatusNormal(startIndedx, endIndex);
        }
        starLevel = level;

    }


    /**
     * 更改评星状态，选中状态
     */
    private void changeStarStatusSelect(int startIndedx, int endIndex) {
        // The range is half-open: indices startIndedx through endIndex - 1.
        for (int i = startIndedx; i < endIndex; i++) {
            starList.get(i).setSelected(true);
        }

    }

    /**
     * 更改评星状态，普通状态
     */
    private void changeStarStatusNormal(int startIndedx, int endIndex) {
        for (int i = startIndedx; i < endIndex; i++) {
            starList.get(i).setSelected(false);
        }


    }


    @Override
    public void onClick(View v) {
        // Each star button sets the level equal to its position, so tapping star 3 leaves exactly
        // stars 1 to 3 selected.
        switch (v.getId()) {
            case R.id.start_1:
                changeStarEvaluation(START_LEVEL_ONE);
                break;
            case R.id.start_2:
                changeStarEvaluation(START_LEVEL_TWO);
                break;
            case R.id.start_3:
                changeStarEvaluation(START_LEVEL_THREE);
                break;
            case R.id.start_4:
                changeStarEvaluation(START_LEVEL_FOUR);
                break;
            case R.id.start_5:
                changeStarEvaluation(START_LEVEL_FIVE);
                break;
            case R.id.order_evaluation_button:
                clickCommit();
                break;

        }
    }

    /**
     * 提交
     */
    private void clickCommit() {

        // The raw text is read and checked with TextUtils.isEmpty, so text made only of spaces
        // still counts as a comment.
        msg = evaluation_edittext.getText().toString();

        // Without an order id the method returns and no message is shown.
        if (orderId == null) return;

        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(this, "评论内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        } else {

            // stopLoading is called by myhandler and by the upload's error paths.
            showLoading("");

            // Copies the selected photos' paths into urls in grid order. upLoad reads them by
            // uploadIndex.
            urls = new String[Bimp.tempSelectBitmap.size()];

            for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                urls[i] = Bimp.tempSelectBitmap.get(i).imagePath;
            }

            // With no photos the comment is sent at once with an empty URL list. Otherwise it is
            // sent only after the last upload succeeds.
            if (Bimp.tempSelectBitmap.size() == 0) {
                uploadPicture();
            } else {
                upLoad();
            }
        }

    }


    /**
     * Sends only the photo at uploadIndex. The next one starts from uploadPic's success callback,
     * so uploads run strictly one after another.
     */
    public void upLoad() {
        if (uploadIndex < Bimp.tempSelectBitmap.size()) {
            String file = urls[uploadIndex];
            upLoadUserHead(file);
        }
    }

    private void upLoadUserHead(String filepath) {
        LogUtils.e("MineFragment", "上传图片了::" + filepath);
        uploadPic(filepath);
    }

    /**
     * Handle of the comment request, which uploadPicture checks before sending again.
     */
    private RequestHandle requestHandle;

    /**
     * 提交评论
     */
    public void uploadPicture() {

        LogUtils.e(TAG, "orderId:" + orderId + " msg:" + msg + " URl" + TextUtils.join(",", photoUrl) + " starLevel::" + starLevel);

        // While an earlier request is still running, or if it was cancelled, this call sends
        // nothing.
        if (requestHandle != null) {
            if (requestHandle.isFinished() && !requestHandle.isCancelled()) {
                // The photo URLs are joined with commas, so two uploads give "u1,u2". onFinish
                // posts EVALUTE_SUCCESS so the follow-up runs on myhandler's thread.
                requestHandle = DataDriver.userCommentOrder(orderId, msg, starLevel + "", TextUtils.join(",", photoUrl), new DataCallback() {
                    @Override
                    public void onFinish() {
                        myhandler.sendEmptyMessage(EVALUTE_SUCCESS);
                    }
                });
            }

        } else {

            // First submission from this screen.
            requestHandle = DataDriver.userCommentOrder(orderId, msg, starLevel + "", TextUtils.join(",", photoUrl), new DataCallback() {
                @Override
                public void onFinish() {
                    myhandler.sendEmptyMessage(EVALUTE_SUCCESS);
                }
            });

        }

    }

    private static final int LOAD_PICTURE_SUCESS = 0x00001003;


    /**
     * Handles three codes. Success ends the screen, failure only shows a toast and clears the
     * loading state, and LOAD_PICTURE_SUCESS submits the comment after all photos are uploaded.
     */
    private Handler myhandler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case EVALUTE_SUCCESS:
                    Toast.makeText(PhotoActivity.this, "评论成功", Toast.LENGTH_SHORT).show();

                    ManagedEventBus.getInstance().post(new OrderToEvaluteEventbus());
                    stopLoading();

                    // When the screen was opened from the order details screen (isOrderDetels 1),
                    // that screen is closed too.
                    if (isOrderDetels == 1) {
                        AppManager.getAppManager().finishActivity(OrderDetailsCurrentOrderActivity.class);
                        LogUtils.e(TAG, "关闭activity、");
                    }

                    closeActivity();
                    break;
                case EVALUTE_FALIL:
                    Toast.makeText(PhotoActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                    stopLoading();
                    break;
                case LOAD_PICTURE_SUCESS:
                    uploadPicture();
                    break;
            }
        }

        ;
    };

    private void closeActivity() {
        // The result code is set before destoryActivity finishes this activity, so the caller
        // receives it.
        setResult(EVALUTE_RESULT_CODE);
        destoryActivity();
    }

    private List<String> photoUrl;
    private boolean flag = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (starList != null) {
            starList.clear();
        }
        // Unregisters this activity and empties the shared selection, so a later instance does not
        // start with these photos.
        PublicWay.activityList.remove(this);
        if (Bimp.tempSelectBitmap.size() > 0) {
            Bimp.tempSelectBitmap.clear();
            Bimp.max = 0;
        }
        if (myhandler != null) {
            // Drops pending messages, so no queued success or submit runs against the destroyed
            // activity.
            myhandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the generated injector. The lookups search the
        // activity's content view, so the layout must already be set when this runs.
        ButterKnife.inject(this);
    }

    /**
     * 上传图片
     */
    private void uploadPic(String protraitPath) {
        // A missing compressed file returns here without advancing uploadIndex, so the chain stops
        // and the comment is not sent.
        File file = getCompressFile(protraitPath);
        if (!file.exists()) {
            return;
        }
        RequestParams params = new RequestParams();
        try {
            params.put("file", file, "image/png");
            // The form carries the file as image/png together with the current user's id as uId.
            params.put("uId", UserManager.getInstance().getUserId());
            LGHttp.getInstance().doPost(PhotoActivity.this, "http://common.api.example/api/customer/uploadPhoto", params, new LgHttpJsonCallBack<HttpResult>() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString, HttpResult httpResult) {
                    // The response's data field is itself JSON text, and its photo member is the
                    // stored URL. A parse error stops the chain and clears the loading state.
                    String JsonString = httpResult.data;
                    try {
                        String iconUrl = new JSONObject(JsonString).getString("photo");
                        photoUrl.add(iconUrl);
                        LogUtils.e("MineFragment", "上传图片成功了::" + iconUrl);
                        // Example with two photos: the first success sets uploadIndex to 1 and
                        // uploads urls[1]. The second success sets it to 2, which equals the
                        // count, so myhandler submits the comment.
                        uploadIndex++;
                        if (uploadIndex == Bimp.tempSelectBitmap.size()) {
                            myhandler.sendEmptyMessage(LOAD_PICTURE_SUCESS);
                        } else {
                            upLoad();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        stopLoading();
                    }
                }

                // Shows the server's text. uploadIndex does not advance, so no further upload or
                // submit happens.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, HttpResult httpResult) {
                    Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();
                    System.out.println(responseString);
                    stopLoading();
                }

                @Override
                protected HttpResult parseResponse(String responseString, boolean asString) throws Throwable {
                    return HttpResultUtils.parseJson(responseString, false);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * First reads only the image bounds, then decodes with the inSampleSize that PhotoUtils
     * computes for a 480 by 800 target. It re-encodes the image as JPEG at quality 60 and writes
     * the bytes to the Liliao_Cache folder under the cache directory, in a file named after the
     * current milliseconds.
     */
    private File getCompressFile(String protraitPath) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(protraitPath, option);

        int height = option.outHeight;
        int width = option.outWidth;

        int reqHeight = 800;
        int reqWidth = 480;

        int heightRatio = 0;
        int widthRatio = 0;

        if (height > reqHeight || width > reqWidth) {
            heightRatio = Math.round((float) height / (float) reqHeight);
            widthRatio = Math.round((float) width / (float) reqWidth);
        }
        option.inSampleSize = PhotoUtils.calculateInSampleSize(option, reqWidth, reqHeight);
        // The second decode needs inJustDecodeBounds set to false to return pixels; while it is
        // true, decodeFile fills only the size fields and returns no bitmap.
        option.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(protraitPath, option);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        byte[] bytes = baos.toByteArray();

        return PhotoUtils.byte2File(bytes, getCacheDir() + "/Liliao_Cache/", System.currentTimeMillis() + ".png");
    }
}
