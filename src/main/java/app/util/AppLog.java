package app.util;

import android.util.Log;

import org.w3c.dom.Document;

/**
 * Log API to log messages in different log types.<br>
 * Messages are only written if {@link #enabled} is <code>true</code>.
 * Messages longer than {@link #MAX_MESSAGE_SIZE} characters are logged in multiple calls.
 * If a class or an object is given, the simple class name is used as tag.
 */
public final class AppLog {

    /**
     * If <code>true</code> log messages are written, otherwise they are dropped.
     */
    public static final boolean enabled = initEnabled();

    /**
     * Longest chunk written per log call. A message of 8000 characters is written as three chunks
     * of 3984, 3984 and 32 characters.
     */
    private static final int MAX_MESSAGE_SIZE = 3984;

    /**
     * A null tag falls back to "AppLog".
     */
    private static final String tagOrDefault(final String tag) {

        if(tag != null) {return tag;}
        return AppLog.class.getSimpleName();
    }

    /**
     * Logs a debug message, if flags in class {@link AndroidUtil} are set.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param _class is the type of the caller. The simple class name is used as log tag
     * @param msg message to log (NULL will be logged as "&lt;NULL&gt;")
     */
    public static final void logDebug(final Class<?> _class, final String msg) {

        if (!enabled) {return;}
        // _class must not be null; its simple name becomes the tag.
        logDebug(_class.getSimpleName(), msg);
    }

    /**
     * Logs an exception with error priority including stack trace.
     * The message is taken from that exception
     *
     * @param _class from which the call to this method is carried on
     * @param e the exception that wants to be logged
     */
    public static final void logDebug(final Class<?> _class, final Throwable e) {

        logDebug(_class, e, true);
    }

    /**
     * Logs an exception with error priority.
     * The message is taken from that exception.
     *
     * @param _class from which the call to this method is carried on
     * @param tr the throwable
     * @param includeStack flag if the throwable shall with stack trace
     */
    public static final void logDebug(final Class<?> _class, final Throwable tr, final boolean includeStack) {

        // Despite the method name, the throwable is written at error priority through
        // logErrorWithCause.
        if (!enabled) {return;}
        logDebug(_class.getSimpleName(), tr, includeStack);
    }

    /**
     * Logs a debug message which contains the xml-string of a document.
     * If log-flags in class {@link AndroidUtil} are set, the message will be logged.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param _class is the calling class
     * @param document xml document to log
     */
    public static final void logDebug(final Class<?> _class, final Document document) {

        if (!enabled) {return;}
        logDebug(_class, XmlUtils.nodeToString(document, true));
    }

    /**
     * Logs a message with debug priority, if flags in class {@link AndroidUtil} are set.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param forClass Object that wants to be logged.
     * @param msg Message to log (NULL will be logged as "&lt;NULL&gt;").
     */
    public static final void logDebug(final Object forClass, final String msg) {

        if (!enabled) {return;}
        // forClass must not be null. The runtime class of the instance supplies the tag, so a
        // subclass logs under its own name.
        Class name = forClass.getClass();
        if(name != null)
            logDebug(name, msg);
    }

    /**
     * Logs an exception with error priority including stack trace.
     * If flags in class {@link AndroidUtil} are not set, nothing will happen.
     * The message is taken from that exception.
     *
     * @param forClass Object that wants to be logged.
     * @param e The exception that wants to be logged.
     */
    public static final void logDebug(final Object forClass, final Throwable e) {

        logDebug(forClass, e, true);
    }

    /**
     * Logs an exception with error priority.
     * Same as {@link AppLog#logDebug(Object, Throwable)}, but here the developer
     * can leave out the stack trace.
     *     
     * @param forClass from which the call to this method is carried on
     * @param tr the throwable
     * @param includeStack flag if the throwable shall with stack trace
     */
    public static final void logDebug(final Object forClass, final Throwable tr, final boolean includeStack) {

        if (!enabled) {return;}
        final Class _class = forClass.getClass();
        if (_class != null) {
            logDebug(_class, tr, includeStack);
        }
    }

