/*
 * Streams JSON from an InputStream and hands it, token by token, to caller-supplied handlers
 * without building a tree. The nested Tokenizer is a non-recursive character state machine with an
 * explicit stack of open containers and in-progress strings, and its ValueScanner decodes quoted
 * strings, escapes and unquoted literals. JsonReader pulls tokens through nextToken, tracks
 * nesting depth and the last key, and in read or readWith calls the handler for each container
 * start and text value until the container it began in closes. Handlers descend by calling read
 * again from inside handle. The entry point is parse, which builds the tokenizer from a
 * ReaderInput, reads the top-level containers and closes the input.
 */
package app.util;

import android.annotation.SuppressLint;

import app.text.Strings;
import app.util.value.ValueSink;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Instances are created only by parse; handlers receive the instance and query the current token
 * through the isXxxAt, text and getResult methods while handle runs.
 */
public final class JsonReader
{
    /**
     * read calls clear before its loop on every entry, and parseUntil calls it once more when no
     * container was ever read.
     */
    public interface Clearable extends TokenHandler
    {
        void clear();
    }
    
    /**
     * read calls finish after its loop ends, and parseUntil calls it when no container was read,
     * so a handler sees finish even on empty input.
     */
    private interface Finishable
    {
    	void finish();
    }
    
    /**
     * Only readWith calls this, with the same value it passed to handle. The interface is private,
     * so only types nested here can implement it.
     */
    private interface Finisher<E>
    {
    	void finish(E value);
    }
    
    /**
     * Finishable is private, so this public interface is how outside handlers receive the finish
     * callback from read and parseUntil.
     */
    public interface FullHandler extends TokenHandler, Finishable
    {
    }
    
    /**
     * Builder-style configuration for parse; the tokenizer it creates is cached and reused until
     * close drops it.
     */
    public static final class ReaderInput
    {
        private Tokenizer tokenizer = null;
        private InputStream input = null;
        private boolean lenient = false;
        /**
         * The default equals READ_ALL, which turns the reader's debug logging off.
         */
        private int flags = READ_NODE | READ_TEXT;
        /**
         * No setter assigns this here, so createTokenizer falls back to UTF-8 while it stays null.
         */
        private AtomicReference<Charset> charset = null;
        
        public final ReaderInput withFlags(final int flags)
        {
            this.flags = flags;
            return this;
        }
        
        public final ReaderInput withInput(final InputStream input)
        {
            this.input = input;
            return this;
        }
        
        /**
         * parse calls this after every run, success or not; clearing the tokenizer makes the next
         * createTokenizer build a fresh one.
         */
        final void close()
        {
            this.tokenizer = null;
            IoUtils.closeQuietly((Closeable) this.input);
        }
        
        final Tokenizer createTokenizer()
        {
            if(this.tokenizer == null)
            {
                this.tokenizer = new Tokenizer();
            }
            
            final Charset cs = (this.charset == null ?
                    Strings.UTF8 : this.charset.get());
            
            // setInput puts the tokenizer back into its BOF state; with a null input the first
            // token it yields is EOF.
            this.tokenizer.setInput(this.input, cs);
            
            return this.tokenizer;
        }
        
        final int getFlags()
        {
            return this.flags;
        }
        
        final boolean isLenient()
        {
            return this.lenient;
        }
        
        /**
         * The flag reaches parseUntil as expectingWhole.
         */
        public final ReaderInput enableLenient()
        {
            this.lenient = true;
            return this;
        }
    }
    
    /**
     * Holds the key text recorded for the container opened at one depth; only the text argument is
     * stored.
     */
    private static final class Slot
    {
        private String text;
        
        Slot(final boolean isKey, final String text)
        {
            this.text = text;
        }
        
        final void set(final boolean isKey, final String text)
        {
            this.text = text;
        }
        
        @Override
        public final String toString()
        {
            return this.text;
        }
    }    

    /**
     * Readable token names for log messages; any value outside the listed constants gives "N/A".
     */
    private static final String tokenName(final int tokenType)
    {
        switch(tokenType)
        {
        case TOKEN_BOF: return "BOF";
        case TOKEN_EOF: return "EOF";
        case TOKEN_OBJECT_BEGIN: return "ObjectBegin";
        case TOKEN_OBJECT_END: return "ObjectEnd";
        case TOKEN_ARRAY_BEGIN: return "ArrayBegin";
        case TOKEN_ARRAY_END: return "ArrayEnd";
        case TOKEN_ANY_TEXT: return "AnyText";
        case TOKEN_IDENTIFIER: return "Identifier";
        }
        return "N/A";
    }
    
    /**
     * Writes nothing unless AppLog is enabled.
     */
    private static final void logListenerFailure(
            final Class<?> clas, final int type, final String text)
    {
        if(AppLog.enabled)
        {
            AppLog.logError(clas, "listener-result is false: " +
                tokenName(type) + "; value: " + text);
        }
    }

