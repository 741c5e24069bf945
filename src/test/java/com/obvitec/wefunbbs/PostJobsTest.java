/*
 * Robolectric tests cover posting a topic, reading posts, news and announcements with their view
 * counts, comments and replies, a user's post list and the phenotype contrast picker. Screens are
 * driven with click, next and the static helpers here. pickFor plays out a start-for-result round
 * trip with a picker activity, and shown, find and clickText locate visible text, scrolling a list
 * when needed. After the UI steps, the tests read the server back through call (post/list,
 * comment/listAll, remind/listAll) to check what was stored. The helpers are package-visible
 * statics, and drag synthesises the touch gestures used for refresh and load-more.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.obvitec.wefunbbs.circles.activity.ChildCommentListActivity;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.activity.ChildCircleActivity;
import com.obvitec.wefunbbs.home.activity.PhenotypeContrastActivity;
import com.obvitec.wefunbbs.home.activity.PostActivity;
import com.obvitec.wefunbbs.home.activity.PushTopicsActivity;
import com.obvitec.wefunbbs.home.activity.RemindActivity;
import com.obvitec.wefunbbs.home.activity.SelectTopicActivity;
import com.obvitec.wefunbbs.home.activity.SelectWatchesModelActivity;
import com.obvitec.wefunbbs.home.fragment.HomeToHomeFragment;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * J17-J22: posting a topic (with images picked in the served picture selector), reading posts, news and
 * announcements, comments and replies, a user's posts, and the phenotype contrast screen.
 */
public class PostJobsTest extends AppTestBase {

