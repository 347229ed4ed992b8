/*
 * Shows one stored media file full-screen in a WebView and lets the user copy it into a Toolkit
 * folder on shared storage with the floating button. The file path comes from the "data" key of
 * the "view" preferences. onCreate wires the views through initialize, then loads that path
 * through initializeLogic once camera and storage permissions are held or the permission request
 * has returned. The button handler picks a destination folder from the "w" preference and the file
 * extension, then copies the file. Unless the "save" preference "dia" is non-empty, it then shows
 * a reused dialog offering to open or share the copy through FileProvider content URIs.
 */
package com.valsalor.toolkit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class ViewfullscreenActivity extends AppCompatActivity {
	
	private FloatingActionButton _fab;
	
	/**
	 * Image-capture intent; initialize attaches the output URI for _file_camera, so the extra is
	 * in place before any launch.
	 */
	private Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	/**
	 * One builder reused for every save; each tap overwrites the title, message and all three
	 * buttons before create().show(), so no earlier setting carries into the next dialog.
	 */
	private AlertDialog.Builder saved;
	
	private WebView webview1;
	private File _file_camera;
	public final int REQ_CD_CAMERA = 101;
	
	private String html = "";
	/**
	 * Holds under "data" the absolute path of the file to display and save; every branch below
	 * rereads it rather than caching it.
	 */
	private SharedPreferences view;
	/**
	 * Its "w" key chooses the destination tree: exactly "wa" selects the WA folders, and any other
	 * value, including a missing one, selects the WA Business folders.
	 */
	private SharedPreferences w;
	/**
	 * Destination of the last copy, recomputed inside the Open and Share handlers from the
	 * preference value at the moment a button is tapped, not when the dialog was built.
	 */
	private String save_path = "";
	/**
	 * A non-empty "dia" value suppresses the post-save dialog; the "Saved" toast still shows.
	 */
	private SharedPreferences save;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.viewfullscreen);
		initialize(_savedInstanceState);

		FirebaseApp.initializeApp(this);
		// All three permissions must already be granted to load at once; if any one is missing,
		// all three are requested together with code 1000 and loading waits for
		// onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED || 
				ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED || 
				ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, 
					Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Loading proceeds for code 1000 whatever grantResults contains, so the page loads even
		// when some or all permissions were denied.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		
		webview1 = findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		view = getSharedPreferences("view", Activity.MODE_PRIVATE);
		_file_camera = FileUtil.createNewPictureFile(getApplicationContext());
		Uri _uri_file;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { 
			_uri_file = FileProvider.getUriForFile(getApplicationContext(),
					getApplicationContext().getPackageName() + ".provider", _file_camera);
		} else {
			_uri_file = Uri.fromFile(_file_camera);
		}
		camera.putExtra(MediaStore.EXTRA_OUTPUT, _uri_file);
		camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		saved = new AlertDialog.Builder(this);
		save = getSharedPreferences("save", Activity.MODE_PRIVATE);
		w = getSharedPreferences("w", Activity.MODE_PRIVATE);
		
		// Setting a client keeps page navigation inside this WebView instead of handing it to a
		// browser; both callbacks only pass through to the defaults.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				super.onPageFinished(_view, _url);
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Exact, case-sensitive comparison, so "WA" or "wa " take the WA Business branch.
				if (w.getString("w", "").equals("wa")) {
					// The suffix test is case-sensitive: "a.jpg" goes to Images, while "a.JPG",
					// "a.mp4" or a name with no extension fall to the Videos branch.
					if (view.getString("data", "").endsWith(".jpg") || (view.getString("data", "").endsWith(".jpeg") || view.getString("data", "").endsWith(".png"))) {
						// The folder is created only when absent, so repeated saves reuse it.
						if (!FileUtil.isExistFile("/storage/emulated/0/Toolkit/Status Saver (WA)/Images")) {
							FileUtil.makeDir("/storage/emulated/0/Toolkit/Status Saver (WA)/Images");
						}
						// The destination name is the source's last path segment: for data
						// "/storage/emulated/0/X/abc.jpg" it is "abc.jpg", giving ".../Status
						// Saver (WA)/Images/abc.jpg". Saving the same file twice targets the same
						// name.
						FileUtil.copyFile(view.getString("data", ""), "/storage/emulated/0/Toolkit/Status Saver (WA)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment()));
						SketchwareUtil.showMessage(getApplicationContext(), "Saved");
						// The dialog is shown only while "dia" is empty or absent; the toast above
						// appears either way.
						if (save.getString("dia", "").equals("")) {
							saved.setTitle("Saved");
							saved.setMessage("Path-".concat("/storage/emulated/0/Toolkit/Status Saver (WA)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment())));
							saved.setPositiveButton("Open", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									// The MIME type is image/jpeg for every file in this branch,
									// .png included; if no app can view it,
									// ActivityNotFoundException is caught and the tap has no
									// visible effect.
									intent.setDataAndType(FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)), "image/jpeg");
									try {
										startActivity(intent);
									}
									catch(ActivityNotFoundException e) {}
								}
							});
							saved.setNegativeButton("Share", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_SEND);
									// A wildcard type lets any app that accepts a stream appear in
									// the "Send to" chooser.
									intent.setType("*/*");
									intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)));
									startActivity(Intent.createChooser(intent, "Send to"));
								}
							});
							// The handler is empty because AlertDialog buttons dismiss the dialog
							// on their own.
							saved.setNeutralButton("Back", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							saved.create().show();
						}
					}
					else {
						if (!FileUtil.isExistFile("/storage/emulated/0/Toolkit/Status Saver (WA)/Videos")) {
							FileUtil.makeDir("/storage/emulated/0/Toolkit/Status Saver (WA)/Videos");
						}
						FileUtil.copyFile(view.getString("data", ""), "/storage/emulated/0/Toolkit/Status Saver (WA)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment()));
						SketchwareUtil.showMessage(getApplicationContext(), "Saved");
						if (save.getString("dia", "").equals("")) {
							saved.setTitle("Saved");
							saved.setMessage("Path-".concat("/storage/emulated/0/Toolkit/Status Saver (WA)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment())));
							saved.setPositiveButton("Open", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									// video/mp4 is declared for every file in this branch,
									// whatever its real extension.
									intent.setDataAndType(FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)), "video/mp4");
									try {
										startActivity(intent);
									}
									catch(ActivityNotFoundException e) {}
								}
							});
							saved.setNegativeButton("Share", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_SEND);
									intent.setType("*/*");
									intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)));
									startActivity(Intent.createChooser(intent, "Send to"));
								}
							});
							saved.setNeutralButton("Back", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							saved.create().show();
						}
					}
				}
				else {
					if (view.getString("data", "").endsWith(".jpg") || (view.getString("data", "").endsWith(".jpeg") || view.getString("data", "").endsWith(".png"))) {
						if (!FileUtil.isExistFile("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images")) {
							FileUtil.makeDir("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images");
						}
						FileUtil.copyFile(view.getString("data", ""), "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment()));
						SketchwareUtil.showMessage(getApplicationContext(), "Saved");
						if (save.getString("dia", "").equals("")) {
							saved.setTitle("Saved");
							saved.setMessage("Path-".concat("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment())));
							saved.setPositiveButton("Open", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									intent.setDataAndType(FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)), "image/jpeg");
									try {
										startActivity(intent);
									}
									catch(ActivityNotFoundException e) {}
								}
							});
							saved.setNegativeButton("Share", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Images/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_SEND);
									intent.setType("*/*");
									intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)));
									startActivity(Intent.createChooser(intent, "Send to"));
								}
							});
							saved.setNeutralButton("Back", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							saved.create().show();
						}
					}
					else {
						if (!FileUtil.isExistFile("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos")) {
							FileUtil.makeDir("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos");
						}
						FileUtil.copyFile(view.getString("data", ""), "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment()));
						SketchwareUtil.showMessage(getApplicationContext(), "Saved");
						if (save.getString("dia", "").equals("")) {
							saved.setTitle("Saved");
							saved.setMessage("Path-".concat("/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment())));
							saved.setPositiveButton("Open", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
									intent.setDataAndType(FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)), "video/mp4");
									try {
										startActivity(intent);
									}
									catch(ActivityNotFoundException e) {}
								}
							});
							saved.setNegativeButton("Share", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									save_path = "/storage/emulated/0/Toolkit/Status Saver (WA Business)/Videos/".concat(Uri.parse(view.getString("data", "")).getLastPathSegment());
									Intent intent = new Intent(Intent.ACTION_SEND);
									intent.setType("*/*");
									intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ViewfullscreenActivity.this, (getApplicationContext().getPackageName()).concat(".provider"), new File(save_path)));
									startActivity(Intent.createChooser(intent, "Send to"));
								}
							});
							saved.setNeutralButton("Back", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							saved.create().show();
						}
					}
				}
			}
		});
	}
	
	/**
	 * Reads "data" at this moment, so the preference must already hold the path when the activity
	 * starts or the permission result arrives.
	 */
	private void initializeLogic() {
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		// Cached content is used whenever present, regardless of age, before the source is read.
		webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webview1.loadUrl("file:///".concat(view.getString("data", "")));
	}
	
	/**
	 * Every result is passed to the superclass; no request code is handled here.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Short toast shown on the application context, so it does not depend on this activity's
	 * window.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Left edge in window coordinates, taken from index 0 of the array getLocationInWindow fills.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Top edge in window coordinates, taken from index 1 of the filled array.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: for min 1 and max 6, nextInt(6) yields 0 to 5 and adding 1 gives 1
	 * to 6. If max is below min the bound is zero or negative and nextInt throws
	 * IllegalArgumentException. A new Random is built on each call.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Walks the sparse checked map and keeps only keys whose value is true, since unchecked rows
	 * can remain as false entries; checked rows 0 and 3 give [0.0, 3.0].
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the current display density; an input of 16 at density 2.0 gives
	 * 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Pixel width from the resources' display metrics, which follow the current orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Pixel height from the same display metrics, so it swaps with the width on rotation.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