    /**
     * Set when the tokenizer throws IOException; every read loop and parseUntil stop on it, and
     * parse then returns false.
     */
    private boolean stopped = false;
    /**
     * Indexed by depth: storeValue keeps one slot per nesting level, overwriting it when a later
     * container opens at the same level.
     */
    private final ArrayList<Slot> slots = new ArrayList<>();
    
    /**
     * -1 means outside any container; a container's begin token raises it and its end token lowers
     * it.
     */
    private int depth = -1;
    /**
     * The most recent key; only identifier tokens change it, so after a nested container it may
     * still hold a key from inside that container.
     */
    private String currentText = "";
    private final Tokenizer tokenizer;
    private final boolean debug;
    private final int options;
    
    // trenutni node (value ili key text).
    private final TokenValue result = new TokenValue();
    /**
     * Type of the current token, read by the isXxxAt queries.
     */
    private int tokenType = TOKEN_BOF;
    /**
     * Cleared on each text token so getResult reads the scanner only once per value.
     */
    private boolean resultLoaded = false;
    
    private JsonReader(final Tokenizer tokenizer, final int options)
    {
        this.tokenizer = tokenizer;
        // Debug paths run only when logging is on and the options are anything other than exactly
        // READ_ALL.
        this.debug = AppLog.enabled && options != READ_ALL;
        this.options = options;
    }
    
    /**
     * Records the last key for the container just opened at this.depth. With slots empty and depth
     * 0, the loop adds nothing and the new slot becomes index 0; a later container at depth 0
     * overwrites it through set.
     */
    private final void storeValue(final boolean isKey, final String text)
    {
        final int count = this.slots.size();
        
        if(this.depth >= count)
        {
            for(int i = count; i < this.depth; i += 1)
            {
                this.slots.add(new Slot(false, ""));
            }
            
            this.slots.add(new Slot(isKey, text));
        }
        else
        {
            this.slots.get(this.depth).set(isKey, text);
        }
    }
    
    /**
     * Drives the top level: each container start found while the depth stays at or above the
     * starting depth is read with the handler, so several top-level containers are all read with
     * the same handler.
     */
    @SuppressLint("SwitchIntDef")
    private final void parseUntil(
            final TokenHandler handler, final boolean expectingWhole)
    {
        boolean called = false;
        final int startDepth = this.depth;
        int tt = nextToken();
        
        // startDepth is -1 here, so returning to depth -1 after a container closes keeps the loop
        // going; only EOF, a depth below -1 or an error ends it.
        while(tt != TOKEN_EOF && startDepth <= this.depth && !this.stopped)
        {
            if(tt == TOKEN_OBJECT_BEGIN || tt == TOKEN_ARRAY_BEGIN)
            {
                boolean allow = true;
                
                // Lenient mode moves on to the next structural token, skipping keys and values.
                // For {{"a":1}} the inner '{' follows, so read starts at depth 1; for {"a":1} the
                // next structural token is '}', and nothing is read.
                if(expectingWhole)
                {
                    // only a container that directly follows is read.
                    tt = nextSignificantToken();
                    allow = (tt == TOKEN_OBJECT_BEGIN ||
                            tt == TOKEN_ARRAY_BEGIN);
                }
                
                if(allow)
                {
                    called = true;
                    read(handler);
                }
            }
            
            tt = nextToken();
        }
        
        // The handler still gets its clear and finish calls when the input contained no container
        // that was read.
        if(!called)
        {
            if(handler instanceof Clearable)
            {
                ((Clearable)handler).clear();
            }
            
            if(handler instanceof Finishable)
            {
            	((Finishable)handler).finish();
            }
        }
    }
    
    /**
     * Single funnel for tokens: every token passes through updateState, so depth, key and type
     * stay consistent. An I/O error is turned into EOF.
     */
    private final int nextToken()
    {
        try
        {
            updateState(this.tokenizer.nextTokenType());
        }
        catch(IOException ex)
        {
            // Marking the reader stopped and faking EOF ends all enclosing loops without
            // propagating the exception.
            AppLog.logDebug(this, ex, true);
            this.stopped = true;
            updateState(TOKEN_EOF);
        }
        
        return this.tokenType;
    }
    
    /**
     * BOF, EOF and end tokens fall through to the shared assignment after the switch; begin, text
     * and identifier tokens set tokenType themselves and return early.
     */
    private final void updateState(final int tokenType)
    {
        switch(tokenType)
        {
            case TOKEN_BOF:
            case TOKEN_EOF:
                // Reaching BOF or EOF resets the depth to outside any container, regardless of
                // unclosed containers.
                this.depth = -1;
            break;
            
            case TOKEN_ANY_TEXT:
                this.tokenType = tokenType;
                this.resultLoaded = false;
            return;
            
            case TOKEN_OBJECT_BEGIN:
            case TOKEN_ARRAY_BEGIN:
                // The begin token already raises the depth, so a container read at depth d sees
                // its direct children begin at d + 1; the slot stores the key that preceded this
                // container.
                this.depth += 1;
                this.tokenType = tokenType;
                
                storeValue(
                    (tokenType == TOKEN_ARRAY_BEGIN),
                    this.currentText);
            return;
            
            case TOKEN_ARRAY_END:
            case TOKEN_OBJECT_END:
                this.depth -= 1;
            break;
            
            case TOKEN_IDENTIFIER:
                this.tokenType = tokenType;
                // Key text is copied out of the scanner at once, before the next string reuses the
                // scanner's buffer.
                this.currentText = this.tokenizer.getScannedText();
            return;
        }
        
        // samo za nontext tokene OK:
        this.tokenType = tokenType;
    }
    
