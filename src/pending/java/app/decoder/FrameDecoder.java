/*
 * Decodes frames with fixed pools of input and output buffers and one background DecodeThread.
 * decoderMode chooses between a bitmap path through NativeBufferPool and a parse path through
 * NativeDecoder. A caller takes a free input with dequeueInputBuffer, fills it, returns it with
 * queueInputBuffer, and later collects results with dequeueOutputBuffer. decodeNextFrame blocks on
 * lock until an input and a free output exist, decodes outside the lock, then queues or drops the
 * output. All shared state is guarded by lock. A failure is kept in pendingError and thrown from
 * later caller calls; flush discards pending work, and release stops and joins the thread.
 */
package app.decoder;

import app.codec.Decoder;
import app.codec.DecoderException;
import app.codec.DecoderInputBuffer;
import app.codec.DecoderOutputBuffer;
import app.concurrent.DecodeThread;
import app.image.NativeBufferPool;
import app.nativecodec.DecodedResult;
import app.nativecodec.DecoderApi;
import app.nativecodec.DecoderInput;
import app.nativecodec.DecoderOutput;
import app.nativecodec.NativeDecoder;
import app.nativecodec.NativeDecoderException;
import app.nativecodec.NativeOutputBuffer;
import app.util.Assertions;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class FrameDecoder implements DecoderApi, Decoder {
    /**
     * Filled inputs waiting to be decoded; decodeNextFrame takes them oldest first.
     */
    public final ArrayDeque<DecoderInputBuffer> queuedInputs;
    /**
     * Decoded outputs ready for dequeueOutputBuffer, oldest first.
     */
    public final ArrayDeque<DecoderOutputBuffer> outputQueue;
    /**
     * Guards every mutable field here; decodeNextFrame waits on it and the queue and release calls
     * notify it.
     */
    public final Object lock;
    /**
     * Used as a stack: slots 0 to availableInputCount-1 hold the free inputs. Taking one
     * decrements the count and reads that slot; returning one writes at the count and increments
     * it.
     */
    public final DecoderInputBuffer[] inputBuffers;
    /**
     * Same stack layout for the free outputs, indexed by availableOutputCount.
     */
    public final DecoderOutputBuffer[] outputBuffers;
    /**
     * The single input currently lent to the caller; it must be queued or flushed before another
     * can be taken.
     */
    public DecoderInputBuffer dequeuedInput;
    public int availableInputCount;
    public int availableOutputCount;
    /**
     * Cast by decodeBuffer according to decoderMode; the array-taking constructor leaves it null.
     */
    public Object nativeDecoder;
    /**
     * Set by flush. decodeNextFrame reads and clears it when it takes an input, so the first input
     * after a flush resets a NativeDecoder. It is checked again after decoding, so an output begun
     * before the flush is released instead of queued.
     */
    public boolean flushed;
    /**
     * Once set, it is thrown by dequeueInputBuffer, queueInputBuffer and dequeueOutputBuffer;
     * nothing here clears it, flush included.
     */
    public DecoderException pendingError;
    public boolean released;
    // 0 decodes bitmaps through NativeBufferPool, any other value uses NativeDecoder.
    public int decoderMode;
    public final DecodeThread decodeThread;

    /**
     * Parse mode with two inputs and two outputs. The thread is already running, but
     * decodeNextFrame reads nativeDecoder only after an input is queued, so assigning it last is
     * enough.
     */
    public FrameDecoder(NativeDecoder nativeDecoder) {
        this(1, new DecoderInput[2], new DecoderOutput[2]);
        // Nothing can be lent yet, so this confirms every input is in the pool before each is
        // given at least 1024 bytes of room.
        Assertions.checkState(this.availableInputCount == this.inputBuffers.length);
        for (DecoderInputBuffer decoderInputBuffer : this.inputBuffers) {
            decoderInputBuffer.ensureSpaceForWrite(1024);
        }
        this.nativeDecoder = nativeDecoder;
    }

    /**
     * Bitmap mode with one input and one BitmapOutputBuffer, so a new frame is decoded only after
     * the previous output has been released.
     */
    public FrameDecoder(NativeBufferPool nativeBufferPool) {
        this(0, new DecoderInputBuffer[1], new BitmapOutputBuffer[1]);
        this.nativeDecoder = nativeBufferPool;
    }

    /**
     * Bitmap mode with pools sized by the caller's arrays.
     */
    public FrameDecoder(DecoderInputBuffer[] decoderInputBufferArr, DecoderOutputBuffer[] decoderOutputBufferArr) {
        this(0, decoderInputBufferArr, decoderOutputBufferArr);
    }

    // The mode has to be set before the buffers are created, since their type depends on it.
    private FrameDecoder(int decoderMode, DecoderInputBuffer[] decoderInputBufferArr, DecoderOutputBuffer[] decoderOutputBufferArr) {
        this.decoderMode = decoderMode;
        this.lock = new Object();
        this.queuedInputs = new ArrayDeque<>();
        this.outputQueue = new ArrayDeque<>();
        this.inputBuffers = decoderInputBufferArr;
        this.availableInputCount = decoderInputBufferArr.length;
        // Existing array entries are replaced; only the array lengths set the pool sizes, and
        // every buffer starts free.
        for (int i = 0; i < this.availableInputCount; i++) {
            this.inputBuffers[i] = createInputBuffer();
        }
        this.outputBuffers = decoderOutputBufferArr;
        this.availableOutputCount = decoderOutputBufferArr.length;
        for (int i2 = 0; i2 < this.availableOutputCount; i2++) {
            this.outputBuffers[i2] = createOutputBuffer();
        }
        // Started only after both pools are filled, since decodeNextFrame reads them.
        this.decodeThread = new DecodeThread(this);
        this.decodeThread.start();
    }

    /**
     * Ignored; each output takes its time from its input's timeUs.
     */
    @Override
    public void setPositionUs(long j) {
    }

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        synchronized (this.lock) {
            if (this.pendingError != null) {
                throw this.pendingError;
            }
            // Example: with two free inputs, the first call returns inputBuffers[1] and drops the
            // count to 1. A second call before that buffer is queued fails this check. When none
            // are free, null is returned.
            Assertions.checkState(this.dequeuedInput == null);
            this.dequeuedInput = this.availableInputCount == 0 ? null : this.inputBuffers[--this.availableInputCount];
            DecoderInputBuffer decoderInputBuffer = this.dequeuedInput;
            return decoderInputBuffer;
        }
    }

    @Override
    public final void queueInput(DecoderInput decoderInput) throws DecoderException {
        queueInputBuffer(decoderInput);
    }

    /**
     * Builds a pooled input of the type matching decoderMode, which the private constructor sets
     * before calling this.
     */
    public final DecoderInputBuffer createInputBuffer() {
        int i = this.decoderMode;
        switch (i) {
            case 0:
                return new DecoderInputBuffer(1);
            default:
                return new DecoderInput(1);
        }
    }

    /**
     * Mode 0 outputs are BitmapOutputBuffers whose release brings them back through
     * queueOutputBuffer.
     */
    public final DecoderOutputBuffer createOutputBuffer() {
        int i = this.decoderMode;
        switch (i) {
            case 0:
                return new BitmapOutputBuffer(this);
            default:
                return new NativeOutputBuffer(this);
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // Raising this also makes the decode thread drop an output it is still working on.
            this.flushed = true;
            // A lent input is taken back here, so the caller must not queue it after flushing.
            if (this.dequeuedInput != null) {
                this.dequeuedInput.clear();
                DecoderInputBuffer[] decoderInputBufferArr = this.inputBuffers;
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                decoderInputBufferArr[i] = this.dequeuedInput;
                this.dequeuedInput = null;
            }
            // Queued inputs return to the free stack cleared, so none of them gets decoded.
            ArrayDeque<DecoderInputBuffer> arrayDeque = this.queuedInputs;
            while (!arrayDeque.isEmpty()) {
                DecoderInputBuffer removeFirst = arrayDeque.removeFirst();
                removeFirst.clear();
                DecoderInputBuffer[] decoderInputBufferArr2 = this.inputBuffers;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                decoderInputBufferArr2[i2] = removeFirst;
            }
            ArrayDeque<DecoderOutputBuffer> arrayDeque2 = this.outputQueue;
            // Each ready output is released; for a BitmapOutputBuffer that re-enters this lock in
            // queueOutputBuffer, which Java's reentrant monitors allow.
            while (!arrayDeque2.isEmpty()) {
                arrayDeque2.removeFirst().release();
            }
        }
    }

    /**
     * Wraps a RuntimeException or OutOfMemoryError from decoding in the exception type of the
     * current mode.
     */
    public final DecoderException createError(Throwable th) {
        int i = this.decoderMode;
        switch (i) {
            case 0:
                return new DecodeException("Unexpected decode error", th);
            default:
                return new NativeDecoderException("Unexpected decode error", th);
        }
    }

    /**
     * Decodes one input into one output without holding the lock. It returns the failure instead
     * of throwing, or null on success; z asks a NativeDecoder to reset first.
     */
    public final DecoderException decodeBuffer(DecoderInputBuffer decoderInputBuffer, DecoderOutputBuffer decoderOutputBuffer, boolean z) {
        int i = this.decoderMode;
        DecoderException th = null;
        switch (i) {
            case 0:
                BitmapOutputBuffer bitmapOutputBuffer = (BitmapOutputBuffer) decoderOutputBuffer;
                // Only DecodeException is caught here; other runtime errors reach decodeNextFrame,
                // which wraps them with createError.
                try {
                    ByteBuffer byteBuffer = decoderInputBuffer.data;
                    byteBuffer.getClass();
                    // Mode 0 needs a heap buffer starting at offset 0 of its array, since the pool
                    // receives the raw array and the remaining() count.
                    Assertions.checkState(byteBuffer.hasArray());
                    Assertions.checkArgument(byteBuffer.arrayOffset() == 0);
                    bitmapOutputBuffer.bitmap = ((NativeBufferPool) this.nativeDecoder).decode(byteBuffer.remaining(), byteBuffer.array());
                    bitmapOutputBuffer.timeUs = decoderInputBuffer.timeUs;
                } catch (DecodeException e) {
                    th = e;
                }
                return th;
            default:
                DecoderInput decoderInput = (DecoderInput) decoderInputBuffer;
                DecoderOutput decoderOutput = (DecoderOutput) decoderOutputBuffer;
                try {
                    ByteBuffer byteBuffer2 = decoderInput.data;
                    byteBuffer2.getClass();
                    byte[] array = byteBuffer2.array();
                    int limit = byteBuffer2.limit();
                    NativeDecoder nativeDecoder = (NativeDecoder) this.nativeDecoder;
                    // z is true only for the first input after a flush, so parser state from
                    // before the flush is dropped.
                    if (z) {
                        nativeDecoder.reset();
                    }
                    DecodedResult decodedResult = nativeDecoder.parse(0, limit, array);
                    long j = decoderInput.timeUs;
                    long j2 = decoderInput.offsetUs;
                    decoderOutput.timeUs = j;
                    decoderOutput.result = decodedResult;
                    // Long.MAX_VALUE marks an unset offset; fall back to the buffer time then.
                    decoderOutput.offsetUs = j2 != Long.MAX_VALUE ? j2 : j;
                    // Clears bit 31, the Integer.MIN_VALUE flag that decodeNextFrame copied from
                    // the input, so in this mode such an output is queued rather than released.
                    decoderOutput.flags &= 0x7fffffff;
                } catch (NativeDecoderException th2) {
                    return th2;
                }
                return th;
        }
    }

    /**
     * One decode step: returns true after handling an input, and false when released or when
     * decoding failed and the error was stored.
     */
    public final boolean decodeNextFrame() throws InterruptedException {
        DecoderInputBuffer decoderInputBuffer;
        DecoderOutputBuffer decoderOutputBuffer;
        boolean z;
        synchronized (this.lock) {
            // Loops until released, or until both a queued input and a free output exist; spurious
            // wakeups just wait again.
            while (!this.released && !(!this.queuedInputs.isEmpty() && this.availableOutputCount > 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            decoderInputBuffer = this.queuedInputs.removeFirst();
            DecoderOutputBuffer[] decoderOutputBufferArr = this.outputBuffers;
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            decoderOutputBuffer = decoderOutputBufferArr[i];
            // The flush state is captured and cleared together with taking the input, so z is true
            // only for the first input after a flush.
            z = this.flushed;
            this.flushed = false;
        }
        DecoderException decodeBuffer;
        // An input with flag 4 skips decoding and only marks its output with flag 4.
        if (decoderInputBuffer.hasFlag(4)) {
            decoderOutputBuffer.addFlag(4);
        } else {
            decoderOutputBuffer.timeUs = decoderInputBuffer.timeUs;
            syncWithQueue();
            // Flags Integer.MIN_VALUE and 134217728 are copied from input to output before
            // decoding.
            if (decoderInputBuffer.hasFlag(Integer.MIN_VALUE)) {
                decoderOutputBuffer.addFlag(Integer.MIN_VALUE);
            }
            if (decoderInputBuffer.hasFlag(134217728)) {
                decoderOutputBuffer.addFlag(134217728);
            }
            try {
                decodeBuffer = decodeBuffer(decoderInputBuffer, decoderOutputBuffer, z);
            } catch (RuntimeException | OutOfMemoryError e) {
                decodeBuffer = createError(e);
            }
            // The error is stored for the caller's next call, and false is returned as on release.
            if (decodeBuffer != null) {
                synchronized (this.lock) {
                    this.pendingError = decodeBuffer;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decoding sends this output back to its pool unseen.
            if (this.flushed) {
                decoderOutputBuffer.release();
            } else {
                if (!decoderOutputBuffer.hasFlag(4)) {
                    syncWithQueue();
                }
                // Outputs still carrying Integer.MIN_VALUE are decoded but never handed to the
                // caller.
                if (decoderOutputBuffer.hasFlag(Integer.MIN_VALUE)) {
                    decoderOutputBuffer.release();
                } else {
                    this.outputQueue.addLast(decoderOutputBuffer);
                }
            }
            // Both non-error paths end here, returning the cleared input to the free stack.
            decoderInputBuffer.clear();
            DecoderInputBuffer[] decoderInputBufferArr2 = this.inputBuffers;
            int i2 = this.availableInputCount;
            this.availableInputCount = i2 + 1;
            decoderInputBufferArr2[i2] = decoderInputBuffer;
        }
        return true;
    }

    @Override
    public final DecoderOutputBuffer dequeueOutputBuffer() throws DecoderException {
        synchronized (this.lock) {
            // A stored error is thrown even when decoded buffers are waiting; otherwise the oldest
            // output, or null, is returned and the caller owns it until release.
            if (this.pendingError != null) {
                throw this.pendingError;
            } else if (this.outputQueue.isEmpty()) {
                return null;
            } else {
                DecoderOutputBuffer removeFirst = this.outputQueue.removeFirst();
                return removeFirst;
            }
        }
    }

    /**
     * Only takes and drops lock, changing no state; decodeNextFrame calls it before decoding and
     * before queueing a result.
     */
    public final void syncWithQueue() {
        synchronized (this.lock) {
        }
    }

    public final void queueInputBuffer(DecoderInputBuffer decoderInputBuffer) throws DecoderException {
        synchronized (this.lock) {
            if (this.pendingError != null) {
                throw this.pendingError;
            }
            // Only the buffer last returned by dequeueInputBuffer is accepted, so a buffer cannot
            // be queued twice or out of turn.
            Assertions.checkArgument(decoderInputBuffer == this.dequeuedInput);
            this.queuedInputs.addLast(decoderInputBuffer);
            // Wakes a waiter only when decoding can proceed, meaning a free output exists too.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.dequeuedInput = null;
        }
    }

    /**
     * Takes back an output released by its owner, cleared and pushed on the free stack. Each
     * buffer must come back once per use, as the stack has one slot per buffer.
     */
    public final void queueOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        synchronized (this.lock) {
            decoderOutputBuffer.clear();
            DecoderOutputBuffer[] decoderOutputBufferArr = this.outputBuffers;
            int i = this.availableOutputCount;
            this.availableOutputCount = i + 1;
            decoderOutputBufferArr[i] = decoderOutputBuffer;
            // Wakes the decode thread if it was waiting only for a free output.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    /**
     * Stops decoding: released makes decodeNextFrame return false, and join blocks until the
     * decode thread ends. Buffers and nativeDecoder are left as they are.
     */
    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException unused) {
            // An interrupt during join is restored on the current thread, and the decode thread
            // may then still be running.
            Thread.currentThread().interrupt();
        }
    }
}
