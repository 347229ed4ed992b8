/*
 * Turns typed text into large block letters drawn with a user-chosen emoji, shows the result, and
 * lets the user copy, share or reset it. The layout is inflated first, then initialize binds the
 * views, the click handlers, the dialog builder and the ad listener, and initializeLogic fills the
 * rejection list and styles the buttons, so that order must hold. A TextWatcher on the emoji field
 * clears it whenever the newly added text is exactly one lowercase letter or digit. The convert
 * button checks that both fields are non-empty before calling _Text2emoji, which writes the block
 * art into textview1. A banner ad loads at start, and an interstitial is requested in onDestroy
 * and shown by its listener once it loads.
 */
package com.valsalor.toolkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single screen activity; its state lives in instance fields that the listeners and _Text2emoji
 * read and overwrite.
 */
public class TexttoemojiActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so the Timer's background thread does not outlive the screen.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear2;
	private LinearLayout linear4;
	private AdView adview1;
	private ImageView imageview_back;
	private TextView textview2;
	private ImageView imageview_info;
	private LinearLayout linear3;
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private EditText edittext1;
	private EditText edittext2;
	private Button button1;
	private TextView textview1;
	private Button button_copy;
	private Button button_share;
	private Button button_clear;
	
	/**
	 * Block-letter patterns, one per letter a to z, rebuilt from literals on every _Text2emoji
	 * call and then filled with the user's emoji; between calls they hold the last filled version.
	 */
	private String letterArtA = "";
	private String letterArtB = "";
	private String letterArtC = "";
	private String letterArtD = "";
	private String letterArtE = "";
	private String letterArtF = "";
	private String letterArtG = "";
	private String letterArtH = "";
	private String letterArtI = "";
	private String letterArtJ = "";
	private String letterArtK = "";
	private String letterArtL = "";
	private String letterArtM = "";
	private String letterArtN = "";
	private String letterArtO = "";
	private String letterArtP = "";
	private String letterArtQ = "";
	private String letterArtR = "";
	private String letterArtS = "";
	private String letterArtT = "";
	private String letterArtU = "";
	private String letterArtV = "";
	private String letterArtW = "";
	private String letterArtX = "";
	private String letterArtY = "";
	private String letterArtZ = "";
	private double value1 = 0;
	private double value2 = 0;
	private double num = 0;
	private double value3 = 0;
	private double value4 = 0;
	
	private String Text = "";
	private String share = "";
	private double num0 = 0;
	private double num1 = 0;
	/**
	 * The part of edittext2's new text that remains after every occurrence of donetext is removed,
	 * which for a normal append is just the characters added since the last accepted state.
	 */
	private String stringcheck = "";
	/**
	 * Last edittext2 contents that passed the check; the watcher diffs each new text against it
	 * and resets it to empty after rejecting input.
	 */
	private String donetext = "";
	
	private ArrayList<String> emoji = new ArrayList<>();
	/**
	 * Filled in initializeLogic with 36 one-character strings, a to z and 0 to 9; the watcher
	 * rejects input only when the newly added text equals one of these exactly.
	 */
	private ArrayList<String> check = new ArrayList<>();
	
	/**
	 * Interstitial ad created in initializeLogic; its listener shows it as soon as a load
	 * completes.
	 */
	private InterstitialAd inter;
	/**
	 * One builder reused for every info tap; each tap sets the title, message and button again
	 * before creating a new dialog.
	 */
	private AlertDialog.Builder info;
	private SharedPreferences em;
	private SharedPreferences text;
	private TimerTask tim;
	private Intent intent = new Intent();
	/**
	 * Built in initialize but attached to inter only in initializeLogic, so initialize must run
	 * first or the interstitial gets a null listener.
	 */
	private AdListener _inter_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById there looks up
		// views in it.
		setContentView(R.layout.texttoemoji);
		initialize(_savedInstanceState);
		// Firebase is initialised after the views are bound and before initializeLogic starts ad
		// loading.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear2 = findViewById(R.id.linear2);
		linear4 = findViewById(R.id.linear4);
		adview1 = findViewById(R.id.adview1);
		imageview_back = findViewById(R.id.imageview_back);
		textview2 = findViewById(R.id.textview2);
		imageview_info = findViewById(R.id.imageview_info);
		linear3 = findViewById(R.id.linear3);
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		edittext1 = findViewById(R.id.edittext1);
		edittext2 = findViewById(R.id.edittext2);
		button1 = findViewById(R.id.button1);
		textview1 = findViewById(R.id.textview1);
		button_copy = findViewById(R.id.button_copy);
		button_share = findViewById(R.id.button_share);
		button_clear = findViewById(R.id.button_clear);
		em = getSharedPreferences("em", Activity.MODE_PRIVATE);
		text = getSharedPreferences("text", Activity.MODE_PRIVATE);
		info = new AlertDialog.Builder(this);
		
		imageview_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Closes this screen and returns to whatever activity launched it.
				finish();
			}
		});
		
		imageview_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Title and message are set again on every tap because the builder is shared, so
				// repeated taps show the same text.
				info.setTitle("Text To Emoji");
				info.setMessage("Convert Texts into Emojis!\nTry to enter single emoji for better output.");
				// The handler does nothing; pressing the button only dismisses the dialog.
				info.setPositiveButton("Done", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				info.create().show();
			}
		});
		
		// Keeps single letters and digits out of the emoji field by comparing each new text with
		// the last accepted one.
		edittext2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _charSeq2 = _charSeq.toString();
				num0 = 0;
				// Example: donetext is the emoji already entered and the user types "k" after it;
				// removing donetext leaves "k", which is in check, so the field is cleared. If an
				// emoji is typed instead, the leftover is not in check and becomes part of the new
				// donetext.
				stringcheck = _charSeq2.replace(donetext, "");
				if (check.contains(stringcheck)) {
					// Setting empty text re-enters this watcher, and donetext is then reset so the
					// next diff starts from nothing.
					edittext2.setText("");
					SketchwareUtil.showMessage(getApplicationContext(), "Enter Emojis and Special Characters Only!");
					donetext = "";
				}
				else {
					// Accepted text becomes the new baseline, so the next change is compared
					// against the whole current contents.
					donetext = _charSeq2;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Text field is checked first, so when both are empty only edittext1 shows the
				// error and conversion is skipped.
				if (edittext1.getText().toString().equals("")) {
					edittext1.setError("Empty!");
				}
				else {
					if (edittext2.getText().toString().equals("")) {
						edittext2.setError("Empty!");
					}
					else {
						// Both fields are passed as TextView, which EditText extends, so the
						// method only reads their text.
						_Text2emoji(edittext1, textview1, edittext2);
					}
				}
			}
		});
		
		button_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager)getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview1.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Copied");
			}
		});
		
		button_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The text is stored in the share field before building an ACTION_SEND plain-text
				// intent, which is shown in a chooser so the user picks the target app.
				share = textview1.getText().toString();
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, share);
				startActivity(Intent.createChooser(shareIntent, "Share using"));
			}
		});
		
		button_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Resets only the output view; both input fields and the letter patterns keep
				// their values.
				textview1.setText("Converted emojis wil be shown here...");
			}
		});
		
		// Only onAdLoaded acts; failure, open and close events are ignored, so a failed load shows
		// nothing and is not retried.
		_inter_ad_listener = new AdListener() {
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
			}
			
			@Override
			public void onAdLoaded() {
				// Shows the interstitial right after any successful load, which includes the load
				// requested in onDestroy.
				inter.show();
			}
			
			@Override
			public void onAdClosed() {
				
			}
			
			@Override
			public void onAdOpened() {
				
			}
		};
	}
	
	private void initializeLogic() {
		// The interstitial gets the application context and this listener here, but its ad unit
		// and load request are set only in onDestroy.
		inter = new InterstitialAd(getApplicationContext());
		inter.setAdListener(_inter_ad_listener);
		
		// The banner loads once per screen creation with a default request.
		adview1.loadAd(new AdRequest.Builder().build());
		// Starting from an empty baseline means the first character typed into edittext2 is
		// compared on its own.
		donetext = "";
		vscroll1.setFillViewport(true);
		edittext1.requestFocus();
		// Convert button uses the darker fill with the lighter ripple; the other three swap the
		// two colours. Radius and stroke of 0 give square corners and no visible border.
		_rippleRoundStroke(button1, "#35363A", "#3C4043", 0, 0, "#FFFFFF");
		_rippleRoundStroke(button_copy, "#3C4043", "#35363A", 0, 0, "#FFFFFF");
		_rippleRoundStroke(button_share, "#3C4043", "#35363A", 0, 0, "#FFFFFF");
		_rippleRoundStroke(button_clear, "#3C4043", "#35363A", 0, 0, "#FFFFFF");
		// Only lowercase letters are listed, so the check is case-sensitive and an uppercase
		// letter typed alone is accepted.
		check.add("a");
		check.add("b");
		check.add("c");
		check.add("d");
		check.add("e");
		check.add("f");
		check.add("g");
		check.add("h");
		check.add("i");
		check.add("j");
		check.add("k");
		check.add("l");
		check.add("m");
		check.add("n");
		check.add("o");
		check.add("p");
		check.add("q");
		check.add("r");
		check.add("s");
		check.add("t");
		check.add("u");
		check.add("v");
		check.add("w");
		check.add("x");
		check.add("y");
		check.add("z");
		check.add("1");
		check.add("2");
		check.add("3");
		check.add("4");
		check.add("5");
		check.add("6");
		check.add("7");
		check.add("8");
		check.add("9");
		check.add("0");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only delegates; this screen starts no activity for a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onDestroy() {
		// Parent teardown runs first, then the timer is stopped.
		super.onDestroy();
		_timer.cancel();
		// The ad unit is set and a load is requested after teardown; because inter holds the
		// application context and the listener from initialize, the ad can still be shown once it
		// loads.
		inter.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		inter.loadAd(new AdRequest.Builder().build());
	}
	
	// Draws each letter as block art with a placeholder emoji, then swaps in the user's emoji.
	public void _Text2emoji(final TextView _edittext1, final TextView _textview1, final TextView _edittext2) {
		// Lowercasing lets uppercase input use the same patterns; for example "Hi" becomes "hi"
		// and renders as H then I.
		Text = _edittext1.getText().toString().toLowerCase();
		// Each pattern is seven rows separated by newlines, with leading spaces for horizontal
		// offset and trailing blank lines so that successive letters stack vertically rather than
		// side by side.
		letterArtA = "     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb           \ud83d\udc4d\ud83c\udffb \n \ud83d\udc4d\ud83c\udffb              \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb\n \n\n";
		letterArtB = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb              \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb             \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtC = "     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb  \n   \ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtD = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                  \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                  \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtE = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtF = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtG = "     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb           \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                    \ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtH = "\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtI = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtJ = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb \n \ud83d\udc4d\ud83c\udffb    \ud83d\udc4d\ud83c\udffb \n   \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtK = "\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb          \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb          \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtL = "\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtM = "\ud83d\udc4d\ud83c\udffb                        \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb             \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb    \ud83d\udc4d\ud83c\udffb    \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb         \ud83d\udc4d\ud83c\udffb         \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtN = "\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb   \ud83d\udc4d\ud83c\udffb              \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb        \ud83d\udc4d\ud83c\udffb         \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb            \ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtO = "     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb      \n  \ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                     \ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb    \n\n \n";
		letterArtP = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtQ = "     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb      \n  \ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb            \ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb              \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n    \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \ud83d\udc4d\ud83c\udffb\n                              \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtR = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                  \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb          \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtS = "   \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n                        \ud83d\udc4d\ud83c\udffb \n                        \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtT = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtU = "\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                       \ud83d\udc4d\ud83c\udffb \n   \ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n      \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtV = "\ud83d\udc4d\ud83c\udffb                     \ud83d\udc4d\ud83c\udffb\n  \ud83d\udc4d\ud83c\udffb                 \ud83d\udc4d\ud83c\udffb \n    \ud83d\udc4d\ud83c\udffb              \ud83d\udc4d\ud83c\udffb \n      \ud83d\udc4d\ud83c\udffb          \ud83d\udc4d\ud83c\udffb \n         \ud83d\udc4d\ud83c\udffb    \ud83d\udc4d\ud83c\udffb \n           \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n             \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtW = "\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                      \ud83d\udc4d\ud83c\udffb\n\ud83d\udc4d\ud83c\udffb         \ud83d\udc4d\ud83c\udffb       \ud83d\udc4d\ud83c\udffb \n   \ud83d\udc4d\ud83c\udffb      \ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n       \ud83d\udc4d\ud83c\udffb  \ud83d\udc4d\ud83c\udffb  \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtX = "\ud83d\udc4d\ud83c\udffb                         \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n          \ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n               \ud83d\udc4d\ud83c\udffb \n          \ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                         \ud83d\udc4d\ud83c\udffb\n\n\n\n";
		letterArtY = "\ud83d\udc4d\ud83c\udffb                         \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb               \ud83d\udc4d\ud83c\udffb \n          \ud83d\udc4d\ud83c\udffb     \ud83d\udc4d\ud83c\udffb \n               \ud83d\udc4d\ud83c\udffb \n               \ud83d\udc4d\ud83c\udffb \n               \ud83d\udc4d\ud83c\udffb \n               \ud83d\udc4d\ud83c\udffb\n\n\n";
		letterArtZ = "\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n                       \ud83d\udc4d\ud83c\udffb \n                  \ud83d\udc4d\ud83c\udffb \n             \ud83d\udc4d\ud83c\udffb \n         \ud83d\udc4d\ud83c\udffb \n     \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\n\n\n";
		// Letter A is rebuilt from its literal and filled in one expression; the remaining letters
		// are filled from the values assigned just above.
		letterArtA = "     \ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n  \ud83d\udc4d\ud83c\udffb           \ud83d\udc4d\ud83c\udffb \n \ud83d\udc4d\ud83c\udffb              \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb\ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb \n\ud83d\udc4d\ud83c\udffb                \ud83d\udc4d\ud83c\udffb\n \n\n".replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		// Every occurrence of the placeholder sequence is replaced by the whole contents of the
		// emoji field, so multi-character input repeats as a group in each cell of the pattern.
		letterArtB = letterArtB.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtC = letterArtC.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtD = letterArtD.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtE = letterArtE.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtF = letterArtF.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtG = letterArtG.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtH = letterArtH.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtI = letterArtI.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtJ = letterArtJ.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtK = letterArtK.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtL = letterArtL.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtM = letterArtM.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtN = letterArtN.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtO = letterArtO.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtP = letterArtP.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtQ = letterArtQ.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtR = letterArtR.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtS = letterArtS.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtT = letterArtT.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtU = letterArtU.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtV = letterArtV.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtW = letterArtW.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtX = letterArtX.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtY = letterArtY.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		letterArtZ = letterArtZ.replace("\ud83d\udc4d\ud83c\udffb", _edittext2.getText().toString());
		// Replacements run in order a to z over the whole growing string, so later calls also scan
		// art inserted by earlier ones, and any lowercase letter in the fill text is itself
		// expanded. Characters outside a to z, such as digits, spaces and punctuation, pass
		// through unchanged. Example: "ab" becomes the A art followed by the B art.
		_textview1.setText(Text.replace("a", letterArtA).replace("b", letterArtB).replace("c", letterArtC).replace("d", letterArtD).replace("e", letterArtE).replace("f", letterArtF).replace("g", letterArtG).replace("h", letterArtH).replace("i", letterArtI).replace("j", letterArtJ).replace("k", letterArtK).replace("l", letterArtL).replace("m", letterArtM).replace("n", letterArtN).replace("o", letterArtO).replace("p", letterArtP).replace("q", letterArtQ).replace("r", letterArtR).replace("s", letterArtS).replace("t", letterArtT).replace("u", letterArtU).replace("v", letterArtV).replace("w", letterArtW).replace("x", letterArtX).replace("y", letterArtY).replace("z", letterArtZ));
		// The toast appears after every run, even when the input contains no letter a to z and the
		// output equals the input.
		SketchwareUtil.showMessage(getApplicationContext(), "Converted");
	}
	
	
	public void _RippleEffects(final String _color, final View _view) {
		// A state set holding one empty array matches every view state, so the ripple always uses
		// this colour; Color.parseColor throws IllegalArgumentException on a malformed colour
		// string.
		ColorStateList rippleColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_color)});
		// With no content and no mask layer, only the ripple itself is drawn and the view's
		// previous background is replaced.
		_view.setBackground(new RippleDrawable(rippleColor, null, null));
	}
	
	
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable();
		// _focus is the resting fill colour and _pressed is the ripple colour drawn on touch.
		gradient.setColor(Color.parseColor(_focus));
		// Radius is in pixels after narrowing to float; 0 gives square corners.
		gradient.setCornerRadius((float)_round);
		// The hash is removed and added back, so "FFFFFF" and "#FFFFFF" both parse to the same
		// colour; the width is truncated to whole pixels, so 0.9 becomes 0.
		gradient.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// The gradient is the content layer, so the ripple draws over the fill and is clipped to
		// it because no mask is given.
		RippleDrawable ripple = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), gradient, null);
		_view.setBackground(ripple);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context, so it does not depend on this activity still
		// being shown.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow writes x into index 0 and y into index 1, relative to the window
		// rather than the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// nextInt(bound) yields 0 to bound minus 1, so adding _min makes both ends inclusive: min
		// 1 and max 6 give 1 to 6. If _max is below _min, the bound is not positive and nextInt
		// throws IllegalArgumentException.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold positions whose value is false, so only entries whose value is
		// true are copied.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels for the current display; for example 16 at
		// density 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels of the current display metrics, which follows the current orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels from the same metrics, so on rotation it swaps with the width.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
