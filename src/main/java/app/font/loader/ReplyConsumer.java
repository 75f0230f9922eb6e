/*
 * Forwards a LoadResult to a ReplyDispatcher and puts a -3 failure in place of null, so
 * dispatchResult never reads fields of a null result.
 */
package app.font.loader;

import app.font.loader.FontLoader.LoadResult;

public final class ReplyConsumer implements q3.a_2<LoadResult> {
    public final ReplyDispatcher dispatcher;

    public ReplyConsumer(ReplyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(LoadResult result) {
        LoadResult safeResult = (result == null) ? new LoadResult(-3) : result;
        dispatcher.dispatchResult(safeResult);
    }
}