    // skips to the next structural token; stops on EOF or after an error.
    private final int nextSignificantToken()
    {
        int tt;
        
        while (true)
        {
            tt = nextToken();
            
            if(tt == TOKEN_BOF || tt == TOKEN_OBJECT_BEGIN ||
                    tt == TOKEN_ARRAY_BEGIN || tt == TOKEN_OBJECT_END ||
                    tt == TOKEN_ARRAY_END || tt == TOKEN_EOF)
            {
                break;
            }
                
            if(this.stopped)
            {
                break;
            }
        }
        
        return tt;
    }

    /**
     * The scanner buffer holds the latest string, so the value must be loaded while the current
     * text token is still current; after that the cached copy is returned.
     */
    private final void loadResult()
    {
        if(!this.resultLoaded)
        {
            this.result.fill(this.tokenizer);
            this.resultLoaded = true;
        }
    }
    
    /**
     * Returns true only when parsing ran to the end without an I/O error and without an exception
     * thrown by the handler; exceptions are logged, not rethrown.
     */
    public static final boolean parse(
            final ReaderInput input, final TokenHandler handler)
    {
        final Tokenizer tokenizer = input.createTokenizer();
        final JsonReader reader = new JsonReader(
            tokenizer, input.getFlags());
        
        boolean result = false;
        
        try
        {
            reader.parseUntil(
                handler, input.isLenient());
            
            result = !reader.stopped;
        }
        catch(Exception ex)
        {
            if(AppLog.enabled)
            {
                AppLog.logDebug(JsonReader.class, "an error occurred!");
            }
            
            AppLog.logDebug(JsonReader.class, ex, true);
        }
        
        if(AppLog.enabled)
        {
            AppLog.logDebug(JsonReader.class, "Close Input. Result: " + result);
        }
        
        // Runs after both the normal and the exception path, so the input stream is closed in
        // every case that reaches it.
        input.close();
        
        return result;
    }
    
    /**
     * Bit flags combined into ReaderInput's flags; in read and readWith only the READ_NODE bit is
     * tested, and only on the debug path.
     */
    public static final int READ_NODE = 1;
    public static final int READ_TEXT = 2;
    public static final int READ_ALL = READ_NODE | READ_TEXT;
    
    /**
     * These values also serve as the Tokenizer's states, so they must stay distinct from
     * STATE_NONE (0) and NO_TOKEN (2).
     */
    private static final int TOKEN_BOF = 1;
    private static final int TOKEN_ANY_TEXT = 8;
    private static final int TOKEN_IDENTIFIER = 7;
    
    private static final int TOKEN_EOF = 9;
    private static final int TOKEN_ARRAY_END = 6;
    private static final int TOKEN_ARRAY_BEGIN = 5;
    private static final int TOKEN_OBJECT_BEGIN = 3;
    private static final int TOKEN_OBJECT_END = 4;
    
    /**
     * Valid for the current text token only; finishing the literal turns an unquoted null into an
     * empty value.
     */
    public final TokenValue getResult()
    {
        loadResult();
        return this.result;
    }
    
    /**
     * Reads the container that was just entered until it closes, calling the handler for every
     * begin and text token inside it at any depth. A handler that calls read again for a nested
     * container consumes it, and this loop resumes after its end.
     */
    @SuppressLint("SwitchIntDef")
    public final void read(final TokenHandler handler)
    {
        final boolean debug = this.debug;
        String txt = null;
        int tt;
        
        if(handler instanceof Clearable)
        {
            // handler anticipate da ce poziv biti obavljen.
            ((Clearable)handler).clear();
        }
        
        // The container's own depth; handlers compare it with isObjectBeginAt, isArrayBeginAt and
        // isTextAt to pick out direct children.
        final int startDepth = this.depth;
        
        while(true)
        {
            tt = nextToken();
            
            // Example with startDepth 0 on {"a":1}: the key and text keep depth 0, the closing
            // brace lowers it to -1, and the loop breaks.
            if(tt == TOKEN_EOF || startDepth > this.depth || this.stopped)
            {
                break;
            }
            
            if(tt == TOKEN_OBJECT_BEGIN || tt == TOKEN_ARRAY_BEGIN)
            {
                // Only while debugging with READ_NODE cleared does the handler's return value
                // matter; otherwise it is called and its result ignored.
                if(debug && (this.options & READ_NODE) == 0)
                {
                    txt = this.currentText;
                }
                else
                {
                    handler.handle(this, startDepth);
                    continue;
                }
            }
            else if(tt == TOKEN_ANY_TEXT)
            {
                if(debug && (this.options & READ_NODE) == 0)
                {
                    txt = this.currentText;
                }
                else
                {
                    handler.handle(this, startDepth);
                    continue;
                }
            }
            else
            {
                // identifiers and closing tokens are skipped.
                continue;
            }
            
            // A false return is logged with the token name and the last key, plus the value for
            // text tokens.
            if(!handler.handle(this, startDepth) && debug)
            {
                if(tt == TOKEN_ANY_TEXT)
                {
                    // the value is read only after the handler had its turn.
                    txt = txt + ": " + getResult().toString();
                }
                
                logListenerFailure(handler.getClass(), tt, txt);
            }
        }
        
        // Runs however the loop ended, including on EOF or after an I/O error.
        if(handler instanceof Finishable)
        {
        	((Finishable)handler).finish();
        }
    }
    
