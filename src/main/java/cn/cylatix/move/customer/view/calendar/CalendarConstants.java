/*
 * Empty final class with no fields, methods or constructors declared.
 */
package cn.cylatix.move.customer.view.calendar;

public final class CalendarConstants {
}
