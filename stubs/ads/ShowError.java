// Stand-in for the ad SDK's show error (AdError).
package ads;

public class ShowError {
}
