// Stand-in for the Cocos engine's script bridge: no script engine here; each script is printed and kept.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {
    /** The scripts handed to the game, oldest first. */
    public static final List<String> evaluated = new ArrayList<>();

    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        evaluated.add(script);
    }
}
