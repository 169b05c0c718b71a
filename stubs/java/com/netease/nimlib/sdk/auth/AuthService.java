/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk; the IM cloud is not reachable here):
 * sign-in answers success.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return new AbortableFuture<>(info);
    }
}
