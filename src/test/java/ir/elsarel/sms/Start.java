package ir.elsarel.sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): does the host's part only. With the replacement web service running and the
 * app pointed at it, it launches the manifest's launcher activity as a user's launcher does, lets
 * the splash screen's delay pass and prints the screen the app reached.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        System.out.println("SMS-panel service (stubs/server) at " + AppHarness.SERVER.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppHarness.start(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = AppHarness.next(splash);
        AppHarness.waitFor(() -> true);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHarness.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
