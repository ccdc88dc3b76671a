// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter under its minified name x3.b_2 (not served).
package x3;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class b_2 extends ClassicsFooter implements v3.e_2 {

    public b_2(Context context) {
        super(context);
    }

    /** setDrawableSize (minified). */
    public b_2 h(float size) {
        setDrawableSize(size);
        return this;
    }
}