    @Test
    public void j17_postATopicWithImagesCircleTopicsAndMention() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_issue_invitation);
        PushTopicsActivity push = next(main, PushTopicsActivity.class);
        ((EditText) push.findViewById(R.id.et_title)).setText("周末潜水");
        EditText body = push.findViewById(R.id.et_body);
        // The body ends in a space, so the "@" typed later lands after it.
        body.setText("带新表下水 ");
        // The circle and sub-circle picked here are stored on the post as group_parent_id "1" and
        // group_son_id "11".
        pickFor(push, R.id.tv_circle, SelectWatchesModelActivity.class, a -> clickText(a, "劳力士"));
        assertEquals("劳力士", text(push, R.id.tv_circle));
        pickFor(push, R.id.tv_child_circle, ChildCircleActivity.class, a -> clickText(a, "潜航者"));
        assertEquals("潜航者", text(push, R.id.tv_child_circle));
        pickFor(push, R.id.ll_select_topic, SelectTopicActivity.class, a -> {
            clickText(a, "开箱");
            clickText(a, "保养");
            click(a, R.id.tv_confirm);
        });
        assertEquals("开箱", text(push, R.id.tv_select_topic));
        // Only the first ticked topic is shown by name, while the count covers both.
        assertEquals("共2个话题", text(push, R.id.tv_select_topic_num));
        // Typing "@" makes the app open the mention picker itself, which is why pickFor gets id 0.
        type(body, "@");
        pickFor(push, 0, RemindActivity.class, a -> clickText(a, "Bob"));
        // The app inserts the picked name after the "@" and follows it with a space.
        assertEquals("带新表下水 @Bob ", body.getText().toString());
        File[] images = {picture("dive1.png", Color.RED), picture("dive2.png", Color.BLUE)};
        RecyclerView grid = push.findViewById(R.id.rv_add_img);
        // Child 0 of the grid is the add cell while it holds no images.
        pickPictures(push, grid.getChildAt(0), PictureSelectorSupporterActivity.class, images);
        // Three children: the two uploaded images plus the add cell.
        waitFor("the uploads", () -> grid.getChildCount() == 3);
        click(push, R.id.tv_issue);
        // The screen finishes itself once the post is accepted.
        waitFor("the post to go out", push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The newest post of user 10001 (alice) is at index 0.
        JsonObject post = call("post/list", null, "{\"u_id\":\"10001\"}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("周末潜水", post.get("title").getAsString());
        assertEquals("带新表下水 @Bob ", post.get("desc").getAsString());
        assertEquals("1", post.get("group_parent_id").getAsString());
        assertEquals("11", post.get("group_son_id").getAsString());
        // Topics are stored as a JSON string, in the order they were ticked.
        assertEquals("[{\"id\":\"1\",\"name\":\"开箱\"},{\"id\":\"2\",\"name\":\"保养\"}]", post.get("topic_json").getAsString());
        // resource_url is a JSON array inside a string, so it is parsed a second time.
        JsonArray urls = JsonParser.parseString(post.get("resource_url").getAsString()).getAsJsonArray();
        assertEquals(2, urls.size());
        for (int i = 0; i < 2; i++) { // in the order ticked
            assertArrayEquals(Files.readAllBytes(images[i].toPath()), get(urls.get(i).getAsString()));
        }
        // bob's token comes from the login API, and his reminders must point at the new post
        // (by_id) from alice (u_id).
        String bob = token("bob");
        JsonObject mention = call("remind/listAll", bob, "{}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(post.get("post_id").getAsString(), mention.get("by_id").getAsString());
        assertEquals("10001", mention.get("u_id").getAsString());

        // Pulling down refreshes the home feed so the new post appears; it must also appear in its
        // circle.
        pullDown(HomeJobsTest.fragment(main, HomeToHomeFragment.class).requireView().findViewById(R.id.sm_view));
        shown(main.getWindow().getDecorView(), "周末潜水");
        click(main, R.id.tv_circles);
        clickText(main, "劳力士");
        CirclesContentActivity circle = next(main, CirclesContentActivity.class);
        shown(circle.getWindow().getDecorView(), "周末潜水");
    }

    @Test
    public void j17_postNeedsTitleBodyTopicAndCircleAndTakesAtMostSixImages() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_issue_invitation);
        PushTopicsActivity push = next(main, PushTopicsActivity.class);
        String[] refusals = {"标题不能为空", "正文不能为空", "请选择话题", "请选择圈子"};
        Runnable[] fills = {
                () -> ((EditText) push.findViewById(R.id.et_title)).setText("表盘起雾"),
                () -> ((EditText) push.findViewById(R.id.et_body)).setText("怎么办？"),
                () -> pickFor(push, R.id.ll_select_topic, SelectTopicActivity.class, a -> {
                    clickText(a, "求助");
                    click(a, R.id.tv_confirm);
                }),
                () -> {
                    pickFor(push, R.id.tv_circle, SelectWatchesModelActivity.class, a -> clickText(a, "劳力士"));
                    pickFor(push, R.id.tv_child_circle, ChildCircleActivity.class, a -> clickText(a, "潜航者"));
                    // Another circle drops the sub-circle picked under the first.
                    pickFor(push, R.id.tv_circle, SelectWatchesModelActivity.class, a -> clickText(a, "玩表交流"));
                }};
        // Each round taps issue, expects the refusal for the first missing field, then fills that
        // field; the checks run title, body, topic, then circle.
        for (int i = 0; i < refusals.length; i++) {
            click(push, R.id.tv_issue);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertFalse(push.isFinishing());
            fills[i].run();
        }
        // Still two posts, so none of the refused attempts reached the server.
        assertEquals(2, call("post/list", null, "{\"u_id\":\"10001\"}").getAsJsonArray().size());

        File[] images = new File[8];
        for (int i = 0; i < images.length; i++) {
            // Red levels 0, 30, … 210 keep each file's pixels different.
            images[i] = picture("IMG_" + i + ".png", Color.rgb(30 * i, 0, 0));
        }
        RecyclerView grid = push.findViewById(R.id.rv_add_img);
        // Eight ticked: the selector takes the six the app allows; after a delete, one of two.
        pickPictures(push, grid.getChildAt(0), PictureSelectorSupporterActivity.class, images);
        // With six images the grid has no add cell, so child 5 is an image.
        waitFor("six uploads", () -> grid.getChildCount() == 6);
        assertNotNull("six images and no add cell", grid.getChildAt(5).findViewById(R.id.fiv));
        // Deleting the first image (images[0]) brings the add cell back at position 5.
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        settle();
        assertNull("the add cell is back", grid.getChildAt(5).findViewById(R.id.fiv));
        // Two are ticked, but only one slot is free.
        pickPictures(push, grid.getChildAt(5), PictureSelectorSupporterActivity.class, images[6], images[7]);
        waitFor("one more upload", () -> grid.getChildAt(5).findViewById(R.id.fiv) != null);
        click(push, R.id.tv_issue);
        waitFor("the post to go out", push::isFinishing);
        JsonObject post = call("post/list", null, "{\"u_id\":\"10001\"}").getAsJsonArray().get(0).getAsJsonObject();
        // "3" belongs to the second circle picked (玩表交流), so the later choice replaced the first.
        assertEquals("3", post.get("group_parent_id").getAsString());
        JsonArray urls = JsonParser.parseString(post.get("resource_url").getAsString()).getAsJsonArray();
        assertEquals(6, urls.size());
        // After the delete, images[1] comes first, and images[6] takes the last slot.
        assertArrayEquals(Files.readAllBytes(images[1].toPath()), get(urls.get(0).getAsString()));
        assertArrayEquals(Files.readAllBytes(images[6].toPath()), get(urls.get(5).getAsString()));
    }

    @Test
    public void j17_subCirclePickerLoadsTheNextPage() {
        // Adds 11 sub-circles, ids 220 to 230, under parent "2".
        for (int i = 0; i < 11; i++) {
            server.addSubCircle(String.valueOf(220 + i), "欧米茄系列" + i, "2");
        }
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_issue_invitation);
        PushTopicsActivity push = next(main, PushTopicsActivity.class);
        pickFor(push, R.id.tv_circle, SelectWatchesModelActivity.class, a -> clickText(a, "欧米茄"));
        pickFor(push, R.id.tv_child_circle, ChildCircleActivity.class, a -> {
            RecyclerView list = a.findViewById(R.id.rv_view);
            shown(list, "海马");
            // One page holds 10 rows; the seeded rows plus these 11 total 12, so the next page
            // brings 2.
            assertEquals(10, list.getAdapter().getItemCount());
            pullUp(a.findViewById(R.id.sm_view));
            waitFor("the next page", () -> list.getAdapter().getItemCount() == 12);
            // Row 11 must be laid out before 欧米茄系列10, the last one added, can be tapped.
            list.scrollToPosition(11);
            settle();
            clickText(a, "欧米茄系列10");
        });
        assertEquals("欧米茄系列10", text(push, R.id.tv_child_circle));
    }

    @Test
    public void j18_readAPostANewsItemAndAnAnnouncementEachCountedAsAView() throws Exception {
        // No login is needed to read.
        MainActivity main = startApp();
        RecyclerView feed = main.findViewById(R.id.rv_home);
        clickText(feed, "我的第一块潜航者");
        InformationDetailActivity post = next(main, InformationDetailActivity.class);
        assertEquals("帖子详情", text(post, R.id.tv_toolbar_title));
        assertEquals("分享一下刚入手的潜航者，夜光很亮。", text(post, R.id.tv_desc));
        assertEquals("Alice", text(post, R.id.tv_name));
        shown(post.findViewById(R.id.rv_comment), "恭喜入手！");
        clickText(feed, "新款潜航者发布");
        InformationDetailActivity news = next(main, InformationDetailActivity.class);
        assertEquals("资讯详情", text(news, R.id.tv_toolbar_title));
        shown(news.findViewById(R.id.ll_view), "更多细节敬请期待。");
        Banner<?, ?> banner = main.findViewById(R.id.banner_home);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, and the current page's
        // row takes the tap.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        InformationDetailActivity notice = next(main, InformationDetailActivity.class);
        assertEquals("公告详情", text(notice, R.id.tv_toolbar_title));
        assertEquals("唯趣社区公告", text(notice, R.id.tv_title));
        shown(notice.findViewById(R.id.ll_view), "发帖前请阅读社区规范，文明交流。");

        // Post 301 and news 201 go from 0 to 1 and announcement 101 reaches 13, one view each from
        // the three openings.
        waitFor("the three views counted", () -> "1".equals(item("post/list", "p_id", "301").get("browse_num").getAsString())
                && "1".equals(item("consult/list", "con_id", "201").get("con_browse_num").getAsString())
                && "13".equals(item("proclamation/list", "pro_id", "101").get("pro_browse_num").getAsString()));
    }

    @Test
    public void j19_commentOnAPostAndReplyToAComment() throws Exception {
        MainActivity main = login("alice", "abc123!");
        clickText(main.findViewById(R.id.rv_home), "我的第一块潜航者");
        InformationDetailActivity post = next(main, InformationDetailActivity.class);
        EditText input = post.findViewById(R.id.et_comment_input);
        input.setText("欢迎交流");
        click(post, R.id.tv_send);
        RecyclerView comments = post.findViewById(R.id.rv_comment);
        shown(comments, "欢迎交流");
        // A successful send clears the input.
        assertEquals("", input.getText().toString());
        JsonArray rows = call("comment/listAll", null, "{\"by_id\":\"301\"}").getAsJsonArray();
        JsonObject mine = rows.get(0).getAsJsonObject();
        assertEquals("欢迎交流", mine.get("c_desc").getAsString());
        assertEquals("10001", mine.get("u_id").getAsString());
        // alice commented on her own post, so both ids are hers, 10001.
        assertEquals("10001", mine.get("by_uid").getAsString());

        // Tapping bob's comment makes the next send a reply to him (by_uid 10002).
        clickText(comments, "恭喜入手！");
        input.setText("不客气");
        click(post, R.id.tv_send);
        // Replies show newest first, and keep their order when the list is drawn again (loading more).
        assertTrue(above(shown(comments, "不客气"), shown(comments, "谢谢！")));
        // Loading more redraws the list, and the reply order must survive it.
        pullUp(post.findViewById(R.id.sm_view));
        assertTrue(above(shown(comments, "不客气"), shown(comments, "谢谢！")));
        // alice's new top-level comment is now at index 0, so bob's is at 1, and the newest reply
        // is the last entry in son_comment_list.
        JsonObject bobs = call("comment/listAll", null, "{\"by_id\":\"301\"}").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("恭喜入手！", bobs.get("c_desc").getAsString());
        JsonArray replies = bobs.getAsJsonArray("son_comment_list");
        JsonObject reply = replies.get(replies.size() - 1).getAsJsonObject();
        assertEquals("不客气", reply.get("c_desc").getAsString());
        assertEquals("10002", reply.get("by_uid").getAsString());
    }

    @Test
    public void j20_readAndWriteTheRepliesOfOneComment() throws Exception {
        String alice = token("alice");
        String bobs = call("comment/listAll", null, "{\"by_id\":\"301\"}").getAsJsonArray().get(0).getAsJsonObject()
                .get("c_id").getAsString();
        // Three replies from alice join the existing "谢谢！", giving the "共4条回复" count opened below.
        for (int i = 1; i <= 3; i++) {
            call("comment/add", alice, "{\"by_id\":\"301\",\"type\":\"4\",\"main_type\":\"3\",\"parent_id\":\"" + bobs
                    + "\",\"by_uid\":\"10002\",\"desc\":\"再答" + i + "\"}");
        }
        MainActivity main = login("bob", "abc123!");
        clickText(main.findViewById(R.id.rv_home), "我的第一块潜航者");
        InformationDetailActivity post = next(main, InformationDetailActivity.class);
        shown(post.findViewById(R.id.rv_comment), "共4条回复").performClick();
        ChildCommentListActivity thread = next(post, ChildCommentListActivity.class);
        assertEquals("恭喜入手！", text(thread, R.id.tv_comment_context));
        assertEquals("共4条回复", text(thread, R.id.tv_all_comment_num));
        RecyclerView list = thread.findViewById(R.id.rv_comment_view);
        // Replies run newest first, so 再答3 comes above the older 谢谢！.
        assertTrue(above(shown(list, "回复@Bob再答3"), shown(list, "回复@Bob谢谢！")));

        ((EditText) thread.findViewById(R.id.et_comment_input)).setText("都谢谢");
        click(thread, R.id.tv_send);
        shown(list, "回复@Bob都谢谢");
        assertEquals("共5条回复", text(thread, R.id.tv_all_comment_num));
        // Tapping alice's reply aims the next send at her, which shows as 回复@Alice.
        clickText(list, "回复@Bob谢谢！");
        ((EditText) thread.findViewById(R.id.et_comment_input)).setText("客气了");
        click(thread, R.id.tv_send);
        assertTrue(above(shown(list, "回复@Alice客气了"), shown(list, "回复@Bob都谢谢")));
        JsonArray replies = call("comment/sonListAll", null, "{\"parent_id\":\"" + bobs + "\"}").getAsJsonArray();
        // Six replies in total, newest first, each with the id of the user it answers.
        assertEquals(6, replies.size());
        assertEquals("客气了", replies.get(0).getAsJsonObject().get("c_desc").getAsString());
        assertEquals("10001", replies.get(0).getAsJsonObject().get("by_uid").getAsString());
        assertEquals("都谢谢", replies.get(1).getAsJsonObject().get("c_desc").getAsString());
        assertEquals("10002", replies.get(1).getAsJsonObject().get("by_uid").getAsString());

        // Bob's own comment: its avatar opens his own profile.
        click(thread, R.id.iv_comment_header);
        UserDetailActivity profile = next(thread, UserDetailActivity.class);
        assertEquals(View.GONE, profile.findViewById(R.id.tv_attention).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_send_message).getVisibility());
    }

    @Test
    public void j21_aUsersPosts() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_mine);
        click(main, R.id.ll_invitation);
        PostActivity posts = next(main, PostActivity.class);
        RecyclerView list = posts.findViewById(R.id.rv_follow);
        // alice's posts run newest first, only two are listed, and another user's post is absent.
        assertTrue(above(shown(list, "新手求推荐"), shown(list, "我的第一块潜航者")));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(find(list, "劳力士保养周期多久？"));
        clickText(list, "我的第一块潜航者");
        InformationDetailActivity post = next(posts, InformationDetailActivity.class);
        assertEquals("分享一下刚入手的潜航者，夜光很亮。", text(post, R.id.tv_desc));
    }

    @Test
    public void j22_phenotypeContrastOpensTheCirclePicker() {
        MainActivity main = startApp();
        click(main, R.id.tv_phenotype_contrast);
        PhenotypeContrastActivity contrast = next(main, PhenotypeContrastActivity.class);
        assertEquals("表型对比", text(contrast, R.id.tv_toolbar_title));
        // Both sides open the same picker, and picking a circle closes it.
        for (int side : new int[]{R.id.iv_add_img_left, R.id.iv_add_img_right}) {
            click(contrast, side);
            SelectWatchesModelActivity picker = next(contrast, SelectWatchesModelActivity.class);
            assertEquals("圈子", text(picker, R.id.tv_toolbar_title));
            shown(picker.findViewById(R.id.rv_left), "交流圈");
            clickText(picker.findViewById(R.id.rv_right), "欧米茄");
            assertTrue(picker.isFinishing());
        }
    }

    /** Types text at the cursor, as the keyboard does. */
    static void type(EditText edit, String text) {
        // The cursor goes to the end first, so the insert appends as typing there would.
        edit.setSelection(edit.length());
        edit.getText().insert(edit.getSelectionStart(), text);
        settle();
    }

    /** Pulls the refresh layout down from its top and lets go. */
    static void pullDown(View layout) {
        // A 600-pixel pull downward, from y 10 to y 610.
        drag(layout, 10, 610);
    }

    /** Drags the content of the refresh layout up past its end, as a user asking for more. */
    static void pullUp(View layout) {
        // From 10 pixels above the bottom to 10 below the top.
        drag(layout, layout.getHeight() - 10, 10);
    }

    static void drag(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // DOWN, then ten MOVE steps 20 ms apart, each a tenth of the way, then UP at 240 ms; the
        // fifth pullDown step is at y 310.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }

    /** One item of a list path, by its id field. */
    JsonObject item(String path, String idKey, String id) {
        // Builds the filter {"<idKey>":"<id>"} and returns the first item in the answer.
        return call(path, null, "{\"" + idKey + "\":\"" + id + "\"}").getAsJsonArray().get(0).getAsJsonObject();
    }

    String token(String account) {
        // Every seeded account logs in with abc123!.
        return call("login/account", null, "{\"username\":\"" + account + "\",\"password\":\"abc123!\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    static byte[] get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Taps the view (0: none, the app opens it by itself), follows the activity it starts for a result, lets pick act there and hands the result back. */
    static <T extends Activity> T pickFor(Activity from, int id, Class<T> type, Consumer<T> pick) {
        if (id != 0) {
            click(from, id);
        }
        // The request is peeked before next, so its intent is kept for receiveResult.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        T picker = next(from, type);
        pick.accept(picker);
        settle();
        // The picker must have finished by the end of pick, or there would be no result to hand
        // back.
        assertTrue(type.getSimpleName() + " closes", picker.isFinishing());
        // The picker's result code and intent go back to the caller as if the system delivered
        // them.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        return picker;
    }

    /** Taps the list row that shows the text. */
    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row that shows the text in root. */
    static void clickText(View root, String text) {
        View view = shown(root, text);
        // Walks up to the view directly under a RecyclerView, the row, so the text must sit inside
        // a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Waits until root shows the text (a list is scrolled through until a row does) and returns its view. */
    static View shown(View root, String text) {
        // A one-slot array lets the lambda store what it finds.
        View[] view = {null};
        waitFor("a view showing " + text, () -> {
            view[0] = find(root, text);
            // If the text is not found and root is a list, each position is scrolled into view in
            // turn and searched again.
            for (int i = 0; view[0] == null && root instanceof RecyclerView && i < ((RecyclerView) root).getAdapter().getItemCount(); i++) {
                ((RecyclerView) root).scrollToPosition(i);
                settle();
                view[0] = find(root, text);
            }
            return view[0] != null;
        });
        return view[0];
    }

    static boolean above(View a, View b) {
        int[] at = new int[2], bt = new int[2];
        a.getLocationOnScreen(at);
        b.getLocationOnScreen(bt);
        // Compares screen tops: true only when a starts strictly higher than b.
        return at[1] < bt[1];
    }

    static View find(View root, String text) {
        // Matches only a shown TextView whose whole text equals the given text, depth-first in
        // child order, returning the first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
