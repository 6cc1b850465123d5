/*
 * Runs a scripted session of AppActivity and prints what each call leaves behind; it asserts
 * nothing, so it serves for watching rather than checking. After the launch and an idle, it splits
 * the calls property into method names with an optional argument, finds each public method by
 * reflection and invokes it on the activity. After each call it idles the looper and prints the
 * return value, any new toast and every activity started since the last call. The clipboard is
 * printed once at the end, so only the last copy shows.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric plays Android and the game's scripts. It launches AppActivity, then makes the calls
 * in the property "calls" in order, each by name, with one String argument where one follows a colon:
 * {@code mvn -B test -Dtest=StartGame -Dcalls=UpdateDeviceID,ShowReward:LifeCount}.
 * It prints what the user and the game see: the log, the scripts handed to the game, toasts,
 * started activities and the clipboard. Surefire runs it only when it is named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        // From here on, android.util.Log output goes to standard output, including the log lines
        // the stubs write.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Lets the work the launch posted run before the first call, so its output does not mix
        // with that call's output.
        shadowOf(Looper.getMainLooper()).idle();
        int toasts = 0;
        // An unset property gives one empty string, and a trailing or doubled comma gives empty
        // entries; both are skipped.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("== " + call);
            // A limit of 2 splits only at the first colon, so the argument may hold colons:
            // ShowReward:a:b calls ShowReward with a:b.
            String[] nameAndArgument = call.split(":", 2);
            Object result;
            if (nameAndArgument.length == 2) {
                // getMethod finds only public methods, static ones included, and for a static
                // method invoke ignores the activity. An unknown name throws
                // NoSuchMethodException, and an exception inside the call arrives as
                // InvocationTargetException; either one ends the run.
                Method method = AppActivity.class.getMethod(nameAndArgument[0], String.class);
                result = method.invoke(activity, nameAndArgument[1]);
            } else {
                result = AppActivity.class.getMethod(call).invoke(activity);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (result != null) {
                System.out.println("returned: " + result);
            }
            // toasts is the count already reported, so if one call shows several toasts only the
            // latest is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Drains Robolectric's queue of started intents, so each started activity is printed
            // once, under the call that started it.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started activity: " + describe(started, "\n    "));
            }
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }

    private static String describe(Intent intent, String indent) {
        // Prints each extra on its own line at the given indent. A nested Intent, such as a
        // chooser's EXTRA_INTENT, is described recursively four spaces deeper.
        StringBuilder text = new StringBuilder("action=" + intent.getAction() + " data=" + intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(indent).append(key).append('=')
                        .append(value instanceof Intent ? describe((Intent) value, indent + "    ") : value);
            }
        }
        return text.toString();
    }
}
