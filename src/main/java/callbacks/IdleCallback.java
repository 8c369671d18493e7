package callbacks;

/**
 * Called by ForegroundTracker once a pause leaves no activity resumed.
 */
public interface IdleCallback {
    void onIdle();
}
