package carousel;

/** One keyline that CarouselDebugDecoration draws. */
public final class DebugItem
{
}
