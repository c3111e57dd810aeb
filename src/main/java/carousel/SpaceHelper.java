package carousel;

/**
 * Bounds of the carousel's layout space, read by the debug decoration.
 */
public abstract class SpaceHelper
{
	public final int orientation;
	public final int offset;
	public SpaceHelper(int orientation,int offset)
	{
		this.orientation = orientation;
		this.offset = offset;
	}
	public abstract int a();
	public abstract int b();
	public abstract int c();
	public abstract int d();
	public abstract int e();
}