    /**
     * depth is the depth of the container being read, not of the current token; the boolean result
     * is used only for debug logging.
     */
    public interface TokenHandler
    {
        boolean handle(JsonReader reader, int depth);
    }    
    
    public interface Handler2<E>
    {
        boolean handle(JsonReader reader, int depth, E value);
    }
    
    /**
     * Same loop as read, but each handle call also receives value; Starter.start runs before the
     * loop, in place of read's Clearable.clear, and Finisher.finish runs after it.
     */
    @SuppressLint("SwitchIntDef")
    public final <E> void readWith(final E value, final Handler2<E> handler)
    {
        if(handler instanceof Starter)
        {
            ((Starter<E>)handler).start(value);
        }
        
        final boolean debug = this.debug;
        String txt = null;
        int tt;
        
        final int startDepth = this.depth;
        
        while(true)
        {
            tt = nextToken();
            
            if(tt == TOKEN_EOF || startDepth > this.depth || this.stopped)
            {
                break;
            }
            
            if(tt == TOKEN_OBJECT_BEGIN || tt == TOKEN_ARRAY_BEGIN)
            {
                if(debug && (this.options & READ_NODE) == 0)
                {
                    txt = this.currentText;
                }
                else
                {
                    handler.handle(this, startDepth, value);
                    continue;
                }                
            }
            else if(tt == TOKEN_ANY_TEXT)
            {
                if(debug && (this.options & READ_NODE) == 0)
                {
                    txt = this.currentText;
                }
                else
                {
                    handler.handle(this, startDepth, value);
                    continue;
                }
            }
            else
            {
                // identifiers and closing tokens are skipped.
                continue;
            }
            
            if(!handler.handle(this, startDepth, value) && debug)
            {
                if(tt == TOKEN_ANY_TEXT)
                {
                    // the value is read only after the handler had its turn.
                    txt = txt + ": " + getResult().toString();
                }
                
                logListenerFailure(handler.getClass(), tt, txt);
            }
        }
        
        if(handler instanceof Finisher)
        {
	        ((Finisher<E>)handler).finish(value);
        }
    }
    
    /**
     * Must be called just after entering a container; each object directly inside it gets a new
     * entry from the provider, is added to the list in order, and is filled by read.
     */
    public final <E extends TokenHandler> void readList(
    		final List<E> list, final Provider<E> handler)
    {
        final Handler2<List<E>> reader = new Handler2<List<E>>()
        {
            @Override
            public final boolean handle(JsonReader jr, int level, List<E> list)
            {
                // Only objects one level down count; nested text, arrays and deeper objects are
                // passed over by the surrounding loop.
                if(jr.isObjectBeginAt(level))
                {
                    E entry = handler.get();
                    list.add(entry);
                    // read consumes the whole object, so readWith's loop continues with the token
                    // after its closing brace.
                    JsonReader.this.read(entry);
                    return true;
                }
                
                // Under debug logging with READ_NODE cleared, this false return is logged as a
                // listener failure.
                return false;
            }
        };
        
        readWith(list, reader);
    }
    
    public interface Provider<E extends TokenHandler>
    {
    	E get();
    }
    
    /**
     * Because the begin token has already raised the depth, a direct child of the container at
     * depth d shows this.depth == d + 1.
     */
    public final boolean isArrayBeginAt(final int depth)
    {
        return (this.tokenType == TOKEN_ARRAY_BEGIN &&
                depth == this.depth - 1);
    }
    
    public final boolean isObjectBeginAt(final int depth)
    {
        return (this.tokenType == TOKEN_OBJECT_BEGIN &&
            depth == this.depth - 1);
    }
    
    /**
     * Text tokens do not change depth, so a direct child value has the same depth as its
     * container.
     */
    public final boolean isTextAt(final int depth)
    {
        return (this.tokenType == TOKEN_ANY_TEXT &&
            depth == this.depth);
    }

    /**
     * Compares the last key, ignoring case; currentText starts empty, so before any key only an
     * empty expression matches.
     */
    public final boolean textEquals(final String expr)
    {
        return this.currentText.equalsIgnoreCase(expr);
    }
    
    public final boolean textEqualsAny(
            final String expr, final String other)
    {
        return textEquals(expr) || textEquals(other);
    }
    
