package app.slack.async;

import j$.util.function.Supplier$Wrapper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

public final class SupplierAsyncRunner {
    // The desugared supplier is converted to a java.util.function.Supplier before submission
    public static CompletableFuture runAsync(AsyncSupplier supplier, ExecutorService executor) {
        // The future completes with the supplier's result or its exception, and the call runs on
        // this executor rather than the common pool.
        return CompletableFuture.supplyAsync(Supplier$Wrapper.convert(supplier), executor);
    }
}
