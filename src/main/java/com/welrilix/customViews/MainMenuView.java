/*
 * A menu that inflates its own layout and routes clicks from four option views to one listener,
 * each click reporting its own eOpcion value. After layout, onResume moves the options outward
 * around the points area and plays staggered slide-and-fade entrances, only on its first call.
 * startAnimation then runs the animations loaded in init on the front and back images and each
 * option's own animation. The points total is shown with two decimals and can be increased in
 * place by parsing its current text.
 */
package com.welrilix.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrilix.entidades.eOpcion;
import com.welrilix.fideliza.R;
import com.welrilix.listeners.IOnClickMenuListener;
import com.welrilix.listeners.IOnClickViewListener;
import com.welrilix.utiles.AppFideliza;

import java.text.DecimalFormat;

public class MainMenuView extends RelativeLayout {

	Context			_context;
	/**
	 * Set at the end of onResume so the outward positioning and entrance animations run only on
	 * the first call.
	 */
	boolean			_isloaded;
	MainMenuOptionView 		_rlmovimientos;
	MainMenuOptionView 		_rlpromociones;
	MainMenuOptionView 		_rlbonos;
	MainMenuOptionView 		_rlfidelizar;
	TextViewGravityLight 	_txtpuntos;
	private Animation 		_rotatefront, _rotateback;
	private ImageView 		_front, _back;
	AppFideliza				_delegate;
	/**
	 * May be null; every option click checks it first, so clicks before setListener are ignored.
	 */
	private IOnClickMenuListener _listener;
	RelativeLayout 	_rlpuntos;

	public void setListener(IOnClickMenuListener listener) {
		_listener=listener;
	}
	
	/**
	 * Zero shows as "0"; other values use the pattern "#.00", so 12.5 becomes "12.50" and 0.5
	 * becomes ".50", with the default locale's decimal separator.
	 */
	public void setPuntos(Double puntos) {
		if (puntos == 0){
			_txtpuntos.setText("0");
		}else{
			DecimalFormat precision=new DecimalFormat("#.00");
			_txtpuntos.setText(precision.format(puntos));
		}
	}
	
	public void addPuntos(Double puntos) {
		if(puntos > 0){
			// The shown text is parsed back as the current total; commas are replaced because the
			// locale's separator may be a comma, so "12,50" parses as 12.5. Additions of zero or
			// less leave the text unchanged.
			Double cpuntos=Double.parseDouble(_txtpuntos.getText().toString().replace(",", "."));
			if(cpuntos>=0){
				DecimalFormat precision=new DecimalFormat("#.00"); 
				Double spuntos = cpuntos+puntos;
				_txtpuntos.setText(precision.format(spuntos));
			}
		}
	}

	public MainMenuView(Context context) {
		super(context);
		init(context);
	}

