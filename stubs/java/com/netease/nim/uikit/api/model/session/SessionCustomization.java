/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit; never served): the customisation a
 * message screen is opened with. The project sets none of it, so it holds nothing.
 */
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
