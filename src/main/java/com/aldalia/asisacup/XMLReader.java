package com.aldalia.asisacup;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lists the programme entries in the remote XML whose id equals the "item" extra from Channels.
 */
public class XMLReader extends ListActivity{
	// All static variables
	static final String URL = "http://www.tvguide-host.example/wp-content/uploads/tv_details.xml";
	// XML node keys
  static final String KEY_ITEM = "item"; // parent node
  static final String KEY_ID = "id";
       
  static final String KEY_DESC = "description";
  static final String KEY_TITLE = "title";
  static final String KEY_URL = "url";
    
  @Override
  public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.main2);
       
       ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
       final ArrayList<HashMap<String, String>> menuItems2 = new ArrayList<HashMap<String, String>>();
       
       StartAppAd.showSlider(this);
       final XMLParser parser = new XMLParser();
       // Android refuses network access on the main thread, so the download runs on its own thread;
       // onCreate waits for it, and the list is filled only after the whole document has been read.
       FutureTask<String> download = new FutureTask<String>(new Callable<String>() {
           @Override
           public String call() {
               return parser.getXmlFromUrl(URL); // getting XML from URL
           }
       });
       new Thread(download).start();
       String xml;
       try {
           xml = download.get();
       } catch (Exception ex) {
           throw new RuntimeException(ex);
       }
       Document doc = parser.getDomElement(xml); // getting DOM element
        
       // Each <item> element is one entry; the KEY_ constants name its child tags.
       NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        
       // looping through all item nodes <item>
       for (int i = 0; i < nl.getLength(); i++) {
           // creating new HashMap
           HashMap<String, String> map = new HashMap<String, String>();
           Element e = (Element) nl.item(i);
           // adding each child node to HashMap key => value
           map.put(KEY_ID, parser.getValue(e, KEY_ID));
           map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
           map.put(KEY_URL, parser.getValue(e, KEY_URL));
           map.put(KEY_DESC, parser.getValue(e, KEY_DESC));

           // adding HashList to ArrayList
           menuItems.add(map);
       }
       
       // looping through all item nodes <item>
       for (int i = 0; i < nl.getLength(); i++) {
           // creating new HashMap
           HashMap<String, String> map = new HashMap<String, String>();
           Element e = (Element) nl.item(i);
           // adding each child node to HashMap key => value
           map.put(KEY_ID, parser.getValue(e, KEY_ID));
            // Exact string match: with "312" as the extra, only items whose id is "312" are kept,
            // and with no match the list stays empty.
            if(parser.getValue(e, KEY_ID).equals(getIntent().getExtras().getString("item")))
            {
            	map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
                map.put(KEY_URL, parser.getValue(e, KEY_URL));
                map.put(KEY_DESC, parser.getValue(e, KEY_DESC));
            	 // adding HashList to ArrayList
                menuItems2.add(map);
            }
       }
			String MY_AD_UNIT_ID=getApplication().getResources().getString(R.string.admobID); 
			// Look up the AdView as a resource and load a request.
			AdView adView = this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice(MY_AD_UNIT_ID)
			.build();
			adView.loadAd(adRequest);
       
       // Adding menuItems2 to ListView
       ListAdapter adapter = new SimpleAdapter(this, menuItems2,
             R.layout.list_row,
                 new String[] { KEY_TITLE, KEY_DESC, KEY_URL }, new int[] {
                         R.id.title,R.id.desciption, R.id.cost });
  
       setListAdapter(adapter);
          
       // getting the ListView
       ListView lv = getListView();
          
       // listening to single listitem click
       lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                long arg3) {
            // getting values from selected ListItem
            Intent in = new Intent(XMLReader.this,Details.class);
            
            // pos indexes menuItems2, the same list the adapter shows. Details displays the url
            // field under "Day" and the description under "Time".
            in.putExtra("title", menuItems2.get(pos).get(KEY_TITLE));
            in.putExtra("day", menuItems2.get(pos).get(KEY_URL));
            in.putExtra("time", menuItems2.get(pos).get(KEY_DESC));
            startActivity(in);
           
        }
      });
       
  }


	/**
	 * Same signature as TokenListener's method; the body does nothing.
	 */
	public void onTaskCompleteString(int obj, String str) {
		
		
	}
}
