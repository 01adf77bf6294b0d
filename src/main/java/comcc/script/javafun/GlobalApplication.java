/*
 * Application subclass that, on creation, records itself both as the getInstance singleton and in
 * AppContextHolder, then starts tracking through AdjustTracker.initAdjust.
 */
package comcc.script.javafun;

import android.app.Application;

import analytics.AdjustTracker;
import analytics.AppContextHolder;

public class GlobalApplication extends Application {

    private static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.context = this;
        AdjustTracker.initAdjust();
    }
}
