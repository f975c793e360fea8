/*
 * Singleton over one read-only SQLiteDatabase handle. getInstance returns null until init has run.
 * openDatabase reuses the open handle while the same name is asked for; otherwise it closes that
 * handle and opens the named file, copying it from assets the first time.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens databases shipped in assets (such as city_db.db): the file is copied to the app's
 * database folder on first use and opened read-only. One handle is kept open until closeDatabase
 * or until another name is asked for.
 */
public class DatabaseManager {
	private static final String TAG = "DatabaseManager";

	private static DatabaseManager instance;

	/**
	 * Application context, so the singleton holds no activity.
	 */
	private final Context context;
	private SQLiteDatabase database;
	private String databaseName;

	private DatabaseManager(Context context) {
		this.context = context;
	}

	public static synchronized void init(Context context) {
		// Later calls are ignored, and the first context is kept.
		if (instance == null) {
			instance = new DatabaseManager(context.getApplicationContext());
		}
	}

	public static synchronized DatabaseManager getInstance() {
		return instance;
	}

	public synchronized SQLiteDatabase openDatabase(String name) {
		// Reopens when there is no handle, the handle was closed, or another name is asked for;
		// asking for a second database closes the first handle, so earlier callers must not keep
		// using it.
		if (database == null || !database.isOpen() || !name.equals(databaseName)) {
			if (database != null) {
				database.close();
			}
			File file = context.getDatabasePath(name);
			// Copies only when the file is absent, so a file already there is opened as it is.
			if (!file.exists()) {
				copyFromAssets(name, file);
			}
			database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			databaseName = name;
		}
		return database;
	}

	public static synchronized void closeDatabase() {
		// Does nothing before init or when no handle is open; the next openDatabase opens one
		// again.
		if (instance != null && instance.database != null) {
			instance.database.close();
			instance.database = null;
		}
	}

	private void copyFromAssets(String name, File file) {
		// Creates the database folder first, since it may not exist yet.
		file.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open(name);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				// Copies in 8 KB chunks until read reports the end.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
		} catch (IOException e) {
			// A failed copy is only logged; openDatabase still goes on to open the path.
			Log.e(TAG, "copy " + name + " failed", e);
		}
	}
}
