// Stand-in for LibGDX's AndroidApplicationConfiguration: keeps what is set.
package backend;

public class GameConfig {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
}
