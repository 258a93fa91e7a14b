/*
 * Stand-in for the channel SDK's node report, whose server is not part of this project: the node
 * is logged.
 */
package com.torvalin.utility;

import android.content.Context;
import android.util.Log;

public class k {
    public static void a(Context context, String nodeName, String data) {
        Log.d("channel.", "uploadNode " + nodeName + " : " + data);
    }
}