    public final String getText()
    {
        return this.currentText;
    }

    // implementacija je ustvari mala state-machine sa sloznim stack-om.
    // u svrhu jednostavnog ne-rekurzivnog parsiranja...
    private static final class Tokenizer
    {
        private static final class UnicodeBuffer
        {
            private final char[] hexChars = new char[4];
            private final byte[] bytes = new byte[2];
            private int count = 0;
            
            final void append(final char value)
            {
                this.hexChars[this.count] = value;
                
                this.count += 1;
            }
            
            /**
             * Short escapes are padded with '0' on the right: the digits 41 become 4100 before
             * decoding. With no digits collected nothing is appended.
             */
            final void decodeInto(final StringBuilder sb)
            {
                if(this.count > 0)
                {
                    while(this.count < 4)
                    {
                        append('0');
                    }
                    
                    Strings.hexDecode(
                            hexChars, 0, hexChars.length,
                            bytes, 0);
                    
                    // The two decoded bytes are turned into text with the UTF16BE charset; a null
                    // result appends nothing, and the count is reset either way.
                    String text = Strings.bytesToString(bytes, Strings.UTF16BE);
                 
                    if(text != null)
                    {
                        sb.append(text);
                    }
                    
                    clear2();
                }
            }
            
            final boolean isFull()
            {
                return this.count >= 4;
            }
            
            final void clear2()
            {
                this.count = 0;
            }
        }
        
        /**
         * Character-level state machine for one value: beginString resets it and feeds the first
         * character, dispatchChar feeds the rest, and isComplete tells the tokenizer when to emit
         * the token.
         */
        private static final class ValueScanner
        {
            private final StringBuilder buffer = new StringBuilder();
            private int state = SCAN_STRING;
            private UnicodeBuffer unicodeBuffer = null;
            /**
             * Nothing clears it here, so a \n escape always removes a directly preceding carriage
             * return.
             */
            private boolean trimCr = true;
            
            private static final boolean isHex(final char value)
            {
                return Strings.isHexDigit(value);
            }
            
            /**
             * Anything above a space except a comma can start a value, so whitespace and control
             * characters are skipped between tokens.
             */
            static final boolean isValueChar(final char value)
            {
                return (value > ' ' && value != ',');
            }
            
            private final void flushUnicode()
            {
                if(this.state == SCAN_UNICODE && this.unicodeBuffer != null)
                {
                    this.unicodeBuffer.decodeInto(this.buffer);
                }
            }
            
            // true while the character still belongs to an unquoted value.
            private static final boolean isLiteralChar(final char value)
            {
                return isValueChar(value) && value != ']' && value != '}';
            }
            
            final int finishInto(final AtomicReference<String> result)
            {
                flushUnicode();
                final int booleanState = checkLiteral();
                result.set(this.buffer.toString());
                return booleanState;
            }
            
            /**
             * Only unquoted values are classified, ignoring case, so a quoted "null" stays the
             * text null while an unquoted NULL becomes empty.
             */
            private final int checkLiteral()
            {
                if(this.state == SCAN_LITERAL_END)
                {
                    final int len = this.buffer.length();
                    
                    if(len == 4)
                    {
                        final char p1 = this.buffer.charAt(0);
                        if(p1 == 't' || p1 == 'T')
                        {
                            if(this.buffer.substring(1, 4).
                                    equalsIgnoreCase("rue"))
                            {
                                return LITERAL_BOOLEAN;
                            }
                        }
                        else if(p1 == 'n' || p1 == 'N')
                        {
                            if(this.buffer.substring(1, 4).
                                    equalsIgnoreCase("ull"))
                            {
                                // a null literal leaves an empty value.
                                this.buffer.setLength(0);
                                return LITERAL_NULL;
                            }
                        }
                    }
                    else if(len == 5)
                    {
                        final char p1 = this.buffer.charAt(0);
                        if(p1 == 'f' || p1 == 'F')
                        {
                            if(this.buffer.substring(1, 5).
                                    equalsIgnoreCase("alse"))
                            {
                                return LITERAL_BOOLEAN;
                            }
                        }
                    }
                    
                    return LITERAL_OTHER;
                }
                
                return LITERAL_NONE;
            }
            
            /**
             * Used for keys; unlike finishInto it applies no literal check.
             */
            final String getString()
            {
                flushUnicode();
                return this.buffer.toString();
            }
            
