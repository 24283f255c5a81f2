package com.welrilix.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilix.fideliza.R;
import com.welrilix.listeners.IOnClickViewListener;
import com.welrilix.utiles.AppFideliza;

public class MainMenuOptionView extends RelativeLayout {

	private IOnClickViewListener _listener;

	public MainMenuOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (_listener != null) _listener.onClick();
			}
		});
	}

	public void setListener(IOnClickViewListener listener) {
		_listener = listener;
	}

	/**
	 * Pulses the icon, not the option itself, so that the slide-in that MainMenuView puts on the
	 * option is not replaced.
	 */
	public void startAnimation() {
		ScaleAnimation pulso = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulso.setDuration(800);
		pulso.setRepeatMode(Animation.REVERSE);
		pulso.setRepeatCount(Animation.INFINITE);
		findViewById(R.id.opcion_icono).startAnimation(pulso);
	}

	/** Shows the pending notifications that AppFideliza holds, and hides the badge at 0. */
	public void setNotificaciones() {
		int notificaciones = AppFideliza.getInstance().getNotificaciones();
		TextView _txtnotificaciones = (TextView) findViewById(R.id.opcion_notificaciones);
		_txtnotificaciones.setText(String.valueOf(notificaciones));
		_txtnotificaciones.setVisibility(notificaciones == 0 ? View.GONE : View.VISIBLE);
	}
}
