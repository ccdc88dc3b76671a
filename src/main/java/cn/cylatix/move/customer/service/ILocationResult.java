/*
 * Callback through which a location source delivers a fix, longitude first.
 */
package cn.cylatix.move.customer.service;

public interface ILocationResult
{
    void handleLocation(double lng, double lat);
}
