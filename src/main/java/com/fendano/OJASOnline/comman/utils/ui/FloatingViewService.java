/*
 * Keeps a draggable chat button in a window over other apps while the service runs. onStartCommand
 * records the launch mode and adds the button once. The touch listener moves the window with the
 * finger and turns a short touch into a click, the click routes by the stored mode, and onDestroy
 * removes the window.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.ZopimChat;

/**
 * Chat head: a chat button floating over the screens (an overlay window) that the user can drag.
 * A tap opens the chat (ZopimChat), or for a guest ("startzopim" = "2") asks MainActivity
 * (BroadcastZopim) to log in first.
 * Extras: "startzopim" "1" user / "2" guest who must log in / "3" guest chat, "startzopimkey".
 */
public class FloatingViewService extends Service {

    /**
     * Pixels the finger may drift between down and up and still count as a tap.
     */
    private static final int CLICK_MAX_MOVE = 10;

    private WindowManager mWindowManager;
    private ImageView mImageViewChatHead;
    private String mStringStartZopim = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without the extra keeps the mode from an earlier start; later starts only change
        // the mode, since the button is added just once.
        if (intent != null && intent.getStringExtra("startzopim") != null) {
            mStringStartZopim = intent.getStringExtra("startzopim");
        }
        Utility.debugger("jvs chat head start..." + mStringStartZopim);
        if (mImageViewChatHead == null) {
            addChatHead();
        }
        return START_NOT_STICKY;
    }

    private void addChatHead() {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mImageViewChatHead = new ImageView(this);
        mImageViewChatHead.setImageResource(android.R.drawable.sym_action_chat);

        // TYPE_APPLICATION_OVERLAY is the overlay type required from Android O on, and older
        // releases use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the window below.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-start gravity, x and y are offsets from the top-left corner, so the button
        // starts 100 px down at the left edge.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 100;

        mImageViewChatHead.setOnTouchListener(new View.OnTouchListener() {
            private int initialX, initialY;
            private float initialTouchX, initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on down is needed to receive the move and up events that
                    // follow.
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The window follows the finger by its travel since the down event: down
                        // at 300 and now at 340 moves x from 0 to 40.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        mWindowManager.updateViewLayout(mImageViewChatHead, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A drift of 6 px and 3 px counts as a tap and fires the click listener;
                        // 12 px on either axis is only a drag.
                        if (Math.abs(event.getRawX() - initialTouchX) < CLICK_MAX_MOVE
                                && Math.abs(event.getRawY() - initialTouchY) < CLICK_MAX_MOVE) {
                            v.performClick();
                        }
                        return true;
                }
                return false;
            }
        });
        mImageViewChatHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat();
            }
        });

        try {
            mWindowManager.addView(mImageViewChatHead, params);
        } catch (Exception e) {
            // No permission to draw over other apps
            e.printStackTrace();
            // Clearing the field keeps onDestroy from removing a view that was never added.
            mImageViewChatHead = null;
            stopSelf();
        }
    }

    private void openChat() {
        // Any other mode, including the empty default, opens the chat; setting the package keeps
        // the broadcast inside this app.
        if (mStringStartZopim.equalsIgnoreCase("2")) {
            Intent intent = new Intent("com.tutorialspoint.CUSTOM_INTENT");
            intent.setPackage(getPackageName());
            intent.putExtra("zopimlogin", "1");
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent(this, ZopimChat.class);
            // A service has no task of its own, so the activity must start in a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImageViewChatHead != null) {
            mWindowManager.removeView(mImageViewChatHead);
            mImageViewChatHead = null;
        }
    }
}
