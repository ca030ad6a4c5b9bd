/*
 * Turns what a screen shows into plain text, one line per view, so tests can assert on text.
 * waitFor polls the main looper, so work posted from the app's background threads gets applied.
 * server starts the local app server on the port the app calls.
 */
package qualanix.niadg.all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import qualanix.niadg.all.entity.ApiConfig;

/** Helpers shared by the tests: screen texts, waiting on the app's threads, the app server. */
public class TestSupport {

    /** Every text under view, one a line. */
    public static String texts(View view) {
        // Invisible and gone views drop out together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        // QMUIQQFaceView is not a TextView, so its text is read on its own.
        if (view instanceof QMUIQQFaceView) {
            return ((QMUIQQFaceView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        // Children are read in order, depth-first, and a leaf that shows no text adds nothing. For
        // example, a layout with a visible A and a gone B gives A and a newline.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The first visible view under root whose text is text. */
    public static View withText(View root, String text) {
        // Matches the whole text exactly, searching depth-first, and gives null when nothing
        // matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the dialog shown last. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Runs the main looper until condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first. Otherwise the loop runs posted main-thread work and
        // sleeps 20 ms, giving the app's threads time to post results, for roughly 1000 rounds in
        // 20 s.
        for (long end = System.nanoTime() + 20_000_000_000L; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app server stand-in on ApiConfig.baseUrl's port, serving the files under data. */
    public static HttpServer server(String data) throws IOException {
        // URI.getPort gives -1 when baseUrl names no port, and the socket address rejects that, so
        // baseUrl must carry a port.
        return AppServer.start(URI.create(ApiConfig.baseUrl).getPort(), new File(data));
    }
}
