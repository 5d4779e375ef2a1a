/*
 * Checks that a normal create() of the launcher under Robolectric fails at the package check. The
 * other tests work around this by building the launcher without create(). The top stack frame must
 * be verifyPackageName itself, and a null gameView shows the view was never set up.
 */
package com.zalvodex.moroccanleaguegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start under the Android host: onCreate stops at the launcher's package check. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void onCreateStopsAtThePackageCheck() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
        AndroidLauncher launcher = controller.get();
        try {
            controller.create();
            fail("onCreate ran past verifyPackageName");
        } catch (NullPointerException refused) {
            // Prints where onCreate stopped, so a failing run shows the real method in the output.
            System.out.println("AndroidLauncher.onCreate stopped at "
                    + refused.getStackTrace()[0].getMethodName() + " under package " + launcher.getPackageName());
            assertEquals("verifyPackageName", refused.getStackTrace()[0].getMethodName());
            assertEquals("com.zalvodex.moroccanleaguegame", launcher.getPackageName());
            assertNull(launcher.gameView);
        }
    }
}
