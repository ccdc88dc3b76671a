// Minified name of androidx.appcompat.app.AppCompatActivity: is one.
package androidx.appcompat.app;

public class h_2 extends AppCompatActivity {
}
