/*
 * Robolectric tests that drive MainActivity up to window focus. Per MainActivity, focus runs
 * onResume, startAnimation and updateNotifications on the menu. Each test then reads views by id
 * from the menu. Some tests first change the AppFideliza state, the identity or the notification
 * count, because the menu reads it during launch.
 */
package com.welrilix.fideliza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.welrilix.customViews.MainMenuView;
import com.welrilix.entidades.eIdentidad;
import com.welrilix.entidades.eOpcion;
import com.welrilix.entidades.ePlataforma;
import com.welrilix.entidades.eTarjeta;
import com.welrilix.listeners.IOnClickMenuListener;
import com.welrilix.utiles.AppFideliza;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Replaces the shared identity before launching, so the new menu uses the given fidelizar
	 * value; for example, arrancar(0) gives a menu without the fidelizar option.
	 */
	private MainMenuView arrancar(int fidelizar) {
		AppFideliza.getInstance().setIdentidad(new eIdentidad("recompensa", new eTarjeta(new ePlataforma(fidelizar))));
		return lanzar();
	}

	private MainMenuView lanzar() {
		// setup() runs the lifecycle through resume, and windowFocusChanged(true) then fires the
		// focus callback; _menu is read directly because the test shares its package.
		return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get()._menu;
	}

	private View ver(MainMenuView menu, int id) {
		return menu.findViewById(id);
	}

	private String texto(MainMenuView menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	@Test
	public void arrancaConLaIdentidadDeSusAjustes() {
		MainMenuView menu = lanzar();
		// The first launch uses the identity built from resources in AppFideliza.onCreate.
		assertEquals("puntos acumulados", texto(menu, R.id.main_menu_texto_puntos));
		assertEquals(View.VISIBLE, ver(menu, R.id.main_menu_rlfidelizar).getVisibility());
		// The menu is laid out as a square.
		assertEquals(menu.getWidth(), menu.getHeight());
		MainMenuView otro = arrancar(0);
		assertEquals("recompensa", texto(otro, R.id.main_menu_texto_puntos));
		// A fidelizar value of 0 takes the option out of the layout instead of only hiding it.
		assertEquals(View.GONE, ver(otro, R.id.main_menu_rlfidelizar).getVisibility());
	}

	@Test
	public void setPuntos() {
		MainMenuView menu = lanzar();
		menu.setPuntos(0.0);
		// Zero is shown with no decimals, while 12.3 is shown with two.
		assertEquals("0", texto(menu, R.id.main_menu_puntos));
		menu.setPuntos(12.3);
		assertEquals("12.30", texto(menu, R.id.main_menu_puntos));
	}

	@Test
	public void addPuntosLeeLaComaDecimal() {
		Locale locale = Locale.getDefault();
		// Under the German locale the text uses a decimal comma, so addPuntos must read "12,30"
		// back before adding: 12.30 + 1.0 shows "13,30".
		Locale.setDefault(Locale.GERMANY);
		try {
			MainMenuView menu = lanzar();
			menu.setPuntos(12.3);
			menu.addPuntos(1.0);
			assertEquals("13,30", texto(menu, R.id.main_menu_puntos));
			// A negative amount leaves the shown total unchanged.
			menu.addPuntos(-5.0);
			assertEquals("13,30", texto(menu, R.id.main_menu_puntos));
		} finally {
			// Restores the default locale for the whole JVM, so later tests are not formatted in
			// German.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void cadaOpcionLlegaAlListener() {
		MainMenuView menu = lanzar();
		final List<eOpcion> opciones = new ArrayList<>();
		menu.setListener(new IOnClickMenuListener() {

			@Override
			public void onClick(eOpcion opcion) {
				opciones.add(opcion);
			}
		});
		// Clicks go in enum order, so the recorded list can be compared one to one.
		ver(menu, R.id.main_menu_rlmovimientos).performClick();
		ver(menu, R.id.main_menu_rlbonos).performClick();
		ver(menu, R.id.main_menu_rlpromociones).performClick();
		ver(menu, R.id.main_menu_rlfidelizar).performClick();
		assertEquals(List.of(eOpcion.Movimientos, eOpcion.Bonos, eOpcion.Promociones, eOpcion.Fidelizar), opciones);
	}

	@Test
	public void onResumeMueveLasOpcionesUnaVez() {
		MainMenuView menu = lanzar();
		View bonos = ver(menu, R.id.main_menu_rlbonos), movs = ver(menu, R.id.main_menu_rlmovimientos);
		View prom = ver(menu, R.id.main_menu_rlpromociones), fid = ver(menu, R.id.main_menu_rlfidelizar);
		// Half the width of the points area, using integer division before widening; a width of
		// 401 gives 200.
		double size = ver(menu, R.id.main_menu_rlpuntos).getWidth() / 2;
		// With size 200 and a 100 by 100 option: x = 200·0.7071 − 50 ≈ 91.4 and y = 141.4 − 20 ≈
		// 121.4.
		double x = size * Math.cos(Math.PI / 4) - bonos.getWidth() / 2;
		double y = size * Math.sin(Math.PI / 4) - bonos.getHeight() / 5;
		// The second pass checks the same offsets after another onResume, which proves the move
		// happens once and does not add up.
		for (int vez = 0; vez < 2; vez++) {
			// Bonos sits on the horizontal axis, movimientos up-right, promociones down-right and
			// fidelizar down-left, each within half a pixel.
			assertEquals(size - bonos.getWidth() / 2, bonos.getTranslationX(), 0.5);
			assertEquals(0, bonos.getTranslationY(), 0.5);
			assertEquals(x, movs.getTranslationX(), 0.5);
			assertEquals(-y, movs.getTranslationY(), 0.5);
			assertEquals(x, prom.getTranslationX(), 0.5);
			assertEquals(y, prom.getTranslationY(), 0.5);
			assertEquals(-x, fid.getTranslationX(), 0.5);
			assertEquals(y, fid.getTranslationY(), 0.5);
			menu.onResume();
		}
		// The slide-in animation is still on the option after the repeated onResume.
		assertNotNull(fid.getAnimation());
	}

	@Test
	public void startAnimationGiraElEscanerYAnimaLasOpcionesVisibles() {
		// With fidelizar at 0 that option is hidden, so its icon must not pulse while the visible
		// bonos icon does.
		MainMenuView menu = arrancar(0);
		assertNotNull(ver(menu, R.id.main_menu_front).getAnimation());
		assertNotNull(ver(menu, R.id.main_menu_back).getAnimation());
		assertNotNull(ver(menu, R.id.main_menu_rlbonos).getAnimation());
		assertNotNull(ver(menu, R.id.main_menu_rlbonos).findViewById(R.id.opcion_icono).getAnimation());
		assertNull(ver(menu, R.id.main_menu_rlfidelizar).findViewById(R.id.opcion_icono).getAnimation());
	}

	@Test
	public void updateNotificationsMuestraElNumero() {
		// Set before launch, so the update run by the focus callback shows it on the promotions
		// badge.
		AppFideliza.getInstance().setNotificaciones(3);
		MainMenuView menu = lanzar();
		TextView badge = (TextView) ver(menu, R.id.main_menu_rlpromociones).findViewById(R.id.opcion_notificaciones);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		AppFideliza.getInstance().setNotificaciones(0);
		// The count is read again on each call; 0 hides the badge.
		menu.updateNotifications();
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void getXyGetYDanLaPosicionEnLaVentana() {
		MainMenuView menu = lanzar();
		int[] loc = new int[2];
		ver(menu, R.id.main_menu_rlpromociones).getLocationInWindow(loc);
		// The key "prom" maps to the window coordinates of the promotions option; an unknown key
		// gives 0.
		assertEquals(loc[0], menu.getX("prom"), 0);
		assertEquals(loc[1], menu.getY("prom"), 0);
		assertEquals(0, menu.getX("otra"), 0);
		assertEquals(0, menu.getY("otra"), 0);
	}
}
