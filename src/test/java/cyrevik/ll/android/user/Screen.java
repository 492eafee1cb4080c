package cyrevik.ll.android.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The host's part for tests and the start: launch, let the network and the main looper settle, read and draw the screen. */
public class Screen {

    /** Starts the activity that the manifest declares as the launcher, as the host does. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        try {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the background work (HTTP, images) has answered and nothing is left to run. */
    public static void settle() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            main.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = main.isIdle() && !working() ? quiet + 1 : 0;
        }
    }

    /** True while a thread of the app's HTTP client or image loader has a task (an idle pool thread waits in getTask). */
    private static boolean working() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String name = e.getKey().getName();
            if (name.startsWith("LGHttp") || name.startsWith("uil-pool")) {
                boolean idle = false;
                for (StackTraceElement frame : e.getValue()) {
                    idle |= frame.getMethodName().equals("getTask");
                }
                if (!idle) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the activity that the given one started last, as the host would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The shown views' texts, top to bottom, then left to right. */
    public static List<String> texts(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        views.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? pa[1] - pb[1] : pa[0] - pb[0];
        });
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the window to a PNG file. */
    public static void png(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
