/*
 * Shows the files found in one of two status folders in a grid, choosing the folder from the "w"
 * preference: "wa" selects the WA folder and any other value, including unset, selects the WA
 * Business one. onCreate binds views and listeners through initialize, then asks for camera and
 * storage permissions before initializeLogic runs. initializeLogic either sends the user to
 * PermissionActivity or scans the folder into statuses and files, which the grid adapter reads.
 * onStart repeats the check after a return from PermissionActivity. Both refresh layouts clear and
 * rescan the same shared lists. Tapping a cell passes its path to ViewfullscreenActivity through
 * the "view" preferences.
 */
package com.valsalor.toolkit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class StatusActivity extends AppCompatActivity {
	
	public final int REQ_CD_CAMERA = 101;
	/**
	 * One timer is shared by both refresh listeners, and onDestroy cancels it. Its tasks run on
	 * the timer's background thread, so each task posts its view work through runOnUiThread.
	 */
	private final Timer _timer = new Timer();
	private double number = 0;
	private String save_path = "";
	private String path = "";
	private String comp = "";
	/**
	 * Grid rows, one map per scanned entry under the key "Statuses". The adapter's getCount comes
	 * from this list, so its size sets how many cells the grid shows.
	 */
	private ArrayList<HashMap<String, Object>> files = new ArrayList<>();
	/**
	 * Entries listed from the status folder. The adapter treats each entry as a file path and
	 * reads it by grid position, so this list and files are filled together and cleared together.
	 */
	private ArrayList<String> statuses = new ArrayList<>();
	private ArrayList<String> statusesb = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> filesb = new ArrayList<>();
	
	/**
	 * Camera capture intent, whose output URI is set in initialize.
	 */
	private Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	private Intent in = new Intent();
	
	private LinearLayout linear1;
	private SwipeRefreshLayout swiperefreshlayout1;
	private SwipeRefreshLayout swiperefreshlayout2;
	private AdView adview1;
	private ImageView imageview1;
	private TextView textview1;
	private ImageView imageview_info;
	private GridView gridview1;
	private TextView textview2;
	
	private AlertDialog.Builder saved;
	private File _file_camera;
	/**
	 * Holds "data", the path of the tapped status, written just before ViewfullscreenActivity is
	 * started.
	 */
	private SharedPreferences view;
	private SharedPreferences check;
	/**
	 * Holds "w", which selects the WA or the WA Business folder everywhere in this class.
	 */
	private SharedPreferences w;
	/**
	 * Holds "permission" ("y" when storage access is granted, "" otherwise), plus the "re" and
	 * "permissioncheck" flags that are used around PermissionActivity.
	 */
	private SharedPreferences save;
	private InterstitialAd inter;
	private AdListener _inter_ad_listener;
	private AlertDialog.Builder info;
	private TimerTask tim;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.status);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// All three permissions must already be granted to go straight to initializeLogic. If any
		// one is missing, all three are requested together under request code 1000.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) != 
				PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != 
				PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != 
				PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		} else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs whatever the user answered. It checks storage access again and
		// opens PermissionActivity if access is still denied.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Must run before initializeLogic, which uses adview1, the w and save preferences, and the ad
	 * listener set up here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		
		swiperefreshlayout1 = findViewById(R.id.swiperefreshlayout1);
		swiperefreshlayout2 = findViewById(R.id.swiperefreshlayout2);
		adview1 = findViewById(R.id.adview1);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		imageview_info = findViewById(R.id.imageview_info);
		gridview1 = findViewById(R.id.gridview1);
		textview2 = findViewById(R.id.textview2);
		saved = new AlertDialog.Builder(this);
		
		_file_camera = FileUtil.createNewPictureFile(getApplicationContext());
		Uri _uri_camera;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			_uri_camera = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", _file_camera);
		}
		else {
			_uri_camera = Uri.fromFile(_file_camera);
		}
		camera.putExtra(MediaStore.EXTRA_OUTPUT, _uri_camera);
		camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		view = getSharedPreferences("view", Activity.MODE_PRIVATE);
		check = getSharedPreferences("check", Activity.MODE_PRIVATE);
		w = getSharedPreferences("w", Activity.MODE_PRIVATE);
		save = getSharedPreferences("save", Activity.MODE_PRIVATE);
		info = new AlertDialog.Builder(this);
		
		// Pull-to-refresh on the grid pane: clears the lists and rescans after a short delay.
		swiperefreshlayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing both lists before the scan keeps a refresh from appending a second copy
				// of every entry.
				files.clear();
				statuses.clear();
				// Scheduled 300 ms later on _timer. The work is posted back to the UI thread
				// because views may only be changed on the main thread.
				tim = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Stop the spinner and hide the empty-state pane before deciding
								// which pane to show.
								swiperefreshlayout1.setRefreshing(false);
								swiperefreshlayout2.setVisibility(View.GONE);
								// Only the exact value "wa" picks this branch. "", null defaults
								// and every other value fall through to WA Business.
								if (w.getString("w", "").equals("wa")) {
									textview1.setText("Status Saver (WA)");
									if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
										// Deleting the .nomedia marker before listing keeps it out
										// of the scanned entries. If it were listed, the adapter
										// would show it as a video, since it is not jpg, jpeg or
										// png.
										FileUtil.deleteFile("/storage/emulated/0/WhatsApp/Media/.Statuses/.nomedia");
										FileUtil.listDir("/storage/emulated/0/WhatsApp/Media/.Statuses", statuses);
										number = 0;
										for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
											HashMap<String, Object> _item = new HashMap<>();
											_item.put("Statuses", statuses.get((int)number));
											files.add(_item);
											gridview1.setAdapter(new Gridview1Adapter(files));
										}
										// The grid pane is shown first and then swapped for the
										// empty-state pane with its message when the scan found
										// nothing.
										swiperefreshlayout1.setVisibility(View.VISIBLE);
										if (statuses.size() == 0) {
											textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
											swiperefreshlayout1.setVisibility(View.GONE);
											swiperefreshlayout2.setVisibility(View.VISIBLE);
										}
									}
									else {
										if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
											if (statuses.size() == 0) {
												textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
												swiperefreshlayout1.setVisibility(View.GONE);
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
										else {
											// The not-installed message appears only when the
											// app's root folder is also missing. If the root
											// exists without a .Statuses folder, this branch
											// changes neither pane.
											if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp")) {
												swiperefreshlayout1.setVisibility(View.GONE);
												textview2.setText("WA isn't Installed!");
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
									}
								}
								else {
									textview1.setText("Status Saver (WA Business)");
									if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
										FileUtil.deleteFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses/.nomedia");
										FileUtil.listDir("/storage/emulated/0/WhatsApp Business/Media/.Statuses", statuses);
										number = 0;
										for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
											HashMap<String, Object> _item = new HashMap<>();
											_item.put("Statuses", statuses.get((int)number));
											files.add(_item);
											gridview1.setAdapter(new Gridview1Adapter(files));
										}
										swiperefreshlayout1.setVisibility(View.VISIBLE);
										if (statuses.size() == 0) {
											textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
											swiperefreshlayout1.setVisibility(View.GONE);
											swiperefreshlayout2.setVisibility(View.VISIBLE);
										}
									}
									else {
										if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
											if (statuses.size() == 0) {
												textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
												swiperefreshlayout1.setVisibility(View.GONE);
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
										else {
											if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business")) {
												swiperefreshlayout1.setVisibility(View.GONE);
												textview2.setText("WA Business isn't Installed!");
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
									}
								}
							}
						});
					}
				};
				// The "Refreshed" toast is shown right away, before the delayed scan has run.
				_timer.schedule(tim, 300);
				SketchwareUtil.showMessage(getApplicationContext(), "Refreshed");
			}
		});
		
		// Refresh on the empty-state pane, so the user can retry from the message screen. The scan
		// is the same as the grid's, but this listener stops its own spinner.
		swiperefreshlayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				files.clear();
				statuses.clear();
				tim = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								swiperefreshlayout2.setRefreshing(false);
								swiperefreshlayout2.setVisibility(View.GONE);
								if (w.getString("w", "").equals("wa")) {
									textview1.setText("Status Saver (WA)");
									if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
										FileUtil.deleteFile("/storage/emulated/0/WhatsApp/Media/.Statuses/.nomedia");
										FileUtil.listDir("/storage/emulated/0/WhatsApp/Media/.Statuses", statuses);
										number = 0;
										for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
											HashMap<String, Object> _item = new HashMap<>();
											_item.put("Statuses", statuses.get((int)number));
											files.add(_item);
											gridview1.setAdapter(new Gridview1Adapter(files));
										}
										swiperefreshlayout1.setVisibility(View.VISIBLE);
										if (statuses.size() == 0) {
											textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
											swiperefreshlayout1.setVisibility(View.GONE);
											swiperefreshlayout2.setVisibility(View.VISIBLE);
										}
									}
									else {
										if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
											if (statuses.size() == 0) {
												textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
												swiperefreshlayout1.setVisibility(View.GONE);
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
										else {
											if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp")) {
												swiperefreshlayout1.setVisibility(View.GONE);
												textview2.setText("WA isn't Installed!");
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
									}
								}
								else {
									textview1.setText("Status Saver (WA Business)");
									if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
										FileUtil.deleteFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses/.nomedia");
										FileUtil.listDir("/storage/emulated/0/WhatsApp Business/Media/.Statuses", statuses);
										number = 0;
										for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
											HashMap<String, Object> _item = new HashMap<>();
											_item.put("Statuses", statuses.get((int)number));
											files.add(_item);
											gridview1.setAdapter(new Gridview1Adapter(files));
										}
										swiperefreshlayout1.setVisibility(View.VISIBLE);
										if (statuses.size() == 0) {
											textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
											swiperefreshlayout1.setVisibility(View.GONE);
											swiperefreshlayout2.setVisibility(View.VISIBLE);
										}
									}
									else {
										if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
											if (statuses.size() == 0) {
												textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
												swiperefreshlayout1.setVisibility(View.GONE);
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
										else {
											if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business")) {
												swiperefreshlayout1.setVisibility(View.GONE);
												textview2.setText("WA Business isn't Installed!");
												swiperefreshlayout2.setVisibility(View.VISIBLE);
											}
										}
									}
								}
							}
						});
					}
				};
				_timer.schedule(tim, 300);
				SketchwareUtil.showMessage(getApplicationContext(), "Refreshed");
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Back arrow: closes this screen.
				finish();
			}
		});
		
		// The info builder is shared, so each tap sets the title, message and button again before
		// create() builds a new dialog.
		imageview_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				info.setTitle("Status Saver");
				// The saving location shown follows the same "wa" test as the scan.
				if (w.getString("w", "").equals("wa")) {
					info.setMessage("Saving Location- ".concat("/storage/emulated/0/Toolkit/Status Saver (WA)/"));
				}
				else {
					info.setMessage("Saving Location- ".concat("/storage/emulated/0/Toolkit/Status Saver (WA Business)/"));
				}
				info.setPositiveButton("Done", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				info.create().show();
			}
		});
		
		// Shows the interstitial as soon as it has loaded. The other callbacks do nothing.
		_inter_ad_listener = new AdListener() {
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			@Override
			public void onAdLoaded() {
				inter.show();
			}
			@Override
			public void onAdOpened() {
			}
		};
	}
	
	/**
	 * Records storage access in "permission", creates the interstitial, starts the banner load,
	 * and then either opens PermissionActivity or scans the selected folder.
	 */
	private void initializeLogic() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != 
				PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != 
				PackageManager.PERMISSION_GRANTED) {
			// commit writes synchronously, and the check below reads back the value written here,
			// so it decides by the current permission state.
			save.edit().putString("permission", "").commit();
		}
		else {
			save.edit().putString("permission", "y").commit();
		}
		inter = new InterstitialAd(getApplicationContext());
		inter.setAdListener(_inter_ad_listener);
		adview1.loadAd(new AdRequest.Builder().build());
		// An empty "permission" means storage access is denied. "re" is set to "y" before
		// PermissionActivity opens, as onStart also does.
		if (save.getString("permission", "").equals("")) {
			save.edit().putString("re", "y").commit();
			in.setClass(getApplicationContext(), PermissionActivity.class);
			startActivity(in);
		}
		else {
			// The empty-state pane starts hidden and is shown again only if the scan below finds
			// nothing or the app folder is missing.
			swiperefreshlayout2.setVisibility(View.GONE);
			if (w.getString("w", "").equals("wa")) {
				textview1.setText("Status Saver (WA)");
				if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
					FileUtil.deleteFile("/storage/emulated/0/WhatsApp/Media/.Statuses/.nomedia");
					FileUtil.listDir("/storage/emulated/0/WhatsApp/Media/.Statuses", statuses);
					number = 0;
					for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("Statuses", statuses.get((int)number));
						files.add(_item);
						gridview1.setAdapter(new Gridview1Adapter(files));
					}
					swiperefreshlayout1.setVisibility(View.VISIBLE);
					if (statuses.size() == 0) {
						textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
						swiperefreshlayout1.setVisibility(View.GONE);
						swiperefreshlayout2.setVisibility(View.VISIBLE);
					}
				}
				else {
					if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
						if (statuses.size() == 0) {
							textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
							swiperefreshlayout1.setVisibility(View.GONE);
							swiperefreshlayout2.setVisibility(View.VISIBLE);
						}
					}
					else {
						if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp")) {
							swiperefreshlayout1.setVisibility(View.GONE);
							textview2.setText("WA isn't Installed!");
							swiperefreshlayout2.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			else {
				textview1.setText("Status Saver (WA Business)");
				if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
					FileUtil.deleteFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses/.nomedia");
					FileUtil.listDir("/storage/emulated/0/WhatsApp Business/Media/.Statuses", statuses);
					number = 0;
					for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("Statuses", statuses.get((int)number));
						files.add(_item);
						gridview1.setAdapter(new Gridview1Adapter(files));
					}
					swiperefreshlayout1.setVisibility(View.VISIBLE);
					if (statuses.size() == 0) {
						textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
						swiperefreshlayout1.setVisibility(View.GONE);
						swiperefreshlayout2.setVisibility(View.VISIBLE);
					}
				}
				else {
					if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
						if (statuses.size() == 0) {
							textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
							swiperefreshlayout1.setVisibility(View.GONE);
							swiperefreshlayout2.setVisibility(View.VISIBLE);
						}
					}
					else {
						if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business")) {
							swiperefreshlayout1.setVisibility(View.GONE);
							textview2.setText("WA Business isn't Installed!");
							swiperefreshlayout2.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Runs after onCreate and on every return to this screen, so it records storage access each
	 * time. Only when "permissioncheck" is "y" does it act further, and it clears that flag first
	 * so the action happens once per flag. If access is still denied, it toasts and reopens
	 * PermissionActivity. If access is granted, it toasts and scans the selected folder.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != 
				PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != 
				PackageManager.PERMISSION_GRANTED) {
			save.edit().putString("permission", "").commit();
			if (save.getString("permissioncheck", "").equals("y")) {
				save.edit().putString("permissioncheck", "").commit();
				save.edit().putString("re", "y").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Permission not granted!");
				in.setClass(getApplicationContext(), PermissionActivity.class);
				startActivity(in);
			}
		}
		else {
			save.edit().putString("permission", "y").commit();
			if (save.getString("permissioncheck", "").equals("y")) {
				save.edit().putString("permissioncheck", "").commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Permission granted!");
				swiperefreshlayout2.setVisibility(View.GONE);
				// Same folder selection and scan as initializeLogic, run here after a granted
				// permission round trip.
				if (w.getString("w", "").equals("wa")) {
					textview1.setText("Status Saver (WA)");
					if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
						FileUtil.deleteFile("/storage/emulated/0/WhatsApp/Media/.Statuses/.nomedia");
						FileUtil.listDir("/storage/emulated/0/WhatsApp/Media/.Statuses", statuses);
						number = 0;
						for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
							HashMap<String, Object> _item = new HashMap<>();
							_item.put("Statuses", statuses.get((int)number));
							files.add(_item);
							gridview1.setAdapter(new Gridview1Adapter(files));
						}
						swiperefreshlayout1.setVisibility(View.VISIBLE);
						if (statuses.size() == 0) {
							textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
							swiperefreshlayout1.setVisibility(View.GONE);
							swiperefreshlayout2.setVisibility(View.VISIBLE);
						}
					}
					else {
						if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp/Media/.Statuses")) {
							if (statuses.size() == 0) {
								textview2.setText("No statuses available at the moment, Check out new statuses in WA and Try again.");
								swiperefreshlayout1.setVisibility(View.GONE);
								swiperefreshlayout2.setVisibility(View.VISIBLE);
							}
						}
						else {
							if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp")) {
								swiperefreshlayout1.setVisibility(View.GONE);
								textview2.setText("WA isn't Installed!");
								swiperefreshlayout2.setVisibility(View.VISIBLE);
							}
						}
					}
				}
				else {
					textview1.setText("Status Saver (WA Business)");
					if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
						FileUtil.deleteFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses/.nomedia");
						FileUtil.listDir("/storage/emulated/0/WhatsApp Business/Media/.Statuses", statuses);
						number = 0;
						for(int _repeat = 0; _repeat < statuses.size(); _repeat++) {
							HashMap<String, Object> _item = new HashMap<>();
							_item.put("Statuses", statuses.get((int)number));
							files.add(_item);
							gridview1.setAdapter(new Gridview1Adapter(files));
						}
						swiperefreshlayout1.setVisibility(View.VISIBLE);
						if (statuses.size() == 0) {
							textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
							swiperefreshlayout1.setVisibility(View.GONE);
							swiperefreshlayout2.setVisibility(View.VISIBLE);
						}
					}
					else {
						if (FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business/Media/.Statuses")) {
							if (statuses.size() == 0) {
								textview2.setText("No statuses available at the moment, Check out new statuses in WA Business and Try again.");
								swiperefreshlayout1.setVisibility(View.GONE);
								swiperefreshlayout2.setVisibility(View.VISIBLE);
							}
						}
						else {
							if (!FileUtil.isExistFile("/storage/emulated/0/WhatsApp Business")) {
								swiperefreshlayout1.setVisibility(View.GONE);
								textview2.setText("WA Business isn't Installed!");
								swiperefreshlayout2.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops any refresh task still waiting on its 300 ms delay, so it cannot touch
		// views after destruction. A cancelled Timer cannot schedule again.
		_timer.cancel();
		// inter is only created in initializeLogic, which may not have run yet
		if (inter != null) {
			// the listener shows the interstitial once it has loaded
			inter.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			inter.loadAd(new AdRequest.Builder().build());
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the screen: index 0 is x and index 1 is y.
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
	
	/**
	 * Both bounds are inclusive. For example, min 1 and max 6 gives nextInt(6), which is 0..5,
	 * plus 1, which is 1..6. If max is below min, the bound max - min + 1 is zero or negative and
	 * nextInt throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Grid adapter: the row count comes from the list passed in, while each cell's path is read
	 * from statuses at the same position. The scans fill both lists in the same loop.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// Reuses the recycled cell view when the grid offers one and inflates the listview
			// layout only when there is none.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.listview, null);
			}
			
			// Looked up from the cell view, so these shadow the activity fields of the same names.
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			
			// anything that is not a jpg, jpeg or png image is shown as a video
			if (!statuses.get(_position).endsWith(".jpg") && !statuses.get(_position).endsWith(".jpeg") && !statuses.get(_position).endsWith(".png")) {
				linear1.setVisibility(View.VISIBLE);
				imageview1.setImageResource(R.drawable.play);
			}
			else {
				linear1.setVisibility(View.VISIBLE);
				// Decodes a sampled bitmap with a requested size of 1024 by 1024 instead of the
				// full-size image, so large photos are not loaded whole into the grid.
				imageview1.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(statuses.get(_position), 1024, 1024));
			}
			// _position is final so that this listener captures the position of this cell's
			// current binding. A recycled view gets a new listener on each getView call.
			imageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The tapped path goes through the "view" preferences under "data" instead of
					// an intent extra. The shared in intent is pointed at ViewfullscreenActivity
					// each time, since it is also used for PermissionActivity.
					view.edit().putString("data", statuses.get(_position)).commit();
					in.setClass(getApplicationContext(), ViewfullscreenActivity.class);
					startActivity(in);
				}
			});
			
			return _view;
		}
	}
}
