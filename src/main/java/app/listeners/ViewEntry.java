/*
 * Groups an ImageView with its Handler and its FallingItemRunnable owner.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

public final class ViewEntry
{
	public FallingItemRunnable owner;
	public ImageView view;
	public Handler handler;
}