    /**
     * Logs a debug message which contains the xml-string of a document.
     * If log-flags in class {@link AndroidUtil} are set, the message will be logged.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param forClass is the calling class
     * @param document xml document to log
     */
    public static final void logDebug(final Object forClass, final Document document) {

        if (!enabled) {return;}
        logDebug(forClass, XmlUtils.nodeToString(document, true));
    }

    /**
     * Logs a debug message, if flags in class {@link AndroidUtil} are set.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param tag tag to identify the message in terms of string
     * @param msg message to log (NULL will be logged as "&lt;NULL&gt;")
     */
    public static final void logDebug(final String tag, final String msg) {

        if (!enabled) {return;}
        final String[] messages = splitMessage(msg);

        for(final String message : messages) {
            Log.d(tagOrDefault(tag), message);
        }
    }

    /**
     * Logs a debug message which contains the xml-string of a document.
     * If log-flags in class {@link AndroidUtil} are set, the message will be logged.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param tag tag to identify the message in terms of string
     * @param document xml document to log
     */
    public static final void logDebug(final String tag, final Document document) {

        if (!enabled) {return;}
        logDebug(tag, XmlUtils.nodeToString(document, true));
    }

    /**
     * Logs a error message for an exception.
     * The message is taken from that exception
     *
     * @param tag tag to identify the message in terms of string
     * @param tr the throwable
     */
    public static final void logDebug(final String tag, final Throwable tr) {

        logDebug(tag, tr, true);
    }

    /**
     * Logs an exception with error priority.
     *
     * @param tag tag to identify the message in terms of string
     * @param e exception
     * @param includeStack flag if the throwable shall with stack trace
     */
    public static final void logDebug(final String tag, final Throwable e, final boolean includeStack) {

        if (!enabled) {return;}
        // A null throwable is logged as a fixed error text instead of failing.
        if(e == null) {
            AppLog.logError(tag, "Exception is <NULL>");
        } else {
            // Uses the full class name plus the message; a missing message prints as "null".
            String msg = AndroidUtil.getClassName(e) + ": " + e.getMessage();
            // With includeStack false the throwable is not passed on, so no stack trace is
            // written.
            if(!includeStack) {
                logErrorWithCause(tag, msg, null);
            } else {
                logErrorWithCause(tag, msg, e);
            }
        }
    }

    /*
     * >>> Private
     */

    private static final boolean initEnabled() {

        // Runs during static initialisation, before enabled is assigned. Log.i is called directly
        // because the AppLog methods would still see enabled as false and drop the line. The state
        // is reported only when logging is on or for a debug build.
        final boolean b = AndroidUtil.logEnabled;
        if (b || AndroidUtil.debugBuild) {
            Log.i(AppLog.class.getSimpleName(),
                    "Log "+ (b? "enabled" : "disabled")+ " (" +
                    "store" + "-" + "release" + ").");
        }
        // The value is fixed once the class is loaded; every public method checks it first.
        return b;
    }

    /**
     * Same as logError(String, String) with the simple class name as tag; _class must not be null.
     */
    public static final void logError(final Class<?> _class, final String msg) {

        if (!enabled) {return;}
        logError(_class.getSimpleName(), msg);
    }

    /**
     * Same as {@link AppLog#logError(String, String)} but resolves
     * the TAG through a class object.
     */
    public static final void logError(final Object forClass, final String msg) {

        if (!enabled) {return;}
        Class _class = forClass.getClass();
        if (_class != null) {
            logError(_class, msg);
        } else {
            return;
        }
    }

    /**
     * Has no enabled check of its own; logErrorWithCause performs it.
     */
    public static final void logError(final String tag, final String msg) {

        logErrorWithCause(tag, msg, null);
    }

