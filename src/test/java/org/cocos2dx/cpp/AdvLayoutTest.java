/*
 * Checks that laying out an AdvLayout reports the new width and height to the listener set with
 * setOnSizeChangeListener.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvLayoutTest {
    @Test
    public void listenerGetsTheNewSize() {
        // The array lets the anonymous listener hand its values back to the test.
        final int[] size = new int[2];
        AdvLayout layout = new AdvLayout(RuntimeEnvironment.getApplication());
        layout.setOnSizeChangeListener(new AdvLayout.OnSizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h) {
                size[0] = w;
                size[1] = h;
            }
        });
        // Bounds 0,0 to 320,50 give a 320 by 50 layout, which the listener should see.
        layout.layout(0, 0, 320, 50);
        assertEquals(320, size[0]);
        assertEquals(50, size[1]);
    }
}
