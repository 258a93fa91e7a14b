/*
 * Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so
 * evalString prints the script line that the engine would run.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        System.out.println(value);
    }
}
