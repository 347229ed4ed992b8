/*
 * Robolectric test that checks the manifest resolves the launcher intent to MainActivity. It then
 * clicks each launcher button and builds the started screen from the recorded intent. Each screen
 * must have its ad banner and the expected title. The WA click must also leave "wa" in the "w"
 * preferences. Files under the test roots are removed after each test.
 */
package com.valsalor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	@After
	public void removeFiles() {
		TestApp.deleteAll();
	}
	
	@Test
	public void launcherOpensEveryScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
		assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
		// With storage granted and one image in place, the status screen neither asks for
		// permission nor shows an empty state.
		TestApp.grantStorage();
		TestApp.image(TestApp.WA, "a.jpg");
		// setup takes the launcher through create, start and resume, so its listeners are bound
		// before the clicks.
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		
		assertEquals("Status Saver (WA)", title(open(main, R.id.button_wa, StatusActivity.class)));
		// Checked before the WAB click, which overwrites the same key with "wab".
		assertEquals("wa", app.getSharedPreferences("w", Activity.MODE_PRIVATE).getString("w", ""));
		assertEquals("Status Saver (WA Business)", title(open(main, R.id.button_wab, StatusActivity.class)));
		assertEquals("Text To Emoji", title(open(main, R.id.button_emoji, TexttoemojiActivity.class)));
	}
	
	/** Opens the screen that the button starts, takes it to resumed and then destroys it, which loads its interstitial. */
	private <T extends Activity> T open(Activity main, int button, Class<T> screen) {
		Intent intent = TestApp.startedBy(main, button);
		// Each click queues one started intent on main, and startedBy takes them off in click
		// order.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		assertTrue(controller.get().findViewById(R.id.adview1) instanceof AdView);
		// destroy passes through pause and stop first, and the destroyed activity is still
		// returned so its views can be read.
		return controller.destroy().get();
	}
	
	private String title(Activity screen) {
		// The status screen shows its title in textview1, the emoji screen in textview2.
		int id = screen instanceof StatusActivity ? R.id.textview1 : R.id.textview2;
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
