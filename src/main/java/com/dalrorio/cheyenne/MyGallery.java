/*
 * Shows the paintings in a horizontally scrolling Gallery, sizing every item from the aspect ratio
 * of one reference painting so all cells share one width and height. The static No_painting keeps
 * the current painting across launches. Next and previous step through the paintings and, at
 * either end, set Index.No_chapitre and move on to Tuto or back to the last Content chapter.
 * Tapping an item shows the toolbar and opens ZoomImg, while dragging hides it.
 */
package com.dalrorio.cheyenne;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MyGallery extends Activity {
	private Gallery g;
	private ImageButton next_bt;
	private ImageButton prev_bt;
	private int height;
	private int width;
	/**
	 * Static, so the selected position outlives this activity and a relaunch resumes on the same
	 * painting.
	 */
	public static int No_painting=0;
	
	// Keep all Images in array
    private Integer[] mImageIds = {
			R.drawable.sunset,
			R.drawable.sunrise2,
			R.drawable.desert_sunset_1_mat_framed,
			R.drawable.desert_moon,
			R.drawable.moonlight,
			R.drawable.moonlight_reflections2,
			R.drawable.shells,
			R.drawable.tropical_2,
			R.drawable.lavender,
			R.drawable.ladies_poster,
			R.drawable.fireworks_poster
    };
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		
		Bitmap initmap;
		// Rotation 0 is treated as portrait: items take couverture.ScreenW as width and a height
		// that keeps tropical_2's proportions. For example, a 600x400 image with a width of 480
		// gives 400/600*480 = 320.
		if(getWindowManager().getDefaultDisplay().getOrientation() == Surface.ROTATION_0 )  //portrait mode
			{ 	
				initmap = BitmapFactory.decodeResource(getResources(), mImageIds[7]);	//reference painting: tropical_2
				width = couverture.ScreenW;
				height = (int) ((float)initmap.getHeight()/(float)initmap.getWidth()*width);  //fit to the screen width
				// The reference bitmap is only needed for its size, so its memory is released at
				// once.
				initmap.recycle();
			}
			else{
				initmap = BitmapFactory.decodeResource(getResources(), mImageIds[0]);	//reference painting: sunset
				height = couverture.ScreenW;
				// Otherwise the height comes from couverture.ScreenW, and the width follows
				// sunset's proportions.
				width = (int) ((float)initmap.getWidth()/(float)initmap.getHeight()*height);  //fit the height to the screen width
				initmap.recycle();
				}
		
		g= (Gallery) findViewById(R.id.gallery);
        g.setAdapter(new ImageAdapter(this));
        g.setSelection(No_painting);
        g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
            	No_painting=position;
            	RelativeLayout rl=(RelativeLayout)findViewById(R.id.toolsbar);
            	rl.setVisibility(RelativeLayout.VISIBLE);
            	startActivity(new Intent(MyGallery.this, ZoomImg.class));
            }
        });
        
        g.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
            	// Any drag hides the toolbar; a tap on an item shows it again.
            	if(event.getAction() == MotionEvent.ACTION_MOVE)
            	{
            	RelativeLayout rl=(RelativeLayout)findViewById(R.id.toolsbar);
            	rl.setVisibility(RelativeLayout.INVISIBLE);
            	}
            	// Returning false lets the Gallery still handle the touch, so hiding the toolbar
            	// does not stop scrolling or item clicks.
            	return false;
			}});
       

        next_bt =(ImageButton)findViewById(R.id.next_bt);
         next_bt.setOnClickListener( new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				// With 11 images the last index is 10. Next on 10 sets chapter 5 and replaces the
 				// gallery with Tuto's first tutorial.
 				if(No_painting < mImageIds.length -1)
 				{No_painting++;
 				 g.setSelection(No_painting);
 				
 				}	
 				else
 				{
 					if(No_painting == mImageIds.length -1)
 					{
 						Index.No_chapitre = 5;
 					      startActivity(new Intent(MyGallery.this, Tuto.class));
 			               finish();
 					}
 				}
 			}
 		});
        prev_bt =(ImageButton)findViewById(R.id.previous_bt);
          prev_bt.setOnClickListener( new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				if(No_painting == 0)
  				{         Index.No_chapitre = Index.CONTENTSUM;
  					      startActivity(new Intent(MyGallery.this, Content.class));
  			           }
  				else{
  					if(No_painting > 0)
 				{No_painting--;
 				g.setSelection(No_painting);
 				
 				}	}
  			}
  		});
          ImageButton index_bt =(ImageButton)findViewById(R.id.index_bt);
          index_bt.setOnClickListener( new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 					finish();
 					
 			}
 		});
         ImageButton magicdoodle_bt =(ImageButton)findViewById(R.id.magicdoodle_bt);
         magicdoodle_bt.setOnClickListener( new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 					String url = "http://artist-blog.example/"; // web address
 					Uri uri = Uri.parse(url); 
 					Intent i = new Intent (Intent.ACTION_VIEW, uri);
 					startActivity(i); 
 					
 			}
 		});


	}
	
	 public class ImageAdapter extends BaseAdapter {
	        int mGalleryItemBackground;
	        private Context mContext;


	        public ImageAdapter(Context c) {
	            mContext = c;
	            // Reads the theme's gallery item background.
	            TypedArray attr = obtainStyledAttributes(R.styleable.Gallery);
	            // Falls back to 0 when the theme does not define the attribute.
	            mGalleryItemBackground = attr.getResourceId(
	                    R.styleable.Gallery_android_galleryItemBackground, 0);
	            attr.recycle();
	        }
	        

	        public int getCount() {
	            return mImageIds.length;
	        }

	        public Object getItem(int position) {
	            return position;
	        }

	        public long getItemId(int position) {
	            return position;
	        }

	        /**
	         * Builds a new ImageView for each position, scaled to fit inside the shared
	         * width-by-height cell computed in onCreate.
	         */
	        public View getView(int position, View convertView, ViewGroup parent) {
	            ImageView i = new ImageView(mContext);
	            i.setImageResource(mImageIds[position]);
	            i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
           
	            i.setLayoutParams(new Gallery.LayoutParams(width, height));
	            return i;}
	        
	public float getScale(boolean focused, int offset) {
	            // Halves the scale for each step away from the centre: offset 0 gives 1, 1 gives
	            // 0.5, and 2 gives 0.25.
	            return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
	        }
	 }
}
