/*
 * Shows one painting in a ZoomView that can be zoomed with on-screen buttons and dragged with a
 * finger. The activity owns the current scale and passes it in full to ZoomView.zoom after every
 * change. Touches that reach the activity go through a GestureDetector, whose scroll callback
 * forwards each drag distance to scrollcanvas.
 */
package com.dalrorio.cheyenne;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ZoomControls;

/**
 * Zoom screen for the painting MyGallery.No_painting, which ZoomView reads itself. The scale is
 * absolute and never goes below 1, the painting at full size.
 */
public class ZoomImg extends Activity {
	private ZoomView zoomview;
	/**
	 * Moves in steps of 0.5 from 1, so it runs 1, 1.5, 2 and so on. Halves are exact in float, so
	 * zooming out lands back on exactly 1.
	 */
	private float scale = 1;
	private GestureDetector gesture;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomimg);
		zoomview = (ZoomView)findViewById(R.id.zoomview);

		ZoomControls zoomcontrol = (ZoomControls)findViewById(R.id.zoomcontrol);
		zoomcontrol.setOnZoomInClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scale += 0.5f;
				zoomview.zoom(scale);
			}
		});
		zoomcontrol.setOnZoomOutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps the floor at 1. For example, at 1.5 one press gives 1, and a further press
				// changes nothing and does not redraw.
				if(scale > 1)
				{
					scale -= 0.5f;
					zoomview.zoom(scale);
				}
			}
		});

		gesture = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				zoomview.scrollcanvas(distanceX, distanceY);
				return true;
			}
		});

		ImageButton gallery_bt = (ImageButton)findViewById(R.id.gallery_bt);
		gallery_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Only touches that no child view consumes arrive here. The detector's result is returned, so
	 * scrolls are reported as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gesture.onTouchEvent(event);
	}
}
