package com.welrilix.fideliza;

import android.app.Activity;
import android.os.Bundle;

import com.welrilix.customViews.MainMenuView;

public class MainActivity extends Activity {

	MainMenuView _menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_menu = new MainMenuView(this);
		setContentView(_menu);
	}

	/** The menu is laid out once the window has focus: only then can it move its options. */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			_menu.onResume();
			_menu.startAnimation();
			_menu.updateNotifications();
		}
	}
}
