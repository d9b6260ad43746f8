/*
 * Checks the list screen with Robolectric. Each test gets a freshly set-up main and its list, then
 * checks one part of the screen's behaviour: the row titles and the rate dialog at launch, which
 * package names end the process, and what a tap inside or outside the titles does. Ads come from
 * logging stubs, so a shown interstitial is counted through its log tag.
 */
package com.beldenor.mplguidetipforgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own activity.
     */
    private final main activity = Robolectric.buildActivity(main.class).setup().get();
    private final ListView list = activity.findViewById(R.id.listView);

    @Test
    public void launchListsTheTitlesInOrderAndShowsTheRateDialog() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, whose rowll text holds the
            // title.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.rowll);
            rows.add(row.getText().toString());
        }
        // The rows must match getalltitre() in order, and there must be exactly five of them.
        assertEquals(activity.getalltitre(), rows);
        assertEquals(5, rows.size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void onlyTheAppsOwnPackageNameKeepsTheProcess() {
        // The test expects case alone not to matter, while an added suffix ends the process.
        renamed("COM.Beldenor.MplGuideTipForGame").packnapp();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Once killed, wasKilled stays true within the test, so the kept name has to be checked
        // first.
        renamed("com.beldenor.mplguidetipforgame.copy").packnapp();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tappingARowOpensItsGuideAndShowsItsOwnInterstitial() {
        // No row view is passed, and position 2 with id 2 stands for the third title.
        list.performItemClick(null, 2, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(appcentent.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("mykey", -1));
        appcentent screen = Robolectric.buildActivity(appcentent.class, started).setup().get();
        TextView text = screen.findViewById(R.id.contentll);
        assertEquals(screen.getResources().getStringArray(R.array.contents)[2], text.getText().toString());
        // The stub interstitial logs once per show(), so one entry means exactly one ad for this
        // tap.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.endsWith("/0000000003"));
    }

    @Test
    public void aTapOutsideTheTitlesStartsNothing() {
        // With five titles, 5 is one past the last and -1 is before the first, so neither may
        // start a screen or show an ad.
        list.performItemClick(null, 5, 5);
        list.performItemClick(null, -1, -1);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    /**
     * Only getPackageName is overridden, so packnapp can be run against any name while the real
     * package stays unchanged.
     */
    private main renamed(final String packageName) {
        return new main() {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }
}
