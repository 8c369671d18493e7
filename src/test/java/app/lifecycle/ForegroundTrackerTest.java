/*
 * Robolectric tests of ForegroundTracker's static state: resumed activities are tracked across
 * lifecycle steps, the idle listener fires once when the last one pauses, and null arguments raise
 * messages naming the parameter.
 */
package app.lifecycle;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    /**
     * Idle call counter; JUnit makes a fresh instance per test, so it starts at zero.
     */
    int idle;

    @Before
    public void register() {
        // Static tracker state is reset so earlier tests cannot leak into this one.
        ForegroundTracker.resumedActivities.clear();
        ForegroundTracker.idleListener = null;
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ForegroundTracker.INSTANCE);
    }

    @Test
    public void lastPauseCallsIdleOnce() {
        ForegroundTracker.idleListener = () -> idle++;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Resumes first a second time; the later size of one expects this duplicate not to be
        // counted twice.
        ForegroundTracker.INSTANCE.onActivityResumed(first.get());
        first.pause().stop().destroy();
        assertEquals(1, ForegroundTracker.resumedActivities.size());
        assertEquals(0, idle);
        second.pause();
        assertTrue(ForegroundTracker.resumedActivities.isEmpty());
        assertEquals(1, idle);
    }

    @Test
    public void lastPauseWithoutListener() {
        // Passes only if pausing the last activity with no listener throws nothing.
        Robolectric.buildActivity(Activity.class).setup().pause();
    }

    @Test
    public void nullParametersAreNamed() {
        Exception e = assertThrows(NullPointerException.class, () -> ForegroundTracker.INSTANCE.onActivityStarted(null));
        assertTrue(e.getMessage().contains("activity"));
        e = assertThrows(NullPointerException.class,
                () -> ForegroundTracker.INSTANCE.onActivitySaveInstanceState(new Activity(), null));
        // Spaces make the parameter name match as a whole word.
        assertTrue(e.getMessage().contains(" b "));
    }
}
