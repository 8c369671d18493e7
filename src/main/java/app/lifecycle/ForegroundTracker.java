/*
 * Tracks which activities are resumed by keeping their identity hash codes in a shared static set
 * as lifecycle callbacks arrive. When a pause leaves that set empty, it calls the static idle
 * listener. The other callbacks only null-check their arguments.
 */
package app.lifecycle;

import callbacks.IdleCallback;

import runtime.NullChecks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    // Identity hash codes of the activities that are currently resumed.
    public static final HashSet<Integer> resumedActivities = new HashSet<>();
    public static IdleCallback idleListener;
    public static boolean enabled;
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        NullChecks.checkNotNullParameter(activity, "a");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        // Adding a code already present changes nothing, so repeated resumes of one activity count
        // once.
        resumedActivities.add(System.identityHashCode(activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        // Example: resume A, resume B, pause A leaves {B} and no call is made; pause B empties the
        // set and triggers onIdle.
        resumedActivities.remove(System.identityHashCode(activity));
        // Notify the listener once no activity is resumed any more.
        if (resumedActivities.isEmpty()) {
            // Reading the field once into a local means the null check and the call see the same
            // listener.
            IdleCallback callback = idleListener;
            if (callback != null) {
                callback.onIdle();
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        NullChecks.checkNotNullParameter(activity, "a");
        NullChecks.checkNotNullParameter(bundle, "b");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "a");
    }
}
