// Stand-in for the Prove SDK (not served by any registry): a cellular network obtained for the authentication.
package radio;

import android.net.Network;

public final class CellularNetwork {
    private final Network network;
    private volatile boolean released;

    public CellularNetwork(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
