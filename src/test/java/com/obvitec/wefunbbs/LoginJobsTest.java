/*
 * Drives the app's terms pages, login screens and password screens under Robolectric against the
 * forum server whose base URL is in the wefunbbs.api.host property, and checks toasts, started
 * screens, cached session values and the server's own answers. Each test builds its path from the
 * helpers at the end: smsScreen and passwordScreen open a login screen from a fresh app, askCode
 * and enterCode do the SMS step with the code the server holds for the phone, and confirm and
 * setNewPassword finish a reset. Steps that wait on a server reply go through waitFor or await
 * rather than next. canLogIn and imUser check results outside the UI.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obvitec.wefunbbs.home.activity.ForgetActivity;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.OneSettingPassword;
import com.obvitec.wefunbbs.home.activity.PasswordLoginActivity;
import com.obvitec.wefunbbs.home.activity.PhoneLoginActivity;
import com.obvitec.wefunbbs.home.activity.PriviteStatementActivity;
import com.obvitec.wefunbbs.home.activity.UpdataPasswordActivity;
import com.obvitec.wefunbbs.home.activity.UserAgreenmentActivity;
import com.obvitec.wefunbbs.mine.activity.AboutActivity;
import com.obvitec.wefunbbs.mine.activity.AccountAndSafetyActivity;
import com.obvitec.wefunbbs.mine.activity.SafetySettingActivity;
import com.obvitec.wefunbbs.mine.activity.SettingsActivity;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.data.Preference;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** J2-J8: reading the terms, logging in (SMS code, password, skipped), and setting, resetting and changing the password. */
public class LoginJobsTest extends AppTestBase {
    /**
     * The phone ALICE and the username alice reach the same account, whose uid is 10001 in the
     * assertions below; CAROL's account starts without a password, which j7 sets.
     */
    private static final String ALICE = "13800000001", CAROL = "13800000003";

