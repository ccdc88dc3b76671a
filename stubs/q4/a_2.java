// Minified name of Gson's com.google.gson.reflect.TypeToken: is one.
package q4;

public abstract class a_2<T> extends com.google.gson.reflect.TypeToken<T> {
}
