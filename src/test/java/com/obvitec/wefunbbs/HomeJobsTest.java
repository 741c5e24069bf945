/*
 * Robolectric tests for the home tab's feed, followed and news pages, user profiles, QR scanning
 * and the aggregate search, run through the app's screens against the test server. Content is
 * seeded or checked over the API through token, post, item and inCircle; the screens are driven
 * with taps, simulated finger drags (drag) for pull-to-refresh and load-more, and search-key
 * presses (enter). Server replies arrive asynchronously, so the tests wait on adapter counts or
 * texts before asserting. Rows are reached by adapter position after scrolling them into view
 * (row, rowTitled), and fragments are found recursively through child fragment managers
 * (fragment).
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.activity.AggregateSearchActivity;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.adapter.HomeAdRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeAdBean;
import com.obvitec.wefunbbs.home.fragment.AggregateSearchFragment;
import com.obvitec.wefunbbs.home.fragment.AggregateSearchHomeFragment;
import com.obvitec.wefunbbs.home.fragment.FollowFragment;
import com.obvitec.wefunbbs.home.fragment.HomeToHomeFragment;
import com.obvitec.wefunbbs.home.fragment.InformationFragment;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.ImageSaver;
import com.obvitec.wefunbbs.utils.ZXingUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.internal.LocalControlledLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

/** J9-J16: the home tab's feeds, likes, follows, profiles, QR scan and search, run through the app's screens. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void j9_homeFeedShowsBannerPostsAndAdAndPages() throws Exception {
        // Bob's token comes straight from the login API, so posts can be seeded without touching
        // the app's own session.
        String bob = token("bob");
        // Eight posts titled 分页帖1 to 分页帖8, the last one the newest.
        for (int i = 1; i <= 8; i++) {
            post(bob, "分页帖" + i);
        }
        MainActivity main = startApp();
        View home = fragment(main, HomeToHomeFragment.class).requireView();
        RecyclerView rv = home.findViewById(R.id.rv_home);
        // The first page must be loaded before any row is read; 分页帖8 is then newest and tops the
        // feed.
        waitFor("page 1", () -> rv.getAdapter().getItemCount() >= 10);
        assertEquals("分页帖8", text(row(rv, 0), R.id.tv_title));

        // The banner holds the announcement from /banner/list; a tap opens it.
        Banner banner = home.findViewById(R.id.banner_home);
        assertEquals(1, banner.getRealCount());
        // The banner's picture is the first ImageView held directly by a RecyclerView inside the
        // banner.
        first(banner, v -> v instanceof ImageView && v.getParent() instanceof RecyclerView).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));
        // The banner opens detail 101 with type "1".
        assertEquals("1", open.getStringExtra("type"));

        // Pulling down reloads page 1: the new post on top, the ad loaded meanwhile as the third row.
        post(bob, "新帖");
        SmartRefreshLayout refresh = home.findViewById(R.id.sm_view);
        // Dragging down by 600 px from near the top triggers the refresh layout's reload.
        drag(refresh, 600);
        // The wait checks the adapter's data rather than views, since the rows rebind only after
        // the reply.
        waitFor("the refreshed page", () -> "新帖".equals(((HomeAdRvAdapter) rv.getAdapter()).getItem(0).getTitle()));
        // Page 1 now holds 11 rows, with the ad at position 2.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("新帖", text(row(rv, 0), R.id.tv_title));
        assertEquals(HomeAdBean.TYPE_AD, rv.getAdapter().getItemViewType(2));
        assertEquals("Ad 1", text(row(rv, 2), R.id.tv_name));
        screenshot(main, "j9-home-feed");

        // Pulling up at the end of the list appends page 2 (the four oldest items and an ad row).
        for (int i = 0; i < 30 && rv.getAdapter().getItemCount() == 11; i++) {
            drag(refresh, -500);
        }
        // Page 2 adds five rows, 11 + 5 = 16, with an ad at 13 and the announcement last at 15.
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 16);
        assertEquals(HomeAdBean.TYPE_AD, rv.getAdapter().getItemViewType(13));
        assertEquals("唯趣社区公告", text(row(rv, 15), R.id.tv_title));
        // An empty page 3 leaves the list as it is.
        drag(refresh, -500);
        // An empty page adds nothing, and the list stays shown rather than hidden.
        assertEquals(16, rv.getAdapter().getItemCount());
        assertTrue(rv.isShown());
    }

    @Test
    public void j10_likeInTheFeedThenUnlikeOnTheDetailPage() throws Exception {
        MainActivity main = login("alice", "abc123!");
        RecyclerView rv = feed(main);
        // CARE is Bob's post 302, which alice likes here from the feed.
        rowTitled(rv, CARE).findViewById(R.id.ll_like_num_user).performClick();
        waitFor("the like", () -> "1".equals(text(rowTitled(rv, CARE), R.id.tv_like_num_user)));
        assertIcon(R.mipmap.icon_like, rowTitled(rv, CARE).findViewById(R.id.iv_like_num_user));
        // On the server, a like sets like_num to 1 and like_status to 1; the unlike below gives 0
        // and 2.
        JsonObject post = item("/post/list", "p_id", "302");
        assertEquals("1", post.get("like_num").getAsString());
        assertEquals("1", post.get("like_status").getAsString());

        // Opening the detail must show the like made in the feed.
        rowTitled(rv, CARE).performClick();
        InformationDetailActivity detail = next(main, InformationDetailActivity.class);
        TextView likes = detail.findViewById(R.id.tv_like_num);
        waitFor("the post", () -> "1".equals(likes.getText().toString()));
        assertIcon(R.mipmap.icon_like, detail.findViewById(R.id.iv_like_num));
        click(detail, R.id.ll_like_num);
        waitFor("the unlike", () -> "0".equals(likes.getText().toString()));
        assertIcon(R.mipmap.icon_normalcy, detail.findViewById(R.id.iv_like_num));
        post = item("/post/list", "p_id", "302");
        assertEquals("0", post.get("like_num").getAsString());
        assertEquals("2", post.get("like_status").getAsString());
    }

    @Test
    public void j11_followInTheFeedThenUnfollowOnTheDetailPage() throws Exception {
        MainActivity main = login("alice", "abc123!");
        RecyclerView rv = feed(main);
        assertEquals("+ 关注", text(rowTitled(rv, CARE), R.id.tv_follow));
        // ASK is alice's own post, so its follow button is GONE.
        assertEquals("no follow button on one's own posts", View.GONE, rowTitled(rv, ASK).findViewById(R.id.tv_follow).getVisibility());
        rowTitled(rv, CARE).findViewById(R.id.tv_follow).performClick();
        waitFor("the follow", () -> "已关注".equals(text(rowTitled(rv, CARE), R.id.tv_follow)));
        // Following Bob (user 10002) sets attention_status 1; unfollowing sets 2.
        assertEquals("1", item("/users/getDetailInfo", "u_id", "10002").get("attention_status").getAsString());

        rowTitled(rv, CARE).performClick();
        InformationDetailActivity detail = next(main, InformationDetailActivity.class);
        TextView follow = detail.findViewById(R.id.tv_follow);
        waitFor("the post", () -> "已关注".equals(follow.getText().toString()));
        follow.performClick();
        waitFor("the unfollow", () -> "+ 关注".equals(follow.getText().toString()));
        assertEquals("2", item("/users/getDetailInfo", "u_id", "10002").get("attention_status").getAsString());
    }

    @Test
    public void j12_profileFromAnAvatarShowsTheUserAndPostsAndFollows() throws Exception {
        MainActivity main = login("alice", "abc123!");
        RecyclerView rv = feed(main);
        // Tapping the avatar opens Bob's profile, which lists his one post.
        rowTitled(rv, CARE).findViewById(R.id.iv_header).performClick();
        UserDetailActivity profile = next(main, UserDetailActivity.class);
        RecyclerView posts = profile.findViewById(R.id.rv_view);
        waitFor("the posts", () -> posts.getAdapter().getItemCount() == 1);
        assertEquals(CARE, text(row(posts, 0), R.id.tv_title));
        View page = profile.getWindow().getDecorView();
        assertEquals("Bob", text(page, R.id.tv_name));
        assertEquals("1", text(page, R.id.tv_post_num));
        assertEquals("0", text(page, R.id.tv_fans_num));
        screenshot(profile, "j12-profile");

        // Bob posts ten more meanwhile: a pull-up appends page 2, and following reloads page 1.
        String bob = token("bob");
        for (int i = 1; i <= 10; i++) {
            post(bob, "分页帖" + i);
        }
        // With eleven posts and pages of ten, page 2 holds one item, so the list grows from 1 to 2
        // without reloading page 1.
        drag(profile.findViewById(R.id.sm_view), -500);
        waitFor("page 2", () -> posts.getAdapter().getItemCount() == 2);
        // Following reloads page 1: ten rows, newest first, so 分页帖10 tops it.
        click(profile, R.id.tv_attention);
        waitFor("the follow", () -> "已关注".equals(text(page, R.id.tv_attention)));
        waitFor("page 1 again", () -> posts.getAdapter().getItemCount() == 10);
        assertEquals("分页帖10", text(row(posts, 0), R.id.tv_title));
        assertEquals("1", text(page, R.id.tv_fans_num));
        assertEquals("1", item("/users/getDetailInfo", "u_id", "10002").get("fans_num").getAsString());
        // Another user's following and fans lists stay closed.
        click(profile, R.id.ll_attention);
        assertEquals("不可查看他人关注用户", ShadowToast.getTextOfLatestToast());
        click(profile, R.id.ll_fans);
        assertEquals("不可查看他人粉丝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void j13_followedFeedListsFollowedUsersPostsAndUnfollows() throws Exception {
        MainActivity main = login("bob", "abc123!");
        // Bob's followed feed lists two of alice's posts, ASK first, since he follows her.
        tab(main, 1);
        RecyclerView rv = fragment(main, FollowFragment.class).requireView().findViewById(R.id.rv_follow);
        waitFor("the followed feed", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ASK, text(row(rv, 0), R.id.tv_title));
        assertEquals(FIRST, text(row(rv, 1), R.id.tv_title));
        assertEquals("已关注", text(row(rv, 0), R.id.tv_follow));

        row(rv, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("301", open.getStringExtra("id"));
        // Opening a post passes its id and its author's uid, 10001.
        assertEquals("10001", open.getStringExtra("uid"));

        // After a pull-up (an empty page 2) the unfollow still reloads from page 1.
        drag((View) rv.getParent(), -500);
        row(rv, 0).findViewById(R.id.tv_follow).performClick();
        // Unfollowing alice removes her posts, so the list empties and is hidden.
        waitFor("the unfollow", () -> rv.getAdapter().getItemCount() == 0);
        assertFalse(rv.isShown());
        assertEquals("2", item("/users/getDetailInfo", "u_id", "10001").get("attention_status").getAsString());
    }

    @Test
    public void j14_newsFeedSearchesAndLikes() throws Exception {
        MainActivity main = login("alice", "abc123!");
        // Tab 2 is the news page.
        tab(main, 2);
        View news = fragment(main, InformationFragment.class).requireView();
        RecyclerView rv = news.findViewById(R.id.rv_information);
        waitFor("the news", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(NEWS, text(row(rv, 0), R.id.tv_title));

        EditText search = news.findViewById(R.id.et_information_search);
        // After a pull-up (an empty page 2) a search still starts at page 1.
        drag((View) rv.getParent(), -500);
        // 保养 matches no news item, so the list empties and hides; 潜航者 matches the one item.
        enter(search, "保养");
        waitFor("no results", () -> rv.getAdapter().getItemCount() == 0);
        assertFalse(rv.isShown());
        enter(search, "潜航者");
        waitFor("the result", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(rv.isShown());

        row(rv, 0).findViewById(R.id.ll_like_num_official).performClick();
        waitFor("the like", () -> "1".equals(text(row(rv, 0), R.id.tv_like_num_official)));
        // A news like raises con_like_num for item 201 on the server.
        assertEquals("1", item("/consult/list", "con_id", "201").get("con_like_num").getAsString());
    }

    @Test
    public void j15_scanningAUsersQrCodeOpensTheirProfile() throws Exception {
        // The QR card for user 10002 is saved to the gallery before the scan.
        saveQrCode("10002");
        MainActivity main = login("alice", "abc123!");
        PopupWindow menu = scan(main);
        // Choosing scan closes the more-menu.
        assertFalse(menu.isShowing());
        UserDetailActivity profile = next(main, UserDetailActivity.class);
        View page = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "Bob".equals(text(page, R.id.tv_name)));
        // Another user's profile shows the follow button.
        assertTrue(profile.findViewById(R.id.tv_attention).isShown());
    }

    @Test
    public void scanningAsksGuestsToLogInIgnoresAnUnreadableCodeAndOpensOwnProfileAsOwn() throws Exception {
        MainActivity guest = startApp();
        click(guest, R.id.iv_more);
        // As a guest, the menu's scan entry leads to the verification-code screen.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sweet).performClick();
        next(guest, GetVerificationCodeActivity.class);

        MainActivity main = login("alice", "abc123!");
        scan(main);
        // Nothing has been saved to scan here, so no screen opens.
        assertNull("no code read, nothing opens", shadowOf(main).getNextStartedActivity());

        saveQrCode("10001");
        scan(main);
        UserDetailActivity profile = next(main, UserDetailActivity.class);
        View page = profile.getWindow().getDecorView();
        waitFor("the profile", () -> "Alice".equals(text(page, R.id.tv_name)));
        // On one's own profile the follow and message buttons are GONE.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_attention).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_send_message).getVisibility());
    }

    @Test
    public void j16_searchAllFindsAndActsOnPostsCirclesNewsAndUsers() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.et_home_search);
        AggregateSearchActivity search = next(main, AggregateSearchActivity.class);
        EditText box = search.findViewById(R.id.et_home_search);

        // Recommended: one post, one circle and one news item match; join the circle, like the news item.
        enter(box, "潜航者");
        View all = fragment(search, AggregateSearchHomeFragment.class).requireView();
        RecyclerView posts = all.findViewById(R.id.rv_invitation);
        RecyclerView circles = all.findViewById(R.id.rv_circle);
        RecyclerView news = all.findViewById(R.id.rv_informations);
        // The three result lists fill from separate replies, so the wait requires all three.
        waitFor("the results", () -> posts.getAdapter().getItemCount() == 1 && circles.getAdapter().getItemCount() == 1
                && news.getAdapter().getItemCount() == 1);
        assertEquals(FIRST, text(row(posts, 0), R.id.tv_title));
        assertEquals("潜航者", text(row(circles, 0), R.id.tv_name));
        screenshot(search, "j16-search-all");
        row(circles, 0).findViewById(R.id.tv_add).performClick();
        waitFor("the join", () -> "已加入".equals(text(row(circles, 0), R.id.tv_add)));
        // Joining from the results makes alice a member of circle 11 on the server.
        assertTrue(inCircle("11"));
        row(news, 0).findViewById(R.id.ll_like_num_official).performClick();
        waitFor("the like", () -> "1".equals(text(row(news, 0), R.id.tv_like_num_official)));
        row(news, 0).performClick();
        // The news item opens naming its author, uid 10000.
        assertEquals("10000", shadowOf(search).getNextStartedActivity().getStringExtra("uid"));

        // The circle opens with its pinned post, which opens naming its author.
        row(circles, 0).performClick();
        CirclesContentActivity circle = next(search, CirclesContentActivity.class);
        // rv_top exists only once the circle's post page is built, so both the view and its one
        // pinned row are waited for.
        waitFor("the circle", () -> circle.findViewById(R.id.rv_top) != null
                && ((RecyclerView) circle.findViewById(R.id.rv_top)).getAdapter().getItemCount() == 1);
        assertEquals("已加入", text(circle.getWindow().getDecorView(), R.id.tv_join));
        row(circle.findViewById(R.id.rv_top), 0).performClick();
        Intent pinned = shadowOf(circle).getNextStartedActivity();
        assertEquals("301", pinned.getStringExtra("id"));
        assertEquals("10001", pinned.getStringExtra("uid"));

        // Posts: like one.
        RecyclerView list = page(search, 1, box, "保养");
        waitFor("the posts", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.ll_like_num_user).performClick();
        waitFor("the post like", () -> "1".equals(text(row(list, 0), R.id.tv_like_num_user)));
        assertEquals("1", item("/post/list", "p_id", "302").get("like_status").getAsString());

        // Circles: the one joined shows as joined; leave it.
        RecyclerView joined = page(search, 2, box, "潜航者");
        waitFor("the circles", () -> joined.getAdapter().getItemCount() == 1);
        assertEquals("已加入", text(row(joined, 0), R.id.tv_add));
        row(joined, 0).findViewById(R.id.tv_add).performClick();
        waitFor("the leave", () -> "加入".equals(text(row(joined, 0), R.id.tv_add)));
        assertFalse(inCircle("11"));

        // News: the item liked above shows liked; unlike it, and it opens naming its author.
        RecyclerView items = page(search, 3, box, "潜航者");
        waitFor("the news", () -> items.getAdapter().getItemCount() == 1);
        assertEquals("1", text(row(items, 0), R.id.tv_like_num_official));
        row(items, 0).findViewById(R.id.ll_like_num_official).performClick();
        waitFor("the unlike", () -> "0".equals(text(row(items, 0), R.id.tv_like_num_official)));
        assertEquals("0", item("/consult/list", "con_id", "201").get("con_like_num").getAsString());
        row(items, 0).performClick();
        assertEquals("10000", shadowOf(search).getNextStartedActivity().getStringExtra("uid"));

        // Users: follow Bob.
        RecyclerView users = page(search, 4, box, "Bob");
        waitFor("the users", () -> users.getAdapter().getItemCount() == 1);
        // After a pull-up (an empty page 2) the follow still reloads from page 1.
        drag((View) users.getParent(), -500);
        row(users, 0).findViewById(R.id.tv_follow).performClick();
        waitFor("the follow", () -> "已关注".equals(text(row(users, 0), R.id.tv_follow)));
        // Following Bob from the users page sets attention_status 1 on the server.
        assertEquals("1", item("/users/getDetailInfo", "u_id", "10002").get("attention_status").getAsString());
    }

    @Test
    public void j16_searchPagesComeBackAfterARotation() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.et_home_search);
        AggregateSearchActivity first = next(main, AggregateSearchActivity.class);
        ((TabLayout) first.findViewById(R.id.tab_aggregate_search)).getTabAt(1).view.performClick();
        // The posts tab is selected before recreation, so the recreated screen has to rebuild that
        // page.
        settle();
        AggregateSearchActivity search = recreate(first);
        RecyclerView list = page(search, 1, search.findViewById(R.id.et_home_search), "保养");
        waitFor("the posts", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void guestsAreSentToLogInToLikeFollowOrOpenAProfileFromTheFeed() throws Exception {
        MainActivity main = startApp();
        RecyclerView rv = feed(main);
        rowTitled(rv, CARE).findViewById(R.id.ll_like_num_user).performClick();
        next(main, GetVerificationCodeActivity.class);
        rowTitled(rv, CARE).findViewById(R.id.tv_follow).performClick();
        next(main, GetVerificationCodeActivity.class);
        rowTitled(rv, CARE).findViewById(R.id.iv_header).performClick();
        next(main, GetVerificationCodeActivity.class);
        assertEquals("0", item("/post/list", "p_id", "302").get("like_num").getAsString());
    }

    // ---- helpers

    private static final String FIRST = "我的第一块潜航者", CARE = "劳力士保养周期多久？", ASK = "新手求推荐", NEWS = "新款潜航者发布";

    /** A user's QR card as the app makes and saves it (ZXingUtils, ImageSaver). */
    private static void saveQrCode(String uid) {
        // A one-element array lets the listener hand the bitmap out of the anonymous class.
        Bitmap[] code = new Bitmap[1];
        ZXingUtils.createQRImage(app(), uid, null, null, new ZXingUtils.OnQRCodeListener() {
            @Override
            public void onQRCode(Bitmap bitmap) {
                code[0] = bitmap;
            }

            @Override
            public void onError(Exception e) {
                // A failed encode fails the test at once.
                throw new AssertionError(e);
            }
        });
        // The bitmap may arrive through the listener later, so this waits for it before saving.
        waitFor("the QR code", () -> code[0] != null);
        ImageSaver.saveImageToGallery(app(), code[0]);
    }

    /**
     * Taps the home screen's more button and the menu's scan entry, runs the scanner the app starts and hands its
     * result back to the app. Returns the menu.
     */
    private static PopupWindow scan(MainActivity main) {
        // Both permissions are granted first so the scan entry goes straight to the scanner.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(main, R.id.iv_more);
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_sweet).performClick();
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        // The scanner is built from the very intent the app started it with, and has already
        // finished after create with its result set.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).create().get();
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent back to main, as when a started activity
        // returns.
        shadowOf(main).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
        return menu;
    }

    /** Opens the search screen's page at index, searches for term there and returns the page's list. */
    private static RecyclerView page(AggregateSearchActivity search, int index, EditText box, String term) {
        ((TabLayout) search.findViewById(R.id.tab_aggregate_search)).getTabAt(index).view.performClick();
        // settle lets the selected page's fragment come up before the search is typed.
        settle();
        enter(box, term);
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Of the AggregateSearchFragment pages, the resumed one is taken as the page just
            // selected; if none is resumed, the method fails with the index.
            if (f instanceof AggregateSearchFragment && f.isResumed()) {
                return f.requireView().findViewById(R.id.rv_view);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Taps the home screen's tab at index (0 home, 1 followed, 2 news). */
    private static void tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tab_home)).getTabAt(index).view.performClick();
        settle();
    }

    /** The home feed of main, once loaded. */
    private static RecyclerView feed(MainActivity main) {
        // At least five rows means the seeded posts are bound, so the rows the tests use by title
        // can be found.
        RecyclerView rv = fragment(main, HomeToHomeFragment.class).requireView().findViewById(R.id.rv_home);
        waitFor("the feed", () -> rv.getAdapter().getItemCount() >= 5);
        return rv;
    }

    /** The row whose tv_title reads title. */
    private static View rowTitled(RecyclerView rv, String title) {
        // Each position is scrolled into view through row, so rows beyond the screen are checked
        // too; rows without a tv_title, such as ads, are skipped.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            TextView view = row.findViewById(R.id.tv_title);
            if (view != null && title.equals(view.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** One item as the server gives it to the logged-in user: path with {key: id}. */
    private JsonObject item(String path, String key, String id) {
        // Sends {key: id} with the current token and returns only the first element of the reply
        // array.
        return call(path, CacheManager.getToken(), "{\"" + key + "\":\"" + id + "\"}")
                .getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Whether the server holds the logged-in user as a member of that circle. */
    private boolean inCircle(String id) {
        // Matching the quoted text "g_id":"11" cannot be confused with "1", because the closing
        // quote is part of the pattern.
        return call("/userGroup/list", CacheManager.getToken(), "{}").toString().contains("\"g_id\":\"" + id + "\"");
    }

    private static void assertIcon(int resId, View image) {
        // Compares the resource the drawable was created from, not the pixels.
        assertEquals(resId, shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }

    /** Types text into the field and presses the soft keyboard's search key. */
    private static void enter(EditText field, String text) {
        // The field is focused before typing so the screen's keyboard handling finds it.
        field.requestFocus();
        // Robolectric's Activity.getCurrentFocus() answers only what the test sets.
        shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        // With its window focused, the screen gets the search key's press and release, as on a device.
        new LocalControlledLooper().simulateWindowFocus(field.getRootView());
        field.setText(text);
        // The search action is sent straight to the field's editor-action listener.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private String token(String account) {
        // Every account used here shares the password abc123!; the token is read from the reply
        // and does not touch CacheManager.
        return call("/login/account", null, "{\"username\":\"" + account + "\",\"password\":\"abc123!\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    private void post(String token, String title) {
        // Each post gets a fixed body and goes into group 2.
        call("/post/add", token, "{\"title\":\"" + title + "\",\"desc\":\"正文\",\"group_parent_id\":\"2\"}");
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches the activity's fragments and, recursively, their child fragments; a missing
        // fragment fails the test.
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // Depth-first: a fragment is tested before its children, and the first instance found is
        // returned.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The row view at position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and settling let the RecyclerView lay out the row; without that, a row off
        // screen has no holder and the assert fails.
        rv.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static View first(View root, Predicate<View> test) {
        // Pre-order search: root first, then each child subtree in order; returns null if nothing
        // matches.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger dragged dy pixels down (negative: up) across the middle of view, then lifted. */
    private static void drag(View view, float dy) {
        // A downward drag starts at 10% of the height and an upward one at 90%, so the finger
        // stays inside: for a height of 1000 and dy -500, it goes from 900 to 400.
        float x = view.getWidth() / 2f, y = dy > 0 ? view.getHeight() * 0.1f : view.getHeight() * 0.9f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each covering a tenth of dy, give the layout a continuous drag.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The finger lifts at +200 ms at the full distance, and settle then runs the refresh or
        // load-more this starts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }
}
