// Minified name of RxJava 2's io.reactivex.Flowable: is one; field a = Flowable.bufferSize().
package j6;

public abstract class b_2<T> extends io.reactivex.Flowable<T> {
    public static final int a = io.reactivex.Flowable.bufferSize();
}
