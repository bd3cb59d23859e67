package start;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.StubServer;

/**
 * A test class that runs against the stand-ins extends this: they come up and the app's settings
 * point at them before its first test, and they stop after its last.
 */
public abstract class StandIns {
    protected static StubServer stubs;

    @BeforeClass
    public static void startStandIns() throws Exception {
        stubs = StubServer.start(0);
        Settings.pointAt(stubs);
    }

    @AfterClass
    public static void stopStandIns() {
        stubs.stop();
    }
}
