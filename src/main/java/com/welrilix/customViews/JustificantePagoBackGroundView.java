/*
 * Draws a background as two filled polygons over the image content. The first is a translucent
 * dark copy shifted 10 pixels right and down, used as a shadow. The second is a pale shape painted
 * on top, with stepped notches along its top edge and a zigzag along its bottom edge. Outline
 * points are collected as Line segments in two lists, and each path moves to a fixed start and
 * then joins every segment's end point, so only end coordinates shape the result.
 */
package com.welrilix.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class JustificantePagoBackGroundView extends ImageView {
	
	/**
	 * Holds one outline segment; the drawing code reads only the end point, and the two-argument
	 * constructor gives a zero-length segment at one point.
	 */
	private class Line {
		
		float stopX, stopY, startX, startY;
		
		public Line(float pstartX, float pstartY, float pstopX, float pstopY){
			startX = pstartX;
			startY = pstartY;
			stopX = pstopX;
			stopY = pstopY;
		}
		
		public Line(float pstartX, float pstartY){
			this( pstartX,  pstartY,  pstartX,  pstartY);
		}
	}

	public JustificantePagoBackGroundView(Context context) {
		super(context);
	}

	public JustificantePagoBackGroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JustificantePagoBackGroundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
    protected void onDraw(Canvas canvas) 
    {
        // The image draws first, so both polygons are painted over it.
        super.onDraw(canvas);
		
		int _negrocol = Color.parseColor("#4d000000");
		int _gris = Color.parseColor("#f1efd2");
		float mLineWidth = 10;


        
		// The 10-pixel shadow offset is taken off here so the shifted shadow still ends at the
		// view's right and bottom edges; a 500x300 view gives w=490 and h=290.
		float w = getWidth() - mLineWidth;
		float h = getHeight() - mLineWidth;
		
		//GENERAMOS LA RUTA PARA LA SOMBRA
		ArrayList<Line> _dots = new ArrayList<>();
		

		float _x30 = (float) (w*0.3);
		float _x40 = (float) (w*0.4);
		float _x70 = (float) (w*0.7);
		// This is 10 pixels past _x70, not 80 percent of the width; with w=490 it is 353.
		float _x80 = (float) (w*0.7 + 10);
		
		// Each value is the named fraction from the left, since w - 0.925w = 0.075w; with w=490,
		// _x075 is 36.75 and _x925 is 453.25.
		float _x075 = w - 0.925F * w;
		float _x425 = w - 0.575F * w;
		float _x50 = w - 0.5F * w;
		float _x675 = w - 0.325F * w;
		float _x925 = w - 0.075F * w;
		float _y5 = 5, _y20 = 20, _y35 = 35, _h35 = h-35, _h40 = h-40, _h30 = h-30;
		
		
		_dots.add(new Line(20, 0, _x30, _y5));
		_dots.add(new Line(_x30, _y5,_x30,_y20));
		_dots.add(new Line(_x30, _y20,_x40,_y5));
		_dots.add(new Line(_x40, _y5, _x40,_y35));
		_dots.add(new Line(_x40, _y35, _x70,_y5));
		_dots.add(new Line(_x70, _y5, _x80,_y35));
		_dots.add(new Line(_x80, _y35, w,_y5));
		_dots.add(new Line(w, _y5, w,h));
		_dots.add(new Line(w, h, _x925,_h30));
		_dots.add(new Line(_x925, _h30, _x675,h));
		_dots.add(new Line(_x675, h, _x50,_h35));
		_dots.add(new Line(_x50, _h35, _x50,h));
		_dots.add(new Line(_x50, h, _x425,_h40));
		_dots.add(new Line(_x425, _h40, _x075,h));
		_dots.add(new Line(_x075, h, 20,_h30));
		_dots.add(new Line(20, _h30, 20,60));
		
		//GENERAMOS LA RUTA PARA EL FONDO
		ArrayList<Line> _dotsLightGray = new ArrayList<>();
		_dotsLightGray.add(new Line(5,40,_x30,_y5));
		_dotsLightGray.add(new Line(_x30,_y5,_x30,_y20));
		_dotsLightGray.add(new Line(_x30,_y20,_x40,_y5));
		_dotsLightGray.add(new Line(_x40,_y5, _x40,_y35));
		_dotsLightGray.add(new Line(_x40,_y35,_x70,_y5));
		_dotsLightGray.add(new Line(_x70,_y5, _x80,_y35));
		_dotsLightGray.add(new Line(_x80, _y35,w,_y5));
		_dotsLightGray.add(new Line(w,_y5,w,h));
		_dotsLightGray.add(new Line(w,h,_x925,_h30));
		_dotsLightGray.add(new Line(_x925,_h30,_x675,h));
		_dotsLightGray.add(new Line(_x675,h,_x50,_h35));
		_dotsLightGray.add(new Line(_x50,_h35,_x50,h));
		_dotsLightGray.add(new Line(_x50,h,_x425,_h40));
		_dotsLightGray.add(new Line(_x425,_h40,_x075,h));
		_dotsLightGray.add(new Line(_x075,h,5,_h30));
		_dotsLightGray.add(new Line(5,_h30,5,40));
		
		//SOMBRA
		Paint mPaintShd = new Paint();
		mPaintShd.setAntiAlias(true);
		mPaintShd.setStyle(Paint.Style.FILL);
		mPaintShd.setColor(_negrocol);
		mPaintShd.setStrokeWidth(0);
		Path fillPathShd = new Path();
		fillPathShd.reset();

    	fillPathShd.moveTo(20, 60);
    	float _x,_y;
		// Every end point is shifted by the line width so the shadow follows the same outline
		// offset down and right, then clamped to the view size.
		for(Line l :  _dots) {
			_x = l.stopX+mLineWidth;
			_y = l.stopY+mLineWidth;
			
			if (_x>getWidth()) _x = getWidth();
			if (_y>getHeight())_y = getHeight();
			
	    	fillPathShd.lineTo(_x, _y);
		}
        // Drawn before the pale shape so that only its offset edge stays visible around it.
        canvas.drawPath(fillPathShd, mPaintShd);
        //SOMBRA
		
		//FONDO
        Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(_gris);
		mPaint.setStrokeWidth(0);
		Path fillPath = new Path();
		fillPath.reset();

    	// Starts at (5,40), the point the last segment returns to, so the filled outline closes on
    	// itself.
    	fillPath.moveTo(5,40);
		for(Line l :  _dotsLightGray ) {
			fillPath.lineTo(l.stopX, l.stopY);
		}
        canvas.drawPath(fillPath, mPaint);
        
    }
	
}
