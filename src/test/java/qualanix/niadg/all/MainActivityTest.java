/*
 * Starts MainActivity with the local app server running and checks the home tab by its screen
 * text. It then draws the whole window into a PNG. Finally it stops the server and clicks tabs 2
 * and 3, so those two tabs must render with no server, and each is polled until its title leads
 * the text.
 */
package qualanix.niadg.all;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qualanix.niadg.all.activty.MainActivity;

/** The start: the app server stand-in runs, MainActivity shows its tabs; prints them and saves target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndShowsEachTab() throws Exception {
        HttpServer server = TestSupport.server("stubs/appserver");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        String home = TestSupport.texts(screen);
        System.out.println(home);
        // texts reads the visible views depth-first, so the first line is the earliest text in the
        // layout.
        assertTrue(home.startsWith("首页\n"));
        // NATIVE graphics mode lets draw paint real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder is missing, and the path is relative to the
        // working directory.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
        activity.findViewById(R.id.tab2).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(screen).startsWith("网络百宝箱\n"));
        activity.findViewById(R.id.tab3).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(screen).startsWith("我的\n"));
    }
}
