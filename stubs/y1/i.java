// Stand-in for the ad SDK's load error: the ad service is not rebuilt here.
package y1;

public class i {
    private final String message;

    public i(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
