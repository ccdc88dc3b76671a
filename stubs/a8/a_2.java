// Stand-in for a minified "safe toast" Context (a8.a_2, not served): set as a Toast view's context on Android 7.1,
// the window manager it gives out drops the BadTokenException thrown when the toast's window token has already gone.
package a8;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.Toast;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class a_2 extends ContextWrapper {
    public a_2(Context base, Toast toast) { super(base); }

    @Override public Context getApplicationContext() { return this; }

    @Override public Object getSystemService(String name) {
        Object service = getBaseContext().getSystemService(name);
        if (!Context.WINDOW_SERVICE.equals(name) || service == null) return service;
        return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class}, (proxy, method, args) -> {
            try {
                return method.invoke(service, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof WindowManager.BadTokenException) return null;
                throw e.getCause();
            }
        });
    }
}
