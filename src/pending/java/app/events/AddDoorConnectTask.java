/*
 * Every method that uses the wrapped object casts it to the one type it needs, so calling a method
 * whose type does not match the stored object fails with ClassCastException. The int constructor
 * stores a list for applyTrimPath or EGL_NO_CONTEXT for createContext, while the other two store a
 * ViewTarget or any given object. onSuccess and onFailure turn generic results into onAuthorized
 * and onError, which reach the callback of a wrapped BackgroundTask. createSurface,
 * createFramebuffer and createPlaceholderSurface do not use the wrapped object, and flush, start,
 * awaitIdle and shutdown do nothing.
 */
package app.events;

import android.graphics.Path;
import android.media.MediaCodec;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import media.EncodedFrame;
import media.MetadataFormat;
import media.CloudNumCallback;
import media.TimeTickTask;

import com.amazon.identity.auth.device.AuthError;
import com.manager.websocket.WebSocketWorkerImpl;

import sink.DecoderException;
import sink.DecoderSink;

import format.LogFormatter;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.WebSocket;

import cache.CacheDirectoryProvider;
import callback.AuthCallback;
import firmware.update.FirmwareUtils;
import codec.CodecInputQueue;
import content.TrimPath;
import decoder.SampleCryptoInfo;
import func.Mapper;
import gl.EglException;
import gl.EglSurfaceFactory;
import gl.GlUtils;
import listener.ResultListener;
import path.DrawingState;
import path.PathUtils;
import strings.StringUtils;
import app.dispatch2.BackgroundTask;
import widget.ViewTarget;

/**
 * Wraps a single object and adapts it to several callback, codec, EGL and cache interfaces.
 */
