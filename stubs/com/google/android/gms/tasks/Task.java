/* Stand-in for Google Tasks' Task; it is every other Task name too. */
package com.google.android.gms.tasks;

public class Task<T> extends tasks.Task<T> {
}
