/*
 * Shows the channel names of one category, picked by the integer extra "num" (0 to 8), and opens
 * the programme list for a tapped channel. onCreate loads nine string arrays from resources and
 * attaches a CustomAdaptor for the array matching num. Each row's icon and background also come
 * from num, read by the inner adapter. A tap starts XMLReader with an "item" id made of num and
 * the row position. It also loads a banner and an interstitial ad, and passes pause, resume and
 * back events on to StartAppAd.
 */
package com.aldalia.asisacup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class Channels extends Activity{
	/**
	 * One array of display names per category, filled in onCreate; the order inside each array
	 * fixes the row position that becomes part of the item id.
	 */
	String[] relgious,sports,entert,news,music,movies,health,cartoon,document;
	/**
	 * Set in onCreate before the adapter is attached, and read later by CustomAdaptor.getView to
	 * pick each row's icon.
	 */
	int num;
	InterstitialAd interstitial;
	StartAppAd startAppAd;
	/**
	 * Nine backgrounds, one per category 0 to 8, used in pairs: categories 0 and 1 get r1, 2 and 3
	 * get r2, 4 and 5 get r3, 6 and 7 get r1 again, and 8 gets r2.
	 */
	int bgs[]={R.drawable.r1,R.drawable.r1,R.drawable.r2,
			   R.drawable.r2,R.drawable.r3,R.drawable.r3,
			   R.drawable.r1,R.drawable.r1,R.drawable.r2};
	/**
	 * Indexed by num, not by row; only category 1 gets a different icon from the rest.
	 */
	int icons[]={R.drawable.icon,R.drawable.common_signin_btn_icon_dark,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon};
	int index = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Kept in a field so that onPause, onResume and onBackPressed can forward to the same
		// instance.
		startAppAd = new StartAppAd(getApplicationContext());
		StartAppAd.showSlider(this);
	
		relgious=getResources().getStringArray(R.array.Relgious);
		sports=getResources().getStringArray(R.array.Sports);
		entert=getResources().getStringArray(R.array.Entertainment);
		news=getResources().getStringArray(R.array.News);
		music=getResources().getStringArray(R.array.Music);
		movies=getResources().getStringArray(R.array.Movies);
		health=getResources().getStringArray(R.array.Health);
		cartoon=getResources().getStringArray(R.array.Cartoon);
		document=getResources().getStringArray(R.array.Documentory);
		
		ListView list=findViewById(R.id.list);
		Bundle bnd=getIntent().getExtras();
		// A value outside 0 to 8 matches no case, so no adapter is attached and the list stays
		// empty.
		num=bnd.getInt("num");
		switch(num)
		{
			case 0:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), relgious));
				break;
			case 1:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), sports));
				break;
			case 2:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), entert));
				break;
			case 3:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), news));
				break;
			case 4:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), music));
				break;
			case 5:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), movies));
				break;
			case 6:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), health));
				break;
			case 7:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), cartoon));
				break;
			case 8:
				list.setAdapter(new CustomAdaptor(getApplicationContext(), document));
				break;
		}
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// For num 3 and position 12, the extra is "3" + 12 = "312"; XMLReader shows only
				// the items whose id equals this string.
				Intent i=new Intent(Channels.this, XMLReader.class);
				// item id is the category number followed by the row position
				i.putExtra("item", String.valueOf(getIntent().getExtras().getInt("num")) + position);
				startActivity(i);
				
			}
		});
		
		String MY_AD_UNIT_ID=getResources().getString(R.string.admobID); 
		String MY_INTERSTITIAL_ID=getResources().getString(R.string.interstitialID); 
		// Look up the AdView as a resource and load a request.
		AdView adView = this.findViewById(R.id.adView);
		// The banner request marks the emulator as a test device; the interstitial request below
		// has no test devices.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(MY_AD_UNIT_ID)
		.build();
		adView.loadAd(adRequest);
		
//		Interstitial Ads
		adRequest = new AdRequest.Builder().build();
		interstitial = new InterstitialAd(Channels.this); 
		interstitial.setAdUnitId(MY_INTERSTITIAL_ID);   
		interstitial.loadAd(adRequest);   
		// The listener shows the interstitial as soon as it finishes loading, so it appears over
		// the list each time this activity is created; failure and open callbacks do nothing.
		interstitial.setAdListener(new AdListener() {        
		public void onAdLoaded() {        
		    if (interstitial.isLoaded()) {                    
		        interstitial.show();                    
		    }            
		}    
		public void onAdFailedToLoad(int i) {    }    
		public void onAdOpened() {    } 
		});

		
	}
	/**
	 * Non-static inner class, so getView can read the outer num, icons, bgs and getIntent.
	 */
	public class CustomAdaptor extends ArrayAdapter<String>
	{
		private final Context context;
		private final String[] names;
		public CustomAdaptor(Context context,String[] names) {
			// Passing names to super makes the adapter's count names.length, which keeps position
			// inside the array in getView.
			super(context, R.layout.list_row, names);
			this.context=context;
			this.names=names;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflate=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call and convertView is not reused.
			View rowView=inflate.inflate(R.layout.list_row, null);
			TextView titleText=rowView.findViewById(R.id.title);
			ImageView icon =rowView.findViewById(R.id.list_image);
			icon.setImageResource(icons[num]); 
			titleText.setText(names[position]);
			// Reads num again from the intent extras, which gives the same value as the num field.
			rowView.setBackgroundResource(bgs[getIntent().getExtras().getInt("num")]);
			return rowView;
		}
	}

	@Override
	public void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}
	@Override
	public void onResume() {
	    super.onResume();
	    startAppAd.onResume();
	}
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
	    // StartAppAd is called before super, because super.onBackPressed finishes the activity.
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	}
	
}
