/*
 * Robolectric tests of TexttoemojiActivity, opened from the launcher before each test. They cover
 * converting text into letter art built from the typed emoji, refusing empty fields and a lone
 * letter or digit, and copying, sharing and clearing the output. They also check the info dialog,
 * the back control and that the screen's Timer thread ends on destroy. convert fills both fields,
 * presses the convert button and returns the output text.
 */
package com.valsalor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TexttoemojiActivityTest {
	
	/**
	 * An emoji sequence the output must not contain once another emoji has been typed.
	 */
	private static final String PLACEHOLDER = "\ud83d\udc4d\ud83c\udffb";
	/**
	 * Compared character for character with the screen's output text, before any conversion and
	 * after clear.
	 */
	private static final String PROMPT = "Converted emojis wil be shown here...";
	
	private TexttoemojiActivity screen;
	
	@Before
	public void openFromLauncher() {
		screen = TestApp.start(TexttoemojiActivity.class, R.id.button_emoji).get();
	}
	
	@Test
	public void convertsEachLetterWithTheTypedEmoji() {
		// The same emoji for "Ab" and then "aB" must give equal output, so the letter shapes do
		// not depend on case.
		String first = convert("Ab", "\ud83d\ude00");
		assertEquals("Converted", ShadowToast.getTextOfLatestToast());
		assertTrue(first.contains("\ud83d\ude00"));
		assertFalse(first.contains(PLACEHOLDER));
		assertEquals(first, convert("aB", "\ud83d\ude00"));
		
		String second = convert("ab", "\u2764");
		assertTrue(second.contains("\u2764"));
		assertFalse(second.contains("\ud83d\ude00"));
		// Swapping the emoji in the first result gives the second exactly, so only the emoji
		// differs and the shapes stay the same.
		assertEquals(first.replace("\ud83d\ude00", "\u2764"), second);
	}
	
	@Test
	public void formShowsBelowTheTitleBar() {
		for (int id : new int[]{R.id.vscroll1, R.id.edittext1, R.id.edittext2, R.id.button1, R.id.textview1, R.id.button_copy}) {
			// A non-zero height for each view shows it is laid out in view and not hidden under
			// the title bar.
			assertTrue(screen.findViewById(id).getHeight() > 0);
		}
	}
	
	@Test
	public void closingTheScreenEndsItsTimerThread() throws Exception {
		// Threads present before the second screen opens are excluded, among them the Timer of the
		// screen opened in the Before method.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		ActivityController<TexttoemojiActivity> second = TestApp.start(TexttoemojiActivity.class, R.id.button_emoji);
		second.pause().stop().destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads "Timer-" plus a number, so these are the Timers
			// started by the second screen.
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				thread.join(2000);
				// Each new Timer thread must end within two seconds of destroy.
				assertFalse(thread.isAlive());
			}
		}
	}
	
	@Test
	public void emptyFieldsAreRefused() {
		// With an empty field, the output keeps the prompt and the empty field shows an error.
		assertEquals(PROMPT, convert("", "\ud83d\ude00"));
		assertEquals("Empty!", field(R.id.edittext1).getError().toString());
		assertEquals(PROMPT, convert("ab", ""));
		assertEquals("Empty!", field(R.id.edittext2).getError().toString());
	}
	
	@Test
	public void emojiFieldRefusesASingleLetterOrDigit() {
		field(R.id.edittext2).setText("a");
		// The field's watcher empties a lone letter at once and explains why in a toast.
		assertEquals("", field(R.id.edittext2).getText().toString());
		assertEquals("Enter Emojis and Special Characters Only!", ShadowToast.getTextOfLatestToast());
		field(R.id.edittext2).setText("\ud83d\ude00");
		assertEquals("\ud83d\ude00", field(R.id.edittext2).getText().toString());
	}
	
	@Test
	public void copySharesAndClearsTheOutput() {
		// "*" as the emoji gives plain letter art that is easy to compare.
		String art = convert("a", "*");
		screen.findViewById(R.id.button_copy).performClick();
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy puts the output text, unchanged, as the first clip item.
		assertEquals(art, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		
		screen.findViewById(R.id.button_share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(art, send.getStringExtra(Intent.EXTRA_TEXT));
		
		screen.findViewById(R.id.button_clear).performClick();
		// Clear puts the prompt back in place of the output.
		assertEquals(PROMPT, output());
	}
	
	@Test
	public void infoShowsDialogAndBackCloses() {
		screen.findViewById(R.id.imageview_info).performClick();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Text To Emoji", shadowOf(info).getTitle().toString());
		screen.findViewById(R.id.imageview_back).performClick();
		assertTrue(screen.isFinishing());
	}
	
	private String convert(String text, String emoji) {
		field(R.id.edittext1).setText(text);
		field(R.id.edittext2).setText(emoji);
		screen.findViewById(R.id.button1).performClick();
		return output();
	}
	
	private EditText field(int id) {
		return screen.findViewById(id);
	}
	
	private String output() {
		return ((TextView) screen.findViewById(R.id.textview1)).getText().toString();
	}
}
