/*
 * Wraps the Adjust SDK in static helpers. initAdjust builds a production config at warning log
 * level, starts the SDK, and registers a lifecycle listener so activity resumes and pauses reach
 * Adjust. The track methods each build an AdjustEvent from a key, optionally with a callback id or
 * revenue, and send it. The static fields hold the app token and package code used by init and the
 * info URL.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import comcc.script.javafun.GlobalApplication;

/**
 * Declared abstract only so it cannot be instantiated; every member is static.
 */
public abstract class AdjustTracker {

    private static String appToken = "YOUR_ADJUST_APP_TOKEN";
    private static String packageCode = "FAAE";

    /**
     * The value is attached as the event's callback id, not as a parameter, and only the key is
     * logged.
     */
    public static void trackCustomEvent(String key,String value ){
        Log.i("CustomEvent ","key:" + key );

        AdjustEvent event = new AdjustEvent(key);
        event.setCallbackId(value);
        Adjust.trackEvent(event);
    }

    public static void trackAdRevenue(String key,int revenue,String currency){
        Log.i("Ad_Revenue ","key:" + key + ", num: "+revenue + ", cy: " +currency);
        AdjustEvent event = new AdjustEvent(key);
        // The int is widened to a double, so only whole currency units can be reported: revenue 3 with
        // "USD" sends 3.0.
        event.setRevenue(revenue,currency);
        Adjust.trackEvent(event);
    }


    public static String getPackageCode() {
        return packageCode;
    }

    /**
     * Run once; each further call registers another listener, so every resume and pause would
     * reach Adjust again per listener.
     */
    public static void initAdjust(){
        Log.i("AdjustMrg ","Adjust_AppToken："+ appToken);
        AdjustConfig config = new AdjustConfig(AppContextHolder.context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        // Without this listener Adjust never receives the onResume and onPause calls it uses for
        // sessions.
        GlobalApplication.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public static void trackEvent(String key) {
        AdjustEvent event = new AdjustEvent(key);
        Adjust.trackEvent(event);
    }
    /**
     * Appends packageCode as the pkg query parameter, so the current value yields pkg=FAAE.
     */
    public static String getInfoUrl(){
        return "https://info.example/info/get?pkg="+packageCode;
    }


    // Forwards activity resume/pause to Adjust's session tracking.
    private static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Only resume and pause do work; the other callbacks are required by the interface and
         * left empty.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ","onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ","onActivityPaused");
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
