/*
 * Draws debug lines over a carousel RecyclerView in b, one line per entry in items. Each call
 * re-reads the stroke width from the keyline-width dimension and sets the colour per line. Whether
 * a line runs along x = 0 or y = 0 depends on the layout manager's A0() result, and its endpoints
 * come from that manager's q.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.elredor.lamoscaevacion.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import i0.D_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Debug decoration that draws keyline lines over the carousel. */
public final class CarouselDebugDecoration extends D_2
{
	/**
	 * The constructor sets 5 px and magenta, but b overwrites the width from resources before any
	 * line is drawn.
	 */
	public final Paint paint = new Paint();
	/**
	 * The list is wrapped as unmodifiable, so no entries can be added through this field.
	 */
	public final List<DebugItem> items = Collections.unmodifiableList(new ArrayList<>());
  public CarouselDebugDecoration()
	{
		paint.setStrokeWidth(5f);
		paint.setColor(Color.MAGENTA);
	}

	@Override
	public void b(Canvas canvas,RecyclerView parent)
	{
		paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
		for (DebugItem item : items) {
			// Blend magenta towards blue with a ratio of zero
			float inverseRatio = 1.0f - 0.0f;
			// Each channel is blue times ratio plus magenta times (1 - ratio). With ratio 0 this
			// gives alpha 255, red 255, green 0 and blue 255, which is exactly Color.MAGENTA.
			float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverseRatio;
			float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverseRatio;
			float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverseRatio;
			float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverseRatio;
			int argbEvaluator = Color.argb((int) alpha, (int) red, (int) green, (int) blue);
			paint.setColor(argbEvaluator);
			// The layout manager is cast on every use, so any other manager type throws
			// ClassCastException.
			if(((CarouselLayoutManager)parent.getLayoutManager()).A0())
				canvas.drawLine(
						0,
						((CarouselLayoutManager)parent.getLayoutManager()).q.e(),
						0,
						((CarouselLayoutManager)parent.getLayoutManager()).q.a(),
						paint);
			else canvas.drawLine(
					((CarouselLayoutManager)parent.getLayoutManager()).q.b(),
					0,
					((CarouselLayoutManager)parent.getLayoutManager()).q.c(),
					0,
					paint);
		}
	}
}
