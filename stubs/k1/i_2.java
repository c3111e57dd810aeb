// Stand-in for AndroidX (font helper), not served here: only the members this project calls.
package k1;

public class i_2 {
}
