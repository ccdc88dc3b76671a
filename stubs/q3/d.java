// Short name the host app (bean/AppUpdateHelper.java) uses for the updater's
// com.brirelio.app.update.listener.UpdateDownloadListener.
package q3;

public interface d extends com.brirelio.app.update.listener.UpdateDownloadListener {
}
