/*
 * Lists six chapter buttons. A tap stores the chosen chapter in the static No_chapitre, which
 * Content, MyGallery and Tuto read, then opens the matching screen.
 */
package com.dalrorio.cheyenne;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Index extends Activity{

	/**
	 * Shared chapter cursor: 0 leads to couverture, 1 to 3 to Content, 4 to MyGallery, and 5 to 7
	 * to Tuto.
	 */
	public static int No_chapitre = 1;
	public static int CONTENTSUM = 3;
	public static int CHAPITRESUM = 7;
	
	private Button[] chp_bt = new Button [6];
	private int No;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);
		
		for(No =0;No<6;No++ )
		{
			// Buttons are looked up by name, "chp0" to "chp5", so chp_bt[n] stands for chapter n.
			chp_bt[No]=(Button)findViewById(getResources().getIdentifier("chp" + String. valueOf(No), "id", "com.dalrorio.cheyenne"));
		}
		for(No=0;No<6;No++)
		{
		chp_bt[No].setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == chp_bt[0].getId()) No_chapitre = 0;
				else if(v.getId() == chp_bt[1].getId()) No_chapitre = 1; 
				     else if(v.getId() == chp_bt[2].getId()) No_chapitre = 2; 
				     	 else if(v.getId() == chp_bt[3].getId()) No_chapitre = 3; 
				     	 	else if(v.getId() == chp_bt[4].getId()) No_chapitre = 4; 
				     	 		else if(v.getId() == chp_bt[5].getId()) No_chapitre = 5; 
				
				chp_bt[No_chapitre].setTextColor(0xff340066);
						 // Shifting by one puts chapter 0 at case -1, the only case where Index
						 // also finishes itself. The other cases leave Index on the back stack.
						 switch(No_chapitre-1)
				{
				case -1:startActivity(new Intent(Index.this, couverture.class));
					finish();break;
				case 0:startActivity(new Intent(Index.this, Content.class));break;
				case 1:startActivity(new Intent(Index.this, Content.class));break;
				case 2:startActivity(new Intent(Index.this, Content.class));break;
				case 3:startActivity(new Intent(Index.this, MyGallery.class));break;
				case 4:startActivity(new Intent(Index.this, Tuto.class));break;
				}
				
			}
		});}
	}
}
