/* Stand-in for androidx ProcessLifecycleOwner: the Lifecycle of the whole app. It follows the app's activities,
   and observers' @OnLifecycleEvent(ON_START) methods run when the app comes to the foreground (the first
   activity starts). */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();

    public static LifecycleOwner get() {
        return owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    static class ProcessLifecycle extends Lifecycle implements Application.ActivityLifecycleCallbacks {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int started;

        /** Adds an observer (a Context: its Application is the app that is followed). */
        @Override
        public void addObserver(LifecycleObserver observer) {
            // The observer must be a Context, or this cast throws; the library accepts any
            // LifecycleObserver.
            Context context = (Context) observer;
            Application app = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
            if (app != application) {
                // A new Application is a new process: start over with it.
                application = app;
                observers.clear();
                started = 0;
                app.registerActivityLifecycleCallbacks(this);
            }
            // No catch-up here: the library delivers the events up to the current state, such as
            // ON_START, to a newly added observer.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }

        private void dispatch(Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on != null && on.value() == event) {
                        try {
                            method.invoke(observer);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                dispatch(Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // No ON_STOP is dispatched here; the library sends ON_PAUSE and ON_STOP shortly after
            // the last activity stops.
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
