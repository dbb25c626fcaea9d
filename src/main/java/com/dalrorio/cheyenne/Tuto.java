/*
 * Shows one of three four-step tutorials, picked by Index.No_chapitre 5, 6 or 7, where each step
 * is an image with a caption and a zoom button. The four slots of views are found by resource name
 * and filled by setcontent with downsampled bitmaps. imgzoom switches a slot between full and
 * reduced resolution, and iszoomIn tracks the state of each slot. Next and previous change the
 * shared chapter and relaunch Tuto, falling back to MyGallery when stepping back past chapter 5.
 */
package com.dalrorio.cheyenne;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Tuto extends Activity{
	private TextView titletext;
	private ImageView[] img = new ImageView[4];
	private TextView[] imgtext = new TextView[4];
	private ImageButton[] zoombt = new ImageButton[4];
	private ImageButton next_bt;
	private ImageButton prev_bt;
	//Zoom sets
	private boolean[] iszoomIn = new boolean[4];
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuto);
		

		int i_tuto = 0;
		for(i_tuto=0;i_tuto < 4;i_tuto ++ )
		{
			// Every slot starts as true, meaning its first tap loads the full-resolution bitmap.
			iszoomIn[i_tuto]=true;
		// Ids are looked up by name with a 1-based suffix, so slot 0 maps to tutoimg1, imgtext1
		// and zoom_bt1.
		img[i_tuto]=(ImageView)findViewById(getResources().getIdentifier("tutoimg" + String. valueOf(i_tuto+1), "id", "com.dalrorio.cheyenne"));
		imgtext[i_tuto]=(TextView)findViewById(getResources().getIdentifier("imgtext" + String. valueOf(i_tuto+1), "id", "com.dalrorio.cheyenne"));
		zoombt[i_tuto]=(ImageButton)findViewById(getResources().getIdentifier("zoom_bt" + String. valueOf(i_tuto+1), "id", "com.dalrorio.cheyenne"));
		}
		titletext=(TextView)findViewById(R.id.tutotitletext);
		setcontent();
		
		
		for(i_tuto=0;i_tuto < 4;i_tuto ++ )
				{
			img[i_tuto].setOnClickListener( new View.OnClickListener()
			{	public void onClick(View v) {
				// The same listener code serves all four images, so the slot is found by matching
				// the clicked view's id against the array.
				int idx; for(idx=0;idx<4;idx++){ if(v.getId() == img[idx].getId()) break;} 
				imgzoom(idx);
		
			}});
			
			zoombt[i_tuto].setOnClickListener( new View.OnClickListener()
			{	public void onClick(View v) {
				// The zoom buttons use the same lookup, so an image and its button toggle the same
				// slot.
				int idx; for(idx=0;idx<4;idx++){ if(v.getId() == zoombt[idx].getId()) break;} 
				imgzoom(idx);}});
				}
		
        next_bt =(ImageButton)findViewById(R.id.next_bt);
        // Next is hidden on the last tutorial, chapter 7 (CHAPITRESUM).
        if(Index.No_chapitre < Index.CHAPITRESUM )  
        next_bt.setVisibility(ImageButton.VISIBLE);
        else
        next_bt.setVisibility(ImageButton.INVISIBLE);
        next_bt.setOnClickListener( new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				// The new instance reads the raised chapter in onCreate, and finishing this one
 				// keeps Tuto screens from piling up on the back stack.
 				Index.No_chapitre++;
 					startActivity(new Intent(Tuto.this, Tuto.class));
 			        finish();
 			}
 		});
        prev_bt =(ImageButton)findViewById(R.id.previous_bt);
          prev_bt.setOnClickListener( new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				Index.No_chapitre--;
  				// From chapter 6 or 7 the previous tutorial is reloaded. From 5 the count drops to
  				// 4 and the gallery opens.
  				if(Index.No_chapitre >= 5)
  					startActivity(new Intent(Tuto.this, Tuto.class));
  				else
  					startActivity(new Intent(Tuto.this, MyGallery.class));
  				finish();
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
	
	public void setcontent()
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// An inSampleSize of 3 makes the decoder return a reduced bitmap rather than the full
		// image.
		opt.inSampleSize=3;
		switch (Index.No_chapitre)
		{
		case 5: titletext.setText(getResources().getString(R.string.titletuto1));
			    imgtext[0].setText(getResources().getString(R.string.text1tuto1));
			    imgtext[1].setText(getResources().getString(R.string.text2tuto1));
			    
			    imgtext[2].setText(getResources().getString(R.string.text3tuto1));
			    
			    imgtext[3].setText(getResources().getString(R.string.text4tuto1));
			    img[0].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.cube_step_1,opt));
			    img[1].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.cube_step_2,opt));
			    img[2].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.cube_step_3,opt));
				img[3].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.cube_step_4,opt));
				// Slot 3 is shown explicitly here, while chapter 7, which has only three steps,
				// hides it.
				img[3].setVisibility(ImageView.VISIBLE);
				zoombt[3].setVisibility(ImageButton.VISIBLE);
			break;
			
			
		case 6: titletext.setText(getResources().getString(R.string.titletuto2));
				imgtext[0].setText(getResources().getString(R.string.text1tuto2));
				imgtext[1].setText(getResources().getString(R.string.text2tuto2));
				imgtext[2].setText(getResources().getString(R.string.text3tuto2));
				imgtext[3].setText(getResources().getString(R.string.text4tuto2));
		        img[0].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sphere_1,opt));
		        img[1].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sphere_2,opt));
		        img[2].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sphere_3,opt));
		        img[3].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sphere_4,opt));
		        img[3].setVisibility(ImageView.VISIBLE);
				zoombt[3].setVisibility(ImageView.VISIBLE);
			break;
			
				
		case 7: titletext.setText(getResources().getString(R.string.titletuto3));
				imgtext[0].setText(getResources().getString(R.string.text1tuto3));
				imgtext[1].setText(getResources().getString(R.string.text2tuto3));
				imgtext[2].setText(getResources().getString(R.string.text3tuto3));
				imgtext[3].setText(getResources().getString(R.string.text4tuto3));
		        img[0].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_1,opt));
		        img[1].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_2,opt));
		        img[2].setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_3,opt));
		        img[3].setVisibility(ImageView.INVISIBLE);
		        zoombt[3].setVisibility(ImageView.INVISIBLE);
			break;
			}
		}
	
    private void imgzoom(int i_img)
    {Bitmap btmbtn = null;
	BitmapFactory.Options opt = new BitmapFactory.Options();
	// When iszoomIn is true the image is decoded at full size (sample 1) and the flag is cleared.
	// Otherwise it is decoded at sample 3 again and the flag is set.
	if(iszoomIn[i_img]){opt.inSampleSize=1;iszoomIn[i_img]=false;}
	else{opt.inSampleSize=3; iszoomIn[i_img]=true;}

	  switch (Index.No_chapitre)
	  { case 5:{
	  // The drawable name is rebuilt from the slot to match what setcontent loaded: slot 2 in
	  // chapter 5 gives cube_step_3.
	  btmbtn = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("cube_step_"+String. valueOf(i_img+1), "drawable", "com.dalrorio.cheyenne"),opt);
	   }break;
	         case 6:{
	  btmbtn = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("sphere_"+String. valueOf(i_img+1), "drawable", "com.dalrorio.cheyenne"),opt);
	         }break;
	         case 7: {	 
	  btmbtn = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("flower_"+String. valueOf(i_img+1), "drawable", "com.dalrorio.cheyenne"),opt);
	  }break;
	  }
	  // btmbtn is only assigned for chapters 5 to 7.
	  img[i_img].setImageBitmap(btmbtn);
	  }
}
