// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle 2.5; this build has lifecycle 2.3.1, without it): only CreationExtras.Empty.INSTANCE (a_3.b) is used.
package s0;

public abstract class a_2 {
    public static final class a_3 extends a_2 {
        public static final a_3 b = new a_3();

        private a_3() {
        }
    }
}
