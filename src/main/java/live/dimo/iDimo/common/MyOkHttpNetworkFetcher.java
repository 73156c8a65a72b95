/*
 * Fetches each image for the Fresco pipeline with an asynchronous OkHttp call and reports the
 * outcome through the pipeline's NetworkFetcher callback. fetch builds the GET from the
 * FetchState's URI, ties cancellation of the producer context to Call.cancel, and then enqueues
 * the call. OkHttp's callback then reports exactly one of three outcomes to the pipeline: the body
 * stream, a failure or a cancellation.
 */
package live.dimo.iDimo.common;

import androidx.annotation.NonNull;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fresco's network fetcher over the given OkHttp client: one GET per image, cancelled with its
 * image request.
 */
public class MyOkHttpNetworkFetcher extends BaseNetworkFetcher<FetchState> {

    private final OkHttpClient client;

    public MyOkHttpNetworkFetcher(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState fetchState, final NetworkFetcher.Callback callback) {
        Request request = new Request.Builder().url(fetchState.getUri().toString()).get().build();
        final Call call = client.newCall(request);
        // This is registered before enqueue, so a cancellation requested after the call exists
        // aborts the network request. The cancelled call then ends in onFailure below.
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                call.cancel();
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body when this block ends, so the stream handed to
                // callback.onResponse can only be read until that call returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure(new IOException("Unexpected HTTP code " + response.code()));
                        return;
                    }
                    long length = body.contentLength();
                    // An unknown length (contentLength -1, for example a response without
                    // Content-Length) reaches the callback as 0.
                    callback.onResponse(body.byteStream(), length < 0 ? 0 : (int) length);
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A call cancelled through the context callback above also fails with an
                // IOException. isCanceled tells that case apart from a real network error.
                if (call.isCanceled()) {
                    callback.onCancellation();
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }
}
