/*
 * Robolectric tests that drive the app through its medals, settings, account, cache, help,
 * feedback and update screens by clicking views and checking which screen each click starts. Every
 * test begins from startApp or login, which are inherited from AppTestBase, and reaches the screen
 * under test through the private helpers: open clicks a view and takes the next started activity
 * of the expected type, settings and switchId chain such clicks, and passwordLogin completes a
 * login. Server-side effects are read from the inherited server field, the stored session from
 * CacheManager, saved accounts from DaoUserUtils and the IM SDK's user by reflection. Asynchronous
 * work is awaited with waitFor or settle before anything is asserted.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PasswordLoginActivity;
import com.obvitec.wefunbbs.mine.activity.AboutActivity;
import com.obvitec.wefunbbs.mine.activity.AccountAndSafetyActivity;
import com.obvitec.wefunbbs.mine.activity.ExamineUpdateActivity;
import com.obvitec.wefunbbs.mine.activity.FeedbackActivity;
import com.obvitec.wefunbbs.mine.activity.GeneralSettingActivity;
import com.obvitec.wefunbbs.mine.activity.HelpActivity;
import com.obvitec.wefunbbs.mine.activity.HelpAndFeedback;
import com.obvitec.wefunbbs.mine.activity.MineTitleActivity;
import com.obvitec.wefunbbs.mine.activity.PersonDataActivity;
import com.obvitec.wefunbbs.mine.activity.SafetySettingActivity;
import com.obvitec.wefunbbs.mine.activity.SettingsActivity;
import com.obvitec.wefunbbs.mine.activity.SwitchIdActivity;
import com.obvitec.wefunbbs.mine.fragment.MineFragment;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.greenDao.DaoUserUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * J40-J46: the medals page, the settings and account menus, switching and deleting saved accounts, logging out
 * and exiting, clearing the cache, help and feedback, about and the update.
 */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void j40_medalsPage() {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_mine);
        // Tapping the avatar in the mine tab is the way into PersonDataActivity, and the medals
        // screen is opened from there.
        mine(main).findViewById(R.id.iv_header).performClick();
        PersonDataActivity person = next(main, PersonDataActivity.class);
        MineTitleActivity medals = open(person, R.id.tv_user_title_compile, MineTitleActivity.class);
        assertEquals("我的勋章", text(medals, R.id.tv_toolbar_title));
        assertEquals("Alice", text(medals, R.id.tv_name));
        // RecyclerView.getChildCount counts only the item views that are attached, so this checks
        // that five rows were actually bound and laid out, not just the adapter's size.
        assertEquals(5, ((RecyclerView) medals.findViewById(R.id.rv_view)).getChildCount());
    }

    @Test
    public void j41_settingsAndAccountMenusOpenTheirScreens() {
        SettingsActivity settings = settings(login("alice", "abc123!"));
        open(settings, R.id.ll_general_setting, GeneralSettingActivity.class);
        open(settings, R.id.ll_help_and_feedback, HelpAndFeedback.class);
        open(settings, R.id.ll_about, AboutActivity.class);
        click(settings, R.id.ll_privite_setting);
        // The privacy entry starts no activity, so the queue of started activities stays empty.
        assertNull(shadowOf(settings).getNextStartedActivity());

        AccountAndSafetyActivity account = open(settings, R.id.ll_account_and_safety, AccountAndSafetyActivity.class);
        assertEquals("Alice", text(account, R.id.tv_name));
        assertEquals("UID：20010001", text(account, R.id.tv_uid));
        assertEquals("潜水表爱好者", text(account, R.id.tv_describe));
        assertEquals("IP属地: 广东", text(account, R.id.tv_location));
        open(account, R.id.ll_edit_data, PersonDataActivity.class);
        SafetySettingActivity safety = open(account, R.id.ll_safety_setting, SafetySettingActivity.class);
        // Only the presence of the isPassword extra is checked, not its value.
        assertTrue(safety.getIntent().hasExtra("isPassword"));
        open(account, R.id.ll_switch_id, SwitchIdActivity.class);
        click(account, R.id.ll_quit_login);
        // The confirm dialog's title is found through the activity, so the dialog must be showing
        // in the account screen.
        assertEquals("您确定要退出登录此账号吗？", text(account, R.id.tv_title));
    }

    @Test
    public void loggedOutSettingsAskForLoginAndANewerVersionShowsItsDot() {
        MainActivity main = startApp();
        // With no login the server still offers a newer version, and the red dot then shows on the
        // main tab bar, the mine tab, the settings screen and the about screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_tips).getVisibility());
        SettingsActivity settings = settings(main);
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.view_tips).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_tips).getVisibility());
        // While logged out, account and safety leads to the verification-code login instead of the
        // account screen.
        open(settings, R.id.ll_account_and_safety, GetVerificationCodeActivity.class);
        AboutActivity about = open(settings, R.id.ll_about, AboutActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.view_tips).getVisibility());
    }

    @Test
    public void j42_switchToAnotherSavedAccountAndDeleteOne() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_mine);
        SwitchIdActivity adding = switchId(main);
        click(adding, R.id.tv_new_account);
        MainActivity bobMain = passwordLogin(next(adding, GetVerificationCodeActivity.class), "bob", "abc123!");
        click(bobMain, R.id.tv_mine);

        SwitchIdActivity switchId = switchId(bobMain);
        // Bob's login added a second saved account, so the header counts two.
        assertEquals("共 2 个账号", text(switchId, R.id.tv_all_account));
        RecyclerView rows = switchId.findViewById(R.id.rv_view);
        assertEquals("Bob", text(rows.getChildAt(0), R.id.tv_name));
        // Row 0 is the current account and is the only row whose current marker is visible.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_current_account).getVisibility());
        assertEquals("Alice", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ll_current_account).getVisibility());

        rows.getChildAt(1).performClick();
        // Picking Alice's row runs the IM login before any screen is started, so the test waits
        // until an activity has been started.
        waitFor("the IM login", () -> shadowOf(switchId).getNextStartedActivity() != null);
        assertTrue(switchId.isFinishing());
        // Both the cached uid and the IM SDK's user must now hold Alice's id.
        assertEquals("10001", CacheManager.getUid());
        assertEquals("10001", imUser());
        // bobMain is reused because the mine tab of the existing MainActivity refreshes to show
        // the switched account.
        waitFor("the mine tab of the switched account", () -> "Alice".equals(text(mine(bobMain), R.id.tv_name)));

        SwitchIdActivity again = switchId(bobMain);
        // After the switch, Alice is the current account and is listed first.
        assertEquals("Alice", text(((RecyclerView) again.findViewById(R.id.rv_view)).getChildAt(0), R.id.tv_name));
        // A saved account that logs in again becomes the only current one.
        click(again, R.id.tv_new_account);
        MainActivity bobAgain = passwordLogin(next(again, GetVerificationCodeActivity.class), "bob", "abc123!");
        click(bobAgain, R.id.tv_mine);
        SwitchIdActivity last = switchId(bobAgain);
        RecyclerView list = last.findViewById(R.id.rv_view);
        assertEquals("Bob", text(list.getChildAt(0), R.id.tv_name));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_current_account).getVisibility());
        // Row 1 is Alice, who is not current, so deleting it leaves only Bob in both the list and
        // the local user database.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals("共 1 个账号", text(last, R.id.tv_all_account));
        assertEquals(1, list.getChildCount());
        assertEquals(1, DaoUserUtils.getInstance().daoQueryAllUser().size());
        assertEquals("20010002", DaoUserUtils.getInstance().daoQueryAllUser().get(0).getUserUuid());
    }

    @Test
    public void j43_logOutThenExit() throws Exception {
        MainActivity main = login("alice", "abc123!");
        AccountAndSafetyActivity account = open(settings(main), R.id.ll_account_and_safety, AccountAndSafetyActivity.class);
        click(account, R.id.ll_quit_login);
        // Confirming the dialog clears the token, uid, user signature and IM user, then starts
        // MainActivity.
        click(account, R.id.tv_confirm);
        assertNull(CacheManager.getToken());
        assertNull(CacheManager.getUid());
        assertNull(CacheManager.getUserSig());
        assertNull(imUser());
        assertEquals(MainActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        settle();
        // The mine tab of the original MainActivity now shows its login entry.
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.tv_login).getVisibility());

        // The quit entry in the mine tab opens a second dialog, which asks about exiting the app.
        mine(main).findViewById(R.id.ll_quit).performClick();
        settle();
        assertEquals("您确定要退出登录吗？", text(main, R.id.tv_title));
        Field field = App.class.getDeclaredField("activities");
        field.setAccessible(true);
        // App.activities is a static field, so get(null) reads it; it is copied here so the later
        // check still covers every activity tracked before the exit, whatever the app does to its
        // own list.
        List<Activity> tracked = new ArrayList<>((List<Activity>) field.get(null));
        assertTrue(tracked.contains(main) && tracked.contains(account));
        SecurityManager before = System.getSecurityManager();
        // The app ends with System.exit, which would stop the test JVM, so a security manager
        // turns the exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            // Leaving checkPermission empty lets every other permission check pass, including the
            // one made when the old manager is restored in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            // Throwing from checkExit keeps the JVM alive and records the status, so the test can
            // see that exit was called with 0.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.findViewById(R.id.tv_confirm).performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The old manager is restored even when the assertion fails, so later tests can exit
            // and run normally.
            System.setSecurityManager(before);
        }
        // Each activity that was tracked before the exit must have been told to finish.
        for (Activity activity : tracked) {
            assertTrue(activity + " finished", activity.isFinishing());
        }
    }

    @Test
    public void j44_clearTheCache() throws Exception {
        MainActivity main = startApp();
        // Internal and external cache files of 300,000 and 200,000 bytes add up to 500,000, which
        // the screen must show as "500 kB".
        write(new File(main.getCacheDir(), "img/a.bin"), 300_000);
        write(new File(main.getExternalCacheDir(), "b.bin"), 200_000);
        GeneralSettingActivity general = open(settings(main), R.id.ll_general_setting, GeneralSettingActivity.class);
        assertEquals("500 kB", text(general, R.id.tv_cache_size));
        click(general, R.id.ll_clear_cache);
        assertEquals("0 B", text(general, R.id.tv_cache_size));
        // Clearing empties the internal cache directory completely, including the img subdirectory
        // that write created.
        assertEquals(0, main.getCacheDir().listFiles().length);
        // The external cache directory itself must survive the clear, even though its file no
        // longer counts toward the size.
        assertTrue(main.getExternalCacheDir().isDirectory());
    }

    @Test
    public void aCacheOver15MiBIsClearedOnOpeningSettings() throws Exception {
        MainActivity main = startApp();
        File big = new File(main.getCacheDir(), "big.bin");
        // setLength makes a file of 15 × 1024 × 1024 + 1 = 15,728,641 bytes, one byte over 15 MiB,
        // without writing the data.
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(15 * 1024 * 1024 + 1);
        }
        GeneralSettingActivity general = open(settings(main), R.id.ll_general_setting, GeneralSettingActivity.class);
        // Just opening the general settings screen deletes a cache this large, with no tap on the
        // clear button.
        assertFalse(big.exists());
        assertEquals("0 B", text(general, R.id.tv_cache_size));
    }

    @Test
    public void j45_helpPageAndFeedback() {
        HelpAndFeedback help = open(settings(login("alice", "abc123!")), R.id.ll_help_and_feedback, HelpAndFeedback.class);
        HelpActivity page = open(help, R.id.ll_help, HelpActivity.class);
        // The help page's WebView loads the forum guide URL.
        assertEquals("http://www.appvendor.example/zh/guide/forum/",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        FeedbackActivity feedback = open(help, R.id.ll_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_body)).setText("签到页面很好用");
        // The counter shows the length of the body text, and the seven characters entered give
        // "7".
        assertEquals("7", text(feedback, R.id.tv_num));
        // tap is used here because the submit view's clickable state is under test.
        tap(feedback.findViewById(R.id.tv_submit));
        waitFor("the feedback", feedback::isFinishing);
        // server.feedback() holds every body the server received, so exactly one submission is
        // expected.
        assertEquals("[签到页面很好用]", server.feedback().toString());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // After a successful submission the screen finishes, shows a toast and starts
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFeedbackCantBeSentAndAFailedHelpPageOffersTheAgreement() {
        HelpAndFeedback help = open(settings(login("alice", "abc123!")), R.id.ll_help_and_feedback, HelpAndFeedback.class);
        FeedbackActivity feedback = open(help, R.id.ll_feedback, FeedbackActivity.class);
        EditText body = feedback.findViewById(R.id.et_body);
        View submit = feedback.findViewById(R.id.tv_submit);
        // The submit view is clickable only while the body holds text, and becomes unclickable
        // again once it is emptied.
        assertFalse(submit.isClickable());
        body.setText("x");
        assertTrue(submit.isClickable());
        body.setText("");
        assertFalse(submit.isClickable());
        // A real tap on the unclickable submit view sends nothing and leaves the screen open.
        tap(submit);
        assertTrue(server.feedback().isEmpty());
        assertFalse(feedback.isFinishing());

        HelpActivity page = open(help, R.id.ll_help, HelpActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The request proxy returns a Uri for getUrl and true for every other call, so boolean
        // queries such as isForMainFrame report true.
        shadowOf(web).getWebViewClient().onReceivedError(web, (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("http://www.appvendor.example/") : true),
                new WebResourceError() {
                    // A failed host lookup is reported, which makes the page hide the WebView and
                    // show its error view.
                    @Override
                    public int getErrorCode() {
                        return WebViewClient.ERROR_HOST_LOOKUP;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return "net::ERR_NAME_NOT_RESOLVED";
                    }
                });
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility());
        // The error view's button shows the WebView again and loads the user agreement page.
        click(page, R.id.tv_finsh_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://www.appvendor.example/zh/guide/forum/forum_user_agreement.html",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void j46_aboutCheckForAnUpdateDownloadAndInstallIt() throws Exception {
        AboutActivity about = open(settings(startApp()), R.id.ll_about, AboutActivity.class);
        // The installed version read by the about screen is 1.1.0, and the server offers 1.2.0.
        assertEquals("1.1.0", text(about, R.id.tv_versions));
        ExamineUpdateActivity update = open(about, R.id.ll_examine_update, ExamineUpdateActivity.class);
        assertEquals("发现新版本", text(update, R.id.tv_tip));
        assertEquals("唯趣社区 1.2.0", text(update, R.id.tv_new_version));
        assertEquals("唯趣社区 1.1.0", text(update, R.id.tv_old_version));
        assertEquals("立即更新", text(update, R.id.tv_download));

        click(update, R.id.tv_download);
        // The download button first requests write access to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(update).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand with request code 1, which is the code the activity must
        // use to start the download.
        update.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The button's text turns into the install label once the download has finished.
        waitFor("the download", () -> "立即安装".equals(text(update, R.id.tv_download)));
        File apk = new File(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "wefunbbs.apk");
        // The same APK is fetched straight from the test server so its bytes can be compared with
        // the saved file.
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "download/wefunbbs-1.2.0.apk").build()).execute().body().bytes();
        assertTrue(java.util.Arrays.equals(served, Files.readAllBytes(apk.toPath())));

        // Once downloaded, the same button starts the installer.
        click(update, R.id.tv_download);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is shared through the app's FileProvider as a content URI, with the
        // package-archive MIME type and a read grant.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.obvitec.wefunbbs.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void noUpdateIsOfferedForTheSameVersionNorWithoutANetwork() {
        // The installed versionName is set to the offered 1.2.0 before startup, so the update
        // check sees no newer version.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.2.0";
        MainActivity main = startApp();
        // With equal versions, no red dot appears on the main screen or the about screen.
        assertEquals(View.GONE, main.findViewById(R.id.view_tips).getVisibility());
        AboutActivity about = open(settings(main), R.id.ll_about, AboutActivity.class);
        assertEquals(View.GONE, about.findViewById(R.id.view_tips).getVisibility());
        click(about, R.id.ll_examine_update);
        assertEquals("当前已是最新版本!", ShadowToast.getTextOfLatestToast());
        // Removing the active network makes the next check fail at once with a network toast.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(about, R.id.ll_examine_update);
        assertEquals("网络不可用,请检查网络", ShadowToast.getTextOfLatestToast());
        // Neither check starts the update screen.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    /**
     * Clicks the view and returns the next activity it started, which next checks against type.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /**
     * Goes through the mine tab's setting entry; settle runs pending work before the started
     * activity is taken.
     */
    private static SettingsActivity settings(MainActivity main) {
        click(main, R.id.tv_mine);
        mine(main).findViewById(R.id.ll_setting).performClick();
        settle();
        return next(main, SettingsActivity.class);
    }

    /** The mine tab's view. */
    private static View mine(MainActivity main) {
        // The mine tab is found as the MineFragment among the activity's fragments, and its root
        // view is returned.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        // Failing with an AssertionError names the missing tab instead of causing a null
        // dereference later.
        throw new AssertionError("no mine tab");
    }

    /**
     * Path used for every account switch: settings, then account and safety, then switch ID.
     */
    private static SwitchIdActivity switchId(MainActivity main) {
        AccountAndSafetyActivity account = open(settings(main), R.id.ll_account_and_safety, AccountAndSafetyActivity.class);
        return open(account, R.id.ll_switch_id, SwitchIdActivity.class);
    }

    private static MainActivity passwordLogin(GetVerificationCodeActivity sms, String account, String password) {
        // The password screen is reached from the verification-code screen, which is where
        // new-account and logged-out flows land.
        PasswordLoginActivity screen = open(sms, R.id.ll_password_login, PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_username)).setText(account);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        click(screen, R.id.tv_login);
        // The login screen finishes only after the login completes; the MainActivity it then
        // starts is returned.
        waitFor("the login", screen::isFinishing);
        settle();
        return next(screen, MainActivity.class);
    }

    /** A finger's tap, which (unlike performClick) a view that isn't clickable ignores. */
    private static void tap(View view) {
        // DOWN and UP are sent at the same time and position (1, 1), which the view treats as a
        // single tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    private static String imUser() throws ReflectiveOperationException {
        // loginUser is looked up as a declared method and made accessible so the test can read the
        // IM SDK's current user, which is null after logout.
        Method user = V2TIMManager.class.getDeclaredMethod("loginUser");
        user.setAccessible(true);
        return (String) user.invoke(V2TIMManager.getInstance());
    }

    private static void write(File file, int size) throws Exception {
        // Creates parent directories such as img first, so nested cache paths can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length is exactly size.
            out.write(new byte[size]);
        }
    }
}
