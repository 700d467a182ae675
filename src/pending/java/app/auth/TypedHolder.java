/*
 * One holder serves many unrelated interfaces through a single untyped value, and the kind number
 * picks which role it plays. The kind-only constructor fills value by kind: an ArrayList for
 * findHandler, a LinkedHashMap for the pending-response methods, and so on. The other constructors
 * store a caller-supplied value. Each method casts value to the type it needs, such as
 * ContentInfo, XmlPullParser, CoordinatorLayout, Task or a collection, so calling a method on a
 * holder built for another role fails with ClassCastException. Kind also changes finalize, which
 * reports only for kind 4, and toString, which formats only kind 2.
 */
package app.auth;

import android.content.ClipData;
import android.net.Uri;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.H_2;
import androidx.core.view.a0_2;
import androidx.core.view.x_2;
import androidx.core.view.z0;

import c0.Q_2;
import c0.s_2;

import com.facebook.bolts.Task;
import com.facebook.bolts.Task$UnobservedExceptionHandler;
import com.facebook.bolts.UnobservedTaskException;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.xiaomi.push.M1_2;
import com.xiaomi.push.S1_2;
import com.xiaomi.push.U1_2;
import com.xiaomi.push.c2_2;
import com.xiaomi.push.e2_2;
import com.xiaomi.push.f2_2;
import com.xiaomi.push.h2_2;
import com.xiaomi.push.hb$a;
import com.xiaomi.push.hf$a;
import com.xiaomi.push.hf$b;
import com.xiaomi.push.hh$a;
import com.xiaomi.push.i2_2;
import com.xiaomi.push.j2_2;
import com.xiaomi.push.k2_2;
import com.xiaomi.push.n2_2;
import com.xiaomi.push.o2;
import com.xiaomi.push.y0_2;

