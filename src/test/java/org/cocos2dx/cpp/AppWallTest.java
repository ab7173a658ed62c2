/*
 * Checks the app wall through AppWall_SDK in a launched activity: two apps added to the wall count
 * as two new, and opening the wall shows a dialog and brings the count of new apps back to 0.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ijoysoft.appwall.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
    @Test
    public void wallOpensAndItsAppsAreNoLongerNew() throws Exception {
        launch();
        h.d().add("Puzzle");
        h.d().add("Racing");
        assertEquals(2, AppWall_SDK.getNum());
        AppWall_SDK.IntentActivity();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, AppWall_SDK.getNum());
    }
}
