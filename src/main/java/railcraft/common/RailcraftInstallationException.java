package railcraft.common;

/** Stops loading when the installation (config ids) can't work. */
public class RailcraftInstallationException extends RuntimeException {

    public RailcraftInstallationException(String msg) {
        super(msg);
    }
}
