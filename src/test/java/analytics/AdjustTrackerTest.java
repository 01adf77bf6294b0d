/*
 * Robolectric tests for AdjustTracker running under GlobalApplication, whose onCreate already
 * calls initAdjust. They check the tracker's log lines over an activity resume and pause,
 * re-initialise with a usable token and poll the Adjust queue file for a session and three events,
 * and check the info URL.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.adjust.sdk.ActivityPackage;
import comcc.script.javafun.GlobalApplication;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {

    @Test
    public void hostStartsAppWhoseTrackerSeesResumeAndPause() {
        // setup() runs create, start and resume, so exactly one resume and then one pause follow
        // the token line logged at start-up.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(List.of("Adjust_AppToken：YOUR_ADJUST_APP_TOKEN", "onActivityResumed", "onActivityPaused"),
                ShadowLog.getLogsForTag("AdjustMrg ").stream().map(log -> log.msg).toList());
    }

    // Adjust takes a 12-character token and INTERNET, which an installed app holds.
    @Test
    public void resumeStartsSessionAndEachTrackedEventIsQueued() throws Exception {
        GlobalApplication app = GlobalApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Field appToken = AdjustTracker.class.getDeclaredField("appToken");
        appToken.setAccessible(true);
        // The private static appToken is set with a null receiver before initAdjust reads it.
        appToken.set(null, "abcdefgh1234");
        AdjustTracker.initAdjust();
        // Restoring the placeholder keeps the test token from reaching other tests through the
        // static field.
        appToken.set(null, "YOUR_ADJUST_APP_TOKEN");
        Robolectric.buildActivity(Activity.class).setup();
        AdjustTracker.trackEvent("abc123");
        AdjustTracker.trackCustomEvent("def456", "level-5");
        AdjustTracker.trackAdRevenue("ghi789", 3, "USD");
        // Up to 100 reads, 100 ms apart, about ten seconds in all.
        for (int tries = 0; tries < 100; tries++, Thread.sleep(100)) {
            try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("AdjustIoPackageQueue"))) {
                @SuppressWarnings("unchecked")
                List<ActivityPackage> packages = (List<ActivityPackage>) in.readObject();
                // A short list, or a missing file caught below, means the writes are unfinished,
                // so the loop reads again.
                if (packages.size() < 4) continue;
                assertEquals("[session, event'abc123', event'def456', event(3.00000 USD, 'ghi789')]", packages.toString());
                // Index 2 is the custom event, whose second argument is sent as event_callback_id.
                assertEquals("level-5", packages.get(2).getParameters().get("event_callback_id"));
                return;
            } catch (IOException notWrittenYet) {
            }
        }
        throw new AssertionError("Adjust queued fewer than 4 packages");
    }

    @Test
    public void infoUrlNamesPackageCode() {
        assertEquals("https://info.example/info/get?pkg=FAAE", AdjustTracker.getInfoUrl());
    }
}
