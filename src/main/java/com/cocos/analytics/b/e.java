/*
 * Task queued by each new event: the same store-and-upload check as b.
 */
package com.cocos.analytics.b;

final class e extends b {
    e(EventLogger logger) {
        super(logger);
    }
}
