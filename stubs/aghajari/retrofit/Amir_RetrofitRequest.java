// Stand-in for the aghajari Retrofit B4A library (aghajari.retrofit): a running download that can be stopped.
package aghajari.retrofit;

public class Amir_RetrofitRequest {
    volatile boolean cancelled;

    /** Stops the download; no further events are raised for it. */
    public void Unsubscribe() {
        cancelled = true;
    }
}
