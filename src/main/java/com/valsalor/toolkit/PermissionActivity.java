/*
 * Screen with one button that asks for read and write external storage in a single dialog under
 * request code 1000. The result handler never looks at grantResults: any answer marks
 * "permissioncheck" as "y" and closes the screen. Whoever opened it must therefore check the
 * permission itself.
 */
package com.valsalor.toolkit;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.FirebaseApp;

/**
 * Opened by StatusActivity while storage permission is missing. After the user answers the
 * request it sets "permissioncheck" in the "save" preferences and closes, so that
 * StatusActivity.onStart reports the outcome.
 */
public class PermissionActivity extends AppCompatActivity {
	
	private Button button1;
	
	private SharedPreferences save;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.permission);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only 1000 matches the request made by button1; any other code leaves the screen open.
		if (requestCode == 1000) {
			// "y" is written for a refusal as well as a grant. It is committed before finish so
			// the returning screen can read it.
			save.edit().putString("permissioncheck", "y").commit();
			finish();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button1 = findViewById(R.id.button1);
		// The same "save" file that the viewer tests write "dia" into.
		save = getSharedPreferences("save", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
			}
		});
	}
	
	private void initializeLogic() {
	}
}
