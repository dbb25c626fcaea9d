package com.dalrorio.cheyenne;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Cover, the launcher screen. ScreenW keeps the display width in pixels for MyGallery, which sizes
 * the paintings from it.
 */
public class couverture extends Activity {
	public static int ScreenW;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// This is set on each creation. Until the cover has run in this process, the field holds
		// 0.
		ScreenW = getWindowManager().getDefaultDisplay().getWidth();

		WebView couverture_webvw = (WebView)findViewById(R.id.couverture_webvw);
		couverture_webvw.loadUrl("file:///android_res/drawable/couverture.png");
		// A WebView reports no clicks, so the tap is read from its touch events.
		couverture_webvw.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The menu opens only on release, so one tap opens it once. A press alone does
				// nothing.
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					startActivity(new Intent(couverture.this, Index.class));
					// Finishing removes the cover from the back stack.
					finish();
				}
				return true;
			}});
	}
}
