/*
 * Stand-in for the channel SDK's plugin nodes.
 */
package com.torvalin.plugin;

public enum PluginNode {
    ONAPPLICATION_ONCREATE, AT_CALL_EXTEND_FUNCTION
}
