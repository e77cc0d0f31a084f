package android.pay;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start. It plays the host's part: Robolectric is Android, which installs the app (granting the
 * permissions that the manifest asks for) and launches GameActivity; standard input is the game's
 * JS side. Each line is a call of one of PayGBox's public static methods, its name and then its
 * arguments, the last String argument taking the rest of the line, e.g. "payjni 1 0 0 shop". Each
 * call runs on the main thread, then the main looper runs 30 s of its clock. The Android log goes
 * to standard output, with each new toast and each activity started. It ends at the end of input.
 * Run: mvn -q test-compile exec:java (exec:exec would pass standard input on without its end)
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Properties config = new Properties();
        config.load(Host.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        AndroidManifest manifest = new AndroidManifest(Paths.get(config.getProperty("android_merged_manifest")), null, null);
        shadowOf(app).grantPermissions(manifest.getUsedPermissions().toArray(new String[0]));
        // A device's id, made at its first start.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        Robolectric.buildActivity(GameActivity.class).setup();
        int toasts = report(app, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            Method method = find(words[0]);
            if (method == null) {
                System.out.println("no call " + words[0]);
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            String[] parts = types.length == 0 ? new String[0] : (words.length > 1 ? words[1] : "").split("\\s+", types.length);
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String part = i < parts.length ? parts[i] : "";
                values[i] = types[i] == int.class ? Integer.valueOf(part) : part;
            }
            Object result = method.invoke(null, values);
            if (method.getReturnType() != void.class) {
                System.out.println("=> " + result);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
            toasts = report(app, toasts);
        }
    }

    private static Method find(String name) {
        for (Method method : PayGBox.class.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    /** Prints the toasts shown since the first `seen` and the activities started; answers the toast count. */
    private static int report(Application app, int seen) {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (Toast toast : shown.subList(seen, shown.size())) {
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + intent);
        }
        return shown.size();
    }
}
