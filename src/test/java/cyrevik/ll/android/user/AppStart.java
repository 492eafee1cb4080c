package cyrevik.ll.android.user;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StubServer;

/**
 * Starts the replacement server, then the app from the launcher its manifest declares, under Robolectric as its host;
 * prints what the screen shows and writes it to target/screen.png. Run: see README ("Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            Activity activity = Screen.launch();
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : Screen.texts(activity)) {
                System.out.println(text);
            }
            Screen.png(activity, "target/screen.png");
        } finally {
            server.stop();
        }
    }
}
