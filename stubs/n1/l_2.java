/* Stand-in for androidx Lifecycle of the process: it follows the app's activities, and observers'
   @y_2(ON_START) methods run when the app comes to the foreground (the first activity starts). */
package n1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class l_2 implements Application.ActivityLifecycleCallbacks {
    private final List<o_2> observers = new ArrayList<>();
    private Application application;
    private int started;

    /** Adds an observer (a Context: its Application is the app that is followed). */
    public void a(o_2 observer) {
        Context context = (Context) observer;
        Application app = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
        if (app != application) {
            // A new Application is a new process: start over with it.
            application = app;
            observers.clear();
            started = 0;
            app.registerActivityLifecycleCallbacks(this);
        }
        observers.add(observer);
    }

    private void dispatch(a_2 event) {
        for (o_2 observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                y_2 on = method.getAnnotation(y_2.class);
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
            dispatch(a_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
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

    /** Lifecycle events. */
    public enum a_2 {
        ON_START
    }
}
