/*
 * Shows one painting, chosen by the static index MyGallery.No_painting, as a bitmap that can be
 * panned and rescaled. The constructor decodes it and records its full-size dimensions,
 * onSizeChanged centres it, scrollcanvas shifts the offsets, and zoom swaps in a scaled copy.
 */
package com.dalrorio.cheyenne;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

public class ZoomView extends View {

	private int wd = 1;     //width of chosen painting at 100% 
	private int ht = 1;     //height of chosen painting at 100% 
	
	private Integer[] mImageIds = {R.drawable.sunset,R.drawable.sunrise2,
            R.drawable.desert_sunset_1_mat_framed,R.drawable.desert_moon,
            R.drawable.moonlight ,R.drawable.moonlight_reflections2,
            R.drawable.shells,R.drawable.tropical_2,
            R.drawable.lavender,R.drawable.ladies_poster,
            R.drawable.fireworks_poster};
	
	public Bitmap zoommap;
	private Canvas mCanvas;	

	//canvas scroll variables
	public float scrollX;
	public float scrollY;
	public ZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
		mCanvas = new Canvas();
		// A bad index or failed decode is caught below, leaving the defaults.
		zoommap = BitmapFactory.decodeResource(this.getResources(), mImageIds[MyGallery.No_painting]);
		wd = zoommap.getWidth();
		ht = zoommap.getHeight();
		mCanvas.setBitmap(zoommap);
		}catch(Exception e){e.printStackTrace();}
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Centres the bitmap with integer division: a 1000-wide bitmap in a 600-wide view gives
		// scrollX 200.
		scrollX = (zoommap.getWidth() -w)/2;
		scrollY = (zoommap.getHeight() -h)/2;
	}

	@Override 
	protected void onDraw(Canvas canvas) {
		  // The offsets name the bitmap point at the view's top-left, hence negated.
		  canvas.drawBitmap(zoommap, -scrollX, -scrollY, null);
	}	
	
	// Canvas Scrolling Method   
	public void scrollcanvas(float distanceX,float distanceY)   
	{   
	    scrollX +=distanceX;   
	    scrollY +=distanceY;   
	    invalidate();   
	}   
	
	// Canvas Scaling Method   
	public void zoom(float zm) {   
		Matrix matrix = new Matrix();
		matrix.preScale(zm,zm);
		Bitmap orginal = BitmapFactory.decodeResource(this.getResources(), mImageIds[MyGallery.No_painting]);
	    // Scales the whole original, since wd and ht are its full size: 800x600 at zm 0.5 gives
	    // 400x300; the offsets stay unchanged.
	    zoommap = Bitmap.createBitmap(orginal,0,0,wd,ht,matrix, true); 
	    invalidate();
	} 
}
