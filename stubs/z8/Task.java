/* Stand-in for Google Tasks' Task under a second name. */
package z8;

public class Task<T> extends i_2<T> {
}
