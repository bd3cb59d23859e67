package start;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Points the app's hosts at the stand-ins, and drives the app from screen to screen. */
public final class Settings {
    private Settings() {
    }

    public static void pointAt(StubServer stubs) {
        System.setProperty("app.api.baseUrl", stubs.url("api/v1/"));
        System.setProperty("app.google.baseUrl", stubs.url("google/v1/"));
        System.setProperty("app.google.tokenUrl", stubs.url("google/token"));
        System.setProperty("app.instagram.baseUrl", stubs.url("instagram/"));
        System.setProperty("app.instagram.authUrl", stubs.url("instagram/"));
        System.setProperty("app.s3.endpoint", stubs.url("s3/"));
        // The app keeps one S3 client a process; the next upload makes it again for these stand-ins.
        app.util.CoroutineUtils.setS3Client(null);
    }

    /**
     * Starts the activity of the intent and runs the main looper, starting each activity it starts
     * in turn, until no activity has been started and the looper has been idle for two seconds (or
     * the time is up). Returns the activity that shows then.
     */
    public static Activity runUntilRest(Intent intent, long maxMillis) throws Exception {
        goOnline();
        Activity current = start(intent);
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 5_000) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else if (!shadowOf(getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        return current;
    }

    /** The intent the launcher starts the app with. */
    public static Intent launcher() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The host's network: the active network has internet access, as on a device that is online. */
    public static void goOnline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Runs the main looper until condition holds, failing after maxMillis of real time. Each round
     * idles the looper, advancing its clock by stepMillis first when stepMillis is above 0.
     */
    public static void waitFor(String what, long maxMillis, long stepMillis, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            if (stepMillis > 0) shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMillis));
            else shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The intent as it reaches the other screen: through a Parcel, not as the same objects. */
    public static Intent parceled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Creates, starts and resumes the activity the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
