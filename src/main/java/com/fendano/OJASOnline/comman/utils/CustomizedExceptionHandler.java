package com.fendano.OJASOnline.comman.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * Writes uncaught exceptions to a timestamped file in "Crash_Reports" on
 * external storage when localPath is not null, then passes them on to the
 * previous default handler.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultUEH;

	private String localPath;

	public CustomizedExceptionHandler(String localPath) {

		this.localPath = localPath;

		// Keeps the handler that is default at construction, so build this before installing it.
		// Every exception is passed there after logging.
		this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();

	}

	private void writeToFile(String currentStacktrace) {

		try {

			File myDir = new File(
					Environment.getExternalStorageDirectory(), "Crash_Reports");

			if (!myDir.exists()) {

				myDir.mkdirs();

			}

			// Names resolve only to the second, so a second crash in the same second overwrites
			// the earlier file, since FileWriter truncates.
			SimpleDateFormat formatter= new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"); 
			 Date date= new Date();
			 
			 String filename=formatter.format(date)+".txt";
			
				File file = new File(myDir,filename );

			FileWriter writer = new FileWriter(file);

			 
			writer.append(currentStacktrace);

			writer.flush();

			writer.close();

		} catch (Exception e) {

			// A write failure is only logged, so the previous handler still runs.
			Utility.debugger("jvs ExceptionHandler..."+e.getMessage());

		}

	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {

		final StringWriter result = new StringWriter();

		final PrintWriter printWriter = new PrintWriter(result);

		e.printStackTrace(printWriter);

		String stacktrace = result.toString();

		printWriter.close();

		// the stack trace is saved only when a path was given
		if (localPath != null) {

			writeToFile(stacktrace);

		}

		// call the original handler

		defaultUEH.uncaughtException(t, e);

	}

}
