/*
 * Checks the message tab's counts and conversations and the about-me lists for the user alice,
 * with other users acting through the server's HTTP API via call or by logging IM in as them.
 * asPeer holds the order this needs: get and use an SMS code for the peer, fetch their IM sig with
 * the token that returns, log IM in as them, run the action, then log IM back in with the app
 * user's cached uid and sig. Tests then start a new MainActivity with startApp to see what stays
 * after reading.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.message.activity.AboutMeActivity;
import com.obvitec.wefunbbs.message.activity.SendMessageActivity;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.stubserver.ForumServer;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import com.google.gson.JsonObject;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;

import org.junit.Test;

/**
 * J26-J27: the message tab's unread counts and conversations, and the "about me" lists. Another user acts on the
 * replacement server through its API, or on the IM stand-in by logging in to it in turn with the sig the server
 * issues them (the stand-in's state lasts for the JVM, so each check is on a new message).
 */
public class MessageJobsTest extends AppTestBase {
    /**
     * Login results are ignored; the tests check the effects in the app's views instead.
     */
    static final V2TIMCallback NO_CALLBACK = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    static final String BOB = "13800000002", CAROL = "13800000003";

    /**
     * Runs action as the forum user with that phone on a phone of their own: logged in to the server with an SMS
     * code and to the IM stand-in with the sig the server issues; then logs back in as the app's user.
     */
    static void asPeer(ForumServer server, String phone, Runnable action) throws Exception {
        // The same behavior value goes with the code request and the phone login, and
        // server.smsCode reads the code just issued for that phone.
        call("code/get", null, "{\"phone\":\"" + phone + "\",\"behavior\":\"1\"}");
        JsonObject session = call("login/phone", null, "{\"phone\":\"" + phone + "\",\"behavior\":\"1\",\"code\":\""
                + server.smsCode(phone) + "\"}").getAsJsonObject();
        // The token from the phone login authorizes the IM/index call that returns the peer's
        // userSig.
        JsonObject sig = call("IM/index", session.get("token").getAsString(), "{}").getAsJsonObject();
        V2TIMManager.getInstance().login(session.get("uid").getAsString(), sig.get("userSig").getAsString(), NO_CALLBACK);
        action.run();
        // The app user's uid and sig come from CacheManager, so the app must already be logged in
        // before asPeer runs.
        V2TIMManager.getInstance().login(CacheManager.getUid(), CacheManager.getUserSig(), NO_CALLBACK);
        settle();
    }

    static final V2TIMSendCallback<V2TIMMessage> NO_SEND_CALLBACK = new V2TIMSendCallback<V2TIMMessage>() {
        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onSuccess(V2TIMMessage message) {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /**
     * Sends a text from whoever IM is logged in as, so inside asPeer it comes from the peer.
     */
    static void sendText(String text, String to) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, to, NO_SEND_CALLBACK);
    }

