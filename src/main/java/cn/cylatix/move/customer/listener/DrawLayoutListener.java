/*
 * An interface with two methods, openDraw and closeDraw, that every implementer must provide.
 */
package cn.cylatix.move.customer.listener;

public interface DrawLayoutListener {
    void openDraw();

    void closeDraw();
}
