/*
 * Runs a short splash screen that moves on to LcMainActivity after a fixed delay. initializeLogic
 * rounds two opposite corners of linear2 with _radius and starts _AnimInOneBlck on imageview1,
 * which slides it 100 px up with a bounce over 2.5 s. It also schedules a one-shot TimerTask for 3
 * s later. That task hops to the UI thread to start LcMainActivity, finish the splash and apply a
 * fade, while onDestroy cancels the Timer.
 */
package com.dalvorix.schedule;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * One Timer holds the single pending task, so cancelling it in onDestroy stops that task from
	 * running.
	 */
	private Timer _timer = new Timer();
	
	private Intent move = new Intent();
	private TimerTask time;
	/**
	 * Animator handed to _AnimInOneBlck, which sets its property, interpolator, target, values and
	 * duration on each call.
	 */
	private ObjectAnimator animate = new ObjectAnimator();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private ImageView imageview2;
	private ImageView imageview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		imageview2 = findViewById(R.id.imageview2);
		imageview1 = findViewById(R.id.imageview1);
	}
	
	private void initializeLogic() {
		// Radius 150 on the top-left and bottom-right corners, 0 on the other two.
		_radius(linear2, "#FFFFFF", 150, 150, 0, 0, 150, 150, 0, 0);
		// Code 2 selects translationY and code 5 a BounceInterpolator, so the image moves from 0
		// to -100 px, upward, over 2500 ms.
		_AnimInOneBlck(imageview1, 0, -100, 2500, 2, 5, animate);
		time = new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the Timer's own background thread, so the screen switch is
				// posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						move.setClass(getApplicationContext(), LcMainActivity.class);
						startActivity(move);
						finish();
						// Called right after startActivity and finish so that the switch fades
						// instead of using the default transition.
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				});
			}
		};
		_timer.schedule(time, 3000);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early must not open the next screen, and the Timer thread ends here.
		_timer.cancel();
	}
	
	
	/**
	 * The radii go to setCornerRadii as x,y pairs in the order top-left, top-right, bottom-right,
	 * bottom-left. Each is cast to int first, so fractions are dropped.
	 */
	public void _radius(final View _view, final String _color, final double _topLeftX, final double _topLeftY, final double _topRightX, final double _topRightY, final double _bottomRightX, final double _bottomRightY, final double _bottomLeftX, final double _bottomLeftY) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(_color));
		shape.setCornerRadii(new float[]{(int)_topLeftX,(int)_topLeftY,(int)_topRightX,(int)_topRightY,(int)_bottomRightX,(int)_bottomRightY,(int)_bottomLeftX,(int)_bottomLeftY});
		_view.setBackground(shape);
	}
	
	
	/**
	 * Maps numeric codes to settings. For the property, 0 and 3 give rotation, 1 translationX, 2
	 * translationY, 4 scaleX, 5 scaleY and 6 alpha. For the interpolator, 0, 1 and 4 give linear,
	 * 2 accelerate, 3 decelerate and 5 bounce. A code outside these leaves whatever the animator
	 * had before. Start and end are applied as floats, and the duration is applied in milliseconds
	 * after an int cast.
	 */
	public void _AnimInOneBlck(final View _v, final double _startValue, final double _endValue, final double _duration, final double _properties, final double _interpolators, final ObjectAnimator _animator) {
		if (_properties == 0) {
			_animator.setPropertyName("rotation");
		}
		if (_properties == 1) {
			_animator.setPropertyName("translationX");
		}
		if (_properties == 2) {
			_animator.setPropertyName("translationY");
		}
		if (_properties == 3) {
			_animator.setPropertyName("rotation");
		}
		if (_properties == 4) {
			_animator.setPropertyName("scaleX");
		}
		if (_properties == 5) {
			_animator.setPropertyName("scaleY");
		}
		if (_properties == 6) {
			_animator.setPropertyName("alpha");
		}
		if (_interpolators == 0) {
			_animator.setInterpolator(new LinearInterpolator());
		}
		if (_interpolators == 1) {
			_animator.setInterpolator(new LinearInterpolator());
		}
		if (_interpolators == 2) {
			_animator.setInterpolator(new AccelerateInterpolator());
		} 
		if (_interpolators == 3) {
			_animator.setInterpolator(new DecelerateInterpolator());
		}
		if (_interpolators == 4) {
			_animator.setInterpolator(new LinearInterpolator());
		}
		if (_interpolators == 5) {
			_animator.setInterpolator(new BounceInterpolator());
		}
		_animator.setTarget(_v);
		_animator.setFloatValues((float)(_startValue),(float)(_endValue));
		_animator.setDuration((int)_duration);
		_animator.start();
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
		Random random = new Random();
		// Both ends are inclusive: nextInt(max - min + 1) gives 0 up to the span, and adding min
		// shifts it into the range.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Only positions whose value is true are kept, each returned as a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density. For example, 24 at density 1.5 gives
		// 36.0.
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
