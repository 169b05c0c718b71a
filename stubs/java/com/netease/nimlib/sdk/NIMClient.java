/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk; the IM cloud is not reachable here):
 * hands out the services of the SDK (sign-in, messages).
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static final AuthService AUTH = new AuthService();
    private static final MsgService MSG = new MsgService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class)
            return (T) AUTH;
        if (service == MsgService.class)
            return (T) MSG;
        throw new IllegalArgumentException("no IM service " + service.getName());
    }
}