public final class AddDoorConnectTask implements ResultListener, Mapper, com.google.gson.internal.ObjectConstructor, DecoderSink,
        CloudNumCallback, CodecInputQueue, CacheDirectoryProvider {
    public final Object wrapped;

    public AddDoorConnectTask(int type) {
        // Type 14 holds a list of trim paths; any other type holds an empty EGL context.
        switch (type) {
            case 14:
                this.wrapped = new ArrayList<>();
                return;
            default:
                // createContext passes this value as its first argument.
                this.wrapped = EGL14.EGL_NO_CONTEXT;
                return;
        }
    }

    public AddDoorConnectTask(TextView textView) {
        FirmwareUtils.requireNonNull(textView, "textView cannot be null");
        this.wrapped = new ViewTarget(textView);
    }

    public AddDoorConnectTask(Object obj) {
        this.wrapped = obj;
    }

    @Override
    public Object B() {
        // Always throws: the wrapped object is used as the message, so it must be a String, and
        // the method never returns a value.
        throw new com.google.gson.JsonIOException((String) this.wrapped);
    }

    @Override
    public void queueBuffer(int index, ByteBuffer byteBuffer, long timeUs, int flags) throws DecoderException {
        ((DecoderSink) this.wrapped).queueBuffer(index, byteBuffer, timeUs, flags);
    }

    @Override
    public void onFailure(Object obj) {
        // The result is cast to AuthError and sent through onError, so failures reach the same
        // callback as direct errors.
        onError((AuthError) obj);
    }

    /**
     * Offset is fixed at 0, and the framework crypto info is taken from the wrapper.
     */
    @Override
    public void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long timeUs, int flags) {
        ((MediaCodec) this.wrapped).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkCryptoInfo, timeUs, flags);
    }

    @Override
    public EGLSurface createPlaceholderSurface(EGLDisplay display, EGLContext context) throws EglException {
        return GlUtils.createPlaceholderSurface(display, context);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.wrapped).setParameters(bundle);
    }

    /**
     * The callback is looked up on each call, so it reads whatever the BackgroundTask holds at
     * that moment.
     */
    @Override
    public void onAuthorized(Bundle bundle) {
        ((AuthCallback) ((BackgroundTask) this.wrapped).callback).onAuthorized(bundle);
    }

    @Override
    public void flush() {
    }

    /**
     * MediaCodec takes index, offset, size, time, flags, so arguments are reordered with offset 0;
     * e.g. (3, 1000, 512, 0) becomes queueInputBuffer(3, 0, 512, 1000, 0).
     */
    @Override
    public void queueInputBuffer(int index, long timeUs, int size, int flags) {
        ((MediaCodec) this.wrapped).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void onError(AuthError authError) {
        ((AuthCallback) ((BackgroundTask) this.wrapped).callback).onError(authError);
    }

    @Override
    public EGLContext createContext(EGLDisplay display, int version, int[] attributes) throws EglException {
        return GlUtils.createContext((EGLContext) this.wrapped, display, version, attributes);
    }

    @Override
    public void submitFrame(EncodedFrame encodedFrame) {
        ((DecoderSink) this.wrapped).submitFrame(encodedFrame);
    }

    @Override
    public int checkFormat(MetadataFormat metadataFormat) throws DecoderException {
        return ((DecoderSink) this.wrapped).checkFormat(metadataFormat);
    }

    /**
     * The color transfer picks the config and surface attributes: 3 or 10 use the SDR config with
     * default surface attributes; 6 uses the HDR config and, only for an on-screen surface, the PQ
     * surface attributes; 7 uses the HDR config and requires offscreen; any other value throws.
     * E.g. 6 with offscreen false gives hdrConfigAttributes plus pqSurfaceAttributes.
     */
    @Override
    public EGLSurface createSurface(EGLDisplay display, Object surface, int colorTransfer, boolean offscreen) throws EglException {
        int[] surfaceAttributes = GlUtils.defaultSurfaceAttributes;
        int[] configAttributes;
        if (colorTransfer == 3 || colorTransfer == 10) {
            configAttributes = GlUtils.sdrConfigAttributes;
        } else if (colorTransfer == 6) {
            configAttributes = GlUtils.hdrConfigAttributes;
            if (!offscreen) {
                surfaceAttributes = GlUtils.pqSurfaceAttributes;
            }
        } else if (colorTransfer == 7) {
            configAttributes = GlUtils.hdrConfigAttributes;
            GlUtils.checkState(offscreen, "Outputting HLG to the screen is not supported.");
        } else {
            throw new IllegalArgumentException(LogFormatter.format(colorTransfer, "Unsupported color transfer: "));
        }
        return EglSurfaceFactory.createSurface(display, surface, configAttributes, surfaceAttributes);
    }

    @Override
    public void setActive(boolean active) throws DecoderException {
        ((DecoderSink) this.wrapped).setActive(active);
    }

    @Override
    public File getCacheDirectory() {
        // A null result fails on isDirectory; a path that does not exist or is a plain file makes
        // isDirectory false and is rejected.
        File directory = ((CacheDirectoryProvider) this.wrapped).getCacheDirectory();
        if (directory.isDirectory()) {
            return directory;
        }
        throw new IllegalArgumentException("cache file must be a directory");
    }

    @Override
    public void onSuccess(Object obj) {
        onAuthorized((Bundle) obj);
    }

    @Override
    public long getTimestamp() {
        return ((DecoderSink) this.wrapped).getTimestamp();
    }

    /**
     * One framebuffer name is generated and left bound when the method returns; each GL call is
     * followed by an error check before the next.
     */
    @Override
    public TimeTickTask createFramebuffer(int textureId, int width, int height) throws EglException {
        // Creates a framebuffer with the texture as its colour attachment (GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D).
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GlUtils.checkGlError();
        GLES20.glBindFramebuffer(36160, framebuffers[0]);
        GlUtils.checkGlError();
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
        GlUtils.checkGlError();
        return new TimeTickTask(textureId, framebuffers[0], width, height);
    }

    @Override
    public void start() {
    }

    @Override
    public void awaitIdle() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a WebSocket and the wrapped object a WebSocketWorkerImpl; the
        // handler's result is returned unchanged.
        WebSocket request = (WebSocket) obj;
        return ((WebSocketWorkerImpl) this.wrapped).handle(request);
    }

    /**
     * Runs from the last trim to the first, skipping null or hidden ones, and applies each to the
     * same path in turn.
     */
    public void applyTrimPath(Path path) {
        ArrayList trimPaths = (ArrayList) this.wrapped;
        for (int index = trimPaths.size() - 1; index >= 0; index--) {
            TrimPath trimPath = (TrimPath) trimPaths.get(index);
            DrawingState drawingState = PathUtils.drawingState;
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are divided by 100 and offset by 360; e.g. start 25, end 75,
                // offset 90 become 0.25, 0.75, 0.25.
                PathUtils.applyTrim(path, trimPath.startAnimation.getFloatValue() / 100.0f, trimPath.endAnimation.getFloatValue() / 100.0f, trimPath.offsetAnimation.getFloatValue() / 360.0f);
            }
        }
    }

    public HashMap parseQueryParameters() throws AuthError {
        Uri uri = (Uri) this.wrapped;
        String queryParameter = uri.getQueryParameter("state");
        // Only state is read; its value is split on & and each piece on =, keeping pieces with
        // exactly two parts, and a repeated key keeps its last value. E.g. a=1&b&c=2=3 gives
        // {a=1}.
        if (queryParameter != null) {
            HashMap parameters = new HashMap();
            for (String pair : TextUtils.split(queryParameter, "&")) {
                String[] keyValue = TextUtils.split(pair, "=");
                if (keyValue != null && keyValue.length == 2) {
                    parameters.put(keyValue[0], keyValue[1]);
                }
            }
            return parameters;
        }
        // A missing state parameter is reported as a server-response AuthError carrying the full
        // URI.
        throw new AuthError(StringUtils.concat("Response does not have a state parameter: ", uri.toString()), AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
    }
}
