/*
 * Stand-in for the channel SDK's application base class: a plain Application.
 */
package com.torvalin.apiadapter.xiaomi;

import android.app.Application;

public class ChannelApplication extends Application {
}
