package app.listeners;

import android.widget.ImageView;

import java.util.function.Predicate;

/**
 * Matches entries holding this exact ImageView instance (reference equality). kind does not change
 * the result.
 */
public final class ViewMatcher implements Predicate<ViewEntry>
{
	public final int kind;
	public final ImageView view;
	public ViewMatcher(ImageView view,int kind)
	{
		this.kind=kind;
		this.view=view;
	}
	@Override
	public boolean test(ViewEntry entry)
	{
		return switch (kind){
			default -> entry.view == view;
		};
	}
}
