package com.netease.nim.uikit.nim.session;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * The P2P chat's customisation.
 */
public class SessionHelper {
    private static final SessionCustomization P2P_CUSTOMIZATION = new SessionCustomization();

    public static SessionCustomization getMyP2pCustomization() {
        return P2P_CUSTOMIZATION;
    }
}
