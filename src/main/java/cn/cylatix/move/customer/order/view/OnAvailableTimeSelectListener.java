/*
 * Callback with two no-op onSelect overloads, the second also taking a default hour, minute and
 * second; subclasses override the one the caller invokes.
 */
package cn.cylatix.move.customer.order.view;

public class OnAvailableTimeSelectListener {

    public void onSelect(String dateStr, String timeStart, String timeLimit) {

    }

    public void onSelect(String dateStr, String timeStart, String timeLimit, int defaultHour, int defaultMin, int defaultSec) {

    }
}
