/*
 * Resolves the client address of a servlet request, preferring the proxy header over the socket
 * address.
 */
package com.galterio.gdf.common.util;

import javax.servlet.http.HttpServletRequest;

public final class NetUtil {

    private NetUtil() {
    }

    /**
     * The client's address: the first one in X-Forwarded-For when that header is set, else the
     * request's remote address.
     */
    public static String getIpAddr(final HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded == null || forwarded.isEmpty()) {
            return request.getRemoteAddr();
        }
        return forwarded.split(",")[0].trim();
    }
}
