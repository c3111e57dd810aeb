package app.listeners;

import android.widget.ImageView;

import java.util.function.Predicate;

/**
 * Matches entries holding this exact ImageView instance (reference equality). k does not change
 * the result.
 */
public final class ViewMatcher implements Predicate<ViewEntry>
{
	public final int k;
	public final ImageView view;
	public ViewMatcher(ImageView v,int k)
	{
		this.k=k;
		view=v;
	}
	@Override
	public boolean test(ViewEntry entry)
	{
		return switch (k){
			default -> entry.view == view;
		};
	}
}
