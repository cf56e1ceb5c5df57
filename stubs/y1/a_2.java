// Stand-in for the ad SDK's show error: the ad service is not rebuilt here.
package y1;

public class a_2 {
}