    private static final String[] splitMessage(final String msg) {

        // A null message is logged as "<NULL>"; an empty message still yields one empty chunk.
        final String message = msg==null? "<NULL>" : msg;
        final int len = message.length();
        // Messages of MAX_MESSAGE_SIZE characters or fewer stay in a single chunk.
        if(len > MAX_MESSAGE_SIZE) {
            // Chunk count rounded up: 3985 characters give n = 2.
            int n = len != 0? (int)Math.ceil((double)len / (double)MAX_MESSAGE_SIZE) : 0;
            String[] messages = n > 0? new String[n] : null;
            if(messages == null) {
                return new String[]{message};
            } else {
                for(int i=0; i < n; i++) {
                    final int startIndex = i * MAX_MESSAGE_SIZE;
                    int endIndex = startIndex + MAX_MESSAGE_SIZE;
                    // The last chunk is clipped to the end of the message and may be shorter.
                    if(endIndex > len) {endIndex = len;}
                    final String part = message.substring(startIndex, endIndex);
                    messages[i] = part;
                }
                return messages;
            }
        } else {
            final String[] chunks = new String[1];
            chunks[0] = message;
            return chunks;
        }
    }

    private static final void logErrorWithCause(final String tag, final String msg, final Throwable e) {

        if (!enabled) {return;}
        final String[] messages = splitMessage(msg);
        if(e == null) {
            for (final String message : messages) {
                Log.e(tagOrDefault(tag), message);
            }
        } else {
            // Only the last chunk carries the throwable, so the stack trace appears once, after
            // the whole message.
            final int len = messages.length - 1;
            for(int i=0; i < len; i++) {
                Log.e(tagOrDefault(tag), messages[i]);
            }
            Log.e(tagOrDefault(tag), len >= 0? messages[len] : "N/A", e);
        }
    }

    /**
     * Logs a message with info priority.
     * The messages will not logged, if the log is disabled.
     * 
     * @param _class from which the call to this method is carried on
     * @param msg the message which shall be logged
     */
    public static final void logInfo(final Class<?> _class, final String msg) {

        if (!enabled) {return;}
        // _class must not be null.
        logInfo(_class.getSimpleName(), msg);
    }

    /**
     * Logs a message with info priority.
     * The messages will not logged, if the log is disabled.
     * 
     * @param forClass from which the call to this method is carried on
     * @param msg the message which shall be logged
     */
    public static final void logInfo(final Object forClass, final String msg) {

        if (!enabled) {return;}
        Class _class = forClass.getClass();
        if(_class != null)
            logInfo(_class, msg);
    }

    /**
     * Logs an info message for message, if enabled.
     *
     * @param tag tag to identify the message in terms of string
     * @param msg message string
     */
    public static final void logInfo(final String tag, final String msg) {

        if (!enabled) {return;}
        final String[] messages = splitMessage(msg);
        for (final String message : messages) {
            Log.i(tagOrDefault(tag), message);
        }
    }

    /**
     * Logs a warning message, if flags in class {@link AndroidUtil} are set.
     * If messages are bigger than {@link #MAX_MESSAGE_SIZE},
     * then the messages will be logged in multiple calls.
     *
     * @param _class is the type of the caller. The simple class name is used as log tag
     * @param msg message to log (NULL will be logged as "&lt;NULL&gt;")
     */
    public static final void logWarn(final Class<?> _class, final String msg) {

        if (!enabled) {return;}
        logWarn(_class.getSimpleName(), msg);
    }

    /**
     * Same as {@link AppLog#logWarn(Class, String)} but resolves the class name
     * from the instance of the class.
     *
     */
    public static final void logWarn(final Object forClass, final String msg) {

        if (!enabled) {return;}
        Class _class = forClass.getClass();
        if (_class != null) {
            logWarn(_class, msg);
        } else {
            return;
        }
    }

    /**
     * Logs a warning message.
     *
     * @param tag tag for identify the message
     * @param msg message to log (NULL will be logged as "&lt;NULL&gt;")
     */
    public static final void logWarn(final String tag, final String msg) {

        if (!enabled) {return;}
        final String[] messages = splitMessage(msg);
        for (final String message : messages) {
            Log.w(tagOrDefault(tag), message);
        }
    }

    public static final void logWtf(final Class<?> applicationClass, final String msg) {

        if (!enabled) {return;}
        logWtf(applicationClass.getSimpleName(), msg);
    }

    /**
     * Each chunk is reported separately through Log.wtf.
     */
    public static final void logWtf(final String tag, final String msg) {

        if (!enabled) {return;}
        final String[] messages = splitMessage(msg);
        for (final String message : messages) {
            Log.wtf(tagOrDefault(tag), message);
        }
    }
}
