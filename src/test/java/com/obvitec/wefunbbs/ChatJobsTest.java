/*
 * Drives the chat screen end to end. One side is the alice account, which reaches the chat through
 * the message tab. The other side is a second SendMessageActivity built while the IM SDK is logged
 * in as the peer through asPeer. Helpers read the chat RecyclerView back as short strings (side
 * plus text, "image" or voice length), so tests can compare rows as lists; other helpers work the
 * long-press popup, sample an image's colour and synthesize touches. Each test tags its texts with
 * System.nanoTime() and checks only the newest rows.
 */
package com.obvitec.wefunbbs;

import static com.obvitec.wefunbbs.MessageJobsTest.BOB;
import static com.obvitec.wefunbbs.MessageJobsTest.CAROL;
import static com.obvitec.wefunbbs.MessageJobsTest.NO_CALLBACK;
import static com.obvitec.wefunbbs.MessageJobsTest.NO_SEND_CALLBACK;
import static com.obvitec.wefunbbs.MessageJobsTest.asPeer;
import static com.obvitec.wefunbbs.MessageJobsTest.sendText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.lxj.xpopup.core.AttachListPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.obvitec.wefunbbs.message.activity.SendMessageActivity;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.message.adapter.MessageAdapter;
import com.obvitec.wefunbbs.utils.record.AudioPlayManager;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J28-J31: the chat screen against the IM stand-in. The other side of a chat is a second SendMessageActivity opened
 * while logged in to the IM stand-in as the peer (Bob or Carol, with the sig the server issues them); as the
 * stand-in's messages and listeners last for the JVM, each check is on new messages.
 */
public class ChatJobsTest extends AppTestBase {

    /**
     * The peer (by phone) writes to Alice; Alice opens the message tab and taps the conversation that comes on top,
     * named peerName there and in the chat's title.
     */
    SendMessageActivity openChatFromTab(MainActivity main, String peer, String peerName, String first) throws Exception {
        // The peer sends first. The wait below then needs this exact text as the top row's last
        // message, so a conversation left over from an earlier test cannot match.
        asPeer(server, peer, () -> sendText(first, "10001"));
        click(main, R.id.tv_message);
        RecyclerView list = main.findViewById(R.id.rv_message);
        waitFor("the conversation", () -> list.getChildCount() > 0 && first.equals(text(list.getChildAt(0), R.id.tv_message)));
        assertEquals(peerName, text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).performClick();
        SendMessageActivity chat = next(main, SendMessageActivity.class);
        // The chat's title must show the same name as the row that was tapped.
        assertEquals(peerName, text(chat.getWindow().getDecorView(), R.id.tv_toolbar_title));
        return chat;
    }

    /** Opens the chat with Alice as the peer (by phone) would, on the IM stand-in logged in as the peer. */
    SendMessageActivity peerChat(String peer) throws Exception {
        // A one-element array lets the lambda hand the activity back, because locals captured by a
        // lambda must be effectively final.
        SendMessageActivity[] chat = new SendMessageActivity[1];
        asPeer(server, peer, () -> {
            Intent intent = new Intent(app(), SendMessageActivity.class).putExtra("uid", "10001").putExtra("name", "Alice");
            // The activity is built and settled inside asPeer, so its IM calls run while the peer
            // is logged in.
            chat[0] = Robolectric.buildActivity(SendMessageActivity.class, intent).setup().get();
            settle();
        });
        return chat[0];
    }

