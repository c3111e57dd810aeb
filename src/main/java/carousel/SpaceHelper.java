package carousel;

/**
 * Bounds of the carousel's layout space, read by the debug decoration.
 */
public abstract class SpaceHelper
{
	public SpaceHelper(int orientation,int offset)
	{
	}
	public abstract int a();
	public abstract int b();
	public abstract int c();
	public abstract int d();
	public abstract int e();
}
