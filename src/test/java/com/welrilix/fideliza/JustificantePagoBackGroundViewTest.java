/*
 * Renders a JustificantePagoBackGroundView into a 400 by 300 bitmap under Robolectric. It checks
 * the fill colour at the centre and a partial alpha near the right and bottom edges. Native
 * graphics mode makes draw produce real pixels.
 */
package com.welrilix.fideliza;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;

import com.welrilix.customViews.JustificantePagoBackGroundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustificantePagoBackGroundViewTest {

	@Test
	public void dibujaElFondoConSuSombra() {
		JustificantePagoBackGroundView vista = new JustificantePagoBackGroundView(Robolectric.buildActivity(MainActivity.class).setup().get());
		// Measured and laid out by hand because the view is never attached to a window; at size 0
		// nothing would be drawn.
		vista.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		vista.layout(0, 0, 400, 300);
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(bitmap));
		assertEquals(0xfff1efd2, bitmap.getPixel(200, 150));
		// `>>> 24` keeps only the unsigned alpha byte. It is sampled 5 px inside the right edge
		// here and 15 px above the bottom next.
		assertEquals(0x4d, bitmap.getPixel(395, 150) >>> 24);
		assertEquals(0x4d, bitmap.getPixel(200, 285) >>> 24);
	}
}
