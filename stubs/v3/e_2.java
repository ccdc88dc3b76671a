// Stand-in for SmartRefreshLayout 1.x's RefreshFooter under its minified name v3.e_2 (not served).
package v3;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public interface e_2 extends RefreshFooter {
}
