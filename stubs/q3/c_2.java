// Short name the host app (bean/AppUpdateHelper.java) uses for the updater's
// com.brirelio.app.update.listener.OnInitUiListener, with the short config names.
package q3;

public interface c_2 extends com.brirelio.app.update.listener.OnInitUiListener<r3.b_2, r3.a_2> {
}
