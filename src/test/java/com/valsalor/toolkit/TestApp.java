/*
 * Test helpers that reach each screen the way a user does: build MainActivity, click one of its
 * buttons and build the target screen from the intent that click recorded. The launcher's
 * preference writes therefore always happen first. They also grant storage to the shadow
 * application and write files in the folders the status screens scan. deleteAll clears them
 * between tests.
 */
package com.valsalor.toolkit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** The way a user goes from the launcher to a screen, and the files the tests make under /storage/emulated/0. */
class TestApp {
	
	static final String WA = "/storage/emulated/0/WhatsApp/Media/.Statuses";
	static final String WAB = "/storage/emulated/0/WhatsApp Business/Media/.Statuses";
	/**
	 * Both status folders and the Toolkit folder that saved copies go into; deleteAll removes each
	 * recursively.
	 */
	static final String[] ROOTS = {"/storage/emulated/0/WhatsApp", "/storage/emulated/0/WhatsApp Business", "/storage/emulated/0/Toolkit"};
	
	static void grantStorage() {
		// The grant lasts for the rest of the test, so a later permission check inside a screen
		// succeeds.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
	}
	
	/** Opens the screen from the launcher's button and takes it to resumed. */
	static <T extends Activity> ActivityController<T> start(Class<T> screen, int button) {
		return Robolectric.buildActivity(screen, startedBy(launcher(), button)).setup();
	}
	
	static StatusActivity openStatus(int button) {
		return start(StatusActivity.class, button).get();
	}
	
	static MainActivity launcher() {
		// A new launcher per call, so each open goes through its listener and rewrites the "w"
		// choice.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	/** Clicks the view and returns the intent of the screen that the click started. */
	static Intent startedBy(Activity activity, int view) {
		activity.findViewById(view).performClick();
		// getNextStartedActivity removes the intent it returns, so each click's intent can be read
		// only once; it is null if the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}
	
	/** The grid's cell at the position, as the grid would show it. */
	static View cell(StatusActivity status, int position) {
		GridView grid = status.findViewById(R.id.gridview1);
		// A null convertView makes the adapter build a new cell instead of reusing one.
		return grid.getAdapter().getView(position, null, grid);
	}
	
	/** Opens the status screen from the launcher and taps its first cell. */
	static ViewfullscreenActivity openViewer(int button) {
		StatusActivity status = openStatus(button);
		// The cell's imageview1 is what starts the viewer when clicked.
		cell(status, 0).findViewById(R.id.imageview1).performClick();
		return Robolectric.buildActivity(ViewfullscreenActivity.class, shadowOf(status).getNextStartedActivity()).setup().get();
	}
	
	static String image(String folder, String name) throws IOException {
		new File(folder).mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// An 8x8 image stored as PNG whatever the extension, so "a.jpg" holds PNG bytes.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The path is folder plus name as given, the same string the screens store and load.
		return file.getPath();
	}
	
	static String file(String folder, String name, byte[] bytes) throws IOException {
		new File(folder).mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(bytes);
		}
		return file.getPath();
	}
	
	static void deleteAll() {
		for (String root : ROOTS) {
			delete(new File(root));
		}
	}
	
	private static void delete(File file) {
		// listFiles is null for a plain file or a missing path, which ends the recursion. Children
		// go first because File.delete does not remove a folder that still has entries.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
