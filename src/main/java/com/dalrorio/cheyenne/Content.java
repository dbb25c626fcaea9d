/*
 * Displays one text chapter, taking its title and body from the shared Index.No_chapitre, and
 * moves between chapters by changing that number and relaunching itself. Next and previous each
 * start a fresh Content and finish the current one, so the new instance reads the updated chapter
 * in onCreate. Past the last text chapter, next hands over to MyGallery.
 */
package com.dalrorio.cheyenne;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Content extends Activity {
	
	 static    protected final String RelativeLayout = null;
	  private TextView titretext;
	  private TextView contenttext;
	  private ImageButton next_bt;
	  private ImageButton prev_bt;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content);
        
    	// The views must be found before settitle and setcontent run, because both write straight
    	// into them.
    	titretext =(TextView)findViewById(R.id.titretext);
        settitle();
        contenttext =(TextView)findViewById(R.id.contenttext);
        setcontent();
        
        next_bt =(ImageButton)findViewById(R.id.next_bt);
        next_bt.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chapter number is raised first: values up to CONTENTSUM (3) reload this
				// screen, and 4, reached from chapter 3, opens the gallery instead.
				Index.No_chapitre++;
				if(Index.No_chapitre <= Index.CONTENTSUM )
				{
				startActivity(new Intent(Content.this, Content.class));
	             finish();
				}
				else{
					if(Index.No_chapitre == 4)
					{
						startActivity(new Intent(Content.this, MyGallery.class));
			             finish();
					}
				}
					setprevvis();	
			}
		});
        prev_bt =(ImageButton)findViewById(R.id.previous_bt);
       // The previous button is hidden on chapter 1, since there is nothing before it to go back
       // to.
       if(Index.No_chapitre >= 2 ){prev_bt.setVisibility(View.VISIBLE);}
       else
       {prev_bt.setVisibility(View.INVISIBLE);}
        prev_bt.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			if(Index.No_chapitre >= 2)
				{
				Index.No_chapitre--;
				startActivity(new Intent(Content.this, Content.class));
	            finish();
				}
				setprevvis();
				
			}
		});
       ImageButton index_bt =(ImageButton)findViewById(R.id.index_bt);
        index_bt.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Ending this activity returns to the one beneath it, which is Index when
					// Content was opened from there.
					finish();
					
			}
		});
        ImageButton magicdoodle_bt =(ImageButton)findViewById(R.id.magicdoodle_bt);
        magicdoodle_bt.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					String url = "http://artist-blog.example"; // web address
					Uri uri = Uri.parse(url); 
					// ACTION_VIEW passes the address to whatever app is registered to open it.
					Intent i = new Intent (Intent.ACTION_VIEW, uri);
					startActivity(i); 
					
			}
		});
    }
    
    public void settitle()
    {
    	switch(Index. No_chapitre)
    	{
    	case 1:titretext.setText("Mobile Painting");break;
    	case 2:titretext.setText("ROSALIND");break;
    	// This title is longer than the others, so its text size is cut to 13 sp to fit.
    	case 3:titretext.setText("Rosalind complete interview, talking about her art, pratice and inspiration:");
    		titretext.setTextSize(13.0f);
    		break;
    		
    	}
    }
	public void setcontent()
	{
		switch (Index.No_chapitre)
		{
		case 1:contenttext.setText(getResources().getString(R.string.forward));break;
		case 2:contenttext.setText(getResources().getString(R.string.artistintro));break;
		case 3:contenttext.setText(getResources().getString(R.string.interviewtext));break;
		}
	}
	
	public void setprevvis()
			
	{
		if(Index.No_chapitre == 1)
				{prev_bt.setVisibility(View.INVISIBLE);}
		else
		{prev_bt.setVisibility(View.VISIBLE);}

	}
	  
	
}
