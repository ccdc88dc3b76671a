// Minified name of RxJava 2's io.reactivex.Observable: is one.
package j6;

public abstract class d_2<T> extends io.reactivex.Observable<T> {
}
