/*
 * Builds SelectMajorFromSubjectLayoutActivity through Robolectric and checks that its title,
 * refresh layout and list are in place and shown, and that the application object is
 * MyApplication.
 */
package com.normebex.gankaolu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.SelectMajorFromSubjectLayoutActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The host starts a screen of the manifest, through MyApplication, and shows its layout. */
@RunWith(ServerTestRunner.class)
public class FirstScreenTest {

    @Test
    public void selectMajorFromSubjectLayoutActivityShowsItsLayout() {
        SelectMajorFromSubjectLayoutActivity activity = Robolectric.buildActivity(SelectMajorFromSubjectLayoutActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("查专业", title.getText().toString());
        assertTrue(title.isShown());
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        assertTrue(refresh.isShown());
        View list = activity.findViewById(R.id.recyclerView);
        // The list must sit directly inside the refresh layout, not anywhere else in the layout.
        assertTrue(list instanceof RecyclerView && list.getParent() == refresh);
        // This shows the runner used the manifest's application class rather than a plain
        // Application.
        assertTrue(activity.getApplication() instanceof MyApplication);
    }
}
