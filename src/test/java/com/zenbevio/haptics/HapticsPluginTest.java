/*
 * Robolectric tests of HapticsPlugin's static API, where each test calls Init with the application
 * context and then checks what the application's shadowed Vibrator recorded.
 */
package com.zenbevio.haptics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HapticsPluginTest {

    private ShadowVibrator init() {
        HapticsPlugin.Init(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));
    }

    @Test
    public void supportedOnlyAfterInit() throws Exception {
        // Clears the static vibrator field by reflection so a value left by an earlier test's Init
        // cannot make IsSupported true.
        var vibrator = HapticsPlugin.class.getDeclaredField("vibrator");
        vibrator.setAccessible(true);
        vibrator.set(null, null);
        assertFalse(HapticsPlugin.IsSupported());
        init();
        assertTrue(HapticsPlugin.IsSupported());
    }

    @Test
    public void vibrateBuzzesOnce() {
        ShadowVibrator device = init();
        HapticsPlugin.Vibrate(200);
        assertEquals(200, device.getMilliseconds());
    }

    @Test
    public void vibratePatternPlaysPatternAndRepeat() {
        ShadowVibrator device = init();
        // Android reads this as alternating off and on times in milliseconds, and repeat index 1
        // loops from the first 100 ms buzz.
        long[] pattern = {0, 100, 50, 100};
        HapticsPlugin.VibratePattern(pattern, 1);
        assertArrayEquals(pattern, device.getPattern());
        assertEquals(1, device.getRepeat());
    }

    @Test
    public void nothingPlaysWithoutVibrator() {
        ShadowVibrator device = init();
        // The vibrator is removed after Init, so this passes only if availability is checked on
        // each call.
        device.setHasVibrator(false);
        HapticsPlugin.Vibrate(200);
        HapticsPlugin.VibratePattern(new long[] {0, 100}, -1);
        assertFalse(device.isVibrating());
    }
}
