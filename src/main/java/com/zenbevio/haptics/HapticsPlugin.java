/*
 * Wraps the system vibrator in static calls that share one stored Vibrator: Init must run first,
 * and until then, or on hardware without a vibrator, every vibrate call silently does nothing. On
 * API 26 and later each call builds a VibrationEffect; older devices use the legacy vibrate
 * overloads.
 */
package com.zenbevio.haptics;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Android触觉反馈插件
 * 核心功能：单次震动、模式震动、设备支持检测
 */
public class HapticsPlugin {

    /**
     * Stays null until Init runs; a later Init call replaces it.
     */
    private static Vibrator vibrator = null;

    public static void Init(Context context) {
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static boolean IsSupported() {
        if (vibrator == null) return false;
        return vibrator.hasVibrator();
    }

    /**
     * 触发单次震动
     * @param milliseconds 震动时长
     */
    public static void Vibrate(long milliseconds) {
        if(!IsSupported()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibe = VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * 触发模式震动
     * @param pattern 震动时序与时长的数组
     * @param repeat 重复起始索引，-1为不重复
     */
    public static void VibratePattern(long[] pattern, int repeat) {
        if(!IsSupported()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeat of -1 plays the pattern once, while 0 loops the whole pattern from its
            // first entry.
            VibrationEffect vibe = VibrationEffect.createWaveform(pattern, repeat);
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }
}
