// Minified name of RxJava 2's ObservableSubscribeOn (final): an Observable that hands on to one.
package t6;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

public final class z_2<T> extends Observable<T> {
    private final ObservableSubscribeOn<T> real;

    public z_2(ObservableSource<T> source, Scheduler scheduler) {
        real = new ObservableSubscribeOn<>(source, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
