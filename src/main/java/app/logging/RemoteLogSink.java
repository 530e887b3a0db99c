/*
 * The class has two roles, and its three untyped fields are filled differently by each
 * constructor, so which methods can run depends on how it was built. Built from three cg.a_2
 * suppliers, get() reads a Context, an Integer and a String from them. Built from an sk.d_2 and a
 * Queue, every logging override ends in enqueueRecord.
 */
package app.logging;

import android.content.Context;

import bb.y_2;

import java.util.Queue;

/**
 * Used either as a provider that builds a y_2 from three other providers, or as a logger
 * that turns every logging call into a record on a queue.
 */
public final class RemoteLogSink implements wa.b_2, qk.a_2 {

    public final Object contextSupplier;
    public final Object sourceSupplier;
    public final Object queue;

    public RemoteLogSink(Object contextSupplier, Object sourceSupplier, Object queue) {
        this.contextSupplier = contextSupplier;
        this.sourceSupplier = sourceSupplier;
        this.queue = queue;
    }

    /**
     * contextSupplier takes sink.m here, which getName casts to String.
     */
    public RemoteLogSink(sk.d_2 sink, Queue<rk.b_2> queue) {
        this.contextSupplier = sink.m;
        this.sourceSupplier = sink;
        this.queue = queue;
    }

    @Override
    public String getName() { return (String) contextSupplier; }

    @Override
    public Object get() {
        Context ctx = (Context) ((cg.a_2) contextSupplier).get();
        String src = (String) ((cg.a_2) sourceSupplier).get();

        // The argument order is context, then the Integer read from the queue field, then the
        // source string; in this role queue holds a supplier, not a Queue.
        return new y_2(
                ctx,
                (Integer) ((cg.a_2) queue).get(),
                src
        );
    }

    @Override
    public boolean e() {
        return true;
    }

    /**
     * args is stored as given: the message-only overrides pass null, d passes its single argument,
     * and f passes the line number and the exception object.
     */
    public void enqueueRecord(Object[] args) {
        rk.b_2 record = new rk.b_2();
        System.currentTimeMillis();
        // This cast needs the second constructor, which stores the sk.d_2 in sourceSupplier.
        record.a = (sk.d_2) sourceSupplier;
        record.b = args;
        Thread.currentThread().getName();

        ((Queue) queue).add(record);
    }

    @Override
    public void g(String message) {
        enqueueRecord(null);
    }

    @Override
    public void b(String message, kk.c_2 logEntity) {
        enqueueRecord(null);
    }

    @Override
    public void c(String message, Throwable throwable) {
        enqueueRecord(null);
    }

    @Override
    public void d(Object argument, String source) {
        enqueueRecord(new Object[]{argument});
    }

    @Override
    public void f(String source, Integer lineNumber, Object exceptionObj) {
        enqueueRecord(new Object[]{lineNumber, exceptionObj});
    }

    @Override
    public void a(String type) {
        enqueueRecord(null);
    }
}
