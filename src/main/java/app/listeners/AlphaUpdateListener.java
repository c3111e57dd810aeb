package app.listeners;

import android.animation.ValueAnimator;

import a2.AlphaTarget;

/**
 * Applies the animated float as alpha. kind decides how target is cast: 0 is BouncingObjectTask,
 * 1 is FallingItemRunnable, anything else is AlphaTarget. A mismatched target throws
 * ClassCastException.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	public final int kind;
	public final Object target;
	public AlphaUpdateListener(int kind,Object target)
	{
		this.kind=kind;
		this.target=target;
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (float) animation.getAnimatedValue();
		switch(kind){
			case 0->{
				BouncingObjectTask objectTask=(BouncingObjectTask)target;
				objectTask.activity.dropImage.setAlpha(value);
			}
			case 1->{
				FallingItemRunnable itemRunnable=(FallingItemRunnable)target;
				itemRunnable.activity.dropImage.setAlpha(value);
			}
			default->{
				AlphaTarget alphaTarget=(AlphaTarget)target;
				alphaTarget.d.setAlpha(value);
			}
		}
	}
}
