/*
 * Connects a Cocos game's script layer to Android ads, in-app billing, clipboard, sharing, support
 * mail and a stored device ID. Static entry points reach the single live instance through me and
 * forward to instance methods. Results go back to the script as cc.game.emit strings, queued on
 * the game thread through CocosJavascriptJavaBridge. onCreate must run first, because it sets the
 * screen size, me and UserID that nearly every other method reads. Billing runs as setUpBilling,
 * then connection, then a product query that fills myProductList, then PurchaseInApp, with
 * onPurchasesUpdated reporting back. Ad loads and shows are guarded by flags that stop duplicate
 * requests.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.dressupgames.fashionmadness.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import d1.b_2;
import d1.g_2;
import d1.h_2;
import d1.l_2;
import d1.m_2;

import h3.o_2;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import n0.f_2;
import n0.i_2;
import n0.j_2;

import v1.c_2;

/**
 * Passes itself as the listener to the billing client builder in setUpBillingClient, so purchase
 * results arrive in onPurchasesUpdated on this instance.
 */
public class AppActivity extends CocosActivity implements i_2 {
    private static final String TAG = "AppActivity";
    /**
     * When true, BannerAdLoaded_Local may also narrow the game view on small landscape screens.
     * When false, it forces the horizontal scale back to 1.
     */
    public static boolean isScaleMyView = true;
    @SuppressLint("StaticFieldLeak")
    static AppActivity me;
    @SuppressLint("StaticFieldLeak")
    static RelativeLayout banner_rl;
    @SuppressLint("StaticFieldLeak")
    static List<e_2> myProductList;
    /**
     * Pixel sizes are read once in onCreate. onConfigurationChanged does not refresh them, so
     * after a rotation the banner offset and ad width still use the sizes from launch.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * Set to the reward type when the user earns a reward. The dismiss callback in ShowReward
     * checks it before telling the game.
     */
    static String rewardKey = "";
    public Handler handler;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null means no interstitial is ready. The load callback fills it, and dismissal or a failed
     * show clears it, so the next showInterstitial call starts a fresh load.
     */
    private o1.a_2 interstitialAd = null;
    /**
     * Null means no rewarded ad is ready. It is filled by loadRewardedAd's success callback and
     * cleared after every show, successful or failed.
     */
    private c_2 rewardedAd = null;
    /**
     * When true, the banner, interstitial load and interstitial show paths all return at once.
     */
    boolean isAdRemoved;
    /**
     * The persistent ID from getDevieID. It is copied to the clipboard, placed in the support mail
     * subject and body, and sent to the script by UpdateDeviceID.
     */
    String UserID = null;
    private d1.i_2 bannerAdView = null;
    /**
     * Set only in the earned-reward callback and reset when the ad is dismissed, so the game gets
     * one reward event per earned reward.
     */
    private boolean isRewardGranted = false;
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    /**
     * Caches the ID in memory after the first getDevieID call, so SharedPreferences is read at
     * most once per process.
     */
    private static String uniqueID = null;

    /**
     * Set before an asynchronous rewarded load starts and cleared by either load callback. It
     * stops loadRewardedAd from issuing a second overlapping request.
     */
    boolean isRewardVideoLoading = false;
    /**
     * Set by the shown callback and cleared on dismiss or failed show. While true, ShowReward
     * ignores new requests.
     */
    boolean isRewardVideoShowing = false;

    /**
     * Set right after a purchase flow is launched. While true, PurchaseInApp ignores new requests
     * until onPurchasesUpdated or handleBillingErrors clears it.
     */
    private boolean isIAPWorking = false;
    @SuppressLint("StaticFieldLeak")
    a_2 billingClient;

    /**
     * Puts UserID on the clipboard as plain text and shows a toast. Any failure, including a null
     * me, is swallowed without feedback.
     */
    public static void CopyTextToClipboard() {
        try {
            ClipboardManager clipboard = (ClipboardManager) me.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", me.UserID);
            clipboard.setPrimaryClip(clip);

            me.showToast("Text Copied");
        } catch (Exception ignored) {
        }
    }