import f0.C_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import l.h1_2;
import l.l_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class TypedHolder implements S0.d_2, androidx.core.view.f_2, ObjectConstructor,
        h1_2, l_2, n0.c_2, x_2 {
    /**
     * Created lazily by getInstance; it is public, so other code can replace or reset it.
     */
    public static TypedHolder instance = null;
    /**
     * Kind 2 changes toString and kind 4 changes finalize; the kind-only constructor also uses
     * kind to choose the initial value.
     */
    public final int kind;
    /**
     * Its type depends on the constructor used, and each method assumes the type it casts to.
     */
    public Object value;

    /**
     * Synchronized so that two first calls cannot each build a holder. The instance uses kind 0,
     * which the constructor's default branch turns into a LinkedHashMap, so it suits
     * recordPendingResponse and dequeuePendingResponse.
     */
    public static synchronized TypedHolder getInstance() {
        TypedHolder holder;
        holder = instance;
        if (holder == null) {
            holder = new TypedHolder(0);
            instance = holder;
        }
        return instance;
    }

    /**
     * value must be a Type. For a parameterized type such as EnumSet<TimeUnit>, the first type
     * argument is TimeUnit.class, so the result is an empty EnumSet.noneOf(TimeUnit.class). A raw
     * type, or an argument that is a wildcard or a type variable rather than a Class, ends in
     * JsonIOException.
     */
    @Override
    public Object construct() {
        final Type type = (Type)value;

        if (type instanceof ParameterizedType) {
            final Type actualType = ((ParameterizedType) type).getActualTypeArguments()[0];

            if (actualType instanceof Class) {
                final Class cls = (Class) actualType;
                return EnumSet.noneOf(cls);
            }
        }

        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Returns 0 only for negative times and -1 for any time at or after zero. It works with c, g
     * and h, which expose a single entry at time 0.
     */
    @Override
    public int a(final long time) {
        return time < 0L ? 0 : -1;
    }

    /**
     * value must be a ContentInfo, as set by the ContentInfo constructor; this returns its
     * ClipData unchanged.
     */
    @Override
    public ClipData b() {
        return ((ContentInfo) value).getClip();
    }

    /**
     * Passes whether index is 0 to f0.b_2.f and always returns 0, matching the single entry that h
     * reports.
     */
    @Override
    public long c(final int index) {
        f0.b_2.f(index == 0);
        return 0L;
    }

    /**
     * value must be an XmlPullParser. The bytes are decoded with the platform default charset, and
     * one event is read before the root tag name is checked. A message root is delegated to
     * y0_2.e, iq and presence roots are built here, and an error root throws c2_2. A stream,
     * warning or bind root, any other root, or a first event that is not a start tag all return
     * null.
     */
    public h2_2 parsePacket(final byte[] array, final U1_2 connection) throws c2_2, IOException, XmlPullParserException {
        final XmlPullParser parser = (XmlPullParser) value;
        ByteArrayInputStream sourceStream = new ByteArrayInputStream(array);
        parser.setInput(new InputStreamReader(sourceStream));
        parser.next();
        int eventType = parser.getEventType();
        String tagName = parser.getName();
        j2_2 streamError = null;
        f2_2 result = null;
        // Event 2 is XmlPullParser.START_TAG.
        if (eventType == 2) {
            if (tagName.equals("message")) {
                return y0_2.e(parser);
            }
            // Shared by the iq child loop and the error loop below; a branch that sets it to 1
            // always returns or throws afterwards.
            int done = 0;

            if (tagName.equals("iq")) {
                String attributeValue = parser.getAttributeValue("", "id");
                String attributeValue2 = parser.getAttributeValue("", "to");
                String attributeValue3 = parser.getAttributeValue("", "from");
                String attributeValue4 = parser.getAttributeValue("", "chid");
                hb$a iqType = hb$a.a(parser.getAttributeValue("", "type"));
                // Copies every attribute of the iq root, including id, to, from, chid and type,
                // into a map that is later merged into the packet.
                HashMap attributes = new HashMap<String, String>();
                for (int n = 0; n < parser.getAttributeCount(); n++) {
                    String attributeName = parser.getAttributeName(n);
                    attributes.put(attributeName, parser.getAttributeValue("", attributeName));
                }

                f2_2 iq = null;
                k2_2 error = null;

                // Reads events until the closing iq tag. An error child fills error. Each other
                // child creates a new f2_2 and adds its extension, so iq ends up holding only the
                // last such child's extension.
                while (done == 0) {
                    int event = parser.next();

                    if (event == 2) {
                        String tag = parser.getName();
                        parser.getNamespace();

                        if (tag.equals("error")) {
                            error = y0_2.f(parser);
                        }
                        else {
                            iq = new f2_2();
                            e2_2 extension = y0_2.d(parser);
                            iq.f.add(extension);
                        }
                    }
                    else if ((event == 3) && (parser.getName().equals("iq"))) {
                        done = 1;
                    }
                }

                // If no non-error child was seen and the type is hb$a.a or hb$a.b, a reply goes
                // back through the connection. Its from and to are swapped: reply.b takes the
                // request's from and reply.c its to, whereas iq.b holds to. It carries an error
                // with condition hh$a.e and the same id and chid. The method then returns null
                // because result is still unset. Any other type gets an empty o2 packet instead.
                if (iq == null) {
                    hb$a getType = hb$a.a;
                    if ((getType == iqType) ||
                            (hb$a.b == iqType)) {
                        n2_2 reply = new n2_2();
                        reply.a_4 = attributeValue;
                        reply.b = attributeValue3;
                        reply.c = attributeValue2;
                        hb$a errorType = hb$a.d;
                        // Falls back to hb$a.a only when hb$a.d is null.
                        if (errorType == null) {
                            reply.l = getType;
                        }
                        else {
                            reply.l = errorType;
                        }

                        reply.d = attributeValue4;
                        hh$a condition = hh$a.e;
                        k2_2 replyError = new k2_2();

                        replyError.f = null;
                        replyError.c = hh$a.a(condition);
                        replyError.e = null;
                        reply.h = replyError;
                        ((S1_2) connection).g(M1_2.a(reply, null));

                        a6.d_2.t("iq usage error. send packet in packet parser.");
                        return result;
                    }

                    // For types other than hb$a.a and hb$a.b, the packet is an o2 that carries
                    // only the header fields and any error.
                    iq = new o2();
                }
                iq.a_4 = attributeValue;
                iq.b = attributeValue2;
                iq.d = attributeValue4;
                iq.c = attributeValue3;

                // hb$a.a(String) can give null for an absent or unknown type attribute; the packet
                // then takes hb$a.a.
                if (iqType == null) {
                    iq.l = hb$a.a;
                }
                else {
                    iq.l = iqType;
                }
                iq.h = error;
                // The attribute map is merged while holding the packet's monitor, so code that
                // locks the same packet sees the whole map at once.
                synchronized (iq) {
                    iq.m.putAll(attributes);
                    result = iq;
                }
                return result;
            }
            // An absent or empty type attribute means available. An unknown name keeps available
            // and prints a warning to standard error instead of failing the parse.
            if (tagName.equals("presence")) {
                hf$b presenceType = hf$b.available;
                String typeValue = parser.getAttributeValue("", "type");

                if ((typeValue != null) && (!typeValue.equals(""))) {
                    try {
                        presenceType = hf$b.valueOf(typeValue);
                    }
                    catch (final IllegalArgumentException ex) {
                        System.err.println("Found invalid presence type ".concat(typeValue));
                    }
                }

                i2_2 presence = new i2_2();
                presence.l = hf$b.available;
                presence.m = null;
                presence.n = Integer.MIN_VALUE;
                presence.o = null;
                if (presenceType == null) {
                    throw new NullPointerException("Type cannot be null");
                }

                presence.l = presenceType;
                presence.b = parser.getAttributeValue("", "to");
                presence.c = parser.getAttributeValue("", "from");
                presence.d = parser.getAttributeValue("", "chid");
                String presenceId = parser.getAttributeValue("", "id");
                // A presence without an id attribute is given the marker ID_NOT_AVAILABLE rather
                // than null.
                presence.a_4 = presenceId == null ? "ID_NOT_AVAILABLE" : presenceId;
                int presenceDone = 0;
                // Reads child elements until the closing presence tag, handling status, priority,
                // show and error specially and adding any other child as an extension.
                while (presenceDone == 0) {
                    int event = parser.next();

                    if (event == 2) {
                        String tag = parser.getName();
                        parser.getNamespace();

                        if (tag.equals("status")) {
                            presence.m = parser.nextText();
                        }
                        else if (tag.equals("priority")) {
                            // NumberFormatException extends IllegalArgumentException, so it must
                            // be caught first. A non-numeric priority such as "high" leaves the
                            // priority unchanged, while a number that j rejects with
                            // IllegalArgumentException sets it to 0.
                            try {
                                presence.j(Integer.parseInt(parser.nextText()));
                            }
                            catch (final NumberFormatException ex) {
                            }
                            catch (final IllegalArgumentException ex) {
                                presence.j(0);
                            }
                        }
                        else if (tag.equals("show")) {
                            String showValue = parser.nextText();
                            // An unknown show value is only logged to standard error, and o keeps
                            // its earlier value, which starts as null.
                            try {
                                presence.o = hf$a.valueOf(showValue);
                            }
                            catch (final IllegalArgumentException ex) {
                                System.err.println("Found invalid presence mode " + showValue);
                            }
                        }
                        else if (tag.equals("error")) {
                            presence.h = y0_2.f(parser);
                        }
                        else {
                            e2_2 extension = y0_2.d(parser);
                            presence.f.add(extension);
                        }
                    }
                    else if ((event == 3) && (parser.getName().equals("presence"))) {
                        presenceDone = 1;
                    }
                }
                return presence;
            }
            // For an error root, each child start tag creates a new j2_2 named after that child,
            // so the last child's name is kept. The c2_2 thrown at the closing error tag carries
            // null when the error has no children.
            if (!parser.getName().equals("stream")) {
                if (parser.getName().equals("error")) {
                    while (done == 0) {
                        int event = parser.next();
                        if (event == 2) {
                            String tag = parser.getName();
                            streamError = new j2_2();
                            streamError.a = tag;
                        }
                        else if ((event == 3) && (parser.getName().equals("error"))) {
                            done = 1;
                        }
                    }
                    throw new c2_2(streamError);
                }
                if (parser.getName().equals("warning")) {
                    parser.next();
                    parser.getName().equals("multi-login");
                }
                else {
                    parser.getName().equals("bind");
                }
            }
        }
        return null;
    }

    /**
     * value must be a J.i_2. When enabled, the index goes to target.a; when disabled, getClass
     * only checks that value is not null.
     */
    public void dispatchState(final int index, final boolean enabled) {
        J.i_2 target = (J.i_2) this.value;
        if (enabled) {
            target.a(index);
        }
        else {
            target.getClass();
        }
    }

    /**
     * value must be a ContentInfo; returns its flags.
     */
    @Override
    public int f() {
        return ((ContentInfo) value).getFlags();
    }

    /**
     * Only kind 4 reports: if its Task is set and a global unobserved exception handler is
     * registered, the task's error is wrapped in UnobservedTaskException and passed to that
     * handler. Every other kind defers to Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        final int kind = this.kind;
        if (kind != 4) {
            super.finalize();
            return;
        }
        Task task = (Task) this.value;
        if (task != null) {
            Task$UnobservedExceptionHandler handler = Task.Companion.getUnobservedExceptionHandler();
            if (handler != null) {
                UnobservedTaskException exception = new UnobservedTaskException(task.getError());
                handler.unobservedException(task, exception);
            }
        }
    }

    /**
     * For any time at or after zero, value must be a List and is returned itself, not a copy.
     * Negative times give an immutable empty list.
     */
    @Override
    public List g(final long time) {
        List list;
        if (time >= 0L) {
            list = ((List)value);
        }
        else {
            list = Collections.emptyList();
        }
        return list;
    }

    /**
     * Reports exactly one entry, consistent with c accepting only index 0 and with a and g.
     */
    @Override
    public int h() {
        return 1;
    }

    /**
     * Returns the stored ContentInfo itself, so callers share it with this holder.
     */
    @Override
    public ContentInfo i() {
        return (ContentInfo) value;
    }

    /**
     * value must be a CoordinatorLayout. Nothing changes when K.b_2.a reports that the stored o
     * matches the new insets. Otherwise the insets are stored, p is set when d() is positive, and
     * the layout skips drawing only when p is false and it has no background. While insets.a.m()
     * is false, each child for which H_2.b is true passes the insets to its layout-params
     * behavior, and a behavior may return changed insets. The walk stops as soon as m() turns
     * true, and a layout pass is then requested. The returned insets may therefore differ from the
     * ones passed in.
     */
    @Override // androidx.core.view.f_2
    public z0 j(final View view, z0 insets) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
        if (!K.b_2.a(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            final boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.p = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!insets.a.m()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap viewMap = a0_2.a;
                    if (H_2.b(child)) {
                        final z.a_2 behavior = ((z.d_2) child.getLayoutParams()).a;
                        if (behavior != null) {
                            insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
                            if (insets.a.m()) {
                                break;
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public int k() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * value must be an ArrayList of s2.d_2 entries. The first entry whose class a equals cls or is
     * a supertype of it wins, so order matters: with entries for Object and then String, a lookup
     * of String returns the Object entry's handler. Returns null when no entry matches.
     */
    public synchronized d2.l_2 findHandler(final Class cls) {
        final int size = ((ArrayList) value).size();
        int index = 0;
        s2.d_2 entry = null;
        while (true) {
            if (index >= size) {
                return null;
            }
            entry = ((s2.d_2)((ArrayList) value).get(index));
            if (entry.a.isAssignableFrom(cls)) {
                break;
            }
            index++;
        }
        return entry.b;
    }

    /**
     * value must be a LinkedHashMap from request ID to Uri. With the insertion-ordered map from
     * the kind-only constructor, the oldest entries are removed until fewer than 10 remain, and
     * then the new one is added. At 10 entries, one is purged and the count returns to 10.
     * Recording an ID that is already present replaces its Uri but keeps its old place in the
     * order.
     */
    public synchronized void recordPendingResponse(final Uri uri, final String requestId) {
        while (((LinkedHashMap) value).size() >= 10) {
            final String oldestId = (String) ((LinkedHashMap) value).keySet().iterator().next();
            final StringBuilder sb = new StringBuilder("Purging pending response for request ID ");
            sb.append(oldestId);
            final boolean debugFlag = T1.a_2.a;
            Log.d("E1.k", sb.toString());
            ((LinkedHashMap) value).remove(oldestId);
        }
        final StringBuilder sb2 = new StringBuilder("Recording pending response for request ID ");
        sb2.append(requestId);
        final boolean debugFlag2 = T1.a_2.a;
        Log.d("E1.k", sb2.toString());
        ((LinkedHashMap) value).put(requestId, uri);
    }

    /**
     * Removes and returns the Uri for the ID, so a second call for the same ID, or an ID that was
     * purged or never recorded, returns null.
     */
    public synchronized Uri dequeuePendingResponse(final String requestId) {
        final StringBuilder sb = new StringBuilder("Dequeuing pending response for request ID ");
        sb.append(requestId);
        final boolean debugFlag = T1.a_2.a;
        Log.d("E1.k", sb.toString());
        return (Uri) ((LinkedHashMap) value).remove(requestId);
    }

    /**
     * A null MIME type, or one that Q_2.h rejects, gives C2.a_2.g(0, 0, 0, 0). JPEG, WebP, BMP and
     * PNG give g(4, 0, 0, 0). HEIF gives g(4, 0, 0, 0) only when C_2.a is at least 26; with C_2.a
     * at 25 it leaves the switch and gets g(1, 0, 0, 0), as do other accepted types.
     */
    public int getImageFormatFlags(final s_2 format) {
        final String mimeType = format.m;
        if (mimeType != null && Q_2.h(mimeType)) {
            switch (mimeType) {
                case "image/heif":
                    if (C_2.a >= 26) {
                        return C2.a_2.g(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return C2.a_2.g(4, 0, 0, 0);
                default:
                    break;
            }
            return C2.a_2.g(1, 0, 0, 0);
        }
        return C2.a_2.g(0, 0, 0, 0);
    }

    /**
     * Only kind 2, the ContentInfo role, prints the wrapped value; every other kind uses Object's
     * default form.
     */
    @Override
    public String toString() {
        final int kind = this.kind;
        if (kind != 2) {
            return super.toString();
        }
        return "ContentInfoCompat{" + value + "}";
    }

    /**
     * Stores the value as given; the caller must pass the type that the methods used for this kind
     * will cast to.
     */
    public TypedHolder(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Sets only the kind, so value stays null until assigned.
     */
    public TypedHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 3 gets a J.i_2(3), kind 9 a k0.d_2(5), kind 10 an ArrayList for findHandler, and any
     * other kind, including the 0 used by getInstance, a LinkedHashMap for the pending-response
     * methods.
     */
    public TypedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.value = new J.i_2(3);
                return;
            case 9:
                this.value = new k0.d_2(5);
                return;
            case 10:
                this.value = new ArrayList<>();
                return;
            default:
                this.value = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Fixes kind to 2 so that toString wraps the content; getClass throws NullPointerException for
     * a null info.
     */
    public TypedHolder(final ContentInfo info) {
        this.kind = 2;
        info.getClass();
        this.value = info;
    }

}
