package app.service;

import android.util.SparseIntArray;

import app.client.ApiClient;

/**
 * Holds an {@link ApiClient} together with a map of integer codes.
 */
public final class ClientState {

    /** The {@link ApiClient} instance. */
    public final ApiClient client;
    /**
     * Starts empty; SparseIntArray returns 0 for any key that was never put.
     */
    public final SparseIntArray codes = new SparseIntArray();

    /**
     * Constructor.
     *
     * @param client The non-null {@link ApiClient}.
     */
    public ClientState(ApiClient client) {
        Preconditions.checkNotNull(client);
        this.client = client;
    }

}
