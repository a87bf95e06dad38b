/*
 * Logging front end. Tagged messages are formatted as "[tag]: message" plus a call-site suffix and
 * passed to every logger in d. Each public method calls a different method on the logger; most use
 * the tag from b(), "KSAdSDK". a(boolean) resets d to the default logger c, and a(logger) adds one
 * more logger without duplicates.
 */
package com.kwad.sdk.core.d;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    public static boolean a_4 = true;
    /**
     * The default logger that a(boolean) puts back into the list.
     */
    private static final com.kwad.sdk.core.d.kwai.a c = new com.kwad.sdk.core.d.a();
    /**
     * Being copy-on-write, the list can be iterated in a(action) while other threads add or clear
     * loggers, without ConcurrentModificationException.
     */
    private static final List<com.kwad.sdk.core.d.kwai.a> d = new CopyOnWriteArrayList<>();
    private static boolean b_3 = false;

    /**
     * The action applied to each registered logger in turn.
     */
    interface a {
        void a(com.kwad.sdk.core.d.kwai.a logger);
    }

    /**
     * Gives the anonymous classes below the fixed tag from b().
     */
    static String a() {
        return b();
    }

    // Runs the action on every registered logger, ignoring failures of single loggers
    private static void a(a action) {
        for (com.kwad.sdk.core.d.kwai.a logger : d) {
            // Null entries are skipped.
            if (logger != null) {
                try {
                    action.a(logger);
                } catch (Exception e) {
                }
            }
        }
    }

    public static void a(com.kwad.sdk.core.d.kwai.a logger) {
        // contains compares with equals, so adding the same logger again has no effect.
        if (!d.contains(logger)) {
            d.add(logger);
        }
    }

    public static void a(final String message) {
        // The message is sent raw, without the tag formatting of g.
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.a(b.a(), message, true);
            }
        });
    }

    public static void a(String tag, String message) {
        // Unlike the other methods, this one goes through i, which splits long text and sends it
        // with h using the tag from b().
        i(b(), g(tag, message));
    }

    public static void a(String tag, String message, Throwable throwable) {
        // The stack trace goes on a new line after the message, before formatting.
        final String formatMessage = g(tag, message + "\n" + Log.getStackTraceString(throwable));
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.e(b.a(), formatMessage);
            }
        });
    }

    public static void a(String tag, Throwable throwable) {
        final String formatMessage = g(tag, Log.getStackTraceString(throwable));
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                // The third argument is the same flag that makes a(Throwable) rethrow.
                logger.b(b.a(), formatMessage, com.kwad.kwai.kwai.a.a.booleanValue());
            }
        });
    }

    public static void a(final Throwable throwable) {
        if (throwable != null) {
            a(new a() {
                @Override
                public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                    logger.a(throwable);
                }
            });
        }
        // When the flag is true, the method rethrows after logging, even for a null throwable,
        // which then becomes a RuntimeException with a null cause.
        if (com.kwad.kwai.kwai.a.a.booleanValue()) {
            throw new RuntimeException(throwable);
        }
    }

    // Resets the registered loggers to the default one
    public static void a(boolean enabled) {
        // After this call, c is the only logger in the list.
        a_4 = enabled;
        d.clear();
        d.add(c);
    }

    private static String b() {
        return "KSAdSDK";
    }

    public static void b(String tag, String message) {
        final String formatMessage = g(tag, message);
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.a(b.a(), formatMessage);
            }
        });
    }

    /**
     * Same as a(Throwable), except it never rethrows.
     */
    public static void b(final Throwable throwable) {
        if (throwable != null) {
            a(new a() {
                @Override
                public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                    logger.a(throwable);
                }
            });
        }
    }

    // File and line of the logging call site, if enabled
    private static String c() {
        if (!b_3) {
            return "";
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String fileName = "unknown";
        int lineNumber = -1;
        // Frames 0 to 2 are c, g and the public logging method, so index 3 is the code that called
        // the logger. A shorter trace yields "(unknown:-1)".
        if (stackTrace.length > 3) {
            fileName = stackTrace[3].getFileName();
            lineNumber = stackTrace[3].getLineNumber();
        }
        return "(" + fileName + ":" + lineNumber + ")";
    }

    public static void c(String tag, String message) {
        final String formatMessage = g(tag, message);
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.a(b.a(), formatMessage, true);
            }
        });
    }

    public static void d(String tag, String message) {
        final String formatMessage = g(tag, message);
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.c(b.a(), formatMessage);
            }
        });
    }

    public static void e(String tag, String message) {
        final String formatMessage = g(tag, message);
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.d(b.a(), formatMessage);
            }
        });
    }

    public static void f(String tag, String message) {
        final String formatMessage = g(tag, message);
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                logger.e(b.a(), formatMessage);
            }
        });
    }

    private static String g(String tag, String message) {
        // Example: tag "Net" and message "ok" with the call site off give "[Net]: ok ", which ends
        // in a space.
        return "[" + tag + "]: " + message + " " + c();
    }

    private static void h(final String tag, final String message) {
        a(new a() {
            @Override
            public final void a(com.kwad.sdk.core.d.kwai.a logger) {
                // The tag is passed as given, not replaced by the one from b().
                logger.b(tag, message);
            }
        });
    }

    // Sends the message in pieces of at most 4000 characters
    private static void i(String tag, String message) {
        // Example: a 9000-character message is sent as three pieces, 4000, 4000 and 1000
        // characters, in order through the recursive call.
        if (message.length() > 4000) {
            h(tag, message.substring(0, 4000));
            i(tag, message.substring(4000));
            return;
        }
        h(tag, message);
    }
}
