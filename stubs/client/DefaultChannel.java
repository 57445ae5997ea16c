/* Stand-in for a messaging client's channel: keeps the listeners added to it. */
package client;

import java.util.ArrayList;
import java.util.List;

public class DefaultChannel {
    public final List<Client.Listener> listeners = new ArrayList<>();

    public void addListener(Client.Listener listener) {
        listeners.add(listener);
    }
}
