/*
 * Async transform whose mode picks how input and source are used, with each result wrapped by
 * FutureUtils.immediate after being computed inside apply. Mode 0 parses an HTTP result's stream
 * as JSON into a ParsedResponse. Mode 1 reads a stream into the AdRequest's responseBody. Any
 * other mode passes the input to a ResponseHandler.
 */
package app.ads;

import app.futures.ResultFuture;
import app.json.JsonReaderUtil;
import app.model.ResponseContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class ResponseTransformer implements AsyncTransform {
    public final int mode;
    public final Object source;

    public ResponseTransformer(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final ResultFuture apply(Object input) throws TransformException, RequestException, IOException, JSONException {
        switch (mode) {
            case 0:
                ResponseClient client = (ResponseClient) source;
                HttpResult response = (HttpResult) input;
                // The ResponseContext is built from the client's context, and the JSON is read
                // with the response's own options.
                return FutureUtils.immediate(new ParsedResponse(new ResponseContext(client.context), JsonReaderUtil.read(new InputStreamReader(response.stream), response.options)));
            case 1:
                InputStream stream = (InputStream) input;
                // Reads the whole stream into memory and decodes it with
                // TextCharsets.defaultCharset.
                String body = new String(StreamUtils.readAll(stream), TextCharsets.defaultCharset);
                AdRequest request = (AdRequest) source;
                // Changes the source request and returns that same object, not a copy.
                request.responseBody = body;
                return FutureUtils.immediate(request);
            default:
                ResponseHandler responseHandler = (ResponseHandler) source;
                return FutureUtils.immediate(responseHandler.handle(input));
        }
    }
}
