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
	public void onLayoutChange(View v,int l,int t,int r,int b,int l1,int t1,int r1,int b1)
	{
		// Acts only when the bounds really changed. Posting defers the work until after the
		// current layout pass.
		if(l != l1 || t != t1 || r != r1 || b != b1)
			v.post(new RunnableTask(3,layoutManager));
	}
}
