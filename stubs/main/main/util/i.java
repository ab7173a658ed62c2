/* Stand-in for the in-app billing helper's result (the store's billing service, not rebuilt): a response code and its message. */
package main.util;

public class i {
    private final int response;
    private final String message;

    public i(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int b() {
        return response;
    }

    public boolean c() {
        return !d();
    }

    public boolean d() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
