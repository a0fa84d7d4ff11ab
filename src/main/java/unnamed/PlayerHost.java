package unnamed;

/** Player component that StopController releases: controller gets the message while active. */
public class PlayerHost {
    public boolean active;
    public Controller controller;

    public interface Controller {
        void dispatch(int what);
    }
}
