/*
 * Shows one group of classification entries as a two-column grid and opens the chosen entry's PDF.
 * onCreate inflates the layout, looks up the views in initialize, then initializeLogic fills the
 * header from the "id" and "class" extras and calls _others. _others picks a hard-coded entry list
 * by the "status" extra, stores it in listmap and attaches Gridview1Adapter. A grid tap reads the
 * same listmap by position and passes that row's "pdf" value to ViewpdfActivity. onStart attaches
 * a StartApp banner each time the activity becomes visible, and onBackPressed shows a StartApp ad
 * before closing with a fade.
 */
package com.dalvorix.schedule;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ClassesActivity extends AppCompatActivity {
	
	
	private String preface_string = "";
	private String outline_string = "";
	private String text_string = "";
	private double size = 0;
	private String FONT = "";
	
	/**
	 * Scratch reference used only while building rows. _others points it at a fresh HashMap before
	 * each entry because listmap keeps the reference itself, so refilling one map would leave
	 * every row showing the last entry's values.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<String> classlist = new ArrayList<>();
	
	/**
	 * Rows backing the grid, each with the keys "id", "class" and "pdf". The adapter and the click
	 * handler both index it by grid position, so its order is the display order.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * One Intent is reused for every grid tap. setClass and putExtra overwrite the previous target
	 * and "pdf" value each time.
	 */
	private Intent move = new Intent();
	
	private LinearLayout linear1;
	private ImageView imageview1;
	private LinearLayout linear2;
	private TextView context;
	private RelativeLayout linear3;
	private LinearLayout banner;
	private TextView id;
	private TextView classes;
	private GridView gridview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.classes);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		imageview1 = findViewById(R.id.imageview1);
		linear2 = findViewById(R.id.linear2);
		context = findViewById(R.id.context);
		linear3 = findViewById(R.id.linear3);
		banner = findViewById(R.id.banner);
		id = findViewById(R.id.id);
		classes = findViewById(R.id.classes);
		gridview1 = findViewById(R.id.gridview1);
		
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				move.setClass(getApplicationContext(), ViewpdfActivity.class);
				// A position maps straight to a listmap row because the adapter draws the same
				// list in order. For example, the first cell under "schedule1" sends "000.pdf".
				move.putExtra("pdf", listmap.get(_position).get("pdf").toString());
				startActivity(move);
			}
		});
	}
	
	private void initializeLogic() {
		// This runs in onCreate, so the SDK is set up before onStart adds the banner and before
		// onBackPressed requests an ad.
		StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID", false);
		id.setText(getIntent().getStringExtra("id"));
		classes.setText(getIntent().getStringExtra("class"));
		// Fills listmap and attaches the adapter. It appends rather than replaces, so it must run
		// only once per activity instance, as it does here from onCreate.
		_others();
		// Rounds the header card to radius 10 with elevation 5 on a white fill. The ripple flag is
		// false, so no touch listener is attached.
		_CardStyle(linear3, 5, 10, "#FFFFFF", false);
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setOverScrollMode(gridview1.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// super is not called; the activity closes itself through finish after requesting the ad,
		// and the fade is applied to that closing transition.
		StartAppAd.showAd(this); 
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	@Override
	public void onStart() {
		super.onStart();
			// The container stays hidden until an ad is received, so no empty strip is shown when
			// no ad arrives. onStart runs again each time the activity becomes visible, so the
			// previous banner is removed before the new one is added.
			banner.setVisibility(View.GONE);
	
	Banner startAppBanner = new Banner(this);
// The banner spans the container's full width and takes its own content height.
ViewGroup.LayoutParams bannerParameters =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
startAppBanner.setLayoutParams(bannerParameters);

banner.removeAllViews();
banner.addView(startAppBanner);
		// Only onReceiveAd acts. A failed load leaves the container GONE as set above, and clicks
		// and impressions are ignored.
		startAppBanner.setBannerListener(new BannerListener() {
			@Override
			public void onReceiveAd(View arg0) {
				banner.setVisibility(View.VISIBLE);   
			}
			
			@Override
			public void onFailedToReceiveAd(View arg0) {   
			}
			
			@Override
			public void onClick(View arg0) {
			}
			
			@Override
			public void onImpression(View arg0) {
			}
		});
	}
	
	
	/**
	 * Gives _view a solid rounded background and, on API 21 and later where setElevation exists, a
	 * shadow elevation. Both numbers are cast to int, so 10.7 becomes 10. _color goes through
	 * Color.parseColor, so it must be a form that method accepts, such as "#FFFFFF".
	 */
	public void _CardStyle(final View _view, final double _elevation, final double _roundedCorners, final String _color, final boolean _ripple) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_roundedCorners);
		_view.setBackground(gd);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_view.setElevation((int)_elevation);
		}
		if (_ripple) {
			// Shrinks the view slightly while pressed and restores it on release
			_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The press and release animations each last 100 ms.
				final int duration = 100;
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN : 
					{
						// Each animator gets only an end value, so it starts from the view's
						// current scale. A quick release in the middle of the shrink therefore
						// animates back to 1 from wherever the shrink had reached.
						ObjectAnimator oa = new ObjectAnimator();
						oa.setTarget(_view);
						oa.setPropertyName("scaleX");
						oa.setFloatValues(0.9f);
						oa.setDuration(duration);
						oa.start();
						ObjectAnimator oa1 = new ObjectAnimator();
						oa1.setTarget(_view);
						oa1.setPropertyName("scaleY");
						oa1.setFloatValues(0.9f);
						oa1.setDuration(duration);
						oa1.start();
					}
					break;
					case MotionEvent.ACTION_UP : 
					{
						ObjectAnimator oa = new ObjectAnimator();
						oa.setTarget(_view);
						oa.setPropertyName("scaleX");
						oa.setFloatValues(1f);
						oa.setDuration(duration);
						oa.start();
						ObjectAnimator oa1 = new ObjectAnimator();
						oa1.setTarget(_view);
						oa1.setPropertyName("scaleY");
						oa1.setFloatValues(1f);
						oa1.setDuration(duration);
						oa1.start();
					}
					break;
					case MotionEvent.ACTION_MOVE : 
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own press and click
				// handling still runs.
				return false;
			}
		});
		}
	}
	
	
	/**
	 * Chooses rows by the "status" extra: "table" adds six tables, "schedule1" adds the six ranges
	 * from 000 to 599, and "schedule2" adds the four ranges from 600 to 999. Any other value adds
	 * nothing, and the grid stays empty. The extra must be present, since equals is called on it.
	 */
	public void _others() {
		if (getIntent().getStringExtra("status").equals("table")) {
			map = new HashMap<>();
			map.put("id", "Table 1");
			map.put("pdf", "1.pdf");
			map.put("class", "Standard Subdivision");
			listmap.add(map);
			map = new HashMap<>();
			map.put("id", "Table 2");
			map.put("pdf", "2.pdf");
			map.put("class", "Geographic Areas, Historical Periods & Biography");
			listmap.add(map);
			map = new HashMap<>();
			map.put("id", "Table 3");
			map.put("pdf", "3.pdf");
			map.put("class", "Subdivision for Arts, for Individual Literature, for Specific Literary Forms");
			listmap.add(map);
			map = new HashMap<>();
			map.put("id", "Table 4");
			map.put("pdf", "4.pdf");
			map.put("class", "Subdivisions of Individual Languages and Language Families");
			listmap.add(map);
			map = new HashMap<>();
			map.put("id", "Table 5");
			map.put("pdf", "5.pdf");
			map.put("class", "Ethnic and National Groups");
			listmap.add(map);
			map = new HashMap<>();
			map.put("id", "Table 6");
			map.put("pdf", "6.pdf");
			map.put("class", "Languages");
			listmap.add(map);
			
			
		}
		else {
			if (getIntent().getStringExtra("status").equals("schedule1")) {
				map = new HashMap<>();
				map.put("id", "000 - 099");
				map.put("pdf", "000.pdf");
				map.put("class", "Computer Science, Information & General Works");
				listmap.add(map);
				map = new HashMap<>();
				map.put("id", "100 - 199");
				map.put("pdf", "100.pdf");
				map.put("class", "Philosophy and Psychology");
				listmap.add(map);
				map = new HashMap<>();
				map.put("id", "200 - 299");
				map.put("pdf", "200.pdf");
				map.put("class", "Religion");
				listmap.add(map);
				map = new HashMap<>();
				map.put("id", "300 - 399");
				map.put("pdf", "300.pdf");
				map.put("class", "Social Science");
				listmap.add(map);
				map = new HashMap<>();
				map.put("id", "400 - 499");
				map.put("pdf", "400.pdf");
				map.put("class", "Language");
				listmap.add(map);
				map = new HashMap<>();
				map.put("id", "500 - 599");
				map.put("pdf", "500.pdf");
				map.put("class", "Natural | Pure Science");
				listmap.add(map);
			}
			else {
				if (getIntent().getStringExtra("status").equals("schedule2")) {
					map = new HashMap<>();
					map.put("id", "600 - 699");
					map.put("pdf", "600.pdf");
					map.put("class", "Technology");
					listmap.add(map);
					map = new HashMap<>();
					map.put("id", "700 - 799");
					map.put("pdf", "700.pdf");
					map.put("class", "Arts & Recreation");
					listmap.add(map);
					map = new HashMap<>();
					map.put("id", "800 - 899");
					map.put("pdf", "800.pdf");
					map.put("class", "Literature");
					listmap.add(map);
					map = new HashMap<>();
					map.put("id", "900 - 999");
					map.put("pdf", "900.pdf");
					map.put("class", "History & Geography");
					listmap.add(map);
					
				}
			}
			
		}
		// Two stretched columns with 5 px gaps between cells. For example, the six "table" rows
		// fill three grid rows.
		gridview1.setAdapter(new Gridview1Adapter(listmap));
		gridview1.setNumColumns(2);
		gridview1.setVerticalSpacing(5);
		gridview1.setHorizontalSpacing(5);
		gridview1.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		
	}
	/**
	 * Adapter over a list of row maps. Item ids are simply the positions.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// Reuses a recycled row view when the grid offers one and inflates list only when it
			// does not. Inflating without a parent means the root layout params from the layout
			// file are not applied.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.list, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview3 = _view.findViewById(R.id.imageview3);
			final TextView id = _view.findViewById(R.id.id);
			final TextView title = _view.findViewById(R.id.title);
			
			// Reads listmap directly rather than _data. The two are the same list here because
			// _others passes listmap to the constructor.
			id.setText(listmap.get(_position).get("id").toString());
			title.setText(listmap.get(_position).get("class").toString());
			android.graphics.drawable.GradientDrawable linear1outline;
			// The anonymous subclass's getIns sets radius 5 and a white fill, then returns itself,
			// so the drawable is built in one expression. A new drawable is made each time a row
			// is bound.
			linear1outline = new android.graphics.drawable.GradientDrawable() { public android.graphics.drawable.GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } } .getIns(5, Color.WHITE); linear1.setBackground(linear1outline);
			linear1.setElevation(3);
			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Both ends are inclusive. For 1 and 6, nextInt(6) gives 0 to 5, and adding 1 gives 1 to
		// 6.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can also hold positions whose value is false, so only the true entries are
		// copied, with each key turned into a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels using the current display density. For
		// example, 10 at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
