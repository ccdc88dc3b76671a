/*
 * Implements the WheelView.b_2 callbacks it overrides with empty bodies, so an instance ignores
 * those wheel events and a subclass can override just the ones it uses.
 */
package cn.cylatix.move.customer.listener;

import com.zyyoona7.wheel.WheelView;

public class OnWheelViewChangedListener implements WheelView.b_2 {
    @Override
    public void onWheelScrollStateChanged(int state) {

    }

    @Override
    public void onWheelScroll(int scrollOffsetY) {

    }

    @Override
    public void onWheelItemChanged(int oldPosition, int newPosition) {

    }

    @Override
    public void onWheelSelected(int position) {

    }
}
