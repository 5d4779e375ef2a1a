// Stand-in for the consent SDK's entry point (UserMessagingPlatform): one consent information per application;
// no form is ever required.
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public class ConsentPlatform {
    private static final Map<Context, ConsentInfo> INFOS = new WeakHashMap<>();

    public interface FormDismissedListener { void onConsentFormDismissed(ConsentError error); }

    public static synchronized ConsentInfo getConsentInfo(Context context) {
        return INFOS.computeIfAbsent(context.getApplicationContext(), c -> new ConsentInfo());
    }

    public static void showFormIfRequired(Activity activity, FormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
