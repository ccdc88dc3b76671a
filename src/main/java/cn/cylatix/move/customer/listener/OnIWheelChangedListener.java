/*
 * An empty implementation of WheelView.OnWheelChangedListener covering all four callbacks, so
 * subclasses override just the item change, scroll state, scroll or selection events they need.
 */
package cn.cylatix.move.customer.listener;

import com.zyyoona7.wheel.WheelView;

public class OnIWheelChangedListener implements WheelView.OnWheelChangedListener {
    @Override
    public void onWheelItemChanged(int oldPosition, int newPosition) {

    }

    @Override
    public void onWheelScrollStateChanged(int state) {

    }

    @Override
    public void onWheelScroll(int scrollOffsetY) {

    }

    @Override
    public void onWheelSelected(int position) {

    }
}