    /** Types and sends a text in the chat as the user logged in to the IM stand-in. */
    static void say(SendMessageActivity chat, String words) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(words);
        click(chat, R.id.tv_send);
    }

    /** The last n rows of a chat as shown: "me:", "peer:" or "revoked:" and the text, "image" or voice length. */
    static List<String> lastRows(SendMessageActivity chat, int n) {
        RecyclerView rv = chat.findViewById(R.id.rv_view);
        int count = rv.getAdapter().getItemCount();
        List<String> rows = new ArrayList<>();
        // Math.max keeps the start at 0 when the chat holds fewer than n rows. For example, 3 rows
        // with n = 4 reads positions 0 to 2. Rows that are not laid out have no view holder and
        // read "?", so callers scroll first when they need older rows.
        for (int p = Math.max(0, count - n); p < count; p++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(p);
            rows.add(holder == null ? "?" : row(holder.itemView));
        }
        return rows;
    }

    /**
     * Any visible revoke notice decides the label first. Otherwise the visible mine or peer
     * container picks the side, and the views that the row's layout contains pick text, image or
     * voice.
     */
    static String row(View v) {
        // Revoke notices are checked before anything else, so a revoked row reports its notice
        // text rather than a side.
        for (int id : new int[]{R.id.tv_mine_withdraw_text, R.id.tv_peer_withdraw_text, R.id.tv_mine_withdraw_img,
                R.id.tv_peer_withdraw_img, R.id.tv_mine_withdraw_voice, R.id.tv_peer_withdraw_voice}) {
            if (shown(v, id)) {
                return "revoked:" + text(v, id);
            }
        }
        String side = shown(v, R.id.rl_mine) || shown(v, R.id.rl_mine_voice) ? "mine"
                : shown(v, R.id.rl_peer) || shown(v, R.id.rl_peer_voice) ? "peer" : "none";
        // The row type is read from which views exist in the layout, not from visibility. A layout
        // with tv_mine_message is text, one with iv_mine_img is an image, and anything else is
        // read as voice. For example, a text row with rl_peer visible yields "peer:" plus
        // tv_peer_message.
        String what = v.findViewById(R.id.tv_mine_message) != null ? text(v, side.equals("mine") ? R.id.tv_mine_message : R.id.tv_peer_message)
                : v.findViewById(R.id.iv_mine_img) != null ? "image"
                : "voice " + text(v, side.equals("mine") ? R.id.tv_mine_voice : R.id.tv_peer_voice);
        // "mine" becomes "me:", while "peer" and "none" are used as they stand.
        return (side.equals("mine") ? "me:" : side + ":") + what;
    }

    /**
     * Scrolls the chat to its top and pulls for older messages. The pull gesture's end is a view animation, which
     * Robolectric's windows never step (they draw nothing), so the layout's refresh listener is called as that
     * animation's end would call it.
     */
    static void pullToRefresh(SendMessageActivity chat) {
        ((RecyclerView) chat.findViewById(R.id.rv_view)).scrollToPosition(0);
        // Settling after the scroll lets the top rows get view holders before the refresh starts.
        settle();
        SwipeRefreshLayout layout = chat.findViewById(R.id.sr_layout);
        // The spinner is turned on as a real pull would do, before the listener runs.
        layout.setRefreshing(true);
        // The listener is read from the private mListener field, because SwipeRefreshLayout offers
        // no public getter for it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        settle();
    }

    /**
     * A view counts only if it is present and VISIBLE. An absent, GONE or INVISIBLE view is not
     * shown.
     */
    static boolean shown(View v, int id) {
        View view = v.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void j28_chatShowsHistoryAndTextsReachTheOtherOpenChatInOrder() throws Exception {
        MainActivity main = login("alice", "abc123!");
        // The tag makes every text unique to this run, so rows from earlier tests cannot match.
        String tag = " " + System.nanoTime();
        // Counting "two" sent by openChatFromTab, there are 22 texts: old 1 to old 20, one, two. A
        // first page of 20 therefore starts at "old 3", leaving "old 1" and "old 2" for the pull.
        asPeer(server, BOB, () -> {
            for (int i = 1; i <= 20; i++) {
                sendText("old " + i + tag, "10001");
            }
            sendText("one" + tag, "10001");
        });
        SendMessageActivity chat = openChatFromTab(main, BOB, "Bob", "two" + tag);
        waitFor("the history", () -> lastRows(chat, 2).equals(Arrays.asList("peer:one" + tag, "peer:two" + tag)));

        // A page of 20 shows; pulling down at the top brings the older ones in, in order.
        assertEquals(20, rowCount(chat));
        pullToRefresh(chat);
        RecyclerView rv = chat.findViewById(R.id.rv_view);
        // After the older page arrives the chat holds 22 rows. Scrolling to count − 22 lays out
        // the oldest rows, so lastRows reads "old 1" and "old 2" instead of "?".
        rv.scrollToPosition(rowCount(chat) - 22);
        waitFor("the older page", () -> lastRows(chat, 22).subList(0, 2).equals(Arrays.asList("peer:old 1" + tag, "peer:old 2" + tag)));

        // The peer's own chat shows the same texts with the sides swapped.
        SendMessageActivity bob = peerChat(BOB);
        assertEquals(Arrays.asList("me:one" + tag, "me:two" + tag), lastRows(bob, 2));
        say(chat, "three" + tag);
        // The input box must be empty after a send.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.et_input));
        // The peer replies from its own open chat under its own login, so each screen must receive
        // the other's text live.
        asPeer(server, BOB, () -> say(bob, "four" + tag));
        List<String> alice = Arrays.asList("peer:one" + tag, "peer:two" + tag, "me:three" + tag, "peer:four" + tag);
        // Both chats must end with all four texts in send order, and each side sees its own texts
        // as "me:".
        waitFor("Alice's chat", () -> lastRows(chat, 4).equals(alice));
        List<String> bobs = Arrays.asList("me:one" + tag, "me:two" + tag, "peer:three" + tag, "me:four" + tag);
        waitFor("Bob's chat", () -> lastRows(bob, 4).equals(bobs));
    }

    static int rowCount(SendMessageActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.rv_view)).getAdapter().getItemCount();
    }

    /**
     * fromEnd counts back from the newest row, which is 0. The row must have a view holder, or the
     * itemView access throws.
     */
    static View rowView(SendMessageActivity chat, int fromEnd) {
        RecyclerView rv = chat.findViewById(R.id.rv_view);
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1 - fromEnd).itemView;
    }

    /** The rows of the attach-list popup shown last. */
    static ViewGroup menuRows(SendMessageActivity chat) {
        ViewGroup content = chat.findViewById(android.R.id.content);
        // The newest AttachListPopupView is found by scanning the content view's children from the
        // end. Its first child holds one view per menu entry.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof AttachListPopupView) {
                return (ViewGroup) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("no menu");
    }

    static List<String> menu(SendMessageActivity chat) {
        List<String> labels = new ArrayList<>();
        for (int j = 0; j < menuRows(chat).getChildCount(); j++) {
            labels.add(label(menuRows(chat).getChildAt(j)));
        }
        return labels;
    }

    static void choose(SendMessageActivity chat, String label) {
        // A label that is not in the menu gives indexOf −1. getChildAt(−1) then returns null, and
        // the click throws.
        menuRows(chat).getChildAt(menu(chat).indexOf(label)).performClick();
        settle();
    }

    static String label(View v) {
        return String.valueOf(((TextView) v).getText());
    }

    /** The colour at the middle of what an image view shows (0 when it shows nothing). */
    static int colour(ImageView view) {
        Drawable d = view.getDrawable();
        if (d == null) {
            return 0;
        }
        // The drawable is drawn into a 10×10 bitmap and the centre pixel (5,5) is sampled. A view
        // that shows nothing yet returns 0, which matches none of the colours the tests wait for.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Rect bounds = d.copyBounds();
        d.setBounds(0, 0, 10, 10);
        d.draw(new Canvas(bitmap));
        // The old bounds are restored, so the view's own drawing is unchanged.
        d.setBounds(bounds);
        return bitmap.getPixel(5, 5);
    }

    @Test
    public void j29_holdToRecordSendsAVoiceMessageWithItsLengthAndATapPlaysIt() throws Exception {
        // The permission is granted on the shadow application, so the app's RECORD_AUDIO check
        // passes.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = login("alice", "abc123!");
        SendMessageActivity chat = openChatFromTab(main, BOB, "Bob", "Say something " + System.nanoTime());
        click(chat, R.id.iv_voice);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.panel_voice).getVisibility());
        View button = chat.findViewById(R.id.imgbtn_record);
        int rows = rowCount(chat);
        // Pressing at x = 10 starts recording. The main looper is then advanced 3.4 s, and the
        // timer shows whole seconds, so it reads 00:03.
        touch(button, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertEquals("00:03", label(chat.findViewById(R.id.tv_time)));
        touch(button, MotionEvent.ACTION_UP, 10);
        waitFor("the voice message", () -> lastRows(chat, 1).equals(Collections.singletonList("me:voice 00:03")));
        assertEquals(rows + 1, rowCount(chat));
        // The peer's chat, opened afterwards, must show the voice row with the same length.
        assertEquals(Collections.singletonList("peer:voice 00:03"), lastRows(peerChat(BOB), 1));

        // Every data source reports a duration of 3000 ms with no preparation delay, so playback
        // can finish within the later 4 s idle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        rowView(chat, 0).findViewById(R.id.ll_mine_voice).performClick();
        settle();
        // AudioPlayManager keeps its player in the static mediaPlayer field, which is read here to
        // see that the tap started playback.
        MediaPlayer player = ReflectionHelpers.getStaticField(AudioPlayManager.class, "mediaPlayer");
        assertTrue(player.isPlaying());
        // Index rows is the new voice message, because the adapter held rows items before it was
        // sent.
        String recorded = ((MessageAdapter) ((RecyclerView) chat.findViewById(R.id.rv_view)).getAdapter()).getData().get(rows).getVoice();
        assertTrue(recorded, recorded.startsWith(app().getCacheDir().getPath()) && recorded.endsWith(".m4a"));
        assertEquals(DataSource.toDataSource(recorded), shadowOf(player).getDataSource());
        // Idling 4 s runs past the 3 s duration, so completion fires and the manager clears its
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("released once played", ReflectionHelpers.getStaticField(AudioPlayManager.class, "mediaPlayer"));

        // Sliding off the button before letting go sends nothing.
        touch(button, MotionEvent.ACTION_DOWN, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Moving to x = −200, outside the button, before ACTION_UP must leave the row count at
        // rows + 1.
        touch(button, MotionEvent.ACTION_MOVE, -200);
        touch(button, MotionEvent.ACTION_UP, -200);
        settle();
        assertEquals(rows + 1, rowCount(chat));
    }

    static void touch(View view, int action, float x) {
        // Down time and event time are both now, y is fixed at 10 and metaState is 0. Only the
        // action and x vary between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void j30_photosFromTheGalleryAndTheCameraAreSentAndShown() throws Exception {
        MainActivity main = login("alice", "abc123!");
        SendMessageActivity chat = openChatFromTab(main, BOB, "Bob", "Show me " + System.nanoTime());
        click(chat, R.id.iv_more);
        // Each selector is answered with a one-colour picture file, red and then blue, so the two
        // resulting rows can be told apart by colour.
        pickPictures(chat, chat.findViewById(R.id.iv_take_photos), PictureSelectorSupporterActivity.class, picture("gallery.png", Color.RED));
        pickPictures(chat, chat.findViewById(R.id.iv_photos), PictureSelectorTransparentActivity.class, picture("camera.png", Color.BLUE));
        // rowView 1 is the older row, so red must come before blue on both sides.
        waitFor("both photos in the chat", () -> lastRows(chat, 2).equals(Arrays.asList("me:image", "me:image"))
                && colour(rowView(chat, 1).findViewById(R.id.iv_mine_img)) == Color.RED
                && colour(rowView(chat, 0).findViewById(R.id.iv_mine_img)) == Color.BLUE);
        SendMessageActivity bob = peerChat(BOB);
        waitFor("both photos on the other side", () -> lastRows(bob, 2).equals(Arrays.asList("peer:image", "peer:image"))
                && colour(rowView(bob, 1).findViewById(R.id.iv_peer_img)) == Color.RED
                && colour(rowView(bob, 0).findViewById(R.id.iv_peer_img)) == Color.BLUE);
    }

    @Test
    public void j31_longPressCopiesRevokesOrDeletesAndTapsViewTheImageOrOpenTheUser() throws Exception {
        MainActivity main = login("alice", "abc123!");
        String tag = " " + System.nanoTime();
        // Green marks the peer's image, so it can be found by colour later.
        File photo = picture("carol.png", Color.GREEN);
        // The image goes out before openChatFromTab sends "hi", so the peer's rows are the image
        // and then "hi".
        asPeer(server, CAROL, () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createImageMessage(photo.getPath()), "10001", null, 2, false, null, NO_SEND_CALLBACK));
        SendMessageActivity chat = openChatFromTab(main, CAROL, "Carol", "hi" + tag);
        SendMessageActivity carol = peerChat(CAROL);
        say(chat, "oops" + tag);
        say(chat, "keep" + tag);
        // The peer's chat must end with "hi" and then the user's two texts.
        waitFor("Carol's chat", () -> lastRows(carol, 3).equals(Arrays.asList("me:hi" + tag, "peer:oops" + tag, "peer:keep" + tag)));

        rowView(chat, 0).findViewById(R.id.tv_mine_message).performLongClick();
        // The user's own text row offers three entries in this order. Choosing the third must put
        // the text on the system clipboard.
        assertEquals(Arrays.asList("删除", "撤回", "复制"), menu(chat));
        choose(chat, "复制");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("keep" + tag, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 1 from the end is "oops". Revoking it turns the row into a notice on this side, and
        // into a notice with the user's name in quotes on the peer's side.
        rowView(chat, 1).findViewById(R.id.tv_mine_message).performLongClick();
        choose(chat, "撤回");
        waitFor("revoked on both sides", () -> lastRows(chat, 2).equals(Arrays.asList("revoked:你撤回一条消息", "me:keep" + tag))
                && lastRows(carol, 2).get(0).equals("revoked:\"Alice\"撤回一条消息"));

        rowView(chat, 0).findViewById(R.id.tv_mine_message).performLongClick();
        // Deleting affects only this chat. The revoke notice becomes the last row here, while the
        // peer still ends with "keep".
        choose(chat, "删除");
        waitFor("deleted here", () -> lastRows(chat, 1).equals(Collections.singletonList("revoked:你撤回一条消息")));
        assertEquals("peer:keep" + tag, lastRows(carol, 1).get(0));

        // The peer's text offers no revoke; an image no copy.
        rowView(chat, 1).findViewById(R.id.tv_peer_message).performLongClick();
        assertEquals(Arrays.asList("删除", "复制"), menu(chat));
        // Back dismisses the open menu, so the next long press starts from a clean screen.
        chat.onBackPressed();
        // Counting from the end, the rows are now the revoke notice (0), "hi" (1) and the image
        // (2).
        rowView(chat, 2).findViewById(R.id.iv_peer_img).performLongClick();
        assertEquals(Collections.singletonList("删除"), menu(chat));
        chat.onBackPressed();
        settle();

        ImageView image = rowView(chat, 2).findViewById(R.id.iv_peer_img);
        // The tap waits until the image shows green, because the row shows nothing (colour 0)
        // until the picture loads.
        waitFor("the photo", () -> colour(image) == Color.GREEN);
        image.performClick();
        ViewGroup content = chat.findViewById(android.R.id.content);
        // Like the menu popup, the viewer is the newest child of the content view, and its first
        // child is the image it shows.
        View viewer = content.getChildAt(content.getChildCount() - 1);
        assertTrue(viewer instanceof ImageViewerPopupView);
        waitFor("the photo in the viewer", () -> colour((ImageView) ((ViewGroup) viewer).getChildAt(0)) == Color.GREEN);
        chat.onBackPressed();
        settle();

        // Tapping the avatar on the peer's "hi" row must open that sender's detail page.
        rowView(chat, 1).findViewById(R.id.iv_peer_header).performClick();
        UserDetailActivity user = next(chat, UserDetailActivity.class);
        assertEquals("10003", user.getIntent().getStringExtra("uid"));
        assertEquals("2", user.getIntent().getStringExtra("isMine"));
        waitFor("Carol's page", () -> "Carol".equals(label(user.findViewById(R.id.tv_name))));
    }

    @Test
    public void emptyTextIsRefusedAndAMessageRevokedBeforeItArrivesComesInRevoked() throws Exception {
        MainActivity main = login("alice", "abc123!");
        SendMessageActivity chat = openChatFromTab(main, BOB, "Bob", "Hello " + System.nanoTime());
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) chat.findViewById(R.id.rv_view)).getAdapter();
        int rows = adapter.getItemCount();
        // An empty send must raise a toast and add no row.
        say(chat, "");
        assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, adapter.getItemCount());

        // Bob sends and at once takes it back, so the app hears of the message only once it is revoked.
        V2TIMManager.getInstance().login("10002", "sig", NO_CALLBACK);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage("never mind");
        V2TIMManager.getMessageManager().sendMessage(message, "10001", null, 2, false, null, NO_SEND_CALLBACK);
        V2TIMManager.getMessageManager().revokeMessage(message, NO_CALLBACK);
        // Logging back in as the user with the cached sig only after the revoke lets the chat
        // receive the message already revoked.
        V2TIMManager.getInstance().login("10001", CacheManager.getUserSig(), NO_CALLBACK);
        // Main-looper tasks run one at a time, at most 200 of them, and the loop stops as soon as
        // the row count changes. The flag is therefore checked on the message as it first arrives.
        for (int i = 0; i < 200 && adapter.getItemCount() == rows; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Index rows is the new message, because the adapter held rows items before it arrived.
        assertTrue("comes in revoked", adapter.getData().get(rows).getRevoke());
        settle();
        // After settling, the shown row must be a revoke notice as well.
        assertTrue(lastRows(chat, 1).get(0).startsWith("revoked:"));
    }
}
