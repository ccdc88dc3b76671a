// Stand-in for zyyoona7 WheelView 1.x's IWheelEntity under its minified name b5.a_2 (not served).
package b5;

import com.zyyoona7.wheel.IWheelEntity;

public interface a_2 extends IWheelEntity {
}
