/*
 * Robolectric tests that drive the circles tab, circle search and a circle's own screen against
 * the test's ForumServer, then check both what the screens show and what the server reports
 * afterwards. Each test starts the app through AppTestBase, as a guest or logged in, and taps real
 * views. Because server replies arrive asynchronously, every check on the screen goes through
 * waitFor or shows. Screens are read by flattening the visible view tree into bracketed text with
 * texts, rows are located by their exact text with row, and server state is queried through call
 * using the token CacheManager currently holds.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.circles.activity.SearchCircleActivity;
import com.obvitec.wefunbbs.circles.adapter.ClassifyLeftListAdapter;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PushTopicsActivity;
import com.obvitec.wefunbbs.stubserver.ForumServer;
import com.obvitec.wefunbbs.utils.data.CacheManager;

import org.junit.Test;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** J23-J25: the circles tab, circle search, and a circle's own screen. */
public class CirclesJobsTest extends AppTestBase {

    @Test
    public void j23_browseCircleCategoriesWithMine() throws Exception {
        MainActivity main = login("alice", "abc123!");
        // Joins circle 3 through the API before the tab loads, so the first fetch already lists
        // 玩表交流 at the head of my circles.
        call("/userGroup/add", CacheManager.getToken(), "{\"g_id\":\"3\"}");
        click(main, R.id.tv_circles);
        View left = main.findViewById(R.id.rv_circle_left), right = main.findViewById(R.id.rv_circle_right);
        // The right-hand list fills only after a server reply, so the test waits on it; the
        // left-hand categories are checked afterwards, once the same load has built them.
        waitFor("my circles", () -> texts(right).startsWith("[我的圈子][玩表交流]"));
        assertEquals("[我的圈子][品牌圈][交流圈]", texts(left));
        assertTrue(texts(right), texts(right).startsWith("[我的圈子][玩表交流][2热度][劳力士][3热度]"
                + "[品牌圈][劳力士][3热度][欧米茄][0热度][交流圈][玩表交流][2热度]"));

        // Index 0 is enough here because 欧米茄 appears only in the brand section, not under my
        // circles.
        row(right, "欧米茄", 0).performClick();
        CirclesContentActivity circle = circleScreen(main);
        // The circle's pager shows the sub-circle 海马 with its join button.
        assertTrue(texts(circle.findViewById(R.id.vp_view)).contains("[海马][热度 0][加入]"));
    }

    @Test
    public void circlesTabLoggedOutHasNoCirclesOfMineAndRetriesAfterAFailure() throws Exception {
        // The port is kept so the restarted server can listen at the same address the app already
        // uses.
        int port = URI.create(server.baseUrl()).getPort();
        // With the server down, the tab's first load fails and shows its error message.
        server.stop();
        MainActivity main = startApp();
        click(main, R.id.tv_circles);
        // The message belongs to the load view that sits beside the left list under the same
        // parent.
        TextView message = ((View) main.findViewById(R.id.rv_circle_left).getParent()).findViewById(R.id.load_view_message);
        shows("系统维护中，稍事等待", () -> message.getText().toString());

        server = ForumServer.start(port);
        ((View) message.getParent()).performClick();
        View right = main.findViewById(R.id.rv_circle_right);
        waitFor("the categories", () -> texts(right).contains("[交流圈]"));
        // Logged out, the 我的圈子 heading is immediately followed by 品牌圈, so the my-circles section
        // has no entries.
        assertTrue(texts(right), texts(right).startsWith("[我的圈子][品牌圈][劳力士]"));
        // The categories built by the retry still answer a tap.
        RecyclerView left = main.findViewById(R.id.rv_circle_left);
        row(left, "交流圈", 0).performClick();
        // 交流圈 is the third category ([我的圈子][品牌圈][交流圈]), so a working tap moves the checked
        // position to 2.
        assertEquals(2, ((ClassifyLeftListAdapter) left.getAdapter()).mCheckedPosition);
    }

