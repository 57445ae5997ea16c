/* Stand-in for androidx LifecycleObserver. */
package n1;

public interface o_2 {
}
