/*
 * Application subclass that holds state for the whole process: a static instance, the current
 * identity and a pending notification count. onCreate stores the instance and builds the default
 * identity from resources. getInstance returns null until onCreate has run. The count starts at 0,
 * which keeps the promotions badge hidden until something sets it.
 */
package com.welrilix.utiles;

import android.app.Application;

import com.welrilix.entidades.eIdentidad;
import com.welrilix.entidades.ePlataforma;
import com.welrilix.entidades.eTarjeta;
import com.welrilix.fideliza.R;

public class AppFideliza extends Application {

	private static AppFideliza _instance;
	private eIdentidad _identidad;
	private int _notificaciones;

	public static AppFideliza getInstance() {
		return _instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so that views created later can reach this object through
		// getInstance.
		_instance = this;
		// The fidelizar integer and the reward string both come from resources, so the defaults
		// can change without code changes.
		ePlataforma plataforma = new ePlataforma(getResources().getInteger(R.integer.fidelizar));
		_identidad = new eIdentidad(getString(R.string.texto_recompensa), new eTarjeta(plataforma));
	}

	public eIdentidad getIdentidad() {
		return _identidad;
	}

	public void setIdentidad(eIdentidad identidad) {
		_identidad = identidad;
	}

	/** Pending notifications, shown on the promotions option. */
	public int getNotificaciones() {
		return _notificaciones;
	}

	public void setNotificaciones(int notificaciones) {
		_notificaciones = notificaciones;
	}
}
