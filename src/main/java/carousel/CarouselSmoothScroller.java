/*
 * Subclass of t_2 in which each overridden hook switches on kind. target is cast to
 * CarouselLayoutManager in the kind 0 branches and to v_2 in kind 1's h. Kinds without a branch in
 * a hook fall back to the superclass result.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import i0.O_2;
import i0.t_2;
import i0.v_2;

/**
 * kind selects behaviour. 0 yields zero offsets and no direction vector, 1 gives a capped,
 * decelerating scroll, and other values defer to the superclass.
 */
public final class CarouselSmoothScroller extends t_2
{
	public final int kind;
	public final Object target;
	public CarouselSmoothScroller(int kind,Context context,Object target)
	{
		super(context);
		this.kind=kind;
		this.target=target;
	}
	@Override
	public int b(View v,int i)
	{
		return switch(kind){
			// The getClass() call on the cast target throws if target is null or not a
			// CarouselLayoutManager, before 0 is yielded.
			case 0 -> {
				((CarouselLayoutManager)target).getClass();
				yield 0;
			}
			default -> super.b(v,i);
		};
	}
	@Override
	public int c(View v,int i)
	{
		return switch(kind){
			case 0 ->{
				((CarouselLayoutManager)target).getClass();
				yield 0;
			}
			default -> super.c(v,i);
		};
	}

	@Override
	public PointF f(int i)
	{
		return switch(kind){
			case 0 ->{
				((CarouselLayoutManager)target).getClass();
				yield null;
			}
			default -> super.f(i);
		};
	}

	@Override
	public int e(int i)
	{
		return switch(kind){
			// This caps the superclass time at 100, so a result of 250 becomes 100.
			case 1 -> Math.min(100,super.e(i));
			default -> super.e(i);
		};
	}
	@Override
	public float d(DisplayMetrics d)
	{
		return switch(kind){
			// At 420 dpi this gives about 0.238.
			case 1 -> 100.0f/(float)d.densityDpi;
			default -> super.d(d);
		};
	}

	@Override
	public void h(View view,O_2 action)
	{
		switch(kind){
			case 1 ->{
				v_2 caller = (v_2)(target);
				// pair holds dx and dy to the view, and the larger absolute one sets the time. For
				// dx 300 and dy -50, e(300) is at most 100, and 100 / 0.3356 rounds up to 298.
				int[] pair = caller.a(caller.a.getLayoutManager(),view);
				int dx = pair[0],dy = pair[1];
				int time = (int)Math.ceil((double)e(Math.max(Math.abs(dx),Math.abs(dy)))/0.3356);
				// A time of 0 leaves action untouched. Kind 1 never calls the superclass h.
				if(time > 0)
				{
					DecelerateInterpolator decelerateInterpolator = this.j;
					action.a = dx;
					action.b = dy;
					action.c = time;
					action.e = decelerateInterpolator;
					action.f = true;
				}
			}
			default -> super.h(view,action);
		}
	}
}