	public MainMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MainMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both specs are built from widthMeasureSpec, so the height is tied to the width rather
		// than to heightMeasureSpec.
		int w = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY);
		super.onMeasure(w,h);
	}
	
	
	private void init(Context context) {
		_delegate = AppFideliza.getInstance();
		_context = context;
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot true, so the layout's views become children of this view and
		// the findViewById calls below find them.
		inflater.inflate(R.layout.custom_main_menu_view, this, true);
		_rlpuntos = (RelativeLayout) findViewById(R.id.main_menu_rlpuntos);
		_rlpromociones = (MainMenuOptionView) findViewById(R.id.main_menu_rlpromociones);
		_rlmovimientos = (MainMenuOptionView) findViewById(R.id.main_menu_rlmovimientos);
		_rlfidelizar =  (MainMenuOptionView)findViewById(R.id.main_menu_rlfidelizar);
		_rlbonos = (MainMenuOptionView) findViewById(R.id.main_menu_rlbonos);
		_txtpuntos = (TextViewGravityLight) findViewById(R.id.main_menu_puntos);
		TextViewGravityLight _txttextopuntos = (TextViewGravityLight) findViewById(R.id.main_menu_texto_puntos);
		_txttextopuntos.setText(_delegate.getIdentidad().getTextoRecompensa());
		

		_rlmovimientos.setListener(new IOnClickViewListener() {
			
			@Override
			public void onClick() {
				if (_listener != null) _listener.onClick(eOpcion.Movimientos);
			}
		});

		_rlbonos.setListener(new IOnClickViewListener() {
			
			@Override
			public void onClick() {
				if (_listener != null) _listener.onClick(eOpcion.Bonos);
			}
		});
		
		_rlpromociones.setListener(new IOnClickViewListener() {
			
			@Override
			public void onClick() {
				if (_listener != null) _listener.onClick(eOpcion.Promociones);
			}
		});
		
		_rlfidelizar.setListener(new IOnClickViewListener() {
			
			@Override
			public void onClick() {
				if (_listener != null) _listener.onClick(eOpcion.Fidelizar);			
			}
		});
		
		// Only a flag value of exactly 1 shows this option; onResume and startAnimation test the
		// same flag before animating it.
		if (_delegate.getIdentidad().getTarjeta().getPlataforma().getFidelizar()==1){
			_rlfidelizar.setVisibility(View.VISIBLE);
		}else{
			_rlfidelizar.setVisibility(View.GONE);
		}
		
		_back= (ImageView) findViewById(R.id.main_menu_back);
		_front= (ImageView) findViewById(R.id.main_menu_front);
		_rotatefront = AnimationUtils.loadAnimation(_context, R.anim.anim_button_scanner_front);
		_rotateback = AnimationUtils.loadAnimation(_context, R.anim.anim_button_scanner_back);
		_rotatefront.setInterpolator(new LinearInterpolator());
		_rotateback.setInterpolator(new LinearInterpolator());
	}

	public void onResume() {
		if (_isloaded)	return; 
		
		// Widths are 0 before layout, so this must run after the views are measured. Example: a
		// 400-pixel points area gives a radius of 200, and cos 45° times 200 is about 141.4. With
		// 100x100 options, _x = 141.4 - 50 = 91.4 and _y = 141.4 - 20 = 121.4.
		double _size = _rlpuntos.getWidth()/2;
		double rads = Math.PI/4;
		double _x = (_size*Math.cos(rads))-(_rlbonos.getWidth()/2);
		double _y = (_size*Math.sin(rads))-(_rlbonos.getHeight()/5);
		_rlmovimientos.setX((float)(_rlmovimientos.getX()+_x));
		_rlmovimientos.setY((float)(_rlmovimientos.getY()-_y));
		_rlpromociones.setX((float)(_rlpromociones.getX()+_x));
		_rlpromociones.setY((float)(_rlpromociones.getY()+_y));
		_rlfidelizar.setX((float)(_rlfidelizar.getX()-_x));
		_rlfidelizar.setY((float)(_rlfidelizar.getY()+_y));
		
		rads = 0;
		// At angle 0 the cosine is 1, so bonos moves right by the full radius less half its width:
		// 200 - 50 = 150 in the example.
		double _xbonos = (_size*Math.cos(rads))- (_rlbonos.getWidth()/2);
		_rlbonos.setX((float)(_rlbonos.getX()+_xbonos));
		// Each translation starts at minus the offset just applied, so the option slides from its
		// laid-out spot to its new one; start delays of 0, 300, 500 and 700 ms stagger the
		// entries.
		translateFadeInAnimation(_rlbonos, 600, 0, (float)(-_xbonos), 0, 0, 0);
		translateFadeInAnimation(_rlmovimientos, 600, 300, (float)(-_x), 0, (float)_y, 0);
		translateFadeInAnimation(_rlpromociones, 600, 500, (float)(-_x), 0, (float)(-_y), 0);
		if (_delegate.getIdentidad().getTarjeta().getPlataforma().getFidelizar()==1) {
			// translateFadeInAnimation makes the view visible, so skipping it keeps a GONE option
			// hidden.
			translateFadeInAnimation(_rlfidelizar, 600, 700, (float)_x, 0, (float)(-_y), 0);
		}
		_isloaded=true;
	}
	
	public void startAnimation(){
		_front.startAnimation(_rotatefront);
		_back.startAnimation(_rotateback);
		_rlmovimientos.startAnimation();
		_rlbonos.startAnimation();
		_rlpromociones.startAnimation();
		if (_delegate.getIdentidad().getTarjeta().getPlataforma().getFidelizar()==1) {
			_rlfidelizar.startAnimation();
		}
	}
	
	/**
	 * Runs a move from (x1,y1) to (x2,y2) and a fade from transparent to opaque with the same
	 * duration and delay; fillAfter keeps the end state once they finish.
	 */
	private void translateFadeInAnimation(View view, long duration, long offset, float x1, float x2, float y1, float y2) {
		view.setVisibility(View.VISIBLE);

		AnimationSet animationSet = new AnimationSet(true);

		TranslateAnimation anim = new TranslateAnimation(x1, x2, y1, y2);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		animationSet.addAnimation(anim);

		AlphaAnimation alphaanim = new AlphaAnimation(0, 1);
		alphaanim.setDuration(duration);
		alphaanim.setStartOffset(offset);
		animationSet.addAnimation(alphaanim);
		animationSet.setFillAfter(true);

		view.startAnimation(animationSet);
	}
	
	public void updateNotifications() {
		if (_rlpromociones == null) return;
		_rlpromociones.setNotificaciones();
	}
	
	/**
	 * Returns the option's left edge in window coordinates for the keys "movs", "bons", "prom" and
	 * "fid"; any other key returns 0.
	 */
	public float getX(String pClase) {
		float _returnvalue=0;
		int[] loc = new int[2];
		switch (pClase) {
		case "movs":
			_rlmovimientos.getLocationInWindow(loc);
			_returnvalue = loc[0];
			break;
		case "bons":
			_rlbonos.getLocationInWindow(loc);
			_returnvalue = loc[0];
			break;
		case "prom":
			_rlpromociones.getLocationInWindow(loc);
			_returnvalue = loc[0];
			break;
		case "fid":
			_rlfidelizar.getLocationInWindow(loc);
			_returnvalue = loc[0];
			break;
		}
		return _returnvalue;
	}

	/**
	 * Takes the same keys as getX(String) and returns the top edge in window coordinates; unknown
	 * keys return 0.
	 */
	public float getY(String pClase){
		float _returnvalue=0;
		int[] loc = new int[2];
		switch (pClase) {
		case "movs":
			_rlmovimientos.getLocationInWindow(loc);
			_returnvalue = loc[1];
			break;
		case "bons":
			_rlbonos.getLocationInWindow(loc);
			_returnvalue = loc[1];
			break;
		case "prom":
			_rlpromociones.getLocationInWindow(loc);
			_returnvalue = loc[1];
			break;
		case "fid":
			_rlfidelizar.getLocationInWindow(loc);
			_returnvalue = loc[1];
			break;
		}
		return _returnvalue;
	}

}
