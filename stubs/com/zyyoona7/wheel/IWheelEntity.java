// Stand-in for zyyoona7 WheelView 1.x (not served): an item that gives the wheel its own text.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
