package com.fendano.OJASOnline.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * A progress dialog without a frame: a spinning progress circle in the middle of the screen, on a
 * window of the given background colour (callers pass 0, Color.TRANSPARENT), over the dimmed
 * screen. The boolean says whether the back key may cancel it.
 */
public class TransparentProgressDialog extends Dialog {

	public TransparentProgressDialog(Context context, int backgroundColor, boolean cancelable) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
		getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(false);
	}
}
