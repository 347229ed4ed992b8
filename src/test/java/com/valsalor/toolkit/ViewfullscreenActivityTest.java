/*
 * Robolectric tests of ViewfullscreenActivity, reached by tapping a status cell. The save button
 * copies the status into the source's saving folder under Images or Videos and shows a toast.
 * Unless "dia" is "n", it also shows a Saved dialog whose buttons open or share the copy through
 * the app's FileProvider. A last test checks that the status reaches the WebView only after the
 * permission answer.
 */
package com.valsalor.toolkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ViewfullscreenActivityTest {
	
	@After
	public void removeFiles() {
		TestApp.deleteAll();
	}
	
	@Test
	public void savesImageOfWaAndShowsItsPath() throws Exception {
		TestApp.grantStorage();
		String source = TestApp.image(TestApp.WA, "a.jpg");
		ViewfullscreenActivity viewer = TestApp.openViewer(R.id.button_wa);
		// _fab is the save button and must carry an icon.
		assertNotNull(((ImageView) viewer.findViewById(R.id._fab)).getDrawable());
		save(viewer);
		String saved = "/storage/emulated/0/Toolkit/Status Saver (WA)/Images/a.jpg";
		// The copy must match the source byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get(source)), Files.readAllBytes(Paths.get(saved)));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(dialog).getTitle().toString());
		assertEquals("Path-" + saved, shadowOf(dialog).getMessage().toString());
	}
	
	@Test
	public void savesVideoOfWaBusinessWithoutDialogWhenDiaIsSet() throws Exception {
		TestApp.grantStorage();
		TestApp.file(TestApp.WAB, "b.mp4", new byte[]{4, 5, 6});
		// "n" under "dia" in the "save" preferences turns the Saved dialog off, leaving only the
		// toast.
		RuntimeEnvironment.getApplication().getSharedPreferences("save", Activity.MODE_PRIVATE).edit().putString("dia", "n").commit();
		save(TestApp.openViewer(R.id.button_wab));
		// The .mp4 extension sends the copy to Videos, and the WAB source picks the WAB folder.
		assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(Paths.get("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos/b.mp4")));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void openViewsTheSavedVideo() throws Exception {
		TestApp.grantStorage();
		TestApp.file(TestApp.WA, "b.mp4", new byte[]{7});
		ViewfullscreenActivity viewer = TestApp.openViewer(R.id.button_wa);
		save(viewer);
		// The positive button opens the saved copy for viewing.
		press(AlertDialog.BUTTON_POSITIVE);
		Intent open = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(uri(viewer, "/storage/emulated/0/Toolkit/Status Saver (WA)/Videos/b.mp4"), open.getData());
		assertEquals("video/mp4", open.getType());
		// The read grant lets the receiving app open the content URI.
		assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		
		// with no app that can view it, nothing happens
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Saving again writes the copy again and shows a new dialog, whose positive button is
		// pressed.
		save(viewer);
		press(AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}
	
	@Test
	public void shareSendsTheSavedImageOfWaBusiness() throws Exception {
		TestApp.grantStorage();
		TestApp.image(TestApp.WAB, "a.png");
		ViewfullscreenActivity viewer = TestApp.openViewer(R.id.button_wab);
		save(viewer);
		// The negative button shares the saved copy.
		press(AlertDialog.BUTTON_NEGATIVE);
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send to", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// A .png goes to Images as well, and it is sent as a content URI, not a file path.
		assertEquals(uri(viewer, "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images/a.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
	
	@Test
	public void loadsTheStatusOnlyAfterThePermissionAnswer() throws Exception {
		String path = TestApp.image(TestApp.WA, "a.jpg");
		RuntimeEnvironment.getApplication().getSharedPreferences("view", Activity.MODE_PRIVATE).edit().putString("data", path).commit();
		// Built directly, not through the launcher, with the path already in the "view"
		// preferences.
		ViewfullscreenActivity viewer = Robolectric.buildActivity(ViewfullscreenActivity.class).setup().get();
		WebView web = viewer.findViewById(R.id.webview1);
		assertNull(shadowOf(web).getLastLoadedUrl());
		// Empty arrays are enough: the viewer loads on code 1000 whatever the grant results.
		viewer.onRequestPermissionsResult(1000, new String[0], new int[0]);
		assertEquals("file:///" + path, shadowOf(web).getLastLoadedUrl());
	}
	
	private static void save(ViewfullscreenActivity viewer) {
		viewer.findViewById(R.id._fab).performClick();
	}
	
	/** Presses a button of the "Saved" dialog; the dialog hands the click on through the main looper. */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// The click is handed on through a message, so the main looper must run before the started
		// intent is recorded.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private static Uri uri(Activity activity, String path) {
		// The authority must match the app's declared provider for the expected and actual URIs to
		// be equal.
		return FileProvider.getUriForFile(activity, "com.valsalor.toolkit.provider", new File(path));
	}
}
