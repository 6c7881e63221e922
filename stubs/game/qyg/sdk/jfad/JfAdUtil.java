// Stand-in for the JF ad SDK, which has no ads of its own here: before init it answers showFailed,
// after it it hands the slot over to the channel with showQuDao.
package game.qyg.sdk.jfad;

import android.app.Activity;
import android.util.Log;

import game.qyg.sdk.jfad.listener.JfAdShowResultListener;

public class JfAdUtil {
    private static final JfAdUtil INSTANCE = new JfAdUtil();
    private boolean initialised;

    public static JfAdUtil getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        initialised = true;
        Log.i("JfAdUtil", "init");
    }

    public void showChaPingAd(int slot, JfAdShowResultListener listener) {
        Log.i("JfAdUtil", "showChaPingAd " + slot);
        if (!initialised) {
            listener.showFailed("not initialised");
        } else {
            listener.showQuDao("no ad, handed to the channel");
        }
    }
}