    @Test
    public void j24_searchJoinAndLeaveACircle() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_circles);
        click(main, R.id.tv_home_search);
        SearchCircleActivity search = next(main, SearchCircleActivity.class);
        View list = search.findViewById(R.id.rv_view);
        // Waits until 海马 is listed, so the search below replaces a fully loaded list rather than
        // racing the first load.
        waitFor("every circle", () -> texts(list).contains("[欧米茄][热度 0][加入][海马]"));
        // A partial name also matches: "欧米" leaves only 欧米茄.
        search(search, "欧米");
        shows("[欧米茄][热度 0][加入]", () -> texts(list));

        // After the filter only one row remains, so the first tv_add found is 欧米茄's.
        click(search, R.id.tv_add);
        shows("[欧米茄][热度 0][已加入]", () -> texts(list));
        // The server now counts one member in circle 2.
        assertEquals("1", circle("2").get("num").getAsString());
        row(list, "欧米茄", 0).performClick();
        CirclesContentActivity circle = circleScreen(search);
        assertEquals("欧米茄 成员 1 已加入", text(circle, R.id.tv_title) + " " + text(circle, R.id.tv_member) + " "
                + text(circle, R.id.tv_join));
        // A fresh main screen reloads the tab, and 欧米茄 now heads my circles.
        MainActivity again = startApp();
        click(again, R.id.tv_circles);
        View mine = again.findViewById(R.id.rv_circle_right);
        waitFor("my circles", () -> texts(mine).startsWith("[我的圈子][欧米茄][1热度][劳力士]"));

        // The search screen is still alive, and tapping its button again leaves the circle: the
        // label and the server count both go back.
        click(search, R.id.tv_add);
        shows("[欧米茄][热度 0][加入]", () -> texts(list));
        assertEquals("0", circle("2").get("num").getAsString());
        // Only one membership remains for alice on the server.
        assertEquals(1, call("/userGroup/list", CacheManager.getToken(), "{}").getAsJsonArray().size());
    }

    @Test
    public void searchLoggedOutAsksToLogInAndAnUnknownNameFindsNothing() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.tv_circles);
        click(main, R.id.tv_home_search);
        SearchCircleActivity search = next(main, SearchCircleActivity.class);
        // tv_add exists only once rows are bound, so this waits for the first list.
        waitFor("the circles", () -> search.findViewById(R.id.tv_add) != null);
        // As a guest, the join button leads to the verification-code screen instead of joining.
        click(search, R.id.tv_add);
        next(search, GetVerificationCodeActivity.class);
        // The guest's tap left circle 1's member count unchanged.
        assertEquals("1", circle("1").get("num").getAsString());
        assertEquals("[劳力士][热度 3][加入]", texts(row(search.findViewById(R.id.rv_view), "劳力士", 0)));

        search(search, "百达翡丽");
        // A name that matches nothing shows the load view's empty message.
        shows("暂无内容", () -> text(search, R.id.load_view_message));
    }

    @Test
    public void j25_openACircle() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_circles);
        // Index 1 picks the brand-section 劳力士, because index 0 is the entry under my circles.
        row(main.findViewById(R.id.rv_circle_right), "劳力士", 1).performClick();
        CirclesContentActivity circle = circleScreen(main);
        TextView members = circle.findViewById(R.id.tv_member), join = circle.findViewById(R.id.tv_join);
        assertEquals("劳力士 成员 1 热度 3 已加入", text(circle, R.id.tv_title) + " " + members.getText() + " "
                + text(circle, R.id.tv_hot) + " " + join.getText());
        // Tapping 已加入 leaves the circle; the member count drops from 1 to 0 and the server marks
        // ug_status 2.
        join.performClick();
        waitFor("leaving", () -> "成员 0".contentEquals(members.getText()));
        assertEquals("加入", join.getText().toString());
        assertEquals("2", circle("1").get("ug_status").getAsString());
        join.performClick();
        waitFor("joining", () -> "成员 1".contentEquals(members.getText()));
        assertEquals("已加入", join.getText().toString());

        waitFor("the posts", () -> texts(circle.findViewById(R.id.sm_view))
                .contains("[2个子圈子][潜航者][日志型][置顶][我的第一块潜航者][Bob]"));
        View page = circle.findViewById(R.id.sm_view);
        // The pinned row opens the post detail screen for post 301.
        row(circle.findViewById(R.id.rv_top), "我的第一块潜航者", 0).performClick();
        Intent pinned = shadowOf(circle).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), pinned.getComponent().getClassName());
        assertEquals("301", pinned.getStringExtra("id"));

        // The row is looked up again on every use, so each read sees the row as it is currently
        // bound after a reply.
        Supplier<View> bobs = () -> row(page, "劳力士保养周期多久？", 0);
        bobs.get().findViewById(R.id.ll_like_num_user).performClick();
        shows("1", () -> text(bobs.get(), R.id.tv_like_num_user));
        bobs.get().findViewById(R.id.tv_follow).performClick();
        shows("已关注", () -> text(bobs.get(), R.id.tv_follow));
        // Post 302 now reads like_num 1, like_status 1 and attention_status 1 for alice.
        JsonObject post = call("/post/list", CacheManager.getToken(), "{\"p_id\":\"302\"}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1 1 1", post.get("like_num").getAsString() + " " + post.get("like_status").getAsString() + " "
                + post.get("attention_status").getAsString());
        bobs.get().findViewById(R.id.ll_like_num_user).performClick();
        shows("0", () -> text(bobs.get(), R.id.tv_like_num_user));

        RecyclerView images = row(page, "分享一下刚入手的潜航者，夜光很亮。", 0).findViewById(R.id.rv_item);
        // Tapping the first image adds an image-viewer popup as the newest child of the content
        // view.
        images.getChildAt(0).findViewById(R.id.photo_view).performClick();
        assertTrue(lastPopup(circle) instanceof ImageViewerPopupView);

        click(circle, R.id.tv_publish_topic);
        PushTopicsActivity publish = next(circle, PushTopicsActivity.class);
        // Publishing from a circle opens the topic editor with that circle already chosen.
        assertEquals("劳力士", text(publish, R.id.tv_circle));

        click(circle, R.id.ll_circle);
        ViewPager pager = circle.findViewById(R.id.vp_view);
        // ll_circle switches the pager to its second page, the sub-circle list.
        assertEquals(1, pager.getCurrentItem());
        Supplier<View> sub = () -> row(pager.getChildAt(1), "潜航者", 0);
        sub.get().findViewById(R.id.tv_add).performClick();
        shows("已加入", () -> text(sub.get(), R.id.tv_add));
        // Joining the sub-circle sets its ug_status to 1; leaving it sets 2.
        assertEquals("1", circle("11").get("ug_status").getAsString());
        sub.get().findViewById(R.id.tv_add).performClick();
        shows("加入", () -> text(sub.get(), R.id.tv_add));
        assertEquals("2", circle("11").get("ug_status").getAsString());
        sub.get().performClick();
        CirclesContentActivity son = circleScreen(circle);
        // A sub-circle's screen has a single page, so its pager adapter counts 1.
        assertEquals("潜航者 1", text(son, R.id.tv_title) + " " + ((ViewPager) son.findViewById(R.id.vp_view)).getAdapter().getCount());
        waitFor("the sub-circle's post", () -> texts(son.findViewById(R.id.sm_view)).contains("[我的第一块潜航者]"));
        click(son, R.id.tv_publish_topic);
        PushTopicsActivity publishSon = next(son, PushTopicsActivity.class);
        // Publishing from the sub-circle fills in both the parent circle and the child circle.
        assertEquals("劳力士 潜航者", text(publishSon, R.id.tv_circle) + " " + text(publishSon, R.id.tv_child_circle));
    }

    @Test
    public void j25_aCircleComesBackAfterARotation() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.tv_circles);
        row(main.findViewById(R.id.rv_circle_right), "劳力士", 0).performClick();
        CirclesContentActivity circle = recreate(circleScreen(main));
        // After recreation both pages must load again: the post page with its sub-circle header,
        // and the sub-circle list.
        waitFor("both pages", () -> texts(circle.findViewById(R.id.vp_view)).contains("[2个子圈子]")
                && texts(circle.findViewById(R.id.vp_view)).contains("[潜航者][热度"));
    }

    @Test
    public void circleAsksToLogInBeforeJoiningPublishingOrOpeningAPostsImages() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.tv_circles);
        row(main.findViewById(R.id.rv_circle_right), "劳力士", 0).performClick();
        CirclesContentActivity circle = circleScreen(main);
        assertEquals("加入", text(circle, R.id.tv_join));
        // Both the join and the publish buttons send a guest to the verification-code screen.
        for (int id : new int[]{R.id.tv_join, R.id.tv_publish_topic}) {
            click(circle, id);
            next(circle, GetVerificationCodeActivity.class);
        }
        waitFor("the posts", () -> texts(circle.findViewById(R.id.sm_view)).contains("分享一下刚入手的潜航者，夜光很亮。"));
        // Tapping a post's image list also asks the guest to log in.
        row(circle.findViewById(R.id.sm_view), "分享一下刚入手的潜航者，夜光很亮。", 0).findViewById(R.id.rv_item).performClick();
        next(circle, GetVerificationCodeActivity.class);
        assertEquals("1", circle("1").get("num").getAsString());
    }

    /** The circle screen that from started, once it shows the circle. */
    private static CirclesContentActivity circleScreen(Activity from) {
        CirclesContentActivity circle = next(from, CirclesContentActivity.class);
        // The title is filled only after the circle loads, so a non-empty title marks the screen
        // as ready.
        waitFor("the circle", () -> text(circle, R.id.tv_title).length() > 0);
        return circle;
    }

    /** Waits until text gives expected (a reply from the server may still be on its way). */
    private static void shows(String expected, Supplier<String> text) {
        // waitFor fails with only its label; catching that failure and asserting again reports the
        // expected and actual texts.
        try {
            waitFor(expected, () -> expected.equals(text.get()));
        } catch (AssertionError e) {
            assertEquals(expected, text.get());
        }
    }

    /** Types name into the search box and presses enter, as the soft keyboard's search key does. */
    private static void search(SearchCircleActivity search, String name) {
        EditText box = search.findViewById(R.id.et_home_search);
        box.setText(name);
        // The screen hides the keyboard of the focused view; Robolectric's getCurrentFocus gives what is set here.
        shadowOf(search).setCurrentFocus(box);
        // Only the key-down event is sent; the screen acts on it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Runs the pending work, so the filtered list is bound before the caller reads it.
        settle();
    }

    /** The circle as the server gives it to the logged-in user (or to a guest). */
    private JsonObject circle(String id) throws Exception {
        // With no login the token is whatever CacheManager holds, so the server answers as it does
        // for a guest; only the first element of the reply array is returned.
        return call("/group/list", CacheManager.getToken(), "{\"g_id\":\"" + id + "\"}").getAsJsonArray().get(0).getAsJsonObject();
    }

    private static View lastPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The newest view added to the content frame is its last child, which is where the image
        // viewer lands.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The texts of the visible TextViews under view, in order, each in brackets. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden buttons
        // and empty views leave no brackets.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // For example, a row with 欧米茄, 热度 0 and 加入 yields "[欧米茄][热度 0][加入]".
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The n-th (from 0) RecyclerView row under root that shows text. */
    private static View row(View root, String text, int n) {
        List<View> found = new ArrayList<>();
        // Matches are collected depth-first in child order, so n counts occurrences top to bottom;
        // hidden views are included because find does not check visibility.
        find(root, text, found);
        // Throws if there are fewer than n+1 matches.
        View view = found.get(n);
        // Climbs from the matching TextView to the item view that is a direct child of the nearest
        // RecyclerView; the match must lie inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void find(View view, String text, List<View> out) {
        // Needs an exact match of the whole text, unlike texts().contains on the flattened string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