    @Test
    public void j26_messageTabShowsUnreadCountsAndNewConversations() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_message);
        // The root view holds the whole tab, so the four count views can be found in it.
        View tab = main.findViewById(R.id.rv_message).getRootView();
        waitFor("the unread counts", () -> main.findViewById(R.id.tv_follow_mine_num).getVisibility() == View.VISIBLE);
        // Alice's data gives one unread item of each kind, so each of the four counts reads 1.
        for (int id : new int[]{R.id.tv_follow_mine_num, R.id.tv_like_mine_num, R.id.tv_comment_mine_num, R.id.tv_mention_mine_num}) {
            assertEquals("1", text(tab, id));
        }

        // nanoTime makes the text unique per run, because IM keeps the messages of earlier tests
        // for the JVM.
        String hello = "Hello Alice " + System.nanoTime();
        asPeer(server, CAROL, () -> {
            sendText("Hi", "10001");
            sendText(hello, "10001");
        });
        RecyclerView list = main.findViewById(R.id.rv_message);
        // The check waits for the newest message to be the top row's text, which shows the
        // conversation moved to the top.
        waitFor("the new conversation on top", () -> list.getChildCount() > 0 && hello.equals(text(list.getChildAt(0), R.id.tv_message)));
        assertEquals("Carol", text(list.getChildAt(0), R.id.tv_name));
        // The row's time must begin with TimeUtil.toTimes of the current time in seconds.
        assertTrue(text(list.getChildAt(0), R.id.tv_time).startsWith(TimeUtil.toTimes(System.currentTimeMillis() / 1000)));
        // The two texts from Carol give an unread count of 2.
        assertEquals("2", text(list.getChildAt(0), R.id.tv_unread_message_num));

        list.getChildAt(0).performClick();
        SendMessageActivity chat = next(main, SendMessageActivity.class);
        // Opening the row passes Carol's uid 10003 to the chat screen.
        assertEquals("10003", chat.getIntent().getStringExtra("uid"));
        assertEquals("Carol", text(chat.getWindow().getDecorView(), R.id.tv_toolbar_title));
        MainActivity again = startApp();
        click(again, R.id.tv_message);
        RecyclerView rows = again.findViewById(R.id.rv_message);
        waitFor("the conversation", () -> rows.getChildCount() > 0 && hello.equals(text(rows.getChildAt(0), R.id.tv_message)));
        // In the new app the conversation is still there but its unread badge is gone, since
        // opening the chat read it.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_unread_message_num).getVisibility());
    }

    @Test
    public void j27_aboutMeListsOpenTheUserOrPostFollowBackAndClearTheCounts() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_message);
        waitFor("the unread counts", () -> main.findViewById(R.id.tv_follow_mine_num).getVisibility() == View.VISIBLE);

        click(main, R.id.tv_follow_mine);
        AboutMeActivity followers = next(main, AboutMeActivity.class);
        RecyclerView rows = followers.findViewById(R.id.rv_view);
        // Alice has exactly one follower, Bob, and the row offers a follow-back.
        assertEquals(1, rows.getChildCount());
        assertEquals("Bob", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("回关", text(rows.getChildAt(0), R.id.tv_follow));
        rows.getChildAt(0).performClick();
        UserDetailActivity bob = next(followers, UserDetailActivity.class);
        assertEquals("10002", bob.getIntent().getStringExtra("uid"));
        waitFor("Bob's page", () -> "+ 关注".equals(text(bob.getWindow().getDecorView(), R.id.tv_attention)));
        click(bob, R.id.tv_attention);
        // After the click Bob's page shows Alice as following him.
        waitFor("the follow back", () -> "已关注".equals(text(bob.getWindow().getDecorView(), R.id.tv_attention)));

        // The three arrays go together by index: i = 2 opens the mention entry and expects type 4
        // and post 302.
        String[] types = {"2", "3", "4"};
        int[] entries = {R.id.tv_like_mine, R.id.tv_comment_mine, R.id.tv_mention_mine};
        String[] posts = {"301", "301", "302"};
        for (int i = 0; i < types.length; i++) {
            click(main, entries[i]);
            AboutMeActivity about = next(main, AboutMeActivity.class);
            assertEquals(types[i], about.getIntent().getStringExtra("type"));
            RecyclerView list = about.findViewById(R.id.rv_view);
            assertEquals(1, list.getChildCount());
            assertEquals("Bob", text(list.getChildAt(0), R.id.tv_name));
            list.getChildAt(0).performClick();
        // Each row opens the post it refers to, checked by the id extra.
        InformationDetailActivity post = next(about, InformationDetailActivity.class);
            assertEquals(posts[i], post.getIntent().getStringExtra("id"));
        }

        MainActivity again = startApp();
        click(again, R.id.tv_message);
        View tab = again.findViewById(R.id.rv_message).getRootView();
        // Opening all four lists clears all four counts, so each is gone in a new app.
        waitFor("the counts cleared", () -> tab.findViewById(R.id.tv_follow_mine_num).getVisibility() == View.GONE
                && tab.findViewById(R.id.tv_like_mine_num).getVisibility() == View.GONE
                && tab.findViewById(R.id.tv_comment_mine_num).getVisibility() == View.GONE
                && tab.findViewById(R.id.tv_mention_mine_num).getVisibility() == View.GONE);
        // The badge is found in the parent of tv_circles, and it must be hidden too.
        View badge = ((View) again.findViewById(R.id.tv_circles).getParent()).findViewById(R.id.tv_unread_message_num);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void loggedOutEntriesAskForLoginAndReadingClearsOnlyWhatWasShown() throws Exception {
        MainActivity guest = startApp();
        click(guest, R.id.tv_message);
        // A guest sees no counts and no conversations, and any entry sends them to the SMS login.
        assertEquals(View.GONE, guest.findViewById(R.id.tv_like_mine_num).getVisibility());
        assertEquals(0, ((RecyclerView) guest.findViewById(R.id.rv_message)).getChildCount());
        click(guest, R.id.tv_like_mine);
        next(guest, GetVerificationCodeActivity.class);

        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_message);
        click(main, R.id.tv_like_mine);
        next(main, AboutMeActivity.class);
        // Bob likes another of Alice's posts after she has read her likes.
        String bob = call("login/account", null, "{\"username\":\"bob\",\"password\":\"abc123!\"}").getAsJsonObject().get("token").getAsString();
        call("like/add", bob, "{\"type\":\"3\",\"by_id\":\"303\"}");

        MainActivity again = startApp();
        click(again, R.id.tv_message);
        // The new app counts only the like made after reading, so the like count is 1; the follow
        // count stays 1 because this test never opened the follow list.
        waitFor("one new like", () -> again.findViewById(R.id.tv_like_mine_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_like_mine_num));
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_follow_mine_num));
        click(again, R.id.tv_like_mine);
        RecyclerView rows = next(again, AboutMeActivity.class).findViewById(R.id.rv_view);
        // The like list now holds two rows: only the new like on top has its tip shown, and the
        // one read earlier has none.
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.view_tips).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.view_tips).getVisibility());
    }
}
