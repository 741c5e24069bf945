package com.obvitec.wefunbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import com.obvitec.wefunbbs.databinding.LayoutToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's layout, linked by aapt with its R.java ids, binds through its class in databinding/. */
@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {
    @Test
    public void toolbarLayoutBindsByItsRJavaIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutToolbarBinding binding = LayoutToolbarBinding.inflate(LayoutInflater.from(activity));
        assertSame(binding.getRoot(), binding.rlToolbarBg);
        assertSame(binding.tvToolbarTitle, binding.getRoot().findViewById(R.id.tv_toolbar_title));
        assertEquals("com.obvitec.wefunbbs:layout/layout_toolbar",
                activity.getResources().getResourceName(R.layout.layout_toolbar));
    }
}
