// Stand-in for the map engine's UI-thread hook: an action run on the main thread.
package app.map.core;

public abstract class MainThreadAction implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