            /**
             * Returns false only when a character is not part of the value, which happens when it
             * ends an unquoted literal or arrives after the value is complete; the caller then
             * replays it.
             */
            final boolean scan(final char value)
            {
                switch(this.state)
                {
                // The first character decides the kind: a quote opens a string, anything else is
                // rescanned as the first literal character.
                case SCAN_VALUE:
                    if(value == '\"')
                    {
                        this.state = SCAN_STRING;
                        return true;
                    }
                    this.state = SCAN_LITERAL;
                    return scan(value);
                    
                case SCAN_STRING:
                    switch(value)
                    {
                    case '\"':
                        this.state = SCAN_STRING_END;
                        return true;
                    
                    case '\\':
                        this.state = SCAN_ESCAPE;
                        return true;
                        
                    default:
                        this.buffer.append(value);
                        return true;
                    }
                    
                case SCAN_ESCAPE:
                    switch(value)
                    {
                    case 'n':
                        // A \r escape directly followed by a \n escape yields a single line feed:
                        // "a\r\nb" becomes a, LF, b.
                        if(this.trimCr)
                        {
                            final int len = this.buffer.length();
                            if(len > 0 && this.buffer.charAt(len - 1) == '\r')
                            {
                                this.buffer.deleteCharAt(len - 1);
                            }
                        }
                        this.buffer.append((char) 10 /*LF*/);
                        break;
                        
                    case '\"':
                    case '/':
                    case '\\':
                        this.buffer.append(value);
                        break;
                        
                    case 'b':
                        this.buffer.append((char) 8 /*BS*/);
                        break;
                        
                    case 'f':
                        this.buffer.append((char) 12 /*FF*/);
                        break;
                        
                    case 'r':
                        this.buffer.append((char) 13 /*CR*/);
                        break;
                        
                    case 't':
                        this.buffer.append((char) 9 /*TAB*/);
                        break;
                        
                    case 'u':
                        if(this.unicodeBuffer == null)
                        {
                            this.unicodeBuffer = new UnicodeBuffer();
                        }
                        else
                        {
                            this.unicodeBuffer.clear2();
                        }
                        
                        this.state = SCAN_UNICODE;
                        return true;
                        
                    // Unknown escapes are kept as written: \q stays as a backslash and q.
                    default:
                        this.buffer.append('\\');
                        this.buffer.append(value);
                        break;
                    }
                    
                    this.state = SCAN_STRING;
                    return true;
                    
                // Hex digits are collected until four are held; the first non-hex character ends
                // the escape early.
                case SCAN_UNICODE:
                    if(isHex(value))
                    {
                        this.unicodeBuffer.append(value);
                        
                        if(this.unicodeBuffer.isFull())
                        {
                            this.unicodeBuffer.decodeInto(this.buffer);
                            this.state = SCAN_STRING;
                        }
                        
                        return true;
                    }
                    
                    // The pending digits are decoded, and the break reaches the rescan at the end,
                    // so the ending character is processed again as ordinary string content.
                    this.unicodeBuffer.decodeInto(this.buffer);
                    this.state = SCAN_STRING;
                    break;
                    
                case SCAN_LITERAL:
                    if(isLiteralChar(value))
                    {
                        this.buffer.append(value);
                        return true;
                    }
                    
                    // The ending character is not consumed; the tokenizer replays it in the
                    // restored container state.
                    this.state = SCAN_LITERAL_END;
                    return false;
                    
                default:
                return false;
                }
                
                return scan(value);
            }
            
            final boolean isComplete()
            {
                return (this.state == SCAN_STRING_END ||
                        this.state == SCAN_LITERAL_END);
            }
            
            final void reset()
            {
                this.buffer.setLength(0);
                this.state = SCAN_VALUE;
            }
        }
        
        /**
         * States of ValueScanner; SCAN_STRING_END and SCAN_LITERAL_END are the two completed
         * states isComplete accepts.
         */
        private static final int SCAN_VALUE = 0;
        private static final int SCAN_STRING = 1;
        private static final int SCAN_ESCAPE = 2;
        private static final int SCAN_UNICODE = 3;
        private static final int SCAN_LITERAL = 4;
        private static final int SCAN_STRING_END = 5;
        private static final int SCAN_LITERAL_END = 6;

        /**
         * Classification returned by checkLiteral; LITERAL_NONE marks a quoted string.
         */
        private static final int LITERAL_NONE = 0;
        private static final int LITERAL_OTHER = 1;
        private static final int LITERAL_BOOLEAN = 2;
        private static final int LITERAL_NULL = 3;
        
        // state outside of any container or value.
        private static final int STATE_NONE = 0;
        // result of a character that completes no token.
        private static final int NO_TOKEN = 2;
        
        /**
         * Rebinds the tokenizer to a new stream and returns it to BOF; the stack and key flag are
         * cleared by reset on the first readNext.
         */
        public final void setInput(
                final InputStream input, final Charset cs)
        {
            // readNext closes the reader itself when it reaches EOF, so only a reader left
            // unfinished is closed here.
            if(this.reader != null && this.state != TOKEN_EOF)
            {
                IoUtils.closeQuietly(this.reader);
            }
            
            this.state = TOKEN_BOF;
            
            if(input != null && cs != null)
            {    
                this.reader = new Strings.CharReader(
                    input, cs, CHAR_READER_BUFFER_SIZE);
            }
            else
            {
                this.reader = null;
            }
        }
        
        private static final int CHAR_READER_BUFFER_SIZE = 1024;
        
        /**
         * Holds a token constant while inside a container or value, STATE_NONE between top-level
         * values, or BOF and EOF at the ends of the stream.
         */
        private int state = TOKEN_BOF;
        
