package analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(List.of("Adjust_AppToken：YOUR_ADJUST_APP_TOKEN", "onActivityResumed", "onActivityPaused"),
                ShadowLog.getLogsForTag("AdjustMrg ").stream().map(log -> log.msg).toList());
    }

    @Test
    public void infoUrlNamesPackageCode() {
        assertEquals("https://info.example/info/get?pkg=FAAE", AdjustTracker.getInfoUrl());
    }
}
