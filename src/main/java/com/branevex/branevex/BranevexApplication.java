package com.branevex.branevex;

import com.gudu.micoe.applibrary.App;

/**
 * The app's Application: the library's App keeps the context its helpers use.
 */
public class BranevexApplication extends App {
}
