/* Stand-in for androidx OnLifecycleEvent: marks an observer method to call on the given event. */
package n1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface y_2 {
    l_2.a_2 value();
}
