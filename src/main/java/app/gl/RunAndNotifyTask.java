/*
 * Runs a pixel readback, then wakes all threads waiting on the given lock.
 */
package app.gl;

public final class RunAndNotifyTask implements Runnable {
    public final Runnable task;
    public final Object lock;

    public RunAndNotifyTask(PixelReadbackTask task, Object lock) {
        this.task = task;
        this.lock = lock;
    }

    @Override
    public final void run() {
        // Runs outside the lock; an exception here skips the notify.
        task.run();
        // Wake the threads waiting on the lock
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
