package com.obvitec.wefunbbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.home.activity.ChildCircleActivity;
import com.obvitec.wefunbbs.home.activity.PushTopicsActivity;
import com.obvitec.wefunbbs.home.activity.RemindActivity;
import com.obvitec.wefunbbs.home.activity.SelectTopicActivity;
import com.obvitec.wefunbbs.home.activity.SelectWatchesModelActivity;
import com.obvitec.wefunbbs.home.fragment.HomeToHomeFragment;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostJobsTest extends AppTestBase {

    /**
     * Each test starts with an empty gallery, and with the selector's last-tap time (a static field, which the
     * clock, started again for each test, would not pass) cleared.
     */
    @Before
    public void emptyGallery() throws Exception {
        Gallery.images.clear();
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    @Test
    public void j17_postATopicWithImagesCircleTopicsAndMention() throws Exception {
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_issue_invitation);
        PushTopicsActivity push = next(main, PushTopicsActivity.class);
        ((EditText) push.findViewById(R.id.et_title)).setText("周末潜水");
        EditText body = push.findViewById(R.id.et_body);
        body.setText("带新表下水 ");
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
        assertEquals("共2个话题", text(push, R.id.tv_select_topic_num));
        type(body, "@");
        pickFor(push, 0, RemindActivity.class, a -> clickText(a, "Bob"));
        assertEquals("带新表下水 @Bob ", body.getText().toString());
        List<File> images = putImages(2);
        pickImages(push);
        waitFor("the uploads", () -> ((RecyclerView) push.findViewById(R.id.rv_add_img)).getChildCount() == 3);
        click(push, R.id.tv_issue);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());

        JsonObject post = call("post/list", null, "{\"u_id\":\"10001\"}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("周末潜水", post.get("title").getAsString());
        assertEquals("带新表下水 @Bob ", post.get("desc").getAsString());
        assertEquals("1", post.get("group_parent_id").getAsString());
        assertEquals("11", post.get("group_son_id").getAsString());
        assertEquals("[{\"id\":\"1\",\"name\":\"开箱\"},{\"id\":\"2\",\"name\":\"保养\"}]", post.get("topic_json").getAsString());
        JsonArray urls = JsonParser.parseString(post.get("resource_url").getAsString()).getAsJsonArray();
        assertEquals(2, urls.size());
        for (int i = 0; i < 2; i++) { // in the order ticked: the gallery lists the newest first
            assertArrayEquals(Files.readAllBytes(images.get(1 - i).toPath()), get(urls.get(i).getAsString()));
        }
        String bob = call("login/account", null, "{\"username\":\"bob\",\"password\":\"abc123!\"}").getAsJsonObject().get("token").getAsString();
        JsonObject mention = call("remind/listAll", bob, "{}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(post.get("post_id").getAsString(), mention.get("by_id").getAsString());
        assertEquals("10001", mention.get("u_id").getAsString());

        pullDown(fragment(main, HomeToHomeFragment.class).requireView().findViewById(R.id.sm_view));
        assertNotNull("the home feed shows the post", find(main.getWindow().getDecorView(), "周末潜水"));
        click(main, R.id.tv_circles);
        clickText(main, "劳力士");
        CirclesContentActivity circle = next(main, CirclesContentActivity.class);
        assertNotNull("the circle shows the post", find(circle.getWindow().getDecorView(), "周末潜水"));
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
                () -> pickFor(push, R.id.tv_circle, SelectWatchesModelActivity.class, a -> clickText(a, "玩表交流"))};
        for (int i = 0; i < refusals.length; i++) {
            click(push, R.id.tv_issue);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertFalse(push.isFinishing());
            fills[i].run();
        }
        assertEquals(2, call("post/list", null, "{\"u_id\":\"10001\"}").getAsJsonArray().size());

        List<File> images = putImages(8);
        RecyclerView grid = push.findViewById(R.id.rv_add_img);
        pickImages(push);
        waitFor("six uploads", () -> grid.getChildCount() == 6);
        assertNotNull("six images and no add cell", grid.getChildAt(5).findViewById(R.id.fiv));
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        settle();
        assertNull("the add cell is back", grid.getChildAt(5).findViewById(R.id.fiv));
        pickImages(push);
        waitFor("one more upload", () -> grid.getChildAt(5).findViewById(R.id.fiv) != null);
        click(push, R.id.tv_issue);
        assertTrue(push.isFinishing());
        JsonObject post = call("post/list", null, "{\"u_id\":\"10001\"}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("3", post.get("group_parent_id").getAsString());
        JsonArray urls = JsonParser.parseString(post.get("resource_url").getAsString()).getAsJsonArray();
        assertEquals(6, urls.size());
        assertArrayEquals(Files.readAllBytes(images.get(6).toPath()), get(urls.get(0).getAsString()));
        assertArrayEquals(Files.readAllBytes(images.get(7).toPath()), get(urls.get(5).getAsString()));
    }

    @Test
    public void j17_subCirclePickerLoadsTheNextPage() {
        for (int i = 0; i < 11; i++) {
            server.addSubCircle(String.valueOf(220 + i), "欧米茄系列" + i, "2");
        }
        MainActivity main = login("alice", "abc123!");
        click(main, R.id.tv_issue_invitation);
        PushTopicsActivity push = next(main, PushTopicsActivity.class);
        pickFor(push, R.id.tv_circle, SelectWatchesModelActivity.class, a -> clickText(a, "欧米茄"));
        pickFor(push, R.id.tv_child_circle, ChildCircleActivity.class, a -> {
            RecyclerView list = a.findViewById(R.id.rv_view);
            assertEquals(10, list.getAdapter().getItemCount());
            pullUp(a.findViewById(R.id.sm_view));
            assertEquals(12, list.getAdapter().getItemCount());
            list.scrollToPosition(11);
            settle();
            clickText(a, "欧米茄系列10");
        });
        assertEquals("欧米茄系列10", text(push, R.id.tv_child_circle));
    }

    /** Puts n new images in the device's gallery (newest last) and returns their files. */
    static List<File> putImages(int n) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        Random random = new Random(Gallery.images.size());
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 90; y++) {
                    bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
                }
            }
            File file = new File(dir, "IMG_" + Gallery.images.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.images.add(file);
            files.add(file);
        }
        return files;
    }

    /**
     * Taps the add-image cell and, in the picture selector the app opens, ticks every image shown (the selector
     * refuses ticks past the app's limit) and confirms, as a user would: the app's screen pauses under the
     * selector and resumes when it closes.
     */
    static void pickImages(PushTopicsActivity push) {
        RecyclerView grid = push.findViewById(R.id.rv_add_img);
        pause();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(push);
        PictureSelectorSupporterActivity picker = next(push, PictureSelectorSupporterActivity.class);
        RecyclerView album = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        waitFor("the gallery", () -> album.getChildCount() > Gallery.images.size());
        for (int i = 0; i < album.getChildCount(); i++) {
            View check = album.getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck);
            if (check != null) {
                pause();
                check.performClick();
                settle();
            }
        }
        pause();
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        waitFor("the selector to close", picker::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(push);
    }

    /** Types text at the cursor, as the keyboard does. */
    static void type(EditText edit, String text) {
        edit.setSelection(edit.length());
        edit.getText().insert(edit.getSelectionStart(), text);
        settle();
    }

    /** Pulls the refresh layout down from its top and lets go. */
    static void pullDown(View layout) {
        drag(layout, 10, 610);
    }

    /** Drags the content of the refresh layout up past its end, as a user asking for more. */
    static void pullUp(View layout) {
        drag(layout, layout.getHeight() - 10, 10);
        drag(layout, layout.getHeight() - 10, 10);
    }

    static void drag(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The data of the server's answer to a POST of json to path (with the token of a logged-in user or none). */
    JsonElement call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer.get("data");
        }
    }

    static byte[] get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** A second passes before the next tap (the selector ignores a tap within 600 ms of the one before). */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The device's media store, holding the images put in the gallery (rows for every query, files to open). */
    public static class Gallery extends ContentProvider {
        static final List<File> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String[] page = args == null || args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) == null ? null
                    : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT).split(" offset ");
            MatrixCursor cursor = new MatrixCursor(projection);
            int skip = page == null ? 0 : Integer.parseInt(page[1]);
            int left = page == null ? Integer.MAX_VALUE : Integer.parseInt(page[0]);
            for (int i = images.size() - 1; i >= 0 && left > 0; i--) {
                File f = images.get(i);
                if (uri.getLastPathSegment().matches("\\d+") && Long.parseLong(uri.getLastPathSegment()) != i + 1 || skip-- > 0) {
                    continue;
                }
                left--;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = f.getAbsolutePath(); break;
                        case "mime_type": row[c] = "image/png"; break;
                        case "width": row[c] = 120; break;
                        case "height": row[c] = 90; break;
                        case "_size": row[c] = f.length(); break;
                        case "_display_name": row[c] = f.getName(); break;
                        case "bucket_id": row[c] = 1; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "date_added": row[c] = 1700000000 + i; break;
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(images.get(Integer.parseInt(uri.getLastPathSegment()) - 1),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the view (0: none, the app opens it by itself), follows the activity it starts for a result, lets pick act there and hands the result back. */
    static <T extends Activity> T pickFor(Activity from, int id, Class<T> type, Consumer<T> pick) {
        if (id != 0) {
            click(from, id);
        }
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        T picker = next(from, type);
        pick.accept(picker);
        settle();
        assertTrue(type.getSimpleName() + " closes", picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        return picker;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the list row that shows the text. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static View find(View root, String text) {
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
