// Stand-in for the ad SDK's ad request (AdRequest) and its builder.
package ads;

public class Request {
    private Request() { }

    public static class Builder {
        public Request build() { return new Request(); }
    }
}
