/*
 * Robolectric tests of StatusActivity reached from the launcher. They cover the storage-permission
 * round trip through PermissionActivity, listing of the WA and WAB status folders in a grid, the
 * empty and not-installed texts, pull to refresh, the info dialog and opening a cell in the
 * viewer. Rescans run on a Timer thread and reach the main looper only later, so pull waits on the
 * real clock before idling. TestApp makes the files under /storage/emulated/0, and they are
 * deleted after each test.
 */
package com.valsalor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
	
	/**
	 * The permissions the screens ask for, in the order the grant arrays below follow.
	 */
	private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
	
	@After
	public void removeFiles() {
		TestApp.deleteAll();
	}
	
	@Test
	public void missingPermissionGoesThroughPermissionScreen() throws Exception {
		TestApp.image(TestApp.WA, "a.jpg");
		ActivityController<StatusActivity> status = TestApp.start(StatusActivity.class, R.id.button_wa);
		// Without storage granted, the status screen asks at once under code 1000.
		assertEquals(1000, shadowOf(status.get()).getLastRequestedPermission().requestCode);
		// A refusal here makes the status screen start PermissionActivity, whose intent
		// answerPermissionScreen then reads.
		status.get().onRequestPermissionsResult(1000, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		
		// refused on the permission screen: the status screen says so and opens it again
		answerPermissionScreen(status.get());
		// Restart and resume run onStart again, which is where the screen reads "permissioncheck"
		// and shows the outcome.
		status.pause().stop().restart().resume();
		assertEquals("Permission not granted!", ShadowToast.getTextOfLatestToast());
		
		// granted on the permission screen: the status screen says so and lists the folder
		TestApp.grantStorage();
		// The refusal before reopened the permission screen, so a second started intent is
		// waiting.
		answerPermissionScreen(status.get());
		status.pause().stop().restart().resume();
		assertEquals("Permission granted!", ShadowToast.getTextOfLatestToast());
		// Only a.jpg is in the folder, so there is exactly one cell.
		assertEquals(1, grid(status.get()).getAdapter().getCount());
	}
	
	private void answerPermissionScreen(StatusActivity status) {
		Intent intent = shadowOf(status).getNextStartedActivity();
		assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
		PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
		screen.findViewById(R.id.button1).performClick();
		assertEquals(1000, shadowOf(screen).getLastRequestedPermission().requestCode);
		// The results come from the application's current grants, so one helper acts as a refusal
		// before grantStorage and as a grant after it.
		screen.onRequestPermissionsResult(1000, STORAGE, new int[]{screen.checkSelfPermission(STORAGE[0]), screen.checkSelfPermission(STORAGE[1])});
		// The permission screen finishes whatever the answer was.
		assertTrue(screen.isFinishing());
	}
	
	@Test
	public void listsTheWaStatusFolder() throws Exception {
		TestApp.grantStorage();
		TestApp.image(TestApp.WA, "a.jpg");
		TestApp.file(TestApp.WA, "b.mp4", new byte[]{1, 2, 3});
		// An empty .nomedia file, which must be neither kept nor shown.
		TestApp.file(TestApp.WA, ".nomedia", new byte[0]);
		StatusActivity status = TestApp.openStatus(R.id.button_wa);
		
		assertEquals("Status Saver (WA)", text(status, R.id.textview1));
		assertFalse(new File(TestApp.WA, ".nomedia").exists());
		// Only a.jpg and b.mp4 are left after .nomedia is removed.
		assertEquals(2, grid(status).getAdapter().getCount());
		// A non-zero height shows the grid is laid out and visible, not just filled.
		assertTrue(grid(status).getHeight() > 0);
		// one cell shows the decoded image, the other the play icon
		int plays = 0;
		for (int position = 0; position < 2; position++) {
			Drawable shown = ((ImageView) TestApp.cell(status, position).findViewById(R.id.imageview1)).getDrawable();
			assertTrue(shown instanceof BitmapDrawable);
			// Both cells hold BitmapDrawables, so the drawable's resource id is what tells the
			// video cell from the image cell.
			plays += shadowOf(shown).getCreatedFromResId() == R.drawable.play ? 1 : 0;
		}
		assertEquals(1, plays);
	}
	
	@Test
	public void emptyFolderAndMissingAppShowTheirText() throws Exception {
		TestApp.grantStorage();
		TestApp.image(TestApp.WAB, "a.jpg");
		StatusActivity business = TestApp.openStatus(R.id.button_wab);
		assertEquals("Status Saver (WA Business)", text(business, R.id.textview1));
		assertEquals(1, grid(business).getAdapter().getCount());
		
		// With the only status gone, a freshly opened screen must fall back to the empty state.
		new File(TestApp.WAB, "a.jpg").delete();
		StatusActivity empty = TestApp.openStatus(R.id.button_wab);
		assertEquals("No statuses available at the moment, Check out new statuses in WA Business and Try again.", text(empty, R.id.textview2));
		// The grid's refresh layout is hidden and the empty text's own refresh layout is shown.
		assertEquals(View.GONE, empty.findViewById(R.id.swiperefreshlayout1).getVisibility());
		assertEquals(View.VISIBLE, empty.findViewById(R.id.swiperefreshlayout2).getVisibility());
		assertTrue(empty.findViewById(R.id.textview2).getHeight() > 0);
		
		// No WA folder exists in this test and earlier tests' files were deleted, so WA counts as
		// not installed.
		assertEquals("WA isn't Installed!", text(TestApp.openStatus(R.id.button_wa), R.id.textview2));
	}
	
	@Test
	public void pullRescansWithoutDuplicates() throws Exception {
		TestApp.grantStorage();
		// An empty but existing folder gives the empty text, not the not-installed text, and that
		// text can be pulled.
		new File(TestApp.WA).mkdirs();
		StatusActivity status = TestApp.openStatus(R.id.button_wa);
		
		// a pull on the empty-state text finds the file added since
		TestApp.image(TestApp.WA, "a.jpg");
		pull(status, R.id.swiperefreshlayout2);
		// Once a file is found, the grid's layout becomes visible again.
		assertEquals(View.VISIBLE, status.findViewById(R.id.swiperefreshlayout1).getVisibility());
		assertEquals(1, grid(status).getAdapter().getCount());
		
		// a pull on the grid lists each file once
		TestApp.image(TestApp.WA, "c.jpg");
		pull(status, R.id.swiperefreshlayout1);
		// a.jpg and c.jpg once each; a rescan that appended to the earlier list would give 3.
		assertEquals(2, grid(status).getAdapter().getCount());
	}
	
	@Test
	public void closingTheScreenDropsItsPendingRescan() throws Exception {
		TestApp.grantStorage();
		new File(TestApp.WA).mkdirs();
		// Started through the controller so the screen can be destroyed while its rescan is still
		// waiting.
		ActivityController<StatusActivity> status = TestApp.start(StatusActivity.class, R.id.button_wa);
		TestApp.image(TestApp.WA, "a.jpg");
		startPull(status.get(), R.id.swiperefreshlayout2);
		// Destroyed well before the 300 ms delay ends, so any rescan still pending must be
		// dropped.
		status.pause().stop().destroy();
		Thread.sleep(1000);
		// The wait of one second is long past the delay; idling then runs anything the Timer
		// posted.
		shadowOf(Looper.getMainLooper()).idle();
		// The folder was empty when the screen opened, so a grid adapter appears only if the
		// dropped rescan still ran.
		assertEquals(null, grid(status.get()).getAdapter());
	}
	
	private void startPull(StatusActivity status, int layout) throws Exception {
		// SwipeRefreshLayout has no public getter for its listener, so the private mListener field
		// is read to call onRefresh as a pull would; this depends on the library's field name.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(status.findViewById(layout))).onRefresh();
		// The toast is shown at once, before the delayed rescan.
		assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
	}
	
	private void pull(StatusActivity status, int layout) throws Exception {
		startPull(status, layout);
		// the rescan runs on the screen's Timer thread 300 ms later, which posts it to the main looper
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// The first idle runs what is already queued. The loop then sleeps in 20 ms steps until
		// the Timer posts something or 5 s pass; with the 300 ms delay that is about 15 steps.
		main.idle();
		for (int waited = 0; main.isIdle() && waited < 5000; waited += 20) {
			Thread.sleep(20);
		}
		// This idle runs the posted rescan.
		main.idle();
	}
	
	@Test
	public void infoShowsSavingLocationAndBackCloses() {
		TestApp.grantStorage();
		StatusActivity status = TestApp.openStatus(R.id.button_wab);
		status.findViewById(R.id.imageview_info).performClick();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Status Saver", shadowOf(info).getTitle().toString());
		// The saving folder is fixed per source; this one is the WAB folder.
		assertEquals("Saving Location- /storage/emulated/0/Toolkit/Status Saver (WA Business)/", shadowOf(info).getMessage().toString());
		// On the status screen imageview1 is the back control.
		status.findViewById(R.id.imageview1).performClick();
		assertTrue(status.isFinishing());
	}
	
	@Test
	public void cellOpensTheStatusFullScreen() throws Exception {
		TestApp.grantStorage();
		String path = TestApp.image(TestApp.WA, "a.jpg");
		ViewfullscreenActivity viewer = TestApp.openViewer(R.id.button_wa);
		// The tapped cell passes the file path to the viewer through "data" in the "view"
		// preferences.
		assertEquals(path, RuntimeEnvironment.getApplication().getSharedPreferences("view", Activity.MODE_PRIVATE).getString("data", ""));
		assertEquals("file:///" + path, shadowOf((WebView) viewer.findViewById(R.id.webview1)).getLastLoadedUrl());
	}
	
	private static GridView grid(StatusActivity status) {
		return status.findViewById(R.id.gridview1);
	}
	
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
