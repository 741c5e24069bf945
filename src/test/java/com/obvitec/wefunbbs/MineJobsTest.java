/*
 * Robolectric tests drive the mine tab, the growth value and rules pages, and the profile view and
 * edit screens, then check what the server holds for the logged-in user. Each test logs in,
 * reaches the mine tab through mineTab, moves between screens with click and next, and uses
 * waitFor before asserting on anything that depends on an asynchronous answer. userField and
 * growth read the server's copy of the user through users/getDetailInfo. imProfile reads what IM
 * messages carry by sending one real message. listTomorrowToo swaps the shared
 * BaseRequest.instance.apiApi for a proxy, and the proxy stays in place for the rest of that test.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.obvitec.wefunbbs.home.activity.PostActivity;
import com.obvitec.wefunbbs.mine.activity.CompilePersonDataActivity;
import com.obvitec.wefunbbs.mine.activity.GrowthValueActivity;
import com.obvitec.wefunbbs.mine.activity.GrowthValueRuleActivity;
import com.obvitec.wefunbbs.mine.activity.MineDynamicActivity;
import com.obvitec.wefunbbs.mine.activity.PersonDataActivity;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBeans;

import com.obvitec.wefunbbs.mine.fragment.MineFragment;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.greenDao.AccountBean;
import com.obvitec.wefunbbs.utils.greenDao.DaoUserUtils;
import com.obvitec.wefunbbs.utils.net.AppApi;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.WheelView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/** J32-J39: the mine tab, growth value and the profile. */
public class MineJobsTest extends AppTestBase {

