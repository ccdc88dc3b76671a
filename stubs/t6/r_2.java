// Minified name of RxJava 2's ObservableObserveOn (final): an Observable that hands on to one; a = subscribe.
package t6;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

public final class r_2<T> extends Observable<T> {
    private final ObservableObserveOn<T> real;

    public r_2(ObservableSource<T> source, Scheduler scheduler, int bufferSize) {
        real = new ObservableObserveOn<>(source, scheduler, false, bufferSize);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }

    public void a(Observer<? super T> observer) {
        subscribe(observer);
    }
}
