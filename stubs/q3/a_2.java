// Short name the host app (bean/AppUpdateHelper.java) uses for the updater's
// com.brirelio.app.update.listener.Md5CheckResultListener.
package q3;

public interface a_2 extends com.brirelio.app.update.listener.Md5CheckResultListener {
}
