/*
 * Checks under Robolectric that StatisticsConfig's device, version and suuid fields and its
 * getApiUrl already match the running app, then that a later init call with another project key
 * rebuilds getApiUrl from that key and turns enabled back on.
 */
package com.obvavo.sdk.mix.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.library.utils.common.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class StatisticsConfigTest {

    @Test
    public void appStartFillsTheDeviceFieldsAndInitRebuildsTheApiUrl() {
        // MainApplication has run init with the app's project key.
        String base = "https://log3.appservice.example/app/logs/v1/getApi?project=";
        assertEquals(base + "ddyb", StatisticsConfig.getApiUrl);
        assertEquals(Build.MANUFACTURER, StatisticsConfig.manufacturer);
        assertEquals(Build.MODEL, StatisticsConfig.deviceModel);
        assertEquals("1.0.0", StatisticsConfig.appVersionName);
        assertEquals(Build.SUPPORTED_ABIS[0], StatisticsConfig.cpuAbi);
        assertFalse(StatisticsConfig.screenResolution.isEmpty());
        assertEquals(AppInfoUtils.getSuuid(), StatisticsConfig.suuid);

        // enabled is cleared first, so the last assertion shows that init itself sets it to true.
        StatisticsConfig.enabled = false;
        StatisticsConfig.init(RuntimeEnvironment.getApplication(), "other", "official");
        assertEquals(base + "other", StatisticsConfig.getApiUrl);
        assertEquals(true, StatisticsConfig.enabled);
    }
}
