/*
 * Schedules RunnableTask kind 3 for the carousel layout manager whenever the observed view's
 * bounds change.
 */
package carousel;

import android.view.View;

import app.listeners.RunnableTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener
{
	public final CarouselLayoutManager layoutManager;
	public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager)
	{
		this.layoutManager = layoutManager;
	}
	@Override
	public void onLayoutChange(View v,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom)
	{
		// A difference in any one of the four edges triggers it, and an unchanged relayout posts
		// nothing. The task runs later from the view's queue, not inside this callback.
		if(left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
			v.post(new RunnableTask(3,layoutManager));
	}
}
