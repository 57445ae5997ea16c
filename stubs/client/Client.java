/* Stand-in for a messaging client: its channel, requests made through it, and listeners it registers. */
package client;

public class Client {
    public final Object channel;

    public Client(Object channel) {
        this.channel = channel;
    }

    public static class Request {
        public final Client outer;

        public Request(Client outer) {
            this.outer = outer;
        }
    }

    public class Listener {
    }
}
