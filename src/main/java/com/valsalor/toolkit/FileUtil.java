/*
 * Static helpers for files and images that keep no state, so each can be called on its own. The
 * picture helper only builds a path and creates nothing on disk. The delete and mkdirs helpers
 * drop their boolean results. copyFile prints its errors instead of throwing. Bitmap decoding
 * reads the image twice: once for its size and once for its pixels.
 */
package com.valsalor.toolkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
	
	/**
	 * A new picture file named after the current time in the app's external pictures folder. The
	 * file itself is not created; the camera app writes it.
	 */
	public static File createNewPictureFile(Context _context) {
		// Locale.US keeps the digits ASCII whatever the device locale. Names change only once per
		// second, so two calls within the same second return the same file.
		SimpleDateFormat _date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
		String _name = _date.format(new Date()) + ".jpg";
		return new File(_context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), _name);
	}
	
	public static boolean isExistFile(String _path) {
		return new File(_path).exists();
	}
	
	public static void deleteFile(String _path) {
		// The result of delete is ignored, so a missing file or a folder that still has entries is
		// left without any sign.
		new File(_path).delete();
	}
	
	public static void makeDir(String _path) {
		// mkdirs also creates missing parent folders; a folder that already exists is not an
		// error.
		new File(_path).mkdirs();
	}
	
	/**
	 * Appends the absolute path of each entry of the folder to the list; the list is not cleared.
	 */
	public static void listDir(String _path, ArrayList<String> _list) {
		File[] _entries = new File(_path).listFiles();
		// listFiles gives null when the path is not a readable folder, and the list is then left
		// as it was.
		if (_entries == null) return;
		for (File _entry : _entries) {
			_list.add(_entry.getAbsolutePath());
		}
	}
	
	public static void copyFile(String _sourcePath, String _destPath) {
		// Try-with-resources closes both streams even when copying fails, and FileOutputStream
		// truncates an existing destination first.
		try (InputStream _in = new FileInputStream(_sourcePath); OutputStream _out = new FileOutputStream(_destPath)) {
			byte[] _buffer = new byte[8192];
			int _read;
			while ((_read = _in.read(_buffer)) > 0) {
				_out.write(_buffer, 0, _read);
			}
		} catch (IOException _e) {
			// A failed copy is only printed, so the caller cannot tell it failed and may find a
			// partly written destination.
			_e.printStackTrace();
		}
	}
	
	/**
	 * Reads the image's size first, then decodes it sampled down by the largest power of two that
	 * keeps both sides at least the asked size.
	 */
	public static Bitmap decodeSampleBitmapFromPath(String _path, int _reqWidth, int _reqHeight) {
		BitmapFactory.Options _options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
		// no pixels.
		_options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(_path, _options);
		int _sample = 1;
		// Example: a 4000x3000 image asked at 1000x700 goes to sample 2 (2000x1500), then 4
		// (1000x750); 8 would give 500 wide, below 1000, so the loop stops at 4.
		while (_options.outWidth / (_sample * 2) >= _reqWidth && _options.outHeight / (_sample * 2) >= _reqHeight) {
			_sample *= 2;
		}
		_options.inSampleSize = _sample;
		_options.inJustDecodeBounds = false;
		// The decoded bitmap is about 1/sample of the source on each side.
		return BitmapFactory.decodeFile(_path, _options);
	}
}
