// Stand-in for the ad service: the listener for a reward the user earned.
package v1;

public interface a_2 {
    void a(b_2 rewardItem);
}
