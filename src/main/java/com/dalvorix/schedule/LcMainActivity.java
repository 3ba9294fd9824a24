/*
 * Home screen with three tappable text items, each sending a fixed set of three strings to
 * ClassesActivity through _openClasses. onCreate inflates the layout, binds the views and attaches
 * the click listeners.
 */
package com.dalvorix.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LcMainActivity extends AppCompatActivity {
	
	/**
	 * One Intent is reused for every click, and each call sets the same three keys again, so the
	 * new values replace the previous click's extras.
	 */
	private Intent move = new Intent();
	
	private TextView table;
	private TextView schedule1;
	private TextView schedule2;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.lcmain);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		table = findViewById(R.id.table);
		schedule1 = findViewById(R.id.schedule1);
		schedule2 = findViewById(R.id.schedule2);
		
		table.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The schedule items pass the range as id and "Schedules" as class, while the
				// table item passes the heading as id and the range as class, so the two header
				// fields are swapped between the two kinds.
				_openClasses("table", "Tables", "Table 1 - Table 6");
			}
		});
		schedule1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_openClasses("schedule1", "000 - 599", "Schedules");
			}
		});
		schedule2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_openClasses("schedule2", "600 - 999", "Schedules");
			}
		});
	}
	
	private void initializeLogic() {
	}
	
	public void _openClasses(final String _status, final String _id, final String _class) {
		// ClassesActivity picks its list from "status" and shows "id" and "class" in its header.
		move.setClass(getApplicationContext(), ClassesActivity.class);
		move.putExtra("status", _status);
		move.putExtra("id", _id);
		move.putExtra("class", _class);
		startActivity(move);
	}
	
}
