// Stand-in for a minified "safe toast" wrapper (a8.b_2, not served): shows the toast unless its activity is finishing.
package a8;

public class b_2 {
    private final android.app.Activity activity;
    private final android.widget.Toast toast;
    public b_2(android.app.Activity activity, android.widget.Toast toast) { this.activity = activity; this.toast = toast; }
    public void show() { if (activity == null || !activity.isFinishing()) toast.show(); }
}