    public static void GetHistory() {
        Log.d(TAG, "GetHistory: ");
        try {
            // The history query runs asynchronously. Matching purchases are reported to the script
            // from its callback, not from here.
            me.purchaseHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void LoadAdSdk() {
        Log.d(TAG, "LoadAdSdk: ");
        try {
            // The three loads are independent, and each guards itself against duplicate requests,
            // so calling LoadAdSdk twice does not double the interstitial or rewarded loads. A
            // second call does build a second banner container.
            me.initBannerAd(Gravity.BOTTOM);
            me.loadRewardedAd();
            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a purchase for the product whose ID from c() equals the given name. Connectivity, a
     * loaded product list and the in-flight flag are checked in that order, and each failure
     * returns early.
     */
    public static void PurchaseInApp(String mPurchasename) {
        Log.d(TAG, "PurchaseInApp: " + mPurchasename);
        try {
            if (!checkConnection()) {
                me.showToast("No internet connection available, please try again later.");
                return;
            }
            if (myProductList == null) {
                me.showToast("Unidentified Error! Please try again later.");
                return;
            }
            // Returns without any toast, so a tap during an open purchase flow is silently
            // dropped.
            if (me.isIAPWorking) {
                return;
            }
            Log.d(TAG, "App purchaseInApp - " + mPurchasename);

            Log.d(TAG, "App purchaseInApp - " + myProductList.size());
            int Position = -1;
            // Linear search over the loaded products. For example, asking for an ID that the store
            // query did not return leaves Position at -1, and the method returns without telling
            // the user.
            for (int i = 0; i < myProductList.size(); i++) {
                if (myProductList.get(i).c().equals(mPurchasename)) {
                    Position = i;
                    Log.d(TAG, "App purchaseInApp: " + myProductList.get(i).c());
                    break;
                }
            }
            if (Position == -1) return;
            Log.d(TAG, "Rowan: " + myProductList.get(Position));
            o_2 productDetailsParamsList = o_2.z(com.android.billingclient.api.c_2.b_2.a()
                    // product details come from queryAvaliableProducts()
                    .b(myProductList.get(Position))
                    .a());
            com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2.a()
                    .b(productDetailsParamsList)
                    .a();
            // isIAPWorking is set only after this call returns, whatever code it returns. An
            // exception thrown here skips the assignment and leaves purchasing unlocked.
            d_2 responseCode = me.billingClient.d(me, billingFlowParams);
            me.isIAPWorking = true;
            Log.d(TAG, "onPurchasesUpdated..." + responseCode.b());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ready rewarded ad, or starts a load if none is ready. The reward is reported to
     * the game only when the ad is dismissed after the earned callback has fired.
     */
    public static void ShowReward(String mRewardType) {
        Log.d("TAG", "The rewarded ad wasn't ready yet." + mRewardType);
        if (me.isRewardVideoShowing) {
            Log.i(TAG, "isRewardVideoShowing True Return");
            return;
        }
        // Connectivity is checked only when an ad is ready. With no ad, control falls through to
        // the branch that toasts and starts a load.
        if (me.rewardedAd != null) {
            if (!checkConnection()) {
                me.showToast("No internet connection available, please try again later.");
                return;
            }
        }
        if (me.rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            me.showToast("Rewarded Ad Not Available, Try After Sometime!");
            me.loadRewardedAd();
            return;
        }
        // The full-screen callback is attached before the show call on the UI thread, so the
        // dismiss and fail events of this showing are always observed.
        me.rewardedAd.c(new l_2() {
            @Override
            public void b() {
                // Dismissal is also used as a chance to refill the interstitial if none is ready.
                if (me.interstitialAd == null) {
                    me.loadInterstitial();
                }
                if (rewardKey != "") {
                    // The flag is reset before the event is queued, so a later dismissal without a
                    // new earned callback does not fire the reward again.
                    if (me.isRewardGranted) {
                        me.isRewardGranted = false;
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each known reward type maps to one script event. Any other type
                                // is dropped here with no event sent.
                                if (mRewardType.equals("Mackup_Item")) {
                                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"RewadDone\",'" + mRewardType + "')");
                                } else if (mRewardType.equals("CompleteAddMore")) {
                                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"CompleteRewardPoint\",'" + mRewardType + "')");
                                } else if (mRewardType.equals("LevelUPAdd")) {
                                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"LevelUpAdd\",'" + mRewardType + "')");
                                } else if (mRewardType.equals("LifeCount")) {
                                    Log.d(TAG, "run:AddRewadLife RewadDone");
                                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"AddRewadLife\",'" + mRewardType + "')");
                                }
                            }
                        });
                    }
                }
                Log.i(TAG, "onAdDismissedFullScreenContent");
                // The ad is cleared and the loading flag reset before loadRewardedAd runs. Without
                // this, its guard would see a non-null ad or a pending load and refuse to fetch
                // the next one.
                me.rewardedAd = null;
                me.isRewardVideoLoading = false;
                me.loadRewardedAd();
                me.isRewardVideoShowing = false;
            }

            @Override
            public void c(b_2 adError) {
                // Called when ad fails to show.
                Log.i(TAG, "onAdFailedToShowFullScreenContent");
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                me.rewardedAd = null;
                // No reload is started here. The next ShowReward call finds rewardedAd null and
                // starts one.
                me.isRewardVideoLoading = false;
                me.isRewardVideoShowing = false;
            }

            @Override
            public void e() {
                // Called when ad is shown.
                me.isRewardVideoShowing = true;
                Log.i(TAG, "onAdShowedFullScreenContent");
            }
        });
        // The show must run on the UI thread. The earned callback only records the grant, and the
        // game is told later in the dismiss callback.
        me.runOnUiThread(() -> {
            try {
                Log.d("TAG", "showRewardedVideo-show");
                me.rewardedAd.d(me, rewardItem -> {
                    // Called when the user is eligible to receive a reward.
                    Log.d("TAG", "The user earned the reward.");
                    // The value returned by rewardItem.a() is discarded. Only the grant flag and
                    // rewardKey carry the result forward.
                    rewardItem.a();
                    me.isRewardGranted = true;
                    rewardKey = mRewardType;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends a plain-text share intent through the system chooser. The message holds a store
     * address built from the running package name, so it follows the installed package ID.
     */
    public static void ShowShareDailog() {
        try {
            Log.d(TAG, "ShowShareDailog: Game..ShaRE");
            String strShareMessage = "Hey, I am playing addictive sorting game, Would you like to try this game ? Download \n"
                    + "https://play.google.com/store/apps/details?id=" + me.getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Kids Games Sorting Learing");
            shareIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
            me.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception ignored) {
        }

    }

    /**
     * Builds a mailto URI with the subject and body encoded through Uri.encode. Spaces, newlines
     * and the UserID therefore survive inside the query string. The body adds device details from
     * getDeviceSuperInfo.
     */
    public static void Support() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse("mailto:support@mailhost.example?subject="
                    + Uri.encode("Support - " + "Fashion Madness" + " Android" + me.UserID) + "&body="
                    + Uri.encode("Your Text Here" + " \n \n \n " + me.getDeviceSuperInfo()));
            intent.setData(data);
            me.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the emit on the game thread, because the bridge must evaluate script there. UserID is
     * embedded directly in the evaluated string.
     */
    public static void UpdateDeviceID() {
        Log.d(TAG, "UpdateDeviceID: ");
        try {
            CocosHelper.runOnGameThread(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"Setting.addDeviceID\",'" + me.UserID + "')");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Has no try block, so a call before onCreate has set me throws to the caller. Prices come
     * back asynchronously as InAppPriceUpdate events.
     */
    public static void getIAPPrice() {
        Log.d(TAG, "getIAPPrice: getIAPPrice");
        me.queryAvaliableProducts();
    }

    /**
     * Sends purchase.e() to billingClient.a. On code 0, it stores a flag under the key
     * isAdRemovedSuccess in the MyPrefInApp<package> preferences and emits SetGamelock with the
     * product ID. Other codes go to handleBillingErrors.
     */
    private void acknowledgePurchase(Purchase purchase) {
        try {
            n0.a_2 params = n0.a_2.b()
                    .b(purchase.e())
                    .a();
            n0.b_2 acknowledgePurchaseResponseListener = new n0.b_2() {
                @Override
                public void a(d_2 billingResult) {
                    Log.d(TAG, "onAcknowledgePurchaseResponse: " + billingResult.b());
                    if (billingResult.b() == 0) {
                        // Only the first product ID from purchase.c() is read, so a purchase with
                        // several products reports just that one.
                        Log.d(TAG, "AcknowledgePurchase: " + purchase.c().get(0));
                        final String productId = purchase.c().get(0);
                        try {
                            CocosHelper.runOnGameThread(new Runnable() {
                                public void run() {
                                    Log.d(TAG, "run:AcknowledgePurchase2");
                                    // Store the ad-free state in SharedPrefs
                                    SharedPreferences preferences = me.getSharedPreferences("MyPrefInApp" + me.getPackageName(), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("isAdRemoved" + "Success", true);
                                    editor.apply();
                                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"SetGamelock\",'" + productId + "','" + "Done" + "')");
                                    Log.d(TAG, "run:AcknowledgePurchase3");
                                }
                            });
                        } catch (Exception e) {
                            Log.d(TAG, "onAcknowledgePurchaseResponse: error");
                        }

                    } else {
                        handleBillingErrors(billingResult.b());
                    }
                }
            };

            billingClient.a(params, acknowledgePurchaseResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when CocosHelper.getNetworkType() is above 0. An exception counts as no
     * connection.
     */
    public static boolean checkConnection() {
        boolean hasConnection = false;
        try {
            if (CocosHelper.getNetworkType() > 0) hasConnection = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasConnection;
    }

    /**
     * Converts the launch-time screen width into density-independent units for an adaptive banner
     * size. For example, 1080 px at density 2.75 gives 392.7, which is truncated to 392. Any
     * exception falls back to h_2.i.
     */
    private h_2 getAdSize() {
        try {
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            int adWidthPixels = screenWidth;
            int adWidth = (int) (adWidthPixels / density);
            return h_2.a(this, adWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h_2.i;
    }

    /**
     * Builds the multi-line device report appended to the support mail. The version line is fixed
     * text and is not read from the installed package.
     */
    private String getDeviceSuperInfo() {
        try {
            String DeviceInfotemp = "Debug-infos:";
            DeviceInfotemp += "\n User ID: " + me.UserID;
            DeviceInfotemp += "\n App Version: 1.0.1    Code   4";
            DeviceInfotemp += "\n OS API Level: " + Build.VERSION.SDK_INT;
            DeviceInfotemp += "\n Device: " + Build.DEVICE;
            DeviceInfotemp += "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
            DeviceInfotemp += "\n BRAND: " + Build.BRAND;
            DeviceInfotemp += "\n HARDWARE: " + Build.HARDWARE;
            DeviceInfotemp += "\n MANUFACTURER: " + Build.MANUFACTURER;
            return DeviceInfotemp;
        } catch (Exception e) {
            Log.e(TAG, "Error getting Device INFO");
            return " ";
        }
    }

    /**
     * Synchronized so that two first calls cannot generate and store different IDs. The ID is read
     * from SharedPreferences, and if absent it is generated and saved with commit(), which writes
     * synchronously before returning.
     */
    synchronized public static String getDevieID(Context context) {
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null) {
                // The lower bound is inclusive and the upper bound exclusive, so the result always
                // has exactly 16 digits, from 1000000000000000 to 9999999999999999.
                uniqueID = String.valueOf(ThreadLocalRandom.current().nextLong(1000000000000000L, 10000000000000000L));
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                editor.commit();
            }
        }
        return uniqueID;
    }

    /**
     * Called only for non-zero result codes. The listed codes unlock purchasing; any other code
     * leaves isIAPWorking as it was.
     */
    private void handleBillingErrors(int responseCode) {
        switch (responseCode) {
            case -3: // SERVICE_TIMEOUT
            case -1: // SERVICE_DISCONNECTED
            case 2: // SERVICE_UNAVAILABLE
            case 3: // BILLING_UNAVAILABLE
            case 5: // DEVELOPER_ERROR
            case 6: // ERROR
            case 1: // USER_CANCELED
                try {
                    me.isIAPWorking = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }

    }

    /**
     * Sends purchase.e() to billingClient.b. Code 0 is only logged, and other codes pass to
     * handleBillingErrors, which may unlock purchasing. Both the history path and the
     * purchase-update path call this for each purchase in state 1.
     */
    private void handlePurchase(Purchase purchase) {
        try {
            Log.d(TAG, "handlePurchase");
            n0.e_2 params = n0.e_2.b()
                    .b(purchase.e())
                    .a();
            f_2 listener =
                    (billingResult, s) -> {
                        if (billingResult.b() == 0) {
                            Log.d(TAG, "handlePurchase: " + purchase.c().get(0));
                        } else {
                            handleBillingErrors(billingResult.b());
                        }
                    };
            billingClient.b(params, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize AdMob Banner ads.
     */
    private void initBannerAd(int align) {
        // Does nothing when ads are removed. Otherwise it builds the banner view and its container
        // here, then requests the ad and attaches the container on the UI thread.
        Log.d("Banner Request", "Banner Request" + align);
        try {
            if (isAdRemoved)
                return;
            bannerAdView = new d1.i_2(this);
            h_2 AdSize = getAdSize();
            Log.v("Banner Request", "Banner Request" + AdSize);
            bannerAdView.setAdSize(AdSize);
            bannerAdView.setAdUnitId(getString(R.string.admob_banner));
            banner_rl = new RelativeLayout(this);

            // ORing BOTTOM (0x50) with CENTER (0x11) gives 0x51. The vertical-center bit is
            // already part of BOTTOM, so the result is bottom, horizontally centered.
            banner_rl.setGravity(align | Gravity.CENTER);

            RelativeLayout.LayoutParams paramsBanner =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            paramsBanner.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Loading and adding content views touch the view tree, so they are posted to the UI
            // thread. The listener is attached after the request has been issued.
            me.runOnUiThread(new Runnable() {
                public void run() {
                    g_2 adRequest = new g_2.a_2().g();
                    bannerAdView.b(adRequest);
                    bannerAdView.setAdListener(new d1.d_2() {
                        @Override
                        public void e(m_2 error) {
                            super.e(error);
                            Log.e("ADMOB BANNER : ", " ERROR" + error.a());
                            // An offset of 0 restores the game view to full height and zero
                            // translation.
                            BannerAdLoaded_Local(0);
                        }

                        @Override
                        public void g() {
                            super.g();
                            // The banner is added only on its first successful load. Later loads
                            // just invalidate the container, so the view is never added twice.
                            if (banner_rl.getChildCount() == 0) {
                                banner_rl.addView(bannerAdView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerAdView.getAdSize().c(me)));
                                bannerAdView.setBackgroundColor(Color.BLACK);
                            }
                            banner_rl.invalidate();
                            // Shrinks the game view by the banner's share of the screen height, so
                            // the banner does not cover the game.
                            BannerAdLoaded_Local(getScalePercentage());
                        }
                    });
                    // Places the full-screen container over the game view. Gravity inside the
                    // container then puts the banner at the bottom.
                    addContentView(banner_rl, paramsBanner);
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when ads are removed, when an ad is already ready, or when there is no
     * connection. So at most one interstitial is held at a time.
     */
    private void loadInterstitial() {
        Log.d(TAG, "loadInterstitial: ");
        if (isAdRemoved)
            return;
        if (interstitialAd != null)
            return;
        try {
            if (interstitialAd == null) {
                if (!checkConnection())
                    return;
            }
            g_2 adRequest = new g_2.a_2().g();
            me.runOnUiThread(new Runnable() {
                public void run() {
                    o1.a_2.b(me, getString(R.string.admob_InterstitialID), adRequest, new o1.b_2() {
                        @Override
                        public void a(m_2 loadAdError) {
                            if (loadAdError != null) {
                                Log.i(TAG, loadAdError.c());
                                // Clearing on a load error lets the next showInterstitial or
                                // reward dismissal try again.
                                interstitialAd = null;
                            }
                        }

                        @Override
                        public void b(o1.a_2 loadedInterstitial) {
                            if (loadedInterstitial != null) {
                                Log.d("TAG", "InterstitialAd Loaded");
                                interstitialAd = loadedInterstitial;
                                Log.i(TAG, " interstitialAd onAdLoaded");
                                // Attached as soon as the ad loads, so dismissal or a failed show
                                // clears the reference and the next show request loads a fresh ad.
                                interstitialAd.c(new l_2() {
                                    @Override
                                    public void b() {
                                        interstitialAd = null;
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void c(b_2 adError) {
                                        interstitialAd = null;
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void e() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            }
                        }
                    });
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadInterstitialAd() {
        me.loadInterstitial();
    }

    /**
     * Queries in-app purchases only when billingClient exists and its c() check passes. Without a
     * connection, nothing is reported.
     */
    private void purchaseHistory() {
        Log.d(TAG, "purchaseHistory Called....");
        if (!checkConnection()) {
            return;
        }
        if (billingClient != null && billingClient.c()) {

            Log.d(TAG, "purchaseHistory Called1");
            billingClient.g(j_2.a()
                            .b("inapp").a(), (billingResult, list) -> {
                        Log.d(TAG, "purchaseHistory Called" + list.size());
                        if (billingResult.b() == 0) {
                            for (Purchase purchase : list) {
                                Log.d(TAG, "purchaseHistory Called4");
                                // Only purchases whose d() returns 1 are handled and reported.
                                // Other states are skipped.
                                if (purchase.d() == 1) {
                                    Log.d(TAG, "Non Consumed Purchase" + purchase.c().get(0));
                                    handlePurchase(purchase);
                                    // Matches the purchase's first product ID against
                                    // myProductList to get the display name from a(). It emits
                                    // InApphandlePurchase, which lets the script tell restored
                                    // purchases apart from the inAppAction sent by
                                    // onPurchasesUpdated.
                                    me.runOnUiThread(() -> {
                                        String ProductName;
                                        Log.d(TAG, "onInAppPurchaseSuccess OK" + purchase.c().get(0));
                                        for (int i = 0; i < myProductList.size(); i++) {
                                            if (myProductList.get(i).c().equals(purchase.c().get(0))) {
                                                ProductName = myProductList.get(i).a();
                                                Toast.makeText(me, ProductName + " " + "successfully purchased.", Toast.LENGTH_LONG).show();
                                                final String productId = myProductList.get(i).c();
                                                try {
                                                    CocosHelper.runOnGameThread(new Runnable() {
                                                        public void run() {
                                                            CocosJavascriptJavaBridge.evalString("cc.game.emit(\"InApphandlePurchase\",'" + productId + "')");
                                                        }
                                                    });
                                                } catch (Exception ignored) {
                                                }
                                                break;
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Requests details for eight fixed in-app product IDs. For each returned product, it emits
     * InAppPriceUpdate with the ID and the price text from b().a().
     */
    private void queryAvaliableProducts() {
        Log.d(TAG, "queryAvaliableProducts: start");
        if (!checkConnection() || billingClient == null) {
            return;
        }
        try {
            o_2 productList = o_2.A(
                    com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.fashionistapack")
                            .c("inapp")
                            .a(),
                    com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.royalty")
                            .c("inapp")
                            .a(), com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.gempack1")
                            .c("inapp")
                            .a()
                    , com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.gempack2")
                            .c("inapp")
                            .a()
                    , com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.gempack3")
                            .c("inapp")
                            .a()
                    , com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.gempack4")
                            .c("inapp")
                            .a()
                    , com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.gempack5")
                            .c("inapp")
                            .a()
                    , com.android.billingclient.api.f_2.b_2.a()
                            .b("com.dressupgames.fashionmadness.gempack6")
                            .c("inapp")
                            .a()
            );
            // query product details
            com.android.billingclient.api.f_2 queryProductDetailsParams =
                    com.android.billingclient.api.f_2.a()
                            .b(productList)
                            .a();

            billingClient.f(queryProductDetailsParams, (billingResult, productDetailsList) -> {

                // The reply replaces the list wholesale, so products the store did not return can
                // no longer be bought through PurchaseInApp.
                myProductList = productDetailsList;
                Log.d(TAG, "queryAvaliableProducts: " + myProductList.size());
                if (!myProductList.isEmpty()) {
                    for (int i = 0; i < myProductList.size(); i++) {
                        String productId = myProductList.get(i).c();
                        String price = myProductList.get(i).b().a();
                        Log.d(TAG, "queryAvaliableProducts: " + productId + "-" + price);
                        try {
                            // Each product gets its own runnable, capturing its own final
                            // productId and price, so the events stay paired correctly.
                            CocosHelper.runOnGameThread(new Runnable() {
                                public void run() {
                                    Log.d(TAG, "run:InAppPriceUpdate." + productId);
                                    CocosJavascriptJavaBridge.evalString("cc.game.emit(\"InAppPriceUpdate\",'" + productId + "','" + price + "')");
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TAG, "queryAvaliableProducts: " + e.toString());
                        }
                    }
                } else {
                    Log.d(TAG, "Product NUll");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the billing client and starts connecting. When the connection reports code 0, the
     * product prices are queried automatically.
     */
    public static void setUpBilling() {
        Log.d(TAG, "setUpBilling: ");
        try {
            me.setUpBillingClient();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The client is built with this activity as its update listener, so every purchase result
     * reaches onPurchasesUpdated.
     */
    private void setUpBillingClient() {
        billingClient =
                a_2.e(this)
                        .c(this)
                        .b()
                        .a();
        startConnection();
    }

    /**
     * Shows the ready interstitial. If none is ready, it only starts a load, so the first request
     * after launch usually shows nothing.
     */
    public static void showInterstitial() {
        Log.d(TAG, ":showInterstitial ");
        if (me.isAdRemoved)
            return;
        try {
            me.runOnUiThread(() -> {
                if (me.interstitialAd != null) {
                    me.interstitialAd.e(me);
                    Log.d(TAG, ":showInterstitial if....");
                } else {
                    Log.d(TAG, ":showInterstitial Else");
                    me.interstitialAd = null;
                    me.loadInterstitial();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread, so it can be called from billing or game-thread callbacks.
     */
    private void showToast(String message) {
        try {
            runOnUiThread(() -> {
                if (me != null) {
                    Toast.makeText(
                            me,
                            message,
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 0 it queries products. A disconnect is only logged and no reconnect is attempted;
     * purchaseHistory checks the client with c() before each use.
     */
    private void startConnection() {
        try {
            billingClient.h(
                    new n0.d_2() {
                        @Override
                        public void a(d_2 billingResult) {
                            if ((billingResult != null) && (billingResult.b() == 0)) {
                                Log.v(TAG, "Setup Billing Done");
                                queryAvaliableProducts();
                            }
                        }

                        @Override
                        public void b() {
                            Log.v(TAG, "Billing client Disconnected");
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*
     *
     * CALL BACK METHODS */

    public void BannerAdLoaded_Local(float offset) {
        // The offset is the fraction of screen height taken by the banner. Scaling by 1 - offset
        // around the view's centre and moving it up by offset*screenHeight/2 keeps the top edge
        // fixed and frees the bottom strip. For example, with screenHeight 1920 and offset 0.0833,
        // scaleY is 0.9167 and translationY is -80.
        Log.d("identifier", "identifier...." + offset);
        if (isScaleMyView) {

            DisplayMetrics dm = new DisplayMetrics();
            me.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Physical size comes from pixels divided by dpi. Only screens with a diagonal of 6.5
            // inches or less in landscape get the horizontal squeeze.
            float yInches = dm.heightPixels / dm.ydpi;
            float xInches = dm.widthPixels / dm.xdpi;
            double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
            if (diagonalInches <= 6.5) {
                int orientation = me.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // Handles landscape mode
                    // The ratio grows with screen width. For example, a width of 2340 gives
                    // 2340*0.12/1920 = 0.14625, so scaleX becomes about 0.854 while a banner is
                    // shown.
                    float ratio = ((float) (screenWidth * 0.12 / 1920));
                    Log.e("Screen Ratio ", "Ratio = " + ratio);
                    if (isScaleMyView) {
                        if (offset > 0) {
                            this.getSurfaceView().setScaleX(1 - ratio);
                        } else if (offset == 0) {
                            this.getSurfaceView().setScaleX(1);

                        }
                    }

                }
            }
        } else
            this.getSurfaceView().setScaleX(1);
        this.getSurfaceView().setScaleY(1 - offset);
        this.getSurfaceView().setTranslationY(((offset * screenHeight / 2) * -1));
    }

    /**
     * Returns 0 while the container has no banner. Otherwise it returns (banner pixel height + 10)
     * / screenHeight; for example, (150 + 10) / 1920 is about 0.0833.
     */
    public float getScalePercentage() {
        if (banner_rl != null) {
            if (banner_rl.getChildCount() == 0) {
                return 0;
            }
        }
        float BannerHeight = bannerAdView.getAdSize().c(me);
        float offset = (BannerHeight + 10) / screenHeight;
        Log.v("Display Size", "Height" + screenHeight);
        Log.v("Banner Size", "Height" + BannerHeight);
        Log.v("scalePercentage", "scalePercentage" + offset);
        return offset;
    }

    /**
     * Hides the banner and its container but leaves the game view's scale and offset as they are.
     */
    public void hideBanner() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    Log.v("hidebanner", "hidebanner");
                    bannerAdView.setVisibility(View.INVISIBLE);
                    banner_rl.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Skips the request when one is pending or an ad is already held. The loading flag is set
     * before the asynchronous call, and either callback clears it.
     */
    public void loadRewardedAd() {
        Log.d(TAG, "loadRewardedAd: ");
        if (isRewardVideoLoading || rewardedAd != null)
            return;
        isRewardVideoLoading = true;
        try {
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    g_2 adRequest = new g_2.a_2().g();
                    // The activity itself is passed as the context. The ad unit ID comes from the
                    // admob_RewardInterstitialID string resource.
                    c_2.b(AppActivity.this,
                            getString(R.string.admob_RewardInterstitialID),
                            adRequest,
                            new v1.d_2() {
                                @Override
                                public void a(m_2 loadAdError) {
                                    Log.e(TAG, "onAdFailedToLoad" + loadAdError);
                                    rewardedAd = null;
                                    isRewardVideoLoading = false;
                                }

                                @Override
                                public void b(c_2 ad) {
                                    rewardedAd = ad;
                                    Log.d(TAG, "Reward onAdLoaded");
                                    isRewardVideoLoading = false;
                                }
                            });

                }
            });

        } catch (Exception e) {
            Log.d(TAG, "RewardedAd: Exception" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each lifecycle callback is relayed to SDKWrapper, so plugins registered there see the
        // same events as the activity.
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: screen size must be set before any banner sizing, and me and UserID
        // before any static entry point uses them. It logs a start event through Firebase
        // Analytics with the package name.
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        screenWidth = outMetrics.widthPixels;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        me = this;
        UserID = getDevieID(this);

        // Log an app start event in analytics.
        String screenName = "AppStarted" + " : " + getPackageName();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", screenName);
        // Records the event name select_content with the bundle built above.
        mFirebaseAnalytics.a("select_content", bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the task's root activity tears down SDKWrapper. A non-root instance being destroyed
        // leaves it running.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    // In Purchase Start
    @Override
    public void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases) {
        // Handles the result of a launched purchase flow. Code 0 with a list reports each purchase
        // in state 1; any other outcome unlocks purchasing.
        if (billingResult == null) {
            return;
        }
        try {
            Log.d(TAG, "onPurchasesUpdated" + billingResult.b());
            if (billingResult.b() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.d() == 1) {
                        handlePurchase(purchase);
                        Log.d(TAG, "onPurchasesUpdated Ok");
                        Log.d(TAG, "Purchase Detail" + purchase.c());
                        // The toast and the inAppAction emit are posted to the UI thread, so by
                        // the time this runnable runs isIAPWorking has already been cleared.
                        me.runOnUiThread(() -> {
                            String ProductName;
                            Log.d(TAG, "onInAppPurchaseSuccess OK" + purchase.c().get(0));
                            for (int i = 0; i < myProductList.size(); i++) {
                                if (myProductList.get(i).c().equals(purchase.c().get(0))) {
                                    ProductName = myProductList.get(i).a();
                                    Toast.makeText(me, ProductName + " " + "successfully purchased.", Toast.LENGTH_LONG).show();
                                    final String productId = myProductList.get(i).c();
                                    try {
                                        CocosHelper.runOnGameThread(new Runnable() {
                                            public void run() {
                                                CocosJavascriptJavaBridge.evalString("cc.game.emit(\"inAppAction\",'" + productId + "')");
                                            }
                                        });
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                }
                            }
                        });
                        // On code 0, purchasing is unlocked only when a purchase in state 1 is
                        // found. A reply holding only other states leaves the flag set.
                        me.isIAPWorking = false;
                    }
                }
            } else if (billingResult.b() == 1 // USER_CANCELED
                    || billingResult.b() == 6) { // ERROR
                Log.d(TAG, "onPurchasesUpdated USER_CANCELED");
                me.isIAPWorking = false;
            } else {
                me.isIAPWorking = false;
                Log.d(TAG, "onPurchasesUpdated Else");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // In Purchase End

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    /**
     * Makes the banner and its container visible again. Like hideBanner, it leaves the game view's
     * scale untouched.
     */
    public void showBanner() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    Log.v("showbanner", "showbanner");
                    bannerAdView.setVisibility(View.VISIBLE);
                    banner_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