    @Test
    public void j32_myHeaderAndFiguresAndTheSavedAccount() throws Exception {
        // Logged out, the header shows only the login prompt and keeps the name hidden.
        View mine = mineTab(startApp());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_name).getVisibility());

        // After login the header shows bob's name, location and counts, and the DAO holds exactly
        // one saved account whose login flag is "1".
        mine = mineTab(login("bob", "abc123!"));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals("Bob", text(mine, R.id.tv_name));
        assertEquals("IP属地: 本地", text(mine, R.id.tv_location));
        assertEquals("1", text(mine, R.id.tv_post_num));
        assertEquals("1", text(mine, R.id.tv_attention_num));
        List<AccountBean> saved = DaoUserUtils.getInstance().daoQueryAllUser();
        assertEquals(1, saved.size());
        assertEquals("Bob", saved.get(0).getUserName());
        assertEquals("1", saved.get(0).getIsLogin());

        // The rename goes straight to the server, so only a fresh start of the app can bring it
        // into the header and the saved account.
        call("users/updExtend", CacheManager.getToken(), "{\"name\":\"Bobby\"}");
        mine = mineTab(startApp());
        assertEquals("Bobby", text(mine, R.id.tv_name));
        saved = DaoUserUtils.getInstance().daoQueryAllUser();
        // Still one row, so the refresh updates the saved account and does not add a second one.
        assertEquals(1, saved.size());
        assertEquals("Bobby", saved.get(0).getUserName());
    }

    @Test
    public void j33_dailySignIn() throws Exception {
        View mine = mineTab(login("alice", "abc123!"));
        // The sign button's text changes from 签到 to 已签到, and that change is what the wait below
        // watches for.
        TextView sign = mine.findViewById(R.id.tv_sign);
        assertEquals("签到", sign.getText().toString());
        sign.performClick();
        waitFor("the sign-in", () -> sign.getText().toString().equals("已签到"));
        // Once signed, the button no longer accepts taps.
        assertFalse(sign.isClickable());
        assertEquals("+1", toast(R.id.tv_value));
        // The server total must match the single +1 shown in the toast's tv_value.
        assertEquals(1, growth());
    }

    @Test
    public void j34_makeUpYesterdayAfterTheRewardVideo() throws Exception {
        MainActivity main = login("bob", "abc123!");
        View mine = mineTab(main);
        RecyclerView days = mine.findViewById(R.id.rv_view);
        // Row 3 of the day strip offers the make-up sign-in before anything is tapped.
        assertEquals("补签", text(row(days, 3), R.id.tv_date));
        click(main, R.id.tv_sign);
        // Choosing the make-up runs the reward video path before both days are signed.
        click(main, R.id.tv_repair_sign);
        // bob starts at 6 (the "6/100" on the growth page), gets +1 for today and +10 for the
        // make-up, so 17.
        waitFor("today and yesterday signed", () -> growth() == 6 + 1 + 10);
        // The strip must be redrawn before row 3's sign image can show.
        settle();
        assertEquals(View.VISIBLE, row(days, 3).findViewById(R.id.iv_sign_img).getVisibility());
        assertEquals("已签到", text(mine, R.id.tv_sign));
    }

    @Test
    public void j35_growthValuePage() throws Exception {
        MainActivity main = login("bob", "abc123!");
        mineTab(main).findViewById(R.id.rl_growth_value).performClick();
        GrowthValueActivity page = next(main, GrowthValueActivity.class);
        // At 6 growth the user is on level 1, which is pager page 0.
        assertEquals(0, ((ViewPager) page.findViewById(R.id.vp)).getCurrentItem());
        View card = levelCard(page, 0);
        assertEquals("您当前等级为1级", text(card, R.id.tv_text_level));
        // Current value over the next level's threshold.
        assertEquals("6/100", text(card, R.id.tv_level_value));
        RecyclerView days = page.findViewById(R.id.sign_rv);
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("补签", text(row(days, 3), R.id.tv_date));
        RecyclerView records = page.findViewById(R.id.rv_record_view);
        // Two growth records exist before today's sign-in.
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("每日签到", text(row(records, 0), R.id.tv_title));

        // Sign today without the make-up.
        click(page, R.id.tv_sign);
        click(page, R.id.tv_restart);
        waitFor("the sign-in", () -> text(page, R.id.tv_sign).equals("已签到"));
        // Today's sign-in adds a third record to the list.
        waitFor("the new record", () -> records.getAdapter().getItemCount() == 3);
        assertEquals("+1", toast(R.id.tv_value));
        // Growth goes from 6 to 7, only today's +1, and row 3 still shows 补签, so the make-up was
        // not taken.
        assertEquals(7, growth());
        assertEquals("补签", text(row(days, 3), R.id.tv_date));
    }

    @Test
    public void j35_growthValuePageComesBackAfterARotation() throws Exception {
        MainActivity main = login("bob", "abc123!");
        mineTab(main).findViewById(R.id.rl_growth_value).performClick();
        // recreate rebuilds the activity as a rotation would, and the level card fragment, found
        // again by its pager tag, must show its data again.
        View card = levelCard(recreate(next(main, GrowthValueActivity.class)), 0);
        // Both texts are joined so that a single assertion reports both values when it fails.
        assertEquals("您当前等级为1级 6/100", text(card, R.id.tv_text_level) + " " + text(card, R.id.tv_level_value));
    }

    @Test
    public void j36_growthRules() throws Exception {
        MainActivity main = login("bob", "abc123!");
        mineTab(main).findViewById(R.id.rl_growth_value).performClick();
        GrowthValueActivity page = next(main, GrowthValueActivity.class);
        // The level area on the card opens the rules page, which carries the same level and value.
        levelCard(page, 0).findViewById(R.id.rl_level).performClick();
        GrowthValueRuleActivity rules = next(page, GrowthValueRuleActivity.class);
        assertEquals("LV.1", text(rules, R.id.tv_level));
        assertEquals("6/100", text(rules, R.id.tv_level_value));
        RecyclerView list = rules.findViewById(R.id.rv_view);
        // Two rule groups come back from the server; settling lets their nested lists lay out.
        waitFor("the rules", () -> list.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("每日签到", text(row(list, 0), R.id.tv_name));
        // Each group row contains its own list with the same id as the outer list, so the search
        // starts at the row.
        RecyclerView daily = row(list, 0).findViewById(R.id.rv_view);
        assertEquals(2, daily.getAdapter().getItemCount());
    }

    @Test
    public void j37_myPostsFollowingFansAndLikes() throws Exception {
        MainActivity main = login("alice", "abc123!");
        View mine = mineTab(main);
        // alice has two posts and one fan.
        assertEquals("2", text(mine, R.id.tv_post_num));
        assertEquals("1", text(mine, R.id.tv_fans_num));
        // The likes item opens a dialog with the total, which tv_confirm closes.
        click(main, R.id.ll_obtain);
        assertEquals("Alice 共获得1个赞", text(main, R.id.tv_text));
        click(main, R.id.tv_confirm);

        click(main, R.id.ll_invitation);
        PostActivity posts = next(main, PostActivity.class);
        RecyclerView postList = posts.findViewById(R.id.rv_follow);
        assertEquals(2, postList.getAdapter().getItemCount());
        // Posts are listed newest first.
        assertEquals("新手求推荐", text(row(postList, 0), R.id.tv_title));

        // Fans: Bob follows Alice; she follows him back.
        click(main, R.id.ll_fans);
        MineDynamicActivity fans = next(main, MineDynamicActivity.class);
        RecyclerView fanList = fans.findViewById(R.id.rv_view);
        assertEquals("Bob", text(row(fanList, 0), R.id.tv_name));
        // "+ 关注" on Bob's row means alice does not follow him yet.
        assertEquals("+ 关注", text(row(fanList, 0), R.id.tv_follow));
        // The list is told when the refresh empties it, then of its rows after they are in it.
        List<Integer> told = new ArrayList<>();
        // Each onChanged call records the item count at that moment.
        fanList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add(fanList.getAdapter().getItemCount());
            }
        });
        row(fanList, 0).findViewById(R.id.tv_follow).performClick();
        // Waits for the notification that arrives once the row is back.
        waitFor("the follow", () -> told.contains(1));
        settle();
        // Exactly two notifications, 0 and then 1, with nothing more in between or after.
        assertEquals(Arrays.asList(0, 1), told);
        assertEquals("已关注", text(row(fanList, 0), R.id.tv_follow));

        // Following: Bob now; unfollow him.
        click(main, R.id.ll_attention);
        MineDynamicActivity following = next(main, MineDynamicActivity.class);
        RecyclerView followList = following.findViewById(R.id.rv_view);
        assertEquals("Bob", text(row(followList, 0), R.id.tv_name));
        // After the follow-back, the following list has one entry.
        assertEquals("共1个关注", text(following, R.id.tv_num));
        row(followList, 0).findViewById(R.id.tv_follow).performClick();
        // Unfollowing removes the only row; the empty message then shows and the server's
        // attention_num drops to "0".
        waitFor("the empty list", () -> followList.getAdapter().getItemCount() == 0);
        settle();
        assertEquals("暂无关注用户", text(following, R.id.load_view_message));
        assertEquals("0", userField("attention_num"));
    }

    @Test
    public void j38_changeAvatarAndCoverAndSaveMyQrCard() throws Exception {
        MainActivity main = login("bob", "abc123!");
        // Tapping the avatar on the mine tab opens the profile page.
        mineTab(main).findViewById(R.id.iv_header).performClick();
        PersonDataActivity person = next(main, PersonDataActivity.class);
        File cover = picture("cover.png", Color.BLUE);
        pickPictures(person, person.findViewById(R.id.iv_cover_image), PictureSelectorSupporterActivity.class, cover);
        waitFor("the new cover", () -> userField("cover_url") != null);
        // The file served at cover_url must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), get(userField("cover_url")));
        File header = picture("header.png", Color.RED);
        pickPictures(person, person.findViewById(R.id.iv_header), PictureSelectorSupporterActivity.class, header);
        // Unlike the cover, the avatar is awaited by a path segment in head_url rather than by
        // being non-null.
        waitFor("the new avatar", () -> userField("head_url").contains("/user_header/"));
        assertArrayEquals(Files.readAllBytes(header.toPath()), get(userField("head_url")));
        settle();
        // Others see the new face on Bob's messages.
        assertEquals(userField("head_url"), imProfile()[1]);

        // My QR card, saved to the gallery, reads my id.
        waitFor("the QR code", () -> ((ImageView) person.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        click(person, R.id.iv_qr_code);
        // Tapping the QR image opens a card in the window, and its rl_view shows the name.
        assertEquals("Bob", text(person.getWindow().getDecorView().findViewById(R.id.rl_view), R.id.tv_name));
        click(person, R.id.tv_save);
        // The card is saved under the public Pictures directory in a WeFunBBS folder, and only one
        // file may be there.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WeFunBBS").listFiles();
        assertEquals(1, saved.length);
        // zxing decodes the saved image, and the text must be bob's id "10002".
        assertEquals("10002", readQr(saved[0]));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        // Back on the mine tab the cover shows, and the saved account takes the new avatar.
        View mine = mineTab(startApp());
        // The cover image loads on the mine tab of a freshly started app.
        waitFor("the cover", () -> ((ImageView) mine.findViewById(R.id.iv_header_bg_img)).getDrawable() != null);
        // The saved account's header field now holds the server's new head_url.
        assertEquals(userField("head_url"), DaoUserUtils.getInstance().daoQueryAllUser().get(0).getUserHeader());
    }

    @Test
    public void j39_editNameSexBirthdayRegionAndBio() throws Exception {
        CompilePersonDataActivity edit = editProfile();
        // Bob starts as 男, and save stays unclickable until something changes.
        assertEquals("男", text(edit, R.id.tv_sex));
        assertFalse(edit.findViewById(R.id.tv_toolbar_save).isClickable());
        // The name dialog edits et_name and is confirmed with tv_confirm.
        click(edit, R.id.ll_name);
        ((EditText) edit.findViewById(R.id.et_name)).setText("Bobby");
        click(edit, R.id.tv_confirm);
        // Index 2 on the wheel is 女.
        chooseSex(edit, 2);
        click(edit, R.id.ll_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 shows as "05" in 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.ll_location);
        // The region picker is confirmed without any change, so its first entries give
        // 北京市-北京市-东城区.
        textView(edit, "确定").performClick();
        click(edit, R.id.ll_sign);
        ((EditText) edit.findViewById(R.id.et_name)).setText("喜欢老表");
        click(edit, R.id.tv_confirm);
        assertEquals("Bobby", text(edit, R.id.tv_name));
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("1990-05-20", text(edit, R.id.tv_birthday));
        assertEquals("北京市-北京市-东城区", text(edit, R.id.tv_location));
        assertEquals("喜欢老表", text(edit, R.id.tv_sign));

        assertEquals("保存", text(edit, R.id.tv_toolbar_save));
        // A width above zero means the save button is laid out, not only given its text.
        assertTrue(edit.findViewById(R.id.tv_toolbar_save).getWidth() > 0);
        click(edit, R.id.tv_toolbar_save);
        waitFor("the save", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bobby", userField("e_name"));
        // 女, wheel index 2, is saved as "2"; 保密 at index 0 is saved as "3" (see the next test), so
        // index and code differ.
        assertEquals("2", userField("sex"));
        assertEquals("1990-05-20", userField("birthday"));
        assertEquals("北京市-北京市-东城区", userField("ip_location"));
        assertEquals("喜欢老表", userField("bio"));
        // The IM nickname follows the new name.
        assertEquals("Bobby", imProfile()[0]);
    }

    /** An empty name leaves the name as it was; 保密 is saved as the profile's code 3. */
    @Test
    public void emptyNameKeepsTheNameAndSecretSexIsSaved() throws Exception {
        CompilePersonDataActivity edit = editProfile();
        click(edit, R.id.ll_name);
        // Confirming an empty name counts as no change, so save stays unclickable.
        click(edit, R.id.tv_confirm);
        assertFalse(edit.findViewById(R.id.tv_toolbar_save).isClickable());
        chooseSex(edit, 0);
        assertEquals("保密", text(edit, R.id.tv_sex));
        click(edit, R.id.tv_toolbar_save);
        waitFor("the save", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The name stays "Bob" on the server even though the name dialog was confirmed empty.
        assertEquals("Bob", userField("e_name"));
        assertEquals("3", userField("sex"));
        // The IM nickname must not be set to the empty name.
        assertNotEquals("no empty IM nickname", "", imProfile()[0]);
        // A new edit screen built straight from Robolectric must read code 3 back as 保密.
        CompilePersonDataActivity again = Robolectric.buildActivity(CompilePersonDataActivity.class).setup().get();
        settle();
        assertEquals("保密", text(again, R.id.tv_sex));
    }

    /** The sign-in button follows today's entry, also when the server lists days after today. */
    @Test
    public void signInButtonFollowsTodaysEntry() throws Exception {
        // alice signs in first, so today's entry is signed.
        TextView sign = mineTab(login("alice", "abc123!")).findViewById(R.id.tv_sign);
        sign.performClick();
        waitFor("the sign-in", () -> sign.getText().toString().equals("已签到"));
        // From here each growthValueList answer starts with an unsigned entry for tomorrow, so a
        // screen that took the first entry as today would show 签到 again.
        listTomorrowToo();
        MainActivity main = startApp();
        View mine = mineTab(main);
        assertEquals("已签到", text(mine, R.id.tv_sign));
        mine.findViewById(R.id.rl_growth_value).performClick();
        GrowthValueActivity page = next(main, GrowthValueActivity.class);
        // The growth page reads the same list and must show the same state.
        assertEquals("已签到", text(page, R.id.tv_sign));
    }

    /** A growth value exactly at a level's threshold opens that level's page. */
    @Test
    public void growthValueAtThresholdOpensItsLevel() throws Exception {
        MainActivity main = login("bob", "abc123!");
        // bob's 6 plus 94 gives exactly 100, the level-2 threshold shown as "6/100".
        call("growth/add", CacheManager.getToken(), "{\"type\":\"6\",\"num\":\"94\"}");
        View mine = mineTab(main);
        assertEquals("LV2", text(mine, R.id.tv_level));
        mine.findViewById(R.id.rl_growth_value).performClick();
        GrowthValueActivity page = next(main, GrowthValueActivity.class);
        // Level 2 is pager page 1, because pages are zero-based.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("您当前等级为2级", text(levelCard(page, 1), R.id.tv_text_level));
    }

    /** Opens the mine tab and returns its view once its requests have answered. */
    private static View mineTab(MainActivity main) {
        // Settling before the lookup lets the tab's requests answer and its views fill.
        click(main, R.id.tv_mine);
        settle();
        // The first MineFragment among the attached fragments supplies the view; if there is none,
        // the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The row at position of a laid-out list. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // assertion names the missing row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The growth value page's level card at page. */
    private static View levelCard(GrowthValueActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; page 1
        // looks up "android:switcher:" + R.id.vp + ":1".
        Fragment card = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page);
        assertNotNull("no level page " + page, card);
        return card.getView();
    }

    /** A text of the last toast shown. */
    private static String toast(int id) {
        // The latest toast has a custom view, and the text is read from a view inside it by id.
        return text(ShadowToast.getLatestToast().getView(), id);
    }

    /** The logged-in user's growth value on the server. */
    private int growth() {
        // Integer.parseInt throws if the field is missing or not a number.
        return Integer.parseInt(userField("growth_num"));
    }

    /** A field of the logged-in user's profile on the server. */
    private String userField(String name) {
        try {
            // The answer is an array whose first object holds the user's fields; a missing field
            // gives null, and any failure becomes an AssertionError so lambdas can call this
            // without declaring exceptions.
            JsonElement field = call("users/getDetailInfo", CacheManager.getToken(), "{}").getAsJsonArray()
                    .get(0).getAsJsonObject().get(name);
            return field == null ? null : field.getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes the sign-in window the app receives also list tomorrow, not signed (newest first), as a server that
     * lists the whole round would.
     */
    @SuppressWarnings("unchecked")
    private static void listTomorrowToo() {
        // The current api is captured before the swap, and the proxy forwards every call to it;
        // delegating to the new field would call the proxy again.
        AppApi api = BaseRequest.instance.apiApi;
        BaseRequest.instance.apiApi = (AppApi) Proxy.newProxyInstance(AppApi.class.getClassLoader(), new Class<?>[]{AppApi.class},
                (proxy, method, args) -> {
                    Object answer = method.invoke(api, args);
                    // Only growthValueList answers are altered; all other calls pass through
                    // unchanged.
                    if (!method.getName().equals("growthValueList")) {
                        return answer;
                    }
                    // map rewrites each answer as it is emitted, without changing when the request
                    // runs.
                    return ((Observable<BaseReponse<List<GrowthValueSignListBeans>>>) answer).map(reponse -> {
                        GrowthValueSignListBeans tomorrow = new GrowthValueSignListBeans();
                        // BASIC_ISO_DATE gives the yyyyMMdd form.
                        tomorrow.setDate(LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
                        tomorrow.setStatus(2);
                        // Index 0 puts tomorrow in front, because the list runs newest first.
                        reponse.getData().add(0, tomorrow);
                        return reponse;
                    });
                });
    }

    /** The text of the QR code in an image file. */
    private static String readQr(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        // All ARGB pixels are read in row order, with the image width as the scan size.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, which throws
        // if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    private static byte[] get(String url) throws Exception {
        // try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Logs Bob in and opens his profile's edit screen as the app does. */
    private static CompilePersonDataActivity editProfile() {
        // Same path as a user: login, avatar on the mine tab, profile page, then the edit entry.
        MainActivity main = login("bob", "abc123!");
        mineTab(main).findViewById(R.id.iv_header).performClick();
        PersonDataActivity person = next(main, PersonDataActivity.class);
        click(person, R.id.tv_basics_data_compile);
        return next(person, CompilePersonDataActivity.class);
    }

    /** Turns the sex wheel to index (0 保密, 1 男, 2 女) and confirms. */
    private static void chooseSex(Activity activity, int index) {
        click(activity, R.id.ll_sex);
        ((WheelView) activity.findViewById(R.id.wheel_view)).setSeletion(index);
        click(activity, R.id.tv_confirm);
    }

    /** The nickname and face that others see on the logged-in user's IM messages. */
    private static String[] imProfile() {
        // Slot 0 holds the nickname, slot 1 the face URL, and slot 2 is set only on success, which
        // ends the wait.
        String[] profile = new String[3];
        // The message goes to user 10001, the other seeded account, and the nickname and face are
        // read from the sent message.
        V2TIMManager.getInstance().sendC2CTextMessage("hi", "10001", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                profile[0] = message.getNickName();
                profile[1] = message.getFaceUrl();
                profile[2] = "sent";
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitFor("the message", () -> profile[2] != null);
        return profile;
    }

    /** The view of the activity's window showing exactly text. */
    private static View textView(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so the
        // assertion requires exactly one such view.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }
}
