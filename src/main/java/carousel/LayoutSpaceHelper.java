package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * kind picks between two bound sets read from the layout manager. The superclass gets 0 when kind
 * is 1, otherwise 1.
 */
public final class LayoutSpaceHelper extends SpaceHelper
{
	public final int kind;
	public final CarouselLayoutManager layoutManager;
	public LayoutSpaceHelper(CarouselLayoutManager layoutManager,int kind)
	{
		super((kind==1)?0:1,0);
		this.kind=kind;
		this.layoutManager = layoutManager;
	}
	@Override
	public int a()
	{
		return switch(kind){
			case 0 -> layoutManager.o;
			// For kind other than 0, D() is subtracted from o.
			default -> layoutManager.o-layoutManager.D();
		};
	}
	@Override
	public int b()
	{
		return switch(kind){
			case 0->layoutManager.E();
			default -> 0;
		};
	}
	@Override
	public int c()
	{
		return switch(kind){
			case 0 -> layoutManager.n-layoutManager.F();
			default -> layoutManager.n;
		};
	}
	@Override
	public int d()
	{
		return switch(kind){
			case 0 -> 0;
			// Non-zero only when B0() holds.
			default -> layoutManager.B0()?layoutManager.n:0;
		};
	}
	@Override
	public int e()
	{
		return switch(kind){
			case 0 -> 0;
			default -> layoutManager.G();
		};
	}
}