        /**
         * Stack of open containers and the string being scanned; entries are reused rather than
         * removed, and stackTop marks the live top.
         */
        private final List<Integer> stateStack = new ArrayList<>();
        private int stackTop = -1;
        
        private final ValueScanner scanner = new ValueScanner();
        /**
         * True right after an object opens or a value inside an object ends, so the next string
         * becomes an identifier; ':' clears it.
         */
        private boolean expectingKey = false;
        
        // character that ended a value and is dispatched again.
        private char pendingChar = '\0';
        /**
         * A character that ended an unquoted literal is kept here and replayed by the next
         * readNext before any new input is read.
         */
        private boolean hasPendingChar = false;
        private Strings.CharReader reader = null;
        
        /**
         * Reuses a list entry at the new top when one exists and appends otherwise, so the list
         * never shrinks.
         */
        private final void push(final int value)
        {
            this.stackTop += 1;
            
            if(this.stackTop >= this.stateStack.size())
            {
                this.stateStack.add(value);
            }
            else
            {
                this.stateStack.set(this.stackTop, value);
            }
        }
        
        private final int setState(final int value)
        {
            this.state = value;
            push(value);
            return this.state;
        }
        
        /**
         * Decides key or value from expectingKey, pushes that state and feeds the first character
         * to the freshly reset scanner.
         */
        private final int beginString(final char value)
        {
            if(this.expectingKey)
            {
                this.state = TOKEN_IDENTIFIER;
                this.expectingKey = false;
            }
            else
            {
                this.state = TOKEN_ANY_TEXT;
            }
            
            push(this.state);
            
            this.scanner.reset();
            this.scanner.scan(value);
            
            // NO_TOKEN is not a token value, so nextTokenType keeps reading.
            return NO_TOKEN;
        }
        
        /**
         * Pops the finished string state, returning to the enclosing container, and reports the
         * string as IDENTIFIER or ANY_TEXT.
         */
        private final int emitCurrentState()
        {
            return popAndReturn(this.state);
        }
        
        /**
         * Example {"a":"b"}: finishing the key pops back to the object and sets expectingKey
         * again; the ':' clears it, so "b" is read as a value.
         */
        private final int clearKeyExpectation()
        {
            this.expectingKey = false;
            return NO_TOKEN;
        }
        
        /**
         * A new object expects a key first, so its first string becomes an identifier.
         */
        private final int beginObject()
        {
            this.expectingKey = true;
            return setState(TOKEN_OBJECT_BEGIN);
        }
        
        private final int beginArray()
        {
            return setState(TOKEN_ARRAY_BEGIN);
        }
        
        private final int endObject()
        {
            return popAndReturn(TOKEN_OBJECT_END);
        }
        
        private final int popAndReturn(final int returnValue)
        {
            pop();
            return returnValue;
        }
        
        private final int endArray()
        {
            return popAndReturn(TOKEN_ARRAY_END);
        }
        
        /**
         * Restores the enclosing state; returning into an object re-arms key expectation, since
         * whatever follows a finished value there is a key. An empty stack means top level,
         * STATE_NONE.
         */
        private final void pop()
        {
            this.stackTop -= 1;
            
            if(this.stackTop >= 0)
            {
                this.state = this.stateStack.get(this.stackTop);
                
                if(this.state == TOKEN_OBJECT_BEGIN)
                {
                    this.expectingKey = true;
                }
            }
            else
            {
                this.state = STATE_NONE;
            }
        }
        
