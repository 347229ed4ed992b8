/*
 * Launcher screen that binds its three buttons, initializes Firebase and leaves initializeLogic
 * empty. The two status buttons store the chosen source before starting StatusActivity. The emoji
 * button only starts TexttoemojiActivity. All three reuse one Intent.
 */
package com.valsalor.toolkit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The launcher screen. The two status buttons write the "w" preference that StatusActivity and
 * ViewfullscreenActivity read: "wa" for WA, "wab" for WA Business.
 */
public class MainActivity extends AppCompatActivity {
	
	private Button button_wa;
	private Button button_wab;
	private Button button_emoji;
	
	/**
	 * Shared by all listeners. setClass replaces the target on every click and no extras are ever
	 * put on it, so reusing it carries nothing from one click to the next.
	 */
	private Intent in = new Intent();
	private SharedPreferences w;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button_wa = findViewById(R.id.button_wa);
		button_wab = findViewById(R.id.button_wab);
		button_emoji = findViewById(R.id.button_emoji);
		w = getSharedPreferences("w", Activity.MODE_PRIVATE);
		
		button_wa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the choice is stored before StatusActivity is
				// launched and reads it.
				w.edit().putString("w", "wa").commit();
				in.setClass(getApplicationContext(), StatusActivity.class);
				startActivity(in);
			}
		});
		
		button_wab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				w.edit().putString("w", "wab").commit();
				in.setClass(getApplicationContext(), StatusActivity.class);
				startActivity(in);
			}
		});
		
		button_emoji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This button leaves "w" as it was, so the last status choice stays stored.
				in.setClass(getApplicationContext(), TexttoemojiActivity.class);
				startActivity(in);
			}
		});
	}
	
	private void initializeLogic() {
	}
}
