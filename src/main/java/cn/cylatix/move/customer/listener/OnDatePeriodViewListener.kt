/*
 * Reports a chosen period through two overloads of onDatePeriodSelected: one takes formatted
 * Strings, the other Long times, and both take a checked flag.
 */
package cn.cylatix.move.customer.listener

open class OnDatePeriodViewListener {
    open fun onDatePeriodSelected(startDateFormat: String, endDateFormat: String, checked: Boolean) {}
    /**
     * Overriding one overload does not catch calls to the other, so a subclass must override the
     * overload its caller invokes.
     */
    open fun onDatePeriodSelected(startTime: Long, endTime: Long, checked: Boolean) {}
}
