package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PasswordLoginActivity;
import com.obvitec.wefunbbs.stubserver.ForumServer;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.greenDao.DaoManager;
import com.obvitec.wefunbbs.utils.greenDao.DaoUserUtils;
import com.obvitec.wefunbbs.utils.net.BaseRequest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its users start it, under Robolectric, against a fresh replacement forum server per test
 * (the app is pointed at it with the wefunbbs.api.host setting).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = ForumServer.start(0);
        System.setProperty("wefunbbs.api.host", server.baseUrl());
        // Singletons of the app keep the server address and the database of the run before.
        BaseRequest.instance = null;
        for (Class<?> type : new Class<?>[]{DaoManager.class, DaoUserUtils.class}) {
            Field dao = type.getDeclaredField("instance");
            dao.setAccessible(true);
            dao.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, giving the network and IM threads time. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish and the main looper run dry. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app started last from {@code from}, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Re-creates an activity that next started, as the system does after a rotation, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        T again = ((ActivityController<T>) CONTROLLERS.get(activity)).recreate().get();
        settle();
        return again;
    }

    /** Starts the app from its launcher and returns the MainActivity it goes on to, agreeing to the terms if asked. */
    protected static MainActivity startApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        View consent = launcher.findViewById(R.id.tv_consent);
        if (consent != null) {
            consent.performClick();
        }
        return next(launcher, MainActivity.class);
    }

    /**
     * Starts the app and logs in with account (or phone) and password through the app's own screens: the mine
     * tab's login link, the SMS screen's "password login", then the password screen. Returns the MainActivity
     * that the login opens, once the IM login has gone through.
     */
    protected static MainActivity login(String account, String password) {
        MainActivity main = startApp();
        click(main, R.id.tv_mine);
        click(main, R.id.tv_login);
        GetVerificationCodeActivity sms = next(main, GetVerificationCodeActivity.class);
        click(sms, R.id.ll_password_login);
        PasswordLoginActivity screen = next(sms, PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_username)).setText(account);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        click(screen, R.id.tv_login);
        waitFor("the login", () -> CacheManager.getToken() != null && CacheManager.getUserSig() != null);
        settle();
        return next(screen, MainActivity.class);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** The text of the TextView with that id in root. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The data of the server's answer (code 200) to a POST of json to path, with the token of a user or none. */
    protected static JsonElement call(String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(System.getProperty("wefunbbs.api.host") + path.replaceFirst("^/", ""))
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer.get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Saves what the activity's window shows as target/screenshots/NAME.png. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A one-colour PNG on the device's camera roll. */
    protected static File picture(String name, int colour) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps opener, which opens the served picture selector (the gallery's PictureSelectorSupporterActivity or the
     * camera's PictureSelectorTransparentActivity) over the app's screen, and picks the pictures there: the gallery
     * ticks each in turn (the library's confirmSelect, what a tap on its check box does: the Robolectric device has
     * no media store to list them) and taps "complete"; the camera's fragment is handed the picture as the photo
     * taken (dispatchCameraMediaResult, where its handling of a capture ends). Either way the library's own
     * completion runs (the app's compress engine, then the app's result callback), and the app's screen, paused
     * under the selector, resumes when it closes.
     */
    protected static void pickPictures(Activity app, View opener, Class<? extends FragmentActivity> selectorType,
                                       File... pictures) throws InterruptedException {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The selector ignores a tap within 600 ms of its last one (a static, left by the test before on its clock).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        opener.performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(app);
        FragmentActivity selector = next(app, selectorType);
        PictureCommonFragment fragment = (PictureCommonFragment) selector.getSupportFragmentManager().getFragments().get(0);
        boolean camera = fragment instanceof PictureOnlyCameraFragment;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        for (File picture : pictures) {
            // As on Android 10 and later, the library hands the app the media store's content URI as the path.
            LocalMedia media = LocalMedia.generateLocalMedia(selector, MediaStoreStandIn.add(picture).toString());
            if (camera) {
                fragment.dispatchCameraMediaResult(media);
            } else {
                fragment.confirmSelect(media, false);
            }
        }
        if (!camera) {
            selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        }
        // Task by task, so that the app resumes as soon as the selector closes, before answers to what it sent.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!selector.isFinishing()) {
            assertTrue("the selector closes", System.currentTimeMillis() < end);
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(app);
        settle();
    }

    /** The device's media store, for the pictures a test picks: a content URI gives its file (_data) and content. */
    public static class MediaStoreStandIn extends ContentProvider {
        private static final List<File> FILES = new ArrayList<>();

        static Uri add(File file) {
            FILES.add(file);
            return Uri.parse("content://media/external/images/media/" + FILES.size());
        }

        private static File file(Uri uri) {
            return FILES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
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

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }
}
