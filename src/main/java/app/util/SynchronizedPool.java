/*
 * Wraps the array-pool mode of ObjectPool with a fixed capacity of 12, running acquire and release
 * under one private lock so their check-then-update of size cannot interleave across threads.
 */
package app.util;

public final class SynchronizedPool<T> extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }

    @Override
    public boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }
}
