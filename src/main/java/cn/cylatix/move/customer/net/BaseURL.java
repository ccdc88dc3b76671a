/*
 * Holds the relative refresh-token path as a constant; BaseAPI's two refresh methods use the same
 * path.
 */
package cn.cylatix.move.customer.net;

/**
 *
 * @Description: 基本的URL
 */
public interface BaseURL {

    String refreshToken = "api/anon/refresh/token";
}
