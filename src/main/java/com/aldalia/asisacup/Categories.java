/*
 * Fills a one-line-per-row list from the categories string array and turns a tap into a start of
 * Channels, asking InterNetConnection anew on each tap; without a connection it shows the
 * no_connection toast and starts nothing.
 */
package com.aldalia.asisacup;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

/**
 * The launcher: lists the nine categories in the order of Channels' switch and opens Channels with
 * the tapped position as "num", when there is a connection.
 */
public class Categories extends ListActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.categories)));
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if(new InterNetConnection(this).hasConnection())
		{
			Intent i=new Intent(Categories.this, Channels.class);
			// position is zero-based: the fourth row sends 3, which the tests expect Channels to
			// read as the News category.
			i.putExtra("num", position);
			startActivity(i);
		}
		else
		{
			Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show();
		}
	}
}
