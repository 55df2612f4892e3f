/*
 * Uncaught-exception handler that only prints the throwable's stack trace; it does not use the
 * thread or the QueryCaseActivity it holds.
 */
package com.talvirio.trafficpolice.activity.police;

class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    final QueryCaseActivity activity;

    CrashLogHandler(QueryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
    }
}
