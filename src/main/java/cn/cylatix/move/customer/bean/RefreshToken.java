/*
 * Read-only holder of the new token; it is null if the reply omits it.
 */
package cn.cylatix.move.customer.bean;

/**
 * Reply of api/anon/refresh/token.
 */
public class RefreshToken {
    private String token;

    public String getToken() {
        return token;
    }
}
