// Stand-in for the game's C++ side, which implements the framework's native methods over JNI: no
// native library runs here, so Robolectric shadows (registered in robolectric.properties) play it.
package game;

import com.framework.common.Common;
import com.framework.common.GlobalDefine;
import com.framework.common.Purchase;
import com.framework.common.Share;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Game {
    /** The config the game hands over; a test may fill it. */
    public static final HashMap<String, Object> config = new HashMap<>();
    /** The game's ad flag. */
    public static boolean adEnabled = false;
    /** What the game was told, in order. */
    public static final List<String> told = new ArrayList<>();

    public static void reset() {
        config.clear();
        adEnabled = false;
        told.clear();
    }

    @Implements(GlobalDefine.class)
    public static class ShadowGlobalDefine {
        @Implementation
        protected static HashMap<String, Object> nativeGetConfig() {
            return new HashMap<>(config);
        }
    }

    @Implements(Common.class)
    public static class ShadowCommon {
        @Implementation
        protected static boolean isNativeAdEnable() {
            return adEnabled;
        }
    }

    @Implements(Purchase.class)
    public static class ShadowPurchase {
        @Implementation
        protected static void nativePurchaseCallback(boolean isSuccessful, String msg) {
            told.add("nativePurchaseCallback(" + isSuccessful + ", " + msg + ")");
        }

        @Implementation
        protected static void nativePurchaseBackGame() {
            told.add("nativePurchaseBackGame()");
        }
    }

    @Implements(Share.class)
    public static class ShadowShare {
        @Implementation
        protected static String nativeGetWritablePath() {
            return RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/";
        }

        @Implementation
        protected static void nativeShareSuccessNotification() {
            told.add("nativeShareSuccessNotification()");
        }
    }
}
