/*
 * Checks AppActivity's device id and the services built on it: the id's format and its persistence
 * across launches, sending it to the game, copying it to the clipboard, the share chooser, the
 * support mail and the network check. Each test clears CocosJavascriptJavaBridge.evaluated and
 * launches a fresh activity. Calls that post work are followed by an idle of the main looper.
 * Activities started by a call are read back from Robolectric's queue of started intents.
 * launchInNewProcess empties the static cache of the id, so a relaunch must read back what an
 * earlier launch stored.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void launch() {
        CocosJavascriptJavaBridge.evaluated.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Launches as a new process would: with the device id read from SharedPreferences, not from memory. */
    private static AppActivity launchInNewProcess() throws Exception {
        // uniqueID is private and static, so only reflection can reach it. A renamed field throws
        // NoSuchFieldException and fails the test.
        Field cached = AppActivity.class.getDeclaredField("uniqueID");
        cached.setAccessible(true);
        // The target object is null because the field is static.
        cached.set(null, null);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void launchMakesDeviceIdOnceAndKeepsItAcrossRelaunch() throws Exception {
        // The @Before launch has already made and stored an id, so this relaunch tests reading it
        // back. The pattern asks for exactly 16 digits with a nonzero first digit, as in
        // 1234567890123456.
        String id = launchInNewProcess().UserID;
        assertTrue(id, id.matches("[1-9][0-9]{15}"));
        // get(0) is the earliest Firebase event of the test, which comes from the @Before launch,
        // so the test expects select_content to be the first event a launch logs.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("select_content"));
        // A second cleared relaunch must give the same id, which holds only if the id is stored
        // rather than made anew.
        assertEquals(id, launchInNewProcess().UserID);
    }

    @Test
    public void updateDeviceIdEmitsTheId() {
        AppActivity.UpdateDeviceID();
        // Idling lets work posted to the main looper run first. get(0) also requires that no other
        // script reached the game since the launch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cc.game.emit(\"Setting.addDeviceID\",'" + activity.UserID + "')",
                CocosJavascriptJavaBridge.evaluated.get(0));
    }

    @Test
    public void copyTextToClipboardCopiesTheId() {
        AppActivity.CopyTextToClipboard();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip must be exactly the id, and the toast text is compared word
        // for word.
        assertEquals(activity.UserID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDialogCarriesTheStoreLink() {
        AppActivity.ShowShareDailog();
        // Robolectric only records startActivity and never carries it out, so the chooser is read
        // back from the shadow's queue without idling.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra overload exists only from API 33, so the SDK these tests
        // run on must be at least that.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.dressupgames.fashionmadness"));
    }

    @Test
    public void supportMailCarriesTheIdAndDeviceInfo() {
        AppActivity.Support();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        String data = mail.getData().toString();
        // The mailto URI must hold the word Android directly followed by the id and then the body
        // parameter, as in Android1234567890123456&body=.
        assertTrue(data, data.startsWith("mailto:") && data.contains("Android" + activity.UserID + "&body="));
        assertTrue(data, data.contains("Debug-infos"));
    }

    @Test
    public void checkConnectionNeedsAConnectedNetwork() {
        // Robolectric's default active network is connected, so this check passes without setup.
        // Clearing the active network info makes it fail.
        assertTrue(AppActivity.checkConnection());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppActivity.checkConnection());
    }
}
