// Minified name of RxJava 2's io.reactivex.Scheduler: is one, handing its work on to the real scheduler it wraps.
package j6;

import io.reactivex.Scheduler;

public class g_2 extends Scheduler {
    private final Scheduler real;

    public g_2(Scheduler real) {
        this.real = real;
    }

    @Override
    public Worker createWorker() {
        return real.createWorker();
    }
}
