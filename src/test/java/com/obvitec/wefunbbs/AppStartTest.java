/*
 * One test walks through the app's first and second start. On the first start the consent popup
 * must show and a UDID must be set. Tapping consent must record the agreement and open
 * MainActivity, where each of the four bottom tabs must select itself and show its own fragment. A
 * second launcher start must go straight to MainActivity. shownFragment finds the tab fragment by
 * checking whether its view's parent is fl_content.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.obvitec.wefunbbs.circles.fragment.CircleFragment;
import com.obvitec.wefunbbs.home.fragment.HomeFragment;
import com.obvitec.wefunbbs.message.fragment.MessageFragment;
import com.obvitec.wefunbbs.mine.fragment.MineFragment;
import com.obvitec.wefunbbs.utils.data.CacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J0: the app's start. The README's start command runs this test: it starts the replacement server, then the app
 * from its launcher, agrees to the terms, opens each tab and saves a screenshot of each under target/screenshots.
 */
public class AppStartTest extends AppTestBase {
    @Test
    public void firstStartAsksForConsentThenShowsFourTabsAndSecondStartSkipsIt() throws Exception {
        // setup runs create, start and resume. settle then lets the launcher's posted work and
        // requests finish before the test looks for the popup.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        assertNotNull("the consent popup shows on first start", launcher.findViewById(R.id.tv_consent));
        assertNotNull("a UDID is set", CacheManager.getUdid());
        screenshot(launcher, "0-consent");
        click(launcher, R.id.tv_consent);
        assertTrue(CacheManager.getAgreement());
        // next starts the activity that the launcher asked for, which must be MainActivity.
        MainActivity main = next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        // The three arrays are in the same order, pairing each tab id with its fragment class and
        // its screenshot name.
        int[] tabs = {R.id.tv_home, R.id.tv_circles, R.id.tv_message, R.id.tv_mine};
        Class<?>[] fragments = {HomeFragment.class, CircleFragment.class, MessageFragment.class, MineFragment.class};
        String[] names = {"1-home", "2-circles", "3-message", "4-mine"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(main.findViewById(tabs[i]).isSelected());
            assertEquals(fragments[i], shownFragment(main).getClass());
            screenshot(main, names[i]);
        }
        // After the loop the mine tab is shown, and its arguments must include the key isUpdate.
        assertTrue(shownFragment(main).requireArguments().containsKey("isUpdate"));

        // The agreement stored earlier in this test is still in place, so this start must skip the
        // popup and go on to MainActivity.
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        assertNull("no consent popup on the second start", second.findViewById(R.id.tv_consent));
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment shownFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only if it is visible and its view sits directly in fl_content,
            // which skips fragments nested inside other views.
            if (f.isVisible() && f.getView() != null && f.getView().getParent() == main.findViewById(R.id.fl_content)) {
                return f;
            }
        }
        // Reaching this line means no tab fragment is on screen, which fails the test.
        throw new AssertionError("no tab shown");
    }
}
