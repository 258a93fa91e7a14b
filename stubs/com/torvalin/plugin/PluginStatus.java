/*
 * Stand-in for the channel SDK's plugin states.
 */
package com.torvalin.plugin;

public enum PluginStatus {
    ONAPPLICATION_ONCREATE
}
