/*
 * Shows the title, day and time of one programme, taken from the intent extras "title", "day" and
 * "time", each with a label in front. XMLReader fills these extras from an item's title, url and
 * description. It uses the same ad setup as Channels: a StartApp slider, a test-flagged banner,
 * and an interstitial that is shown as soon as it loads. Pause, resume and back events are passed
 * on to StartAppAd.
 */
package com.aldalia.asisacup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class Details extends Activity{
	StartAppAd startAppAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		startAppAd = new StartAppAd(getApplicationContext());
		StartAppAd.showSlider(this);
		
		TextView title=findViewById(R.id.textView1);
		TextView day=findViewById(R.id.textView2);
		TextView time=findViewById(R.id.textView3);
	
		// A missing extra makes getString return null, and the concatenation then shows "Title:
		// null".
		title.setText("Title: "+getIntent().getExtras().getString("title"));
		day.setText("Day: "+getIntent().getExtras().getString("day"));
		time.setText("Time: "+getIntent().getExtras().getString("time"));
		
		String MY_AD_UNIT_ID=getResources().getString(R.string.admobID); 
		String MY_INTERSTITIAL_ID=getResources().getString(R.string.interstitialID); 
		// Look up the AdView as a resource and load a request.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(MY_AD_UNIT_ID)
		.build();
		adView.loadAd(adRequest);
		
//		Interstitial Ads
		adRequest = new AdRequest.Builder().build();
		// Declared final so that the anonymous listener can refer to it in order to check and show
		// the ad.
		final InterstitialAd interstitial = new InterstitialAd(Details.this); 
		interstitial.setAdUnitId(MY_INTERSTITIAL_ID);   
		interstitial.loadAd(adRequest);   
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
	    // Called before super, which finishes the activity.
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	}
}
