/*
 * Single-method contract turning an AdRequest into a ResultFuture.
 */
package app.ads;

import app.futures.ResultFuture;

public interface Processor {
    ResultFuture process(AdRequest requestData);
}