        /**
         * Routes one character by the current state. Container and top-level states open
         * containers or strings; object and array states also close their own kind; string states
         * feed the scanner.
         */
        private final int dispatchChar(final char ch)
        {
            if(this.state == STATE_NONE)
            {
                if(ch == '{')
                {
                    return beginObject();
                }
                
                if(ch == '[')
                {
                    return beginArray();
                }
                
                if(ch == ':')
                {
                    return clearKeyExpectation();
                }
                
                if(ch == ',')
                {
                    return NO_TOKEN;
                }
                
                if(ValueScanner.isValueChar(ch))
                {
                    return beginString(ch);
                }
                
                return NO_TOKEN;
            }
            
            // Treated the same as STATE_NONE; readNext normally leaves BOF before any character is
            // dispatched.
            if(this.state == TOKEN_BOF)
            {
                if(ch == '{')
                {
                    return beginObject();
                }
                
                if(ch == '[')
                {
                    return beginArray();
                }
                
                if(ch == ':')
                {
                    return clearKeyExpectation();
                }
                
                if(ch == ',')
                {
                    return NO_TOKEN;
                }
                
                if(ValueScanner.isValueChar(ch))
                {
                    return beginString(ch);
                }
                
                return NO_TOKEN;
            }
            
            if(this.state == TOKEN_EOF)
            {
                return TOKEN_EOF;
            }
            
            if(this.state == TOKEN_OBJECT_BEGIN)
            {
                if(ch == '{')
                {
                    return beginObject();
                }
                
                if(ch == '[')
                {
                    return beginArray();
                }
                
                if(ch == '}')
                {
                    return endObject();
                }
                
                if(ch == ':')
                {
                    return clearKeyExpectation();
                }
                
                if(ch == ',')
                {
                    return NO_TOKEN;
                }
                
                if(ValueScanner.isValueChar(ch))
                {
                    return beginString(ch);
                }
                
                return NO_TOKEN;
            }
            
            if(this.state == TOKEN_ARRAY_BEGIN)
            {
                if(ch == '{')
                {
                    return beginObject();
                }
                
                if(ch == '[')
                {
                    return beginArray();
                }
                
                if(ch == ']')
                {
                    return endArray();
                }
                
                if(ch == ':')
                {
                    return clearKeyExpectation();
                }
                
                if(ch == ',')
                {
                    return NO_TOKEN;
                }
                
                if(ValueScanner.isValueChar(ch))
                {
                    return beginString(ch);
                }
                
                return NO_TOKEN;
            }
            
            // Every character goes to the scanner while a string or literal is open, including
            // braces, brackets and commas inside quotes.
            if(this.state == TOKEN_IDENTIFIER ||
                    this.state == TOKEN_ANY_TEXT)
            {
                // The rejected character closes the literal; it is replayed so that in 12} the
                // brace still closes the object.
                if(!this.scanner.scan(ch))
                {
                    this.hasPendingChar = true;
                    this.pendingChar = ch;
                }
                
                return this.scanner.isComplete() ?
                    emitCurrentState() : NO_TOKEN;
            }
            
            return NO_TOKEN;
        }
        
        /**
         * Produces one state or token per call: a replayed character first, then the BOF start-up
         * step, then one character from the reader.
         */
        private final int readNext() throws IOException
        {
            if(this.hasPendingChar)
            {
                this.hasPendingChar = false;
                return dispatchChar(this.pendingChar);
            }
            
            if(this.state == TOKEN_EOF)
            {
                return TOKEN_EOF;
            }
            
            // The first call after setInput clears the stack and returns STATE_NONE, which is not
            // a token; with no reader it goes straight to EOF.
            if(this.state == TOKEN_BOF)
            {
                if(this.reader == null)
                {
                    this.state = TOKEN_EOF;
                }
                else
                {
                    reset();
                    this.state = STATE_NONE;
                }
                
                return this.state;
            }
            
            if(this.reader.readNext())
            {
                return dispatchChar(this.reader.getChar());
            }
            
            // End of stream: the reader is closed here and state stays EOF, so later calls keep
            // returning EOF.
            this.reader.close();
            this.state = TOKEN_EOF;
            
            return this.state;
        }
        
        /**
         * Filters readNext's results; STATE_NONE (0) and NO_TOKEN (2) are the values rejected in
         * practice.
         */
        private static final boolean isToken(final int state)
        {
            switch(state)
            {
                case TOKEN_BOF:
                case TOKEN_OBJECT_BEGIN:
                case TOKEN_OBJECT_END:
                case TOKEN_ARRAY_BEGIN:
                case TOKEN_ARRAY_END:
                case TOKEN_IDENTIFIER:
                case TOKEN_ANY_TEXT:
                case TOKEN_EOF:
                    return true;
                    
                default:
                    return false;
            }
        }
        
        private final void reset()
        {
            this.stackTop = -1;
            this.expectingKey = false;
        }
        
        /**
         * Returns the literal classification from checkLiteral; TokenValue.fill ignores it.
         */
        final int readStringInto(final AtomicReference<String> result)
        {
            return this.scanner.finishInto(result);
        }
        
        final String getScannedText()
        {
            return this.scanner.getString();
        }
        
        /**
         * Loops over characters until one completes a token, so a single call may read many
         * characters, such as a whole string.
         */
        public final int nextTokenType() throws IOException
        {
            int temp;
            
            do
            {
                temp = readNext();
            }
            while(!isToken(temp));
            
            return temp;
        }
    }
    
    /**
     * Value of the current text token, filled by JsonReader.loadResult from the scanner and
     * converted on demand.
     */
    public static final class TokenValue implements ValueSink
    {
        @Override
        public final boolean asBoolean()
        {
            // The text is converted by Strings.toBoolean with false as the fallback argument;
            // asInt likewise passes 0.
            return Strings.toBoolean(this.value.get(), false);
        }

        @Override
        public final int asInt()
        {
            return Strings.toInt(this.value.get(), 0);
        }
        
        @Override
        public final String toString()
        {
            return this.value.get();
        }

        /**
         * Starts as an empty string, so the converters have text to read before the first fill.
         */
        private AtomicReference<String> value = new AtomicReference<>("");

        TokenValue()
        {
        }
        
        /**
         * Copies the scanner's text, already checked for unquoted literals, into value.
         */
        final void fill(final Tokenizer source)
        {
            source.readStringInto(value);
        }
    }

    /**
     * readWith calls start with its value before reading any token.
     */
    public interface Starter<E> extends Handler2<E>
    {
    	void start(E value);
    }
}