    /** The IM stand-in lives as long as the process: nobody is logged in to it when a test starts. */
    @Before
    public void logOutOfIm() {
        // The result is ignored, because the test only needs IM to have no user; imUser then
        // returns the user a test's login sets.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling the main looper runs anything the logout queued there before the test body
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j2_readAgreementAndPrivacyFromPopupLoginAndAbout() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        TextView tip = launcher.findViewById(R.id.tv_tip);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no position order, so the links are sorted by where they start: links[0]
        // is then the first link in the tip, the agreement, and links[1] the privacy statement.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        links[0].onClick(tip);
        assertPage(launcher, UserAgreenmentActivity.class, "agreement");
        links[1].onClick(tip);
        assertPage(launcher, PriviteStatementActivity.class, "privacy");
        // Consenting on the launcher popup is what leads on to MainActivity.
        click(launcher, R.id.tv_consent);
        MainActivity main = next(launcher, MainActivity.class);

        click(main, R.id.tv_mine);
        click(main, R.id.tv_login);
        GetVerificationCodeActivity sms = next(main, GetVerificationCodeActivity.class);
        click(sms, R.id.tv_user_agreement);
        assertPage(sms, UserAgreenmentActivity.class, "agreement");
        click(sms, R.id.tv_privite_statement);
        assertPage(sms, PriviteStatementActivity.class, "privacy");

        // The same MainActivity is used again, so the settings path starts from the Mine tab it
        // already shows.
        click(main, R.id.ll_setting);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.ll_about);
        AboutActivity about = next(settings, AboutActivity.class);
        click(about, R.id.ll_user_agreement);
        assertPage(about, UserAgreenmentActivity.class, "agreement");
        click(about, R.id.ll_privice_policy);
        assertPage(about, PriviteStatementActivity.class, "privacy");
    }

    @Test
    public void j3_logInWithSmsCode() {
        GetVerificationCodeActivity sms = smsScreen();
        PhoneLoginActivity code = askCode(sms, ALICE);
        TextView resend = code.findViewById(R.id.tv_resend);
        // The resend link stays disabled while the countdown started by the code request runs.
        assertFalse("resend waits for the countdown", resend.isEnabled());
        // The first code is kept so the wait below can tell that the resend made the server issue
        // a different one.
        String first = server.smsCode(ALICE);
        // Advancing the main looper by 61 seconds lets the countdown finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        resend.performClick();
        waitFor("a new code", () -> !first.equals(server.smsCode(ALICE)));
        enterCode(code, server.smsCode(ALICE));
        click(code, R.id.tv_login);
        // The IM login is the last step of the login, so once IM reports 10001 the cached uid,
        // uuid, token and sig can be checked.
        waitFor("the IM login", () -> "10001".equals(imUser()));
        assertEquals("10001", CacheManager.getUid());
        assertEquals("20010001", CacheManager.getuUid());
        assertTrue(CacheManager.getToken() != null && CacheManager.getUserSig() != null);
        next(code, MainActivity.class);
        assertTrue(code.isFinishing());
    }

    @Test
    public void j3_smsCodeNeedsTheAgreementAndAWrongCodeIsRefused() {
        GetVerificationCodeActivity sms = smsScreen();
        type(sms, R.id.et_phone, ALICE);
        // The agreement box is left unticked here, so the request stops in the app with a toast
        // and nothing reaches the server.
        click(sms, R.id.tv_get_verification_code);
        assertEquals("请先同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull("no code sent", server.smsCode(ALICE));

        PhoneLoginActivity code = askCode(sms, ALICE);
        String right = server.smsCode(ALICE);
        // Picks a code sure to differ from the right one: if the server's code is 000000 the test
        // enters 111111, otherwise 000000.
        enterCode(code, right.equals("000000") ? "111111" : "000000");
        click(code, R.id.tv_login);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no token, starts no screen and keeps the code screen open.
        assertNull(CacheManager.getToken());
        assertNull(shadowOf(code).getNextStartedActivity());
        assertFalse(code.isFinishing());
    }

    @Test
    public void j4_logInWithPassword() {
        PasswordLoginActivity screen = passwordScreen();
        type(screen, R.id.et_username, "alice");
        type(screen, R.id.et_password, "abc123!");
        click(screen, R.id.tv_login);
        waitFor("the IM login", () -> "10001".equals(imUser()));
        assertEquals("10001", CacheManager.getUid());
        assertEquals("10001", Preference.getUid());
        // Password login stores login type 1, and the uid goes to Preference as well as
        // CacheManager.
        assertEquals("1", CacheManager.getLoginType());
        next(screen, MainActivity.class);
    }

    @Test
    public void j4_wrongPasswordIsRefused() {
        PasswordLoginActivity screen = passwordScreen();
        type(screen, R.id.et_username, "alice");
        type(screen, R.id.et_password, "abc124!");
        click(screen, R.id.tv_login);
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(CacheManager.getToken());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void j5_skipLogin() {
        GetVerificationCodeActivity sms = smsScreen();
        click(sms, R.id.tv_no_login);
        next(sms, MainActivity.class);
        // Skipping opens MainActivity without a session, so no token is cached.
        assertNull(CacheManager.getToken());
    }

    @Test
    public void j6_forgotPasswordWhileLoggedOut() {
        PasswordLoginActivity screen = passwordScreen();
        click(screen, R.id.tv_forget);
        ForgetActivity forget = next(screen, ForgetActivity.class);
        // On the forgot screen the et_password field takes the phone number.
        type(forget, R.id.et_password, ALICE);
        click(forget, R.id.tv_next);
        // await, not next, because the code screen opens only after the server answers the
        // request.
        PhoneLoginActivity code = await(forget, PhoneLoginActivity.class);
        OneSettingPassword reset = confirm(code, ALICE);
        PasswordLoginActivity again = setNewPassword(reset, "new456!");
        // The reset is checked on the server: the old password no longer logs in.
        assertFalse(canLogIn(ALICE, "abc123!"));
        type(again, R.id.et_username, ALICE);
        type(again, R.id.et_password, "new456!");
        click(again, R.id.tv_login);
        waitFor("the login", () -> "10001".equals(CacheManager.getUid()));
        // The uid is cached before MainActivity is started, so the queue is drained before next
        // looks for it.
        settle();
        next(again, MainActivity.class);
    }

    @Test
    public void j7_setFirstPassword() {
        SafetySettingActivity safety = safetySetting(smsLogin(CAROL));
        // For an account without a password only the set-password row shows.
        assertEquals(View.GONE, safety.findViewById(R.id.ll_updata_password).getVisibility());
        click(safety, R.id.ll_set_password);
        OneSettingPassword set = next(safety, OneSettingPassword.class);
        type(set, R.id.et_password, "carol789");
        // The mismatch is caught in the app, so its toast is there at once with no wait.
        type(set, R.id.et_ok_password, "carol78");
        click(set, R.id.tv_login);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // type replaces the field's text, so the confirm field now matches.
        type(set, R.id.et_ok_password, "carol789");
        click(set, R.id.tv_login);
        waitFor("the password set", () -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        next(set, MainActivity.class);
        // Carol's username is used here, which shows the new password belongs to her account.
        assertTrue(canLogIn("carol", "carol789"));
    }

    @Test
    public void j8_changePassword() {
        UpdataPasswordActivity change = changePasswordScreen();
        type(change, R.id.et_original_password, "abc123!");
        type(change, R.id.et_password, "xyz789!");
        type(change, R.id.et_ok_password, "xyz789!");
        click(change, R.id.tv_updata_password);
        waitFor("the change", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        next(change, MainActivity.class);
        // Both checks are needed: the new password works and the old one is gone.
        assertTrue(canLogIn("alice", "xyz789!"));
        assertFalse(canLogIn("alice", "abc123!"));
    }

    /** A wrong original password is refused; the screen's "forgot password" link then resets it by SMS code. */
    @Test
    public void j8_wrongOriginalIsRefusedThenForgotPasswordResets() {
        UpdataPasswordActivity change = changePasswordScreen();
        type(change, R.id.et_original_password, "abc124!");
        type(change, R.id.et_password, "xyz789!");
        type(change, R.id.et_ok_password, "xyz789!");
        click(change, R.id.tv_updata_password);
        // Nothing should start here, so the queue is drained and then checked to be empty instead
        // of waiting on a condition.
        settle();
        assertNull(shadowOf(change).getNextStartedActivity());
        // The server still accepts the old password, so the refused change left the account as it
        // was.
        assertTrue(canLogIn("alice", "abc123!"));

        click(change, R.id.tv_forget_password);
        // tv_send is the popup's send button that asks for the reset code.
        click(change, R.id.tv_send);
        PhoneLoginActivity code = await(change, PhoneLoginActivity.class);
        setNewPassword(confirm(code, ALICE), "new456!");
        assertTrue(canLogIn("alice", "new456!"));
    }

    // ---- the screens on the way

    private static void assertPage(Activity from, Class<? extends Activity> type, String page) {
        // Opens the page screen and waits until its web view has loaded the server page, for
        // example agreement gives the base URL followed by pages/agreement.html.
        Activity shown = next(from, type);
        WebView web = shown.findViewById(R.id.web_view);
        // The path is appended to the base as it is, so the property value must end with a slash.
        String url = serverBase() + "pages/" + page + ".html";
        waitFor(page + " loaded", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    private static String serverBase() {
        return System.getProperty("wefunbbs.api.host");
    }

    private static GetVerificationCodeActivity smsScreen() {
        // Each call starts a new app and goes Mine tab, then login, to the SMS login screen.
        MainActivity main = startApp();
        click(main, R.id.tv_mine);
        click(main, R.id.tv_login);
        return next(main, GetVerificationCodeActivity.class);
    }

    private static PasswordLoginActivity passwordScreen() {
        GetVerificationCodeActivity sms = smsScreen();
        click(sms, R.id.ll_password_login);
        return next(sms, PasswordLoginActivity.class);
    }

    /** Types the phone, ticks the agreement box and asks for a code: the code screen. */
    private PhoneLoginActivity askCode(GetVerificationCodeActivity sms, String phone) {
        type(sms, R.id.et_phone, phone);
        ((CheckBox) sms.findViewById(R.id.chebox)).setChecked(true);
        click(sms, R.id.tv_get_verification_code);
        // The code screen opens only after the server answers the code request, hence await.
        return await(sms, PhoneLoginActivity.class);
    }

    private static void enterCode(PhoneLoginActivity screen, String code) {
        // The six boxes take one character each: 123456 puts 1 in et_num_one up to 6 in
        // et_num_six, and a code shorter than six characters makes substring throw.
        int[] boxes = {R.id.et_num_one, R.id.et_num_two, R.id.et_num_three, R.id.et_num_four, R.id.et_num_five,
                R.id.et_num_six};
        for (int i = 0; i < boxes.length; i++) {
            type(screen, boxes[i], code.substring(i, i + 1));
        }
    }

    private MainActivity smsLogin(String phone) {
        PhoneLoginActivity code = askCode(smsScreen(), phone);
        enterCode(code, server.smsCode(phone));
        click(code, R.id.tv_login);
        // Waits for both token and sig, since the login counts as done only when both are cached.
        waitFor("the login", () -> CacheManager.getToken() != null && CacheManager.getUserSig() != null);
        return next(code, MainActivity.class);
    }

    /** Mine -> settings -> account and safety -> safety settings, once the profile has loaded. */
    private static SafetySettingActivity safetySetting(MainActivity main) {
        click(main, R.id.tv_mine);
        // The phone is cached once the profile has loaded, and the settings path below needs the
        // profile.
        waitFor("the profile", () -> CacheManager.getPhone() != null);
        click(main, R.id.ll_setting);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.ll_account_and_safety);
        AccountAndSafetyActivity account = next(settings, AccountAndSafetyActivity.class);
        // The safety row gets its click listener only after the account data loads, so clicking
        // earlier would do nothing.
        waitFor("the account", () -> account.findViewById(R.id.ll_safety_setting).hasOnClickListeners());
        click(account, R.id.ll_safety_setting);
        return next(account, SafetySettingActivity.class);
    }

    /** Alice's change-password screen: safety settings -> change -> popup "send" -> SMS code. */
    private UpdataPasswordActivity changePasswordScreen() {
        SafetySettingActivity safety = safetySetting(login("alice", "abc123!"));
        // Alice already has a password, so only the change row shows.
        assertEquals(View.GONE, safety.findViewById(R.id.ll_set_password).getVisibility());
        click(safety, R.id.ll_updata_password);
        // Clicking the change row opens a popup whose send button asks for the code.
        click(safety, R.id.tv_send);
        PhoneLoginActivity code = await(safety, PhoneLoginActivity.class);
        enterCode(code, server.smsCode(ALICE));
        click(code, R.id.tv_login);
        // The change screen opens only after the server accepts the code.
        return await(code, UpdataPasswordActivity.class);
    }

    /** Enters the SMS code of a password reset: the new-password screen. */
    private OneSettingPassword confirm(PhoneLoginActivity code, String phone) {
        enterCode(code, server.smsCode(phone));
        click(code, R.id.tv_login);
        return await(code, OneSettingPassword.class);
    }

    /** Sets a forgotten password (format: letters, digits and a sign): the password login it opens. */
    private static PasswordLoginActivity setNewPassword(OneSettingPassword reset, String password) {
        // abcdef1 has letters and digits but no sign, so it must be refused with the format toast
        // before the real password is tried; the password passed in must meet the format.
        type(reset, R.id.et_password, "abcdef1");
        type(reset, R.id.et_ok_password, "abcdef1");
        click(reset, R.id.tv_login);
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, password);
        type(reset, R.id.et_ok_password, password);
        click(reset, R.id.tv_login);
        return await(reset, PasswordLoginActivity.class);
    }

    /** Waits for the server's answer that makes {@code from} start the next screen, then starts it. */
    private static <T extends Activity> T await(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the intent queued, so next can still take it and start
        // the screen.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks the server directly whether the account logs in with that password. */
    private static boolean canLogIn(String account, String password) {
        // The login succeeds only if the reply body contains "code":200; any other body returns
        // false, and a request failure becomes an AssertionError that fails the test.
        String json = "{\"username\":\"" + account + "\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url(serverBase() + "login/account")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string().contains("\"code\":200");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The user logged in to the IM stand-in (it has no public getter). */
    private static String imUser() {
        try {
            // loginUser is looked up as a declared method and opened with setAccessible; if it
            // cannot be found or called the test fails with an AssertionError.
            java.lang.reflect.Method m = V2TIMManager.class.getDeclaredMethod("loginUser");
            m.setAccessible(true);
            return (String) m.invoke(V2TIMManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
